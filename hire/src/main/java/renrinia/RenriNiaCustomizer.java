package renrinia;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Property GUI editor for RenriNia. <p>
 *
 * This custom property editor for RenriNia simply lays out the
 * components of a RenriNia as a set of checkboxes, plus a group of
 * checkboxes to select the mood. <p>
 *
 * In order to be identified as a Customizer a class must extend
 * java.awt.Component and implement the java.beans.Customizer interface. We
 * extend Panel as a convenient Customizer to host subsidiary components.
 *
 */
public class RenriNiaCustomizer extends Panel implements Customizer, ItemListener {
	/**
	 * This stays null until setObject runs, and itemStateChanged dereferences it, so setObject
	 * must come before any checkbox event.
	 */
	private RenriNia renriNiaObject;     //The actual object being customized
   Checkbox neck;             //A checkbox to reflect the neck property
	Checkbox trunk;            //A checkbox to reflect the trunk property
	Checkbox leftArm;          //A checkbox to reflect the leftArm property
	Checkbox rightArm;         //A checkbox to reflect the rightArm property
	Checkbox leftLeg;          //A checkbox to reflect the leftLeg property
	Checkbox rightLeg;         //A checkbox to reflect the rightLeg property
	Checkbox sunburned;        //A checkbox to reflect the sunburned property
	CheckboxGroup mood;        //For selecting our mood
	Checkbox happy;            //A checkbox to reflect the mood property
	Checkbox sad;              //A checkbox to reflect the mood property
	Checkbox ambivalent;       //A checkbox to reflect the mood property
	/**
	 * Construct an empty RenriNiaCustomizer. <p> */
	public RenriNiaCustomizer() {
		// First set up a layout for the Panel:
		setLayout(new BorderLayout());
		/* Now add the body part checkboxes in the center:                */
		Panel pane = new Panel(new GridLayout(7,1));
		// The grid has seven rows: six body parts plus sunburned.
		add(pane, "Center");
		pane.add(neck = new Checkbox("Neck"));
		neck.addItemListener(this);
		pane.add(trunk = new Checkbox("Trunk"));
		trunk.addItemListener(this);
		pane.add(leftArm = new Checkbox("Left Arm"));
		leftArm.addItemListener(this);
		pane.add(rightArm = new Checkbox("Right Arm"));
		rightArm.addItemListener(this);
		pane.add(leftLeg = new Checkbox("Left Leg"));
		leftLeg.addItemListener(this);
		pane.add(rightLeg = new Checkbox("Right Leg"));
		rightLeg.addItemListener(this);
		pane.add(sunburned = new Checkbox("Sunburned"));
		sunburned.addItemListener(this);
		/* Finally add a controller to adjust the mood:                        */
		pane = new Panel(new BorderLayout());
		add(pane, "South");
		pane.add(new Label("Mood:"), "West");
		// pane is reused here: from now on it is the inner East panel, so the mood checkboxes land
		// there and not in the BorderLayout panel.
		pane.add(pane = new Panel(), "East");
		// Checkboxes in one group act as radio buttons, so at most one is selected at a time.
		mood = new CheckboxGroup();
		pane.add(happy = new Checkbox("Happy", true, mood));
		pane.add(sad = new Checkbox("Sad", false, mood));
		pane.add(ambivalent = new Checkbox("Ambivalent", false, mood));
		happy.addItemListener(this);
		sad.addItemListener(this);
		ambivalent.addItemListener(this);
	}
	/**
	 * The PropertyChangeSupport class provides useful help in building
	 * property editors.
	 */
	private PropertyChangeSupport support = new PropertyChangeSupport(this);
	/**
	 * Set the object to be customized. <p>
	 *
	 * This method is called by the GUI builder to set the current target
	 * object.  It will be called once, before the Customizer has been added
	 * to any parent AWT container.
	 *
	 * @param object The RenriNia to be customized.
	 */
	public void setObject(Object object) {
		renriNiaObject = ((RenriNia)object);
		// A mood other than HAPPY, SAD or AMBIVALENT leaves the current radio selection unchanged, so
		// Happy stays selected from construction.
		if (renriNiaObject.getMood() == RenriNia.HAPPY) {
			mood.setSelectedCheckbox(happy);
		} else if (renriNiaObject.getMood() == RenriNia.SAD) {
			mood.setSelectedCheckbox(sad);
		} else if (renriNiaObject.getMood() == RenriNia.AMBIVALENT) {
			mood.setSelectedCheckbox(ambivalent);
		}
		// Calling setState from code fires no ItemEvent in AWT, so loading the figure's state here
		// does not write back through itemStateChanged.
		neck.setState(renriNiaObject.getNeck());
		trunk.setState(renriNiaObject.getTrunk());
		leftArm.setState(renriNiaObject.getLeftArm());
		rightArm.setState(renriNiaObject.getRightArm());
		leftLeg.setState(renriNiaObject.getLeftLeg());
		rightLeg.setState(renriNiaObject.getRightLeg());
		sunburned.setState(renriNiaObject.isSunburned());
	}
	/**
	 * Handle GUI events from the checkboxes. <p>
	 *
	 * ItemListener interface method.
	 *
	 * @param ie A high level ItemEvent representing a change to an item in
	 * the list.
	 */
	public void itemStateChanged(ItemEvent ie) {
		Checkbox c = (Checkbox)ie.getSource();
		// The mood branches ignore the event's state and take the source checkbox alone as the new
		// mood.
		if (c == happy) {
			renriNiaObject.setMood(RenriNia.HAPPY);
			// With both values null, PropertyChangeSupport always fires, since it only suppresses
			// equal non-null values. Listeners get just the property name and must re-read the
			// bean.
			support.firePropertyChange("mood", null, null);
		} else if (c == sad) {
			renriNiaObject.setMood(RenriNia.SAD);
			support.firePropertyChange("mood", null, null);
		} else if (c == ambivalent) {
			renriNiaObject.setMood(RenriNia.AMBIVALENT);
			support.firePropertyChange("mood", null, null);
		} else if (c == neck) {
			// Body-part changes announce no property change. Only mood and sunburned, the two
			// bound properties in the BeanInfo, are fired.
			renriNiaObject.setNeck(c.getState());
		} else if (c == trunk) {
			renriNiaObject.setTrunk(c.getState());
		} else if (c == leftArm) {
			renriNiaObject.setLeftArm(c.getState());
		} else if (c == rightArm) {
			renriNiaObject.setRightArm(c.getState());
		} else if (c == leftLeg) {
			renriNiaObject.setLeftLeg(c.getState());
		} else if (c == rightLeg) {
			renriNiaObject.setRightLeg(c.getState());
		} else if (c == sunburned) {
			renriNiaObject.setSunburned(c.getState());
			support.firePropertyChange("sunburned", null, null);
		}
	}
	/**
	 * Add a property change listener. <p>
	 *
	 * PropertyChangeListeners are to be notified whenever any aspect of a
	 * property changes. Our GUI builder should call this method once for
	 * its listener(s).
	 *
	 * @param pcl The listener to add.
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		support.addPropertyChangeListener(pcl);
	}
	/**
	 * Remove a property change listener. <p>
	 *
	 * @param pcl The listener to remove.
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		support.removePropertyChangeListener(pcl);
	}
}
