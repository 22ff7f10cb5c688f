/*
 * Property editor that converts a department code to and from its label, and offers the five
 * labels as tags so a builder tool can show a choice list.
 */
package hire;

import java.beans.PropertyEditorSupport;

public class DepartmentEditor extends PropertyEditorSupport {

    protected int dept;

    public DepartmentEditor() {
    }
    public void setValue(Object value) {
        // A value that is not an Integer throws ClassCastException before any listener is told.
        dept = ((Integer) value).intValue();
	firePropertyChange();
    }
    public Object getValue() {
        return new Integer(dept);
    }
    public String getAsText() {
	switch (dept) {
	    case Dept.MARKETING: return Dept.MARKETING_STR;
	    case Dept.TRAINING:  return Dept.TRAINING_STR;
            case Dept.SALES: return Dept.SALES_STR;
            case Dept.RESEARCH:  return Dept.RESEARCH_STR;
            case Dept.UNASSIGNED:  return Dept.UNASSIGNED_STR;
            // Codes outside the five known ones display as Unassigned, which is also what
            // setAsText produces for unknown text.
            default:  return Dept.UNASSIGNED_STR;
	}
    }
    public void setAsText(String text) throws IllegalArgumentException {
	// Matching ignores case, so "sales" gives SALES; any unrecognised label falls back to
	// UNASSIGNED rather than throwing.
	if (text.equalsIgnoreCase(Dept.MARKETING_STR)) dept = Dept.MARKETING;
	else if (text.equalsIgnoreCase(Dept.TRAINING_STR)) dept = Dept.TRAINING;
        else if (text.equalsIgnoreCase(Dept.SALES_STR)) dept = Dept.SALES;
        else if (text.equalsIgnoreCase(Dept.RESEARCH_STR)) dept = Dept.RESEARCH;
        else dept = Dept.UNASSIGNED;
	firePropertyChange();
    }
    public String[] getTags() {
	String result[] = { Dept.MARKETING_STR,
                            Dept.TRAINING_STR,
                            Dept.SALES_STR,
                            Dept.RESEARCH_STR,
                            Dept.UNASSIGNED_STR };
	return result;
    }
}
