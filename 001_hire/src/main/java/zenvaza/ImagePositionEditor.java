package zenvaza;

import java.beans.PropertyEditorSupport;

public class ImagePositionEditor extends PropertyEditorSupport
    {
    // Position values: -4 left, -5 right, -6 top, -7 bottom.
    private int position;

    public void setValue(Object object)
        {
        // A null value throws NullPointerException, and a non-Integer value throws
        // ClassCastException.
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
            case -4:
                return "Image Left";
            case -5:
                return "Image Right";
            case -6:
                return "Image Top";
            case -7:
                return "Image Bottom";
            }
        // Unknown codes display as "Image Top", the same default that setAsText falls back to.
        return "Image Top";
        }
            
    /**
     * Matching ignores case. Unrecognised text becomes top (-6) instead of throwing.
     */
    public void setAsText(String text) throws IllegalArgumentException
        {
        if (text.equalsIgnoreCase("Image Left"))
            position = -4;
        else if (text.equalsIgnoreCase("Image Right"))
            position = -5;
        else if (text.equalsIgnoreCase("Image Top"))
            position = -6;
        else if (text.equalsIgnoreCase("Image Bottom"))
            position = -7;
        else
            position = -6;
        firePropertyChange();
        }

    /**
     * These tags are the exact strings getAsText returns, so a value picked from the list maps
     * back correctly.
     */
    public String[] getTags()
        {
        String[] tags = {"Image Left", "Image Right", "Image Top", "Image Bottom"};
        return tags;
        }
    }
