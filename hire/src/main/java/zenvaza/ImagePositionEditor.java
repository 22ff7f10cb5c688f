/*
 * Converts an integer image-position code to and from the four position names defined on ZenvaZa,
 * so a property sheet can show it as a choice list. setValue and setAsText both store into the
 * single position field and notify listeners. getValue, getAsText and getTags read that field
 * back.
 */
package zenvaza;

import java.beans.PropertyEditorSupport;

public class ImagePositionEditor extends PropertyEditorSupport
    {
    private int position;

    public void setValue(Object object)
        {
        // Accepts only an Integer: any other object throws ClassCastException, and null throws
        // NullPointerException at intValue.
        position = ((Integer)object).intValue();
        firePropertyChange();
        }

    public Object getValue()
        {
        return new Integer(position);
        }

    public String getAsText()
        {
        switch (position)
            {
            case ZenvaZa.IMAGE_LEFT:
                return ZenvaZa.IMAGE_LEFT_STR;
            case ZenvaZa.IMAGE_RIGHT:
                return ZenvaZa.IMAGE_RIGHT_STR;
            case ZenvaZa.IMAGE_TOP:
                return ZenvaZa.IMAGE_TOP_STR;
            case ZenvaZa.IMAGE_BOTTOM:
                return ZenvaZa.IMAGE_BOTTOM_STR;
            }
        // A code outside the four known values reads back as the top name, the same fallback that
        // setAsText applies to unknown text.
        return ZenvaZa.IMAGE_TOP_STR;
        }
            
    /**
     * Matching ignores case. Unrecognised text becomes IMAGE_TOP instead of throwing.
     */
    public void setAsText(String text) throws IllegalArgumentException
        {
        if (text.equalsIgnoreCase(ZenvaZa.IMAGE_LEFT_STR))
            position = ZenvaZa.IMAGE_LEFT;
        else if (text.equalsIgnoreCase(ZenvaZa.IMAGE_RIGHT_STR))
            position = ZenvaZa.IMAGE_RIGHT;
        else if (text.equalsIgnoreCase(ZenvaZa.IMAGE_TOP_STR))
            position = ZenvaZa.IMAGE_TOP;
        else if (text.equalsIgnoreCase(ZenvaZa.IMAGE_BOTTOM_STR))
            position = ZenvaZa.IMAGE_BOTTOM;
        else
            position = ZenvaZa.IMAGE_TOP;
        firePropertyChange();
        }

    public String[] getTags()
        {
        // The order of this array is the order in which choices are offered, and setAsText maps
        // each tag back to its code.
        String[] tags = {ZenvaZa.IMAGE_LEFT_STR, ZenvaZa.IMAGE_RIGHT_STR, ZenvaZa.IMAGE_TOP_STR,
            ZenvaZa.IMAGE_BOTTOM_STR};
        return tags;
        }
    }
