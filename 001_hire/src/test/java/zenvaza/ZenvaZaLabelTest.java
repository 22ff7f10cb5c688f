package zenvaza;

import static org.junit.Assert.assertEquals;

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
}
