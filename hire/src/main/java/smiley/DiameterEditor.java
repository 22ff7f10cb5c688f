/*
 * Property editor that shows the diameter as plain decimal text and parses it back.
 */
package smiley;

import java.beans.PropertyEditorSupport;

public class DiameterEditor extends PropertyEditorSupport {

    protected int diameter;

    public DiameterEditor() {
    }
    public void setValue(Object value) {
        diameter = ((Integer) value).intValue();
	firePropertyChange();
    }
    public Object getValue() {
        return new Integer(diameter);
    }
    public String getAsText() {
	return String.valueOf(diameter);
    }
    public void setAsText(String text) throws IllegalArgumentException {
	// Non-numeric text throws NumberFormatException, leaving the value unchanged and firing
	// nothing.
	diameter = Integer.parseInt(text);
	firePropertyChange();
    }
}
