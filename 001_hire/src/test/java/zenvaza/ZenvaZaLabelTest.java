package zenvaza;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ZenvaZaLabelTest {

    @Test
    public void brSplitsTheLabelIntoRows()
    {
        assertEquals("a\nb", new ZenvaZa("a<br>b").getLabelWithLinefeeds());
        assertEquals("a\nb", new ZenvaZa("<br>a<br><br>b<br>").getLabelWithLinefeeds());
        assertEquals("", new ZenvaZa("").getLabelWithLinefeeds());
        assertEquals("Your label<br>goes here!", new ZenvaZa().getLabel());
    }

    @Test
    public void aLinefeedSplitsInsteadAndKeepsBrAsText()
    {
        ZenvaZa label = new ZenvaZa("x\\ny<br>z");
        assertEquals("x\ny<br>z", label.getLabelWithLinefeeds());
        assertEquals("x\\ny<br>z", label.getLabel());
    }

    @Test
    public void anOctalEscapeGivesItsCharacterAndAnImageAloneGivesAnEmptyLabel()
    {
        assertEquals("xAy", new ZenvaZa("x\\101y").getLabel());
        ZenvaZa imageOnly = new ZenvaZa(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB),
                                        2, 2, ZenvaZa.ALIGN_CENTER);
        assertEquals("", imageOnly.getLabel());
    }

    @Test
    public void emptyingTheLabelDrawsARightHandImageAtTheLeftPadding()
    {
        BufferedImage white = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = white.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 20, 20);
        ZenvaZa label = new ZenvaZa("a fairly long first row<br>second", 2, 2,
                                    ZenvaZa.ALIGN_LEFT, ZenvaZa.IMAGE_RIGHT);
        label.setFont(new Font("Dialog", Font.PLAIN, 12));
        label.setImage(white);
        label.setSize(label.getPreferredSize());
        label.setLabel("");

        BufferedImage screen = new BufferedImage(label.getWidth(), label.getHeight(),
                                                 BufferedImage.TYPE_INT_RGB);
        label.paint(screen.getGraphics());
        assertEquals(Color.WHITE.getRGB(), screen.getRGB(2, 10));
    }
}
