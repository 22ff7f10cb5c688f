/*
 * Maps an alignment int to its display string and back, for bean property editing. setValue and
 * setAsText both store into the one field and fire a change event, while getValue and getAsText
 * read it.
 */
package zenvaza;

import java.beans.PropertyEditorSupport;

/**
 * Property editor that converts ZenvaZa's int alignment constants to and from their display
 * strings.
 */
public class AlignmentEditor extends PropertyEditorSupport
{
    private int alignment;

    public AlignmentEditor()
    {
    }

    public void setValue(Object value)
    {
        // The value must be an Integer; null or any other type throws here before the field
        // changes.
        alignment = ((Integer)value).intValue();
        firePropertyChange();
    }

    public Object getValue()
    {
        return new Integer(alignment);
    }

    public String getAsText()
    {
        switch (alignment) {
	case ZenvaZa.ALIGN_LEFT:
	    return ZenvaZa.ALIGN_LEFT_STR;
	case ZenvaZa.ALIGN_RIGHT:
	    return ZenvaZa.ALIGN_RIGHT_STR;
	case ZenvaZa.ALIGN_CENTER:
	    return ZenvaZa.ALIGN_CENTER_STR;
	// Any other int, including the image position constants, displays as left.
	default:
	    return ZenvaZa.ALIGN_LEFT_STR;
        }
    }

    public void setAsText(String text)
    throws IllegalArgumentException
    {
        // Matching ignores case, and unrecognised text falls back to left instead of being
        // rejected.
        if (text.equalsIgnoreCase(ZenvaZa.ALIGN_LEFT_STR))
            alignment = ZenvaZa.ALIGN_LEFT;
        else if (text.equalsIgnoreCase(ZenvaZa.ALIGN_RIGHT_STR))
            alignment = ZenvaZa.ALIGN_RIGHT;
        else if (text.equalsIgnoreCase(ZenvaZa.ALIGN_CENTER_STR))
            alignment = ZenvaZa.ALIGN_CENTER;
        else
            alignment = ZenvaZa.ALIGN_LEFT;
        firePropertyChange();
    }

    public String[] getTags()
    {
        // The tags are listed left, center, right.
        String[] alignmentStrings = {ZenvaZa.ALIGN_LEFT_STR,
	    ZenvaZa.ALIGN_CENTER_STR, ZenvaZa.ALIGN_RIGHT_STR};
        return alignmentStrings;
    }
}
