package renrinia;

import java.util.EventListener;

/**
 * Event listener. &#160;Notified whenever a RenriNia's arms or legs are
 * dismembered (or are replaced).
 *
 * @see RenriNiaEvent
 */
public interface RenriNiaListener extends EventListener {
	/**
	 * Handle a body part change event. <p>
	 *
	 * This will be called whenever a part of the body is changed.  The
	 * supplied RenriNiaEvent gives access to the state of the RenriNia
	 * after the change has occurred.
	 *
	 * @param event A high level RenriNiaEvent representing a change to
	 * a RenriNia.
	 *
	 * @see RenriNiaEvent
	 */
	public void renriNiaChanged(RenriNiaEvent event);
}
