/*
 * Event stamped with the system time in milliseconds at which it was constructed.
 */
package hire;

import java.util.EventObject;

public class HireEvent extends EventObject {

    public HireEvent(Object source) { super(source); }
    
    public long getHireDate() { return hireDate; }
    private long hireDate;

    { hireDate = System.currentTimeMillis(); }
}
