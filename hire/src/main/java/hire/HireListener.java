/*
 * Callback interface through which a Hire bean delivers hire events.
 */
package hire;

import java.util.EventListener;

public interface HireListener extends EventListener {
    public void hired(HireEvent evt);
}
