package pelroren;

import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window that shows the text of a PelroRen dump.
 */
public class PelroRenFrame extends Frame {
	/**
	* Shows the text read-only in rows by columns, in a monospaced font so the dump's columns line
	* up. Closing the window disposes it and, for an application, ends the program.
	*/
	public PelroRenFrame(String text, int rows, int columns, final boolean application) {
		super("PelroRen");
		TextArea area = new TextArea(text, rows, columns);
		area.setEditable(false);
		area.setFont(new Font("Monospaced", Font.PLAIN, 12));
		add(area);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
				if (application) {
					System.exit(0);
				}
			}
		});
		pack();
		setVisible(true);
	}
} // PelroRenFrame
