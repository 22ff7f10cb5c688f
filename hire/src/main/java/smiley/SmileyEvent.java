/*
 * Event capturing the source smiley's mood and the system time when built, so later changes do not
 * alter it.
 */
package smiley;

import java.util.EventObject;

public class SmileyEvent extends EventObject {

    public SmileyEvent(Object source) { 
        super(source);
        mood = ((Smiley) source).getMood();
        moodDate = System.currentTimeMillis();
    }
    
    public long getDate() { return moodDate; }
    private long moodDate;
    
    public int getMood() { return mood; }
    private int mood;
}
