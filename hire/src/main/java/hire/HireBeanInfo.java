/*
 * Bean info that pairs Hire with HireCustomizer and declares salary and department as bound
 * properties, giving department the DepartmentEditor.
 */
package hire;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HireBeanInfo extends SimpleBeanInfo {
  public BeanDescriptor getBeanDescriptor() {
      return new BeanDescriptor (Hire.class, HireCustomizer.class);
  }
  public PropertyDescriptor[] getPropertyDescriptors() {
      try {
	  PropertyDescriptor salary = new PropertyDescriptor("salary", Hire.class);
	  salary.setBound(true); 
	  PropertyDescriptor dept = new PropertyDescriptor("department", Hire.class);
	  dept.setPropertyEditorClass(DepartmentEditor.class);
	  dept.setBound(true); 
	  PropertyDescriptor rv[] = {salary, dept};
	  return rv;
      } catch (Exception ex) {
      }
      // Reached when a descriptor cannot be built, for example when an accessor is absent; null
      // tells introspection to analyse the class by reflection instead.
      return null;
  }
}
