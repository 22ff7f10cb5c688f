/*
 * Bean holding a salary and a department code that fires a bound property change when either value
 * is set, and keeps a separate list of hire listeners. Hire events go out from a copy of that list
 * taken under the bean's lock, so listeners may change the list while being notified.
 */
package hire;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Vector;

/**
 * Example Bean.
 */
public class Hire implements Serializable {

    private float salary;
    /**
     * Starts unassigned; setDepartment keeps it within the Dept code range.
     */
    private int department = Dept.UNASSIGNED;

    //---------------------------------------------------------------------
    // part 1: management of hire listeners
    private Vector hireListeners = new Vector();
    public synchronized void addHireListener(HireListener l) {
	hireListeners.addElement(l);
    }
    public synchronized void removeHireListener(HireListener l) {
	hireListeners.removeElement(l);
    }
    protected void notifyHired() {
	HireEvent hireEvent = new HireEvent(this);
	Vector targets;
	// Cloning under the lock lets the loop run unlocked while other threads change the list; every
	// listener receives the same event and thus the same hire date.
	synchronized (this) { targets = (Vector) hireListeners.clone(); }
	for (int i = 0; i < targets.size(); i ++) {
	    HireListener target = (HireListener) targets.elementAt(i);
	    target.hired(hireEvent);
	}
    }
    
    //---------------------------------------------------------------------
    // part 2: firing of property change events
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);
    public void addPropertyChangeListener(PropertyChangeListener l) {
        changes.addPropertyChangeListener(l);
    }
    public void removePropertyChangeListener(PropertyChangeListener l) {
        changes.removePropertyChangeListener(l);
    }
    public void setSalary(float salary) {
	float oldSalary = this.salary;
	this.salary = salary;
	// PropertyChangeSupport suppresses the event when old and new values are equal, so setting 5.0
	// twice notifies only once.
	changes.firePropertyChange("salary", new Float(oldSalary),
			                     new Float(this.salary));
    }
    public float getSalary() { return salary; }
    public void setDepartment(int dept) { 
	// Out-of-range codes such as 7 or -1 are ignored: the field stays as it is and no event fires.
	if (dept >= Dept.MARKETING && dept <= Dept.UNASSIGNED) {
	    int oldDept = this.department;
	    this.department = dept;
	    changes.firePropertyChange("department", new Integer(oldDept),
                                         new Integer(this.department));

	}
    }
    public int getDepartment() { return department; }
}
