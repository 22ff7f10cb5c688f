/*
 * Property editor that turns a RenriNia mood int into its display name and back, and offers the
 * three names as tags so a property sheet can show mood as a choice list. setValue and setAsText
 * both update the stored int and then fire a property change.
 */
package renrinia;

import java.beans.PropertyEditorSupport;

public class MoodEditor
    extends PropertyEditorSupport {

    protected int mood;

    public void setValue(Object o) {
        // Expects an Integer. The unboxed value is kept in the mood field, which getAsText and
        // getValue read back.
        mood = ((Integer)o).intValue();
        firePropertyChange();
    }

    public Object getValue() {
        return new Integer(mood);
    }

    public String getAsText() {
        switch (mood) {
            case RenriNia.HAPPY:
                return RenriNia.HAPPY_STR;
            case RenriNia.SAD:
                return RenriNia.SAD_STR;
            case RenriNia.AMBIVALENT:
                return RenriNia.AMBIVALENT_STR;
            // Any int other than the three mood constants is shown as Happy, just as setAsText
            // turns unknown text into HAPPY.
            default:
                return RenriNia.HAPPY_STR;
        }
    }

    public void setAsText(String mood) throws IllegalArgumentException {
        // Matching ignores case, so "sad" or "SAD" both give SAD. Text matching none of the names
        // falls back to HAPPY.
        if (mood.equalsIgnoreCase(RenriNia.HAPPY_STR))
            this.mood = RenriNia.HAPPY;
        else if (mood.equalsIgnoreCase(RenriNia.SAD_STR))
            this.mood = RenriNia.SAD;
        else if (mood.equalsIgnoreCase(RenriNia.AMBIVALENT_STR))
            this.mood = RenriNia.AMBIVALENT;
        else
            this.mood = RenriNia.HAPPY;
        firePropertyChange();
    }

    public String[] getTags() {
        return new String[] {RenriNia.HAPPY_STR, RenriNia.SAD_STR, RenriNia.AMBIVALENT_STR};
    }

}
