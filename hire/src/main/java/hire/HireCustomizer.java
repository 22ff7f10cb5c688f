/*
 * Customizer panel that edits a Hire bean through a salary text field and a department choice
 * list. setObject must be called first: it stores the bean and loads both widgets from it, and the
 * event handlers then write each edit to the bean. After each edit the panel fires its own
 * property event with null values, which PropertyChangeSupport always delivers, so a builder tool
 * knows to refresh.
 */
package hire;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Container;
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

public class HireCustomizer extends Panel implements Customizer,
						ActionListener, ItemListener {
  /**
   * Null until setObject runs; the handlers dereference it without checking.
   */
  private Hire hireObject;
  private TextField salary;
  private Choice dept;
  public HireCustomizer() {
    // Two grid rows, each a padded panel with a label on the west and the editing widget on the
    // east.
    setLayout(new GridLayout(2,1));
    {
      Container sb = new CustomizerPanel();
      sb.setLayout(new BorderLayout());
      add(sb);
      sb.add(new Label("Salary:"), BorderLayout.WEST);
      sb.add(salary = new TextField(20), BorderLayout.EAST);
      salary.addActionListener(this);
    }
    {
      Container ib = new CustomizerPanel();
      ib.setLayout(new BorderLayout());
      add(ib);
      ib.add(new Label("Department:"), BorderLayout.WEST);
      ib.add(dept = new Choice(), BorderLayout.EAST);
      dept.addItemListener(this);
      // Labels are added in code order, though itemStateChanged maps the selection by label text
      // rather than by index.
      dept.add(Dept.MARKETING_STR);
      dept.add(Dept.TRAINING_STR);
      dept.add(Dept.SALES_STR);
      dept.add(Dept.RESEARCH_STR);
      dept.add(Dept.UNASSIGNED_STR);
    }
  }
  private PropertyChangeSupport support = new PropertyChangeSupport(this);
  public void setObject(Object bean) {
    this.hireObject = (Hire) bean;
    salary.setText(String.valueOf(hireObject.getSalary()));
    selectChoiceItem();
  }
  public void actionPerformed(ActionEvent evt) {
    Object target = evt.getSource();
    if (target == salary) {
      String salaryString = salary.getText();
      try {
	// Runs when Enter is pressed in the field; text such as "abc" throws NumberFormatException,
	// and the field is reset to the bean's current salary.
	hireObject.setSalary((new Float(salaryString)).floatValue());
      } catch (NumberFormatException ex) {
	salary.setText(String.valueOf(hireObject.getSalary()));
      }
      // Fires even when parsing failed, so listeners refresh either way.
      support.firePropertyChange("salary", null, null);
    }
  }
  public void itemStateChanged(ItemEvent evt) {
      Choice target = (Choice) evt.getSource();
      String newDept = (String) target.getSelectedObjects()[0];
      // Returns early without changing the bean or firing when no label is selected.
      if (newDept == null) return;
      if (newDept.equalsIgnoreCase(Dept.MARKETING_STR))
	  hireObject.setDepartment(Dept.MARKETING);
      else if (newDept.equalsIgnoreCase(Dept.TRAINING_STR))
	  hireObject.setDepartment(Dept.TRAINING);
      else if (newDept.equalsIgnoreCase(Dept.SALES_STR))
	  hireObject.setDepartment(Dept.SALES);
      else if (newDept.equalsIgnoreCase(Dept.RESEARCH_STR))
	  hireObject.setDepartment(Dept.RESEARCH);
      else
          hireObject.setDepartment(Dept.UNASSIGNED);
    support.firePropertyChange("department", null, null);
  }
  public void addPropertyChangeListener(PropertyChangeListener l) {
    support.addPropertyChangeListener(l);
  }
  public void removePropertyChangeListener(PropertyChangeListener l) {
    support.removePropertyChangeListener(l);
  }

  private void selectChoiceItem() {
      if (hireObject.getDepartment() == Dept.MARKETING)
	dept.select(Dept.MARKETING_STR);
      else if (hireObject.getDepartment() == Dept.TRAINING)
	dept.select(Dept.TRAINING_STR);
      else if (hireObject.getDepartment() == Dept.SALES)
	dept.select(Dept.SALES_STR);
      else if (hireObject.getDepartment() == Dept.RESEARCH)
	dept.select(Dept.RESEARCH_STR);
      else
	dept.select(Dept.UNASSIGNED_STR);
  }
}
