package hire;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Static Class fields are filled on first use and reused after that.
 */
public class HireBeanInfo extends SimpleBeanInfo {
  public BeanDescriptor getBeanDescriptor() {
      return new BeanDescriptor (
              hireClass != null ? hireClass : 
                      (hireClass = classForName("hire.Hire")),
              hireCustomizerClass != null ? hireCustomizerClass : 
                      (hireCustomizerClass = 
                              classForName("hire.HireCustomizer")));
  }
  /**
   * If a descriptor cannot be built, the exception is swallowed and null is returned.
   * Introspection then falls back to reflection.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
      try {
	  PropertyDescriptor salary = new PropertyDescriptor("salary",
                  hireClass != null ? hireClass : 
                          (hireClass = classForName("hire.Hire")));
	  // Bound means tools can rely on setSalary and setDepartment firing change events.
	  salary.setBound(true); 
	  PropertyDescriptor dept = new PropertyDescriptor("department",
                  hireClass != null ? hireClass : 
                          (hireClass = classForName("hire.Hire")));
	  dept.setPropertyEditorClass(departmentEditorClass != null ? 
	      departmentEditorClass : 
	      (departmentEditorClass = 
		 classForName("hire.DepartmentEditor")));
	  dept.setBound(true); 
	  PropertyDescriptor rv[] = {salary, dept};
	  return rv;
      } catch (Exception ex) {
      }
      return null;
  }
  static Class hireClass;
  static Class hireCustomizerClass;
  static Class departmentEditorClass;

  /**
   * A missing class becomes NoClassDefFoundError. That is an Error, so the catch above does not
   * stop it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
