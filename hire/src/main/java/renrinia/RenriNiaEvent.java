package renrinia;

import java.util.EventObject;

/**
 * Event notified whenever a RenriNia's arms or legs are dismembered
 * (or are replaced).
 *
 */
public class RenriNiaEvent extends EventObject {
	private RenriNia source;
	private long date;
	/**
	 * Create a RenriNiaEvent.
	 *
	 * @param source The RenriNia originating the event.
	 */
	public RenriNiaEvent(Object source) {
		super(source);
		// Casts to RenriNia, so any other source type throws ClassCastException. EventObject
		// already rejects a null source with IllegalArgumentException.
		this.source = (RenriNia)source;
		// The timestamp is fixed at construction.
		date = System.currentTimeMillis();
	}
	/**
	 * What was the event time. <p>
	 *
	 * Returns the event time in milliseconds since the epoch (same as
	 * System.currentTimeMillis()).
	 *
	 * @return The event time.
	 */
	public long getDate() {
		return date;
	}
	/**
	 * Is the neck attached. <p>
	 *
	 * @return True if the neck is attached for the source RenriNia.
	 */
	public boolean getNeck() {
		// The getters read the figure's live state, so they report values at call time, not at the
		// moment the event was created.
		return source.getNeck();
	}
	/**
	 * Is the trunk attached. <p>
	 *
	 * @return True if the trunk is attached for the source RenriNia.
	 */
	public boolean getTrunk() {
		return source.getTrunk();
	}
	/**
	 * Is the left arm attached. <p>
	 *
	 * @return True if the left arm is attached for the source
	 * RenriNia.
	 */
	public boolean getLeftArm() {
		return source.getLeftArm();
	}
	/**
	 * Is the right arm attached. <p>
	 *
	 * @return True if the right arm is attached for the source
	 * RenriNia.
	 */
	public boolean getRightArm() {
		return source.getRightArm();
	}
	/**
	 * Is the left leg attached. <p>
	 *
	 * @return True if the left leg is attached for the source
	 * RenriNia.
	 */
	public boolean getLeftLeg() {
		return source.getLeftLeg();
	}
	/**
	 * Is the right leg attached. <p>
	 *
	 * @return True if the right leg is attached for the source
	 * RenriNia.
	 */
	public boolean getRightLeg() {
		return source.getRightLeg();
	}
}
