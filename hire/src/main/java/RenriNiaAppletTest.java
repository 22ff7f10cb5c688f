/*
 * Builds a test applet that mirrors seven boolean properties of a RenriNia component as
 * checkboxes. Each checkbox starts from the component's current getter value, and a click passes
 * its new state to the matching setter; the applet also listens to the component's own events and
 * property changes and prints them to standard output.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import renrinia.RenriNia;
import renrinia.RenriNiaEvent;
import renrinia.RenriNiaListener;

/**
 * Tests the <code>renrinia.RenriNia</code> component.
 */
public class RenriNiaAppletTest extends Applet 
                                   implements ItemListener, 
                                              RenriNiaListener,
                                              PropertyChangeListener {
   
   RenriNia s;
   Checkbox neck, leftArm, rightArm, trunk, leftLeg, rightLeg, sunburn;
   Panel cmdPanel;
   
   public void init() {
      setLayout(new BorderLayout());
      // The component must exist before the checkboxes, since each checkbox is built with its
      // current value.
      add(s = new RenriNia(), "Center");
      cmdPanel = new Panel(new GridLayout(7, 1));
      cmdPanel.add(neck = new Checkbox("Neck", s.getNeck()));
      cmdPanel.add(leftArm = new Checkbox("Left Arm", s.getLeftArm()));
      cmdPanel.add(rightArm = new Checkbox("Right Arm", s.getRightArm()));
      cmdPanel.add(trunk = new Checkbox("Trunk", s.getTrunk()));
      cmdPanel.add(leftLeg = new Checkbox("Left Leg", s.getLeftLeg()));
      cmdPanel.add(rightLeg = new Checkbox("Right Leg", s.getRightLeg()));
      cmdPanel.add(sunburn = new Checkbox("Sunburned", s.isSunburned()));
      add(cmdPanel, "West");
      
      s.addRenriNiaListener(this);
      s.addPropertyChangeListener(this);
      
      neck.addItemListener(this);
      leftArm.addItemListener(this);
      rightArm.addItemListener(this);
      trunk.addItemListener(this);
      leftLeg.addItemListener(this);
      rightLeg.addItemListener(this);
      sunburn.addItemListener(this);
   }
   
   /**
    * The cast holds because init registers this listener only on Checkbox objects; a source
    * matching no field falls through without any change.
    */
   public void itemStateChanged(ItemEvent e) {
      Checkbox source = (Checkbox)e.getSource();
      
      if (source == neck) {
         s.setNeck(source.getState());
      } else if (source == leftArm) {
         s.setLeftArm(source.getState());
      } else if (source == rightArm) {
         s.setRightArm(source.getState());
      } else if (source == trunk) {
         s.setTrunk(source.getState());
      } else if (source == leftLeg) {
         s.setLeftLeg(source.getState());
      } else if (source == rightLeg) {
         s.setRightLeg(source.getState());
      } else if (source == sunburn) {
         s.setSunburned(source.getState());
      }
   }

   /**
    * Prints a fixed line only; the event's contents are not read.
    */
   public void renriNiaChanged(RenriNiaEvent e) {
      System.out.println("RenriNia event...");
   }

   /**
    * Prints the name and the old and new values of any property change the component reports.
    */
   public void propertyChange(PropertyChangeEvent e) {
      System.out.println("The '" + e.getPropertyName() + "' property changed value:");
      System.out.println("Old value:  " + e.getOldValue());
      System.out.println("New value:  " + e.getNewValue());
   }
}
