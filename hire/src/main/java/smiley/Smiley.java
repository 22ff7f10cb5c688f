/*
 * Component that paints a face scaled to its current size, smiling when mood is HAPPY and frowning
 * otherwise. Mood changes repaint, notify smiley listeners with an event carrying the new mood,
 * then fire a bound "mood" change; diameter changes clamp the size, resize the component and fire
 * "diameter". Smiley listeners are kept in a lock-guarded list and called from a copy, so they may
 * change the list while being notified. All feature geometry is expressed on a 32-unit grid and
 * scaled to the smaller of width and height.
 */
package smiley;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * Example Bean.
 */
public class Smiley extends Component {

    public static final int HAPPY = 1;
    public static final int SAD = 2;

    /**
     * setMood accepts any int; paint treats every value other than HAPPY as a frown.
     */
    private int mood = HAPPY;

    public static final String HAPPY_STR = "Happy";
    public static final String SAD_STR = "Sad";

    // app-specific properties
    //
    private Color faceColor = Color.yellow;
    private Color featuresColor = Color.black;

    // constraint values
    //
    private static final int CORNER_DIVISOR = 8;
    /**
     * Eyes are one eighth of the face size, e.g. 8 pixels at 64.
     */
    private static final int EYE_DIVISOR = 8;
    private static final int MIN_SIZE = 32;   // pixels
    private static final int MAX_SIZE = 256;  // pixels
    private static final int DEFAULT_SIZE = 64;  // pixels

    //-----------------------------------------------------------------------
    // smiley-specific event behaviour
    //
    private Vector smileyListeners = new Vector();

    public synchronized void addSmileyListener(SmileyListener l) {
    	smileyListeners.addElement(l);
    }
    public synchronized void removeSmileyListener(SmileyListener l) {
    	smileyListeners.removeElement(l);
    }
    protected void notifyTargets() {
    	// One event is built before the loop, so every listener sees the same mood and timestamp;
    	// listeners run while a synchronized caller still holds the bean's lock.
    	SmileyEvent evt = new SmileyEvent(this);
    	Vector targets;
    	synchronized (this) { targets = (Vector) smileyListeners.clone(); }
    	for (int i = 0; i < targets.size(); i ++) {
    	    SmileyListener target = (SmileyListener) targets.elementAt(i);
    	    target.moodChanged(evt);
    	}
    }
    
    //-----------------------------------------------------------------------
    // Bound properties
    //
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);
    public void addPropertyChangeListener(PropertyChangeListener l) {
        changes.addPropertyChangeListener(l);
    }
    public void removePropertyChangeListener(PropertyChangeListener l) {
        changes.removePropertyChangeListener(l);
    }
    
    //-----------------------------------------------------------------------
    // Bean body
    //
    public synchronized void makeHappy() {
      int oldMood = mood;
      mood = HAPPY;
      repaint();
      notifyTargets();
      // Fires only when old and new differ, whereas smiley listeners are notified on every call.
      changes.firePropertyChange("mood", new Integer(oldMood), new Integer(mood));
    }
    public synchronized void makeSad() {
      int oldMood = mood;
      mood = SAD;
      repaint();
      notifyTargets();
      changes.firePropertyChange("mood", new Integer(oldMood), new Integer(mood));
    }
    public synchronized void setMood(int aMood) {
      int oldMood = mood;
      mood = aMood;
      repaint();
      notifyTargets();
      changes.firePropertyChange("mood", new Integer(oldMood), new Integer(mood));
    }
    public int getMood() {
      return mood;
    }
    public synchronized void setDiameter(int newDiameter) {
      int oldD = getDiameter();
      // Clamps into 32..256, so 10 becomes 32 and 300 becomes 256; the event carries the clamped
      // value.
      int newD = getOptimalSize(newDiameter);
      setSize(newD, newD);
      repaint();
      changes.firePropertyChange("diameter", new Integer(oldD), 
                                               new Integer(newD));
    }
    public int getDiameter() {
      return getCurrentSize();
    }
    private int getCurrentSize() { 
        // The smaller side governs, so a 100 by 60 component reports 60.
        return Math.min(getSize().width, getSize().height);
    }
    private int getOptimalSize(int newAttemptedSize) {
        int newSize = newAttemptedSize;
        if (newSize < MIN_SIZE) newSize = MIN_SIZE;
        else if (newSize > MAX_SIZE) newSize = MAX_SIZE;
        return newSize;
    }
    public void update(Graphics g) {
        paint(g);
    }
    public void paint(Graphics g) {

	g.setColor(faceColor);
	// Width and height are one less than the size so that the outline drawn next fits inside the
	// component.
	g.fillArc(0, 0, getCurrentSize() - 1, getCurrentSize() - 1, 0, 360);
        g.setColor(featuresColor);
	g.drawArc(0, 0, getCurrentSize() - 1, getCurrentSize() - 1, 0, 360);
	drawEyes(g);
	if (mood == HAPPY) drawSmile(g);
	else drawFrown(g);
    }

    private void drawEyes(Graphics g) {
        g.setColor(featuresColor);
	g.fillRoundRect(scaleIt(11), scaleIt(10), 
                        scaleEyes(), scaleEyes(), 
                        scaleCorner(), scaleCorner());
	g.fillRoundRect(scaleIt(18), scaleIt(10), 
                        scaleEyes(), scaleEyes(), 
                        scaleCorner(), scaleCorner());
    }
    private void drawSmile(Graphics g) {
        g.setColor(featuresColor);
	g.fillRoundRect(scaleIt(11), scaleIt(20), 
                        scaleIt(11), scaleIt(5), 
                        scaleCorner(), scaleCorner());
        // Covering the top of the dark bar with face colour, starting two grid units higher,
        // leaves a thin lower band showing as the smile.
        g.setColor(faceColor);
	g.fillRoundRect(scaleIt(11), scaleIt(18), 
                        scaleIt(11), scaleIt(5), 
                        scaleCorner(), scaleCorner());
    }
    private void drawFrown(Graphics g) {
        g.setColor(featuresColor);
	g.fillRoundRect(scaleIt(11), scaleIt(20), 
                        scaleIt(11), scaleIt(5), 
                        scaleCorner(), scaleCorner());
        // Covering the bar from two units lower leaves only its top band, rows 20 to 22, visible
        // as a frown.
        g.setColor(faceColor);
        g.fillRoundRect(scaleIt(11), scaleIt(22), 
                        scaleIt(11), scaleIt(5), 
                        scaleCorner(), scaleCorner());
    }
    // features are laid out on a 32x32 grid and scaled to the current size
    private int scaleIt(int number) {
        // Multiplies first to keep precision: at size 64, scaleIt(11) = 11 * 64 / 32 = 22.
        return number * getCurrentSize() / MIN_SIZE;
    }
    private int scaleCorner() {
        return getCurrentSize() / CORNER_DIVISOR;
    }
    private int scaleEyes() {
        return getCurrentSize() / EYE_DIVISOR;
    }
    public Dimension getMinimumSize() {
	return new Dimension(MIN_SIZE, MIN_SIZE);
    }
    public Dimension getMaximumSize() {
	return new Dimension(MAX_SIZE, MAX_SIZE);
    }
    public Dimension getPreferredSize() {
	int currentSize = getCurrentSize();
	// Before layout the size is 0, so the preferred size is clamped up to 32.
	int newDiameter = getOptimalSize(currentSize);
	return new Dimension(newDiameter, newDiameter);
    }
}
