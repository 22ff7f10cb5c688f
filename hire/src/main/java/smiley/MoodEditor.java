/*
 * Property editor mapping mood codes to Happy or Sad, with both labels offered as tags.
 */
package smiley;

import java.beans.PropertyEditorSupport;

public class MoodEditor extends PropertyEditorSupport {

    protected int mood;

    public MoodEditor() {
    }
    public void setValue(Object value) {
        mood = ((Integer) value).intValue();
	firePropertyChange();
    }
    public Object getValue() {
        return new Integer(mood);
    }
    public String getAsText() {
	switch (mood) {
	    case Smiley.HAPPY: return Smiley.HAPPY_STR;
	    case Smiley.SAD:   return Smiley.SAD_STR;
	    // Any code other than SAD, including unknown ones, displays as Happy.
	    default:           return Smiley.HAPPY_STR;
	}
    }
    public void setAsText(String text) throws IllegalArgumentException {
	// Matching ignores case; unrecognised text becomes HAPPY rather than throwing, and listeners
	// are then notified.
	if (text.equalsIgnoreCase(Smiley.HAPPY_STR)) mood = Smiley.HAPPY;
	else if (text.equalsIgnoreCase(Smiley.SAD_STR)) mood = Smiley.SAD;
	else mood = Smiley.HAPPY;
	firePropertyChange();
    }
    public String[] getTags() {
	String result[] = { Smiley.HAPPY_STR, Smiley.SAD_STR };
	return result;
    }
}
