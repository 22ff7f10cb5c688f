/*
 * Customizer panel editing a Smiley through a diameter text field and a pair of Happy/Sad radio
 * checkboxes. setObject must be called first to store the bean and load the widgets; the handlers
 * then write each edit to the bean and fire a null-valued panel event, which is always delivered,
 * so a builder tool refreshes.
 */
package smiley;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class SmileyCustomizer extends Panel implements Customizer,
						ActionListener, ItemListener {
  private Smiley smileyObject;
  private TextField diameter;
  /**
   * Grouping the two checkboxes makes them mutually exclusive, so selecting one deselects the
   * other.
   */
  CheckboxGroup mood;
  Checkbox happy;
  Checkbox sad;
  public SmileyCustomizer() {
    setLayout(new GridLayout(2,1));
    {
      Panel db = new Panel(new BorderLayout());
      add(db);
      db.add(new Label("Diameter:"), BorderLayout.WEST);
      db.add(diameter = new TextField(20), BorderLayout.EAST);
      diameter.addActionListener(this);
    }
    {
      Panel mb = new Panel(new BorderLayout());
      add(mb);
      mb.add(new Label("Mood:"), BorderLayout.WEST);
      Panel m = new Panel();
      mb.add(m, BorderLayout.EAST);
      mood = new CheckboxGroup();
      m.add(happy = new Checkbox(Smiley.HAPPY_STR, true, mood));
      m.add(sad = new Checkbox(Smiley.SAD_STR, false, mood));
      happy.addItemListener(this);
      sad.addItemListener(this);
    }
  }
  private PropertyChangeSupport support = new PropertyChangeSupport(this);
  public void setObject(Object bean) {
    this.smileyObject = (Smiley) bean;
    diameter.setText(String.valueOf(smileyObject.getDiameter()));
    // A mood that is neither HAPPY nor SAD leaves the checkbox selection as it was.
    if (smileyObject.getMood() == Smiley.HAPPY) mood.setSelectedCheckbox(happy);
    else if (smileyObject.getMood() == Smiley.SAD) mood.setSelectedCheckbox(sad);
  }
  public void actionPerformed(ActionEvent evt) {
    Object target = evt.getSource();
    if (target == diameter) {
      String diameterString = diameter.getText();
      try {
	// The bean clamps the value, yet the field keeps the typed text: entering 10 sets diameter 32
	// but still shows 10; non-numeric text resets the field instead.
	smileyObject.setDiameter((new Integer(diameterString)).intValue());
      } catch (NumberFormatException ex) {
	diameter.setText(String.valueOf(smileyObject.getDiameter()));
      }
      support.firePropertyChange("diameter", null, null);
    }
  }
  public void itemStateChanged(ItemEvent evt) {
    Checkbox target = (Checkbox) evt.getSource();
    // Only the HAPPY or SAD code reaches the bean from here, so its mood stays within the editor's
    // tags.
    if (target == happy) smileyObject.setMood(Smiley.HAPPY);
    else if (target == sad) smileyObject.setMood(Smiley.SAD);
    support.firePropertyChange("mood", null, null);
  }
  public void addPropertyChangeListener(PropertyChangeListener l) {
    support.addPropertyChangeListener(l);
  }
  public void removePropertyChangeListener(PropertyChangeListener l) {
    support.removePropertyChangeListener(l);
  }
}
