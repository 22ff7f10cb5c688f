/*
 * Checks how ZenvaZa splits and unescapes its label text, and where painting puts the text and the
 * image. It also checks that each new image gets one loader thread, which ends when the image is
 * removed.
 */
package zenvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class ZenvaZaLabelTest {

    @Test
    public void brSplitsTheLabelIntoRows()
    {
        // Rows split at "<br>" and empty rows are dropped, so a leading, trailing or doubled
        // "<br>" adds none, and an empty label has no rows.
        assertEquals("a\nb", new ZenvaZa("a<br>b").getLabelWithLinefeeds());
        assertEquals("a\nb", new ZenvaZa("<br>a<br><br>b<br>").getLabelWithLinefeeds());
        assertEquals("", new ZenvaZa("").getLabelWithLinefeeds());
        assertEquals("Your label<br>goes here!", new ZenvaZa().getLabel());
    }

    @Test
    public void aLinefeedSplitsInsteadAndKeepsBrAsText()
    {
        // In Java source "\\n" is a backslash and an n. The label takes that pair as a row break
        // and then keeps "<br>" as text, while getLabel gives the text back as typed.
        ZenvaZa label = new ZenvaZa("x\\ny<br>z");
        assertEquals("x\ny<br>z", label.getLabelWithLinefeeds());
        assertEquals("x\\ny<br>z", label.getLabel());
    }

    @Test
    public void anOctalEscapeGivesItsCharacterAndAnImageAloneGivesAnEmptyLabel()
    {
        // A backslash with octal 101, which is 65, gives 'A'.
        assertEquals("xAy", new ZenvaZa("x\\101y").getLabel());
        ZenvaZa imageOnly = new ZenvaZa(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB),
                                        2, 2, ZenvaZa.ALIGN_CENTER);
        assertEquals("", imageOnly.getLabel());
    }

    @Test
    public void anUnknownEscapeIsKeptAsTyped()
    {
        // A backslash followed by d is no escape here, so both characters stay.
        assertEquals("C:\\data", new ZenvaZa("C:\\data").getLabelWithLinefeeds());
    }

    @Test
    public void textTallerThanALeftHandImageStaysInside()
    {
        ZenvaZa label = new ZenvaZa(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB),
                                    2, 2, ZenvaZa.ALIGN_LEFT, ZenvaZa.IMAGE_LEFT);
        label.setLabel("X<br>X<br>X");
        Font font = new Font("Dialog", Font.PLAIN, 12);
        label.setFont(font);
        // Sized to its preferred size, where the three 12-point rows are far taller than the
        // 4-pixel image.
        label.setSize(label.getPreferredSize());

        BufferedImage screen = new BufferedImage(label.getWidth(), label.getHeight(),
                                                 BufferedImage.TYPE_INT_RGB);
        label.paint(screen.getGraphics());
        // A new BufferedImage is all black, so lowest ends as the last scanline holding anything
        // the label drew. With a height of 50 and a font height of 15, the assertion needs that
        // scanline to be 33 or lower.
        int lowest = 0;
        for (int y = 0; y < screen.getHeight(); y++)
            for (int x = 0; x < screen.getWidth(); x++)
                if (screen.getRGB(x, y) != Color.BLACK.getRGB())
                    lowest = y;
        // The third row starts one row height above the bottom padding.
        assertTrue(lowest >= label.getHeight() - 2 - label.getFontMetrics(font).getHeight());
    }

    /**
     * Collects every live thread whose stack shows it running ZenvaZa's run method.
     */
    private static Set<Thread> loaders()
    {
        Set<Thread> loaders = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
            for (StackTraceElement frame : e.getValue())
                if (frame.getClassName().equals("zenvaza.ZenvaZa") && frame.getMethodName().equals("run"))
                    loaders.add(e.getKey());
        return loaders;
    }

    @Test
    public void aNewImageGetsItsOwnLoaderAndRemovingTheImageEndsIt() throws Exception
    {
        ZenvaZa label = new ZenvaZa(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB),
                                    2, 2, ZenvaZa.ALIGN_LEFT);
        label.setSize(20, 20);
        // Painted once, so any loader for the first image already exists and is counted in
        // earlier.
        label.paint(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB).getGraphics());
        Set<Thread> earlier = loaders();

        label.setImage(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));
        // Half a second lets the new loader start before the threads are listed again.
        Thread.sleep(500);
        Set<Thread> added = loaders();
        added.removeAll(earlier);
        assertEquals(1, added.size());

        // Setting the image file to "none" is the removal this test relies on; the loader must
        // then end within 2 seconds.
        label.setImageFile("none");
        Thread loader = added.iterator().next();
        loader.join(2000);
        assertFalse(loader.isAlive());
    }

    @Test
    public void emptyingTheLabelDrawsARightHandImageAtTheLeftPadding()
    {
        // A new image is black like the screen, so it is painted white to tell the two apart.
        BufferedImage white = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = white.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 20, 20);
        ZenvaZa label = new ZenvaZa("a fairly long first row<br>second", 2, 2,
                                    ZenvaZa.ALIGN_LEFT, ZenvaZa.IMAGE_RIGHT);
        label.setFont(new Font("Dialog", Font.PLAIN, 12));
        label.setImage(white);
        // The size is fixed while the text is present, so the label stays wide after the text is
        // emptied.
        label.setSize(label.getPreferredSize());
        label.setLabel("");

        BufferedImage screen = new BufferedImage(label.getWidth(), label.getHeight(),
                                                 BufferedImage.TYPE_INT_RGB);
        label.paint(screen.getGraphics());
        // The point (2, 10) lies inside the 20-pixel image only if the image is drawn from the
        // left padding rather than beside where the text was.
        assertEquals(Color.WHITE.getRGB(), screen.getRGB(2, 10));
    }
}
