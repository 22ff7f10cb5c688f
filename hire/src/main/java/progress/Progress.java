package progress;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

/**
 * Example Bean.
 */
public class Progress extends Canvas {
    /**
     * Changed only under this object's lock. notifyTargets iterates over a copy.
     */
    Vector targets = new Vector(); // list of ProgressListeners
    private int oldPercent;
    private int percent;

    {
	setForeground(Color.red);
	setBackground(Color.gray);
    }
    
    /**
     * Values from 0 to 100 are kept. Anything else sets percent to 0 and leaves oldPercent
     * unchanged. For example, 95 followed by incPercent() gives 105, which resets to 0.
     */
    public synchronized void setPercent(int newPercent) { 
	if (newPercent < 0 || newPercent > 100) {
	    this.percent = 0;
	} else { 
	    this.oldPercent = this.percent;
	    this.percent = newPercent;
	}
	repaint();
	// Listeners get the stored value, so they also see the reset to 0.
	notifyTargets();
    }
    public int getPercent() {
	return this.percent;
    }
    public synchronized void incPercent() {
	setPercent(getPercent() + 10);
    }
    public synchronized void incPercent(int delta) {
	setPercent(getPercent() + delta);
    }

    public synchronized void addProgressListener(ProgressListener l) {
	targets.addElement(l);
    }
    public synchronized void removeProgressListener(ProgressListener l) {
	targets.removeElement(l);
    }
    /**
     * Skips the default background clear, since paint itself erases the strip that a shrinking
     * bar leaves.
     */
    public void update(Graphics g) {
	paint(g);
    }
    public void paint(Graphics g) {
	int width = getSize().width;
	int height = getSize().height;
	int oldEnd = getPercentInPixels(oldPercent);
	int newEnd = getPercentInPixels(percent);
	// A growing bar is filled from the left in the foreground colour.
	if (newEnd > oldEnd) {
	    g.fillRect(0, 0, newEnd, height);
	    return;
	}
	// A shrinking bar is erased from newEnd to the right edge, then the bar is drawn again in the
	// foreground colour, since AWT may have cleared it before paint.
	g.setColor(getBackground());
	g.fillRect(newEnd, 0, width - newEnd, height);
	g.setColor(getForeground());
	g.fillRect(0, 0, newEnd, height);
    }
    public Dimension getMinimumSize() {
	return new Dimension(100, 20);
    }
    public Dimension getPreferredSize() {
	return new Dimension(200, 30);
    }
    /**
     * The event holds the percent at creation time. The calls run on a copied list.
     */
    private synchronized void notifyTargets() {
	ProgressEvent progressEvent = new ProgressEvent(this, getPercent());
	Vector targetsCopy;
	synchronized (this) {
	    targetsCopy = (Vector) targets.clone();
	}
	for (int i = 0; i < targetsCopy.size(); i ++) {
	    ProgressListener target = (ProgressListener) 
		                         targetsCopy.elementAt(i);
	    target.progressMade(progressEvent);
	}
    }
    /**
     * The result is truncated: width 200 at 37 percent gives 74 pixels.
     */
    private int getPercentInPixels(int percent) {
        return (int) ((float) getSize().width * percent / 100.0f);
    }
}
