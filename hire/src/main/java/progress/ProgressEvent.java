package progress;

import java.util.EventObject;

/**
 * Holds the percent that its Progress had when the event was made.
 */
public class ProgressEvent extends EventObject {

    public ProgressEvent(Object source, int percent) {
	super(source);
	this.percent = percent;
    }

    public int getPercent() { return percent; }
    private int percent;
}
