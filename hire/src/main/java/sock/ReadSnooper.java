package sock;

import java.awt.TextArea;

/**
 * Read-only view of received lines; sent lines are ignored.
 */
public class ReadSnooper extends TextArea
	implements SocketListener {

	public ReadSnooper() {
		super(5, 40);
		setEditable(false);
	}

	public void sent(SocketEvent e) {
		/* nothing to do */
	}

	public void received(SocketEvent e) {
		// readLine strips the line terminator, so it is added back to keep one line per row.
		append(e.getText() + "\n");
	}


}
