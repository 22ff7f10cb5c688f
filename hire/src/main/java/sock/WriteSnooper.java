package sock;

import java.awt.TextArea;

/**
 * Read-only text area that appends each line a ClientSocket reports as sent, one per row.
 */
public class WriteSnooper extends TextArea
	implements SocketListener {

	public WriteSnooper() {
		super(5, 40);
		setEditable(false);
	}

	public void sent(SocketEvent e) {
		append(e.getText() + "\n");
	}

	public void received(SocketEvent e) { /* nothing to do */ }


}
