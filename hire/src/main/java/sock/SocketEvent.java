package sock;

import java.util.EventObject;

/**
 * Event holding its source and a copy of the line that was sent or received. The one-argument
 * constructor leaves the text null.
 */
public class SocketEvent extends EventObject {

	private String text;
	
	public SocketEvent(Object source) {
		super(source);
	}

	public SocketEvent(Object source, String text) {
		super(source);
		this.text = new String(text);
	}

	public String getText() {
		return text;
	}
}
