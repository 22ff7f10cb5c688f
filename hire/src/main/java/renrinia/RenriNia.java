/*
 * An AWT component that draws a stick figure: a head, a mouth that shows the mood or an open
 * surprised oval, and a neck, trunk, arms and legs that can each be hidden. Every drawing position
 * comes from the component's current size, through a chain of sizing helpers that start from the
 * head size. The body-part setters repaint and tell RenriNiaListeners through a copy of the
 * listener list. Mood and sunburn changes instead go to PropertyChangeListeners held by a
 * PropertyChangeSupport.
 */
package renrinia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

public class RenriNia extends Component
{

	//
	//  Constants.
	//

	private static final int MIN_SIZE = 16;
	/**
	 * Reported through getMinimumSize, getMaximumSize and getPreferredSize for layout managers. At
	 * the preferred 64x64, the head is 12 px.
	 */
	private static final int MAX_SIZE = 512;
	private static final int DEFAULT_SIZE = 64;
	
	//
	//  Mood types.
	//
	
	public static final int HAPPY = -1;
	public static final int SAD = -2;
	public static final int AMBIVALENT = -3;

	public static final String HAPPY_STR = "Happy";
	public static final String SAD_STR = "Sad";
	public static final String AMBIVALENT_STR = "Ambivalent";
	
	//
	//  Instance variables.
	//

	private int mood = HAPPY;
	
	private boolean hasNeck = true;
	private boolean hasTrunk = true;
	private boolean hasLeftArm = true;
	private boolean hasRightArm = true;
	private boolean hasLeftLeg = true;
	private boolean hasRightLeg = true;
	
	private boolean hasSunburn = false;
	private boolean surprised = false;

	/**
	 * Foreground to restore when sunburn is turned off. setSunburned refreshes it whenever the
	 * figure is not sunburned.
	 */
	private Color normalColor;

	// Used for change notification to targeted listeners
	private Vector targets = new Vector();

	// Used for change notification to bound property listeners
	private PropertyChangeSupport changes = new PropertyChangeSupport(this);

	//
	//  Default constructor.
	//
	
	public RenriNia() {
		// If no foreground is set and there is no parent yet, this can be null. setSunburned
		// re-reads the foreground before the first sunburn anyway.
		normalColor = getForeground();
	}

	//
	//  Managing targeted listeners.
	//    Javabeans event model.
	
	public synchronized void addRenriNiaListener(RenriNiaListener l) {
		targets.addElement(l);
	}

	public synchronized void removeRenriNiaListener(RenriNiaListener l) {
		targets.removeElement(l);
	}

	protected void notifyTargets()
	{
		RenriNiaEvent e = new RenriNiaEvent(this);
		Vector l;
		synchronized(this) {
			// The copy is taken under the lock, so listeners that add or remove listeners while
			// handling the event do not disturb this loop. The callbacks themselves run on the
			// copy.
			l = (Vector)targets.clone();
		}
		for (int i = 0; i < l.size(); i++)
			((RenriNiaListener)l.elementAt(i)).renriNiaChanged(e);
	}

	//
	//  Managing bound property listeners.
	//    Javabeans event model.
	
	public void addPropertyChangeListener(PropertyChangeListener l)
	{
		changes.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l)
	{
		changes.removePropertyChangeListener(l);
	}
	
	//
	//  Public methods.
	//

	public synchronized void setSunburned(boolean val) {
	    
		// remember the normal color while not sunburned
		if (!hasSunburn)
			normalColor = getForeground();
		
		hasSunburn = val;
		// Captured before the swap, so the "sunburned" event carries the old and new foreground
		// colours rather than booleans. PropertyChangeSupport sends nothing when both are equal
		// and non-null, for example when sunburn is turned off twice.
		Color old_color = getForeground();
		if (hasSunburn)
			setForeground(Color.red);
		else
			setForeground(normalColor);
		repaint();

		//Notify bound property listeners
		changes.firePropertyChange("sunburned", old_color,
				getForeground());
	}

	public boolean isSunburned() {
		return hasSunburn;
	}

	public synchronized void setNeck(boolean val) {
		// The body-part setters notify RenriNiaListeners only; mood and sunburn fire bound
		// property events, and surprise fires neither.
		hasNeck = val;
		refreshAndNotify();
	}

	public boolean getNeck() {
		return hasNeck;
	}

	public synchronized void setTrunk(boolean val) {
		hasTrunk = val;
		refreshAndNotify();
	}

	public boolean getTrunk() {
		return hasTrunk;
	}

	public synchronized void setLeftArm(boolean val) {
		hasLeftArm = val;
		refreshAndNotify();
	}

	public boolean getLeftArm() {
		return hasLeftArm;
	}

	public synchronized void setRightArm(boolean val) {
		hasRightArm = val;
		refreshAndNotify();
	}

	public boolean getRightArm() {
		return hasRightArm;
	}

	public synchronized void setLeftLeg(boolean val) {
		hasLeftLeg = val;
		refreshAndNotify();
	}

	public boolean getLeftLeg() {
		return hasLeftLeg;
	}

	public synchronized void setRightLeg(boolean val) {
		hasRightLeg = val;
		refreshAndNotify();
	}

	public boolean getRightLeg() {
		return hasRightLeg;
	}

	//
	//  Accessing HAPPY, SAD, and AMBIVALENT.
	//
	
	public synchronized void setMood(int newmood) {
		int old_mood = mood;
		mood = newmood;
		repaint();
		// Any int is stored, and values other than HAPPY and SAD draw the flat mouth. The event
		// carries Integers and is skipped when the mood did not change.
		changes.firePropertyChange("mood", new Integer(old_mood),
				new Integer(mood));
	}

	public int getMood() {
		return mood;
	}

	//
	//  Surprise.
	//
	
	public synchronized void addSurprise() {
		// Takes precedence over the mood in drawMouth until removeSurprise clears it.
		surprised = true;
		repaint();
	}

	public synchronized void removeSurprise() {
		surprised = false;
		repaint();
	}

	//
	//  Helpers.
	//

	private void refreshAndNotify()
	{
		// Callers are synchronized setters, so listeners run while this object's lock is still
		// held.
		repaint();
		notifyTargets();
	}
	//
	//  AWT methods.
	//

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		// Clear canvas
		g.setColor(getBackground());
		// The whole background is filled before drawing, so no earlier figure stays visible.
		g.fillRect(0, 0, getSize().width - 1, getSize().height - 1);
		g.setColor(getForeground());

		// Draw stick figure
		drawHead(g);
		drawMouth(g);
		drawNeck(g);
		drawLeftArm(g);
		drawRightArm(g);
		drawTrunk(g);
		drawLeftLeg(g);
		drawRightLeg(g);
	}

	//
	//  Private drawing routines.
	//

	private void drawHead(Graphics g) {
		// A full circle, one head size across, centred on the component's width and starting at
		// the head top.
		g.drawArc((getSize().width - getHeadSize())/ 2,
				getHeadTop(),
				getHeadSize(),
				getHeadSize(), 0, 360);
	}

	private void drawNeck(Graphics g) {
		if (getNeck() == false) return;
		g.drawLine(getMidLine(),
				getNeckTop(),
				getMidLine(),
				getArmTop());
	}

	private void drawTrunk(Graphics g) {
		if (getTrunk() == false) return;
		g.drawLine(getMidLine(),
				getArmTop(),
				getMidLine(),
				getLegTop());
	}

	private void drawLeftArm(Graphics g) {
		if (getLeftArm() == false) return;
		// Both arms start at the arm top on the midline and end one head size to either side at
		// the arm bottom. The legs do the same with half a head size.
		g.drawLine(getMidLine(),
				getArmTop(),
				getMidLine() + getArmHOffset(),
				getArmBottom());
	}

	private void drawRightArm(Graphics g) {
		if (getRightArm() == false) return;
		g.drawLine(getMidLine(),
				getArmTop(),
				getMidLine() - getArmHOffset(),
				getArmBottom());
	}

	private void drawLeftLeg(Graphics g) {
		if (getLeftLeg() == false) return;
		g.drawLine(getMidLine(),
				getLegTop(),
				getMidLine() + getLegHOffset(),
				getLegBottom());
	}

	private void drawRightLeg(Graphics g) {
		if (getRightLeg() == false) return;
		g.drawLine(getMidLine(),
				getLegTop(),
				getMidLine() - getLegHOffset(),
				getLegBottom());
	}

	private void drawMouth(Graphics g) {
		// check surprised first
		if (surprised) {
			drawSurprise(g);
			return;
		}

		// Arc angles count counter-clockwise from 3 o'clock. So 240–300 degrees is the bottom of a
		// circle raised by a fifth of the head, which gives a smile. For SAD, 60–120 degrees is
		// the top of a circle lowered to the neck top minus a quarter head, which gives a frown.
		if (mood == HAPPY) {
			// draw "happy" arc
			g.drawArc((getSize().width - getHeadSize())/ 2,
					  getHeadTop() - getHeadSize() / 5,
					  getHeadSize(),
					  getHeadSize(),
					  240, 60);
		}
		else if (mood == SAD) {
			// draw "sad" arc
			g.drawArc((getSize().width - getHeadSize())/ 2,
					  getNeckTop() - getHeadSize() / 4,
					  getHeadSize(),
					  getHeadSize(),
					  60, 60);
		}
		else {
			// just a straight line
			g.drawLine(getMidLine() - getHeadSize() / 7,
						getNeckTop() - getHeadSize() / 5,
						getMidLine() + getHeadSize() / 7,
						getNeckTop() - getHeadSize() / 5);
		}

	}

	private void drawSurprise(Graphics g) {
		// An oval one mouth size wide and 125% of it tall, centred on the midline with its top
		// half a head above the neck. For 100x100, it is 6 wide and 7 tall, with its top at 17.
		if (surprised == false) return;

		// open oval mouth
		g.drawArc((getSize().width - getMouthSize())/ 2,
				getNeckTop() - getHeadSize() / 2,
				getMouthSize(),
				getMouthSize() * 125 / 100,
				0, 360);
	}

	//
	//  Private sizing calculations.
	//

	private int getHeadSize() {
		// Every other measure scales from this value: a fifth of the smaller side, for example 20
		// for a 100x100 component.
		return Math.min(getSize().width, getSize().height) / 5;
	}

	private int getMouthSize() {
		int result = getHeadSize() / 3;
		// When the smaller side is under 15 px, the head is under 3 px and the third rounds to 0,
		// so 3 is used instead. For example, 10x10 gives a head of 2 and a mouth of 3.
		return (result > 0) ? result : 3;
	}

	private int getNeckSize() {
		// A hidden neck or trunk takes no height. The figure is then re-centred, and with no trunk
		// the legs start at the arm top.
		return (hasNeck) ? getHeadSize() / 3 : 0;
	}

	private int getTrunkSize() {
		return (hasTrunk) ? getHeadSize() * 3 / 2 : 0;
	}

	private int getMidLine() {
		return getSize().width / 2;
	}

	private int getArmHOffset() {
		return getHeadSize();
	}

	private int getLegHOffset() {
		return getHeadSize()/2;
	}

	//
	//  Private vertical calculations.
	//

	private int getHeadTop() {
		// Centres the figure vertically. For 100x100, the parts are head 20, neck 6, trunk 30 and
		// legs 30, 86 in total, so the top is 7. That gives neck top 27, arm top 33, leg top 63
		// and leg bottom 93.
		return (getSize().height - (getHeadSize() + getNeckSize() +
				getTrunkSize() + getLegVDistance())) / 2;
	}

	private int getNeckTop() {
		return getHeadTop() + getHeadSize();
	}

	private int getArmTop() {
		return getNeckTop() + getNeckSize();
	}

	private int getArmBottom() {
		// Does not depend on the trunk: the arms always drop 1.5 head sizes from the arm top.
		return getArmTop() + getHeadSize() * 3 / 2;
	}

	private int getLegTop() {
		return getArmTop() + getTrunkSize();
	}

	private int getLegBottom() {
		return getLegTop() + getLegVDistance();
	}

	private int getLegVDistance() {
		return getHeadSize() * 3 / 2;
	}

	public Dimension getMinimumSize() {
		return new Dimension(MIN_SIZE, MIN_SIZE);
	}

	public Dimension getMaximumSize() {
		return new Dimension(MAX_SIZE, MAX_SIZE);
	}

	public Dimension getPreferredSize() {
		return new Dimension(DEFAULT_SIZE, DEFAULT_SIZE);
	}

}
