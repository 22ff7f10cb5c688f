/*
 * Builds a test applet around a Smiley component: a size field at the top, the face in the middle,
 * and a read-only mood field with a toggle button at the bottom. Typing a diameter and pressing
 * Enter resizes the face, the button flips between HAPPY and SAD, and mood events update the text
 * field while property changes are printed with the component's current size.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import smiley.Smiley;
import smiley.SmileyEvent;
import smiley.SmileyListener;

/**
 * Tests the <code>smiley.Smiley</code> component.
 * @see smiley.Smiley
 */
public class SmileyAppletTest extends Applet implements ActionListener,
                                                        SmileyListener, 
                                                        PropertyChangeListener {

   Smiley s;
   Button changeMood;
   TextField smileySize, currentMood;
   Panel sizePanel, smileyPanel, moodPanel;
   
   /**
    * Listeners are registered before setMood(Smiley.HAPPY), so any event that call fires reaches
    * moodChanged and fills the mood field.
    */
   public void init() {
      setLayout(new BorderLayout());
      
      sizePanel = new Panel();
      sizePanel.add(new Label("Size: "));
      sizePanel.add(smileySize = new TextField(5));
      add(sizePanel, "North");
      
      smileyPanel = new Panel();
      smileyPanel.add(s = new Smiley());
      add(smileyPanel, "Center");

      moodPanel = new Panel();
      moodPanel.add(currentMood = new TextField(20));
         // Read-only because only moodChanged writes to it.
         currentMood.setEditable(false);
      moodPanel.add(changeMood = new Button("Change Mood"));
      add(moodPanel, "South");
      
      smileySize.addActionListener(this);
      s.addSmileyListener(this);
      s.addPropertyChangeListener(this);
      changeMood.addActionListener(this);
      s.setMood(Smiley.HAPPY);
   }

   /**
    * Any mood other than HAPPY switches back to HAPPY.
    */
   public void actionPerformed(ActionEvent e) {
      if (e.getSource() == changeMood) {
         if (s.getMood() == Smiley.HAPPY) {
            s.setMood(Smiley.SAD);
         } else {
            s.setMood(Smiley.HAPPY);
         }
         // Returning here keeps a button click from also being tested against the size field.
         return;
      } 
      
      if (e.getSource() == smileySize) {
         try {
            int diameter = Integer.parseInt(smileySize.getText());
            // Any integer is passed on as typed, including zero or negative values; for example
            // "80" gives setDiameter(80).
            s.setDiameter(diameter);
            // Lays the panel out again so its layout can reflect the new diameter.
            smileyPanel.validate();
         } catch (NumberFormatException ex) {
            // Non-numeric size is ignored.
         }
      }
   }
   
   /**
    * Listens for smiley mood changes. 
    */
   public void moodChanged(SmileyEvent e) {
      // Any mood value other than HAPPY is reported as sad.
      String mood = (e.getMood() == Smiley.HAPPY ? "happy" : "sad");
      currentMood.setText("Smiley is " + mood + ".");
   }
   
   public void propertyChange(PropertyChangeEvent e) {
      System.out.println("The '" + e.getPropertyName() + "' property changed value:");
      System.out.println("Old value:  " + e.getOldValue());
      System.out.println("New value:  " + e.getNewValue());
      // Printing the size alongside the change shows whether a change such as the diameter has
      // resized the component yet.
      System.out.println("Component width:  " + s.getSize().width);
      System.out.println("Component height:  " + s.getSize().height);
   }
}
