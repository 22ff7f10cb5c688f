/*
 * Checks that a Progress whose percent was lowered paints its bar at the new width after AWT has
 * cleared it.
 */
package progress;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ProgressTest {

    @Test
    public void aLoweredBarIsDrawnAgainAfterAwtClearsIt()
    {
        Progress progress = new Progress();
        progress.setSize(100, 20);
        progress.setPercent(50);
        // Lowering from 50 to 30 makes the bar 30 of 100 pixels wide.
        progress.setPercent(30);

        // As AWT does on an expose: clear to the background, then paint in the foreground colour.
        BufferedImage screen = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = screen.getGraphics();
        g.setColor(progress.getBackground());
        g.fillRect(0, 0, 100, 20);
        g.setColor(progress.getForeground());
        progress.paint(g);

        // Pixel 29 is the last pixel of the 30-pixel bar, drawn in the foreground colour, and
        // pixel 30 is background.
        assertEquals(progress.getForeground().getRGB(), screen.getRGB(29, 10));
        assertEquals(progress.getBackground().getRGB(), screen.getRGB(30, 10));
    }
}
