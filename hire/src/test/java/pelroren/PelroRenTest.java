/*
 * Checks PelroRen's dump of a file URL's bytes, and that repeated retrieval does not pile up open
 * files. It also covers the submitted flag, the window for the graphical dump, and the messages
 * for a bad URL or a missing file.
 */
package pelroren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PelroRenTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dumpsSixteenBytesARowInHexAndText() throws Exception {
		File file = tmp.newFile("data.bin");
		// ISO-8859-1 turns each character into one byte: the 16 letters fill the first row, and
		// the 4 bytes 0x00, 0x0a, 0x7e and 0x7f start the second.
		Files.write(file.toPath(), ("ABCDEFGHIJKLMNOP" + "\0\n~\u007f").getBytes("ISO-8859-1"));

		String dump = new PelroRen(file.toURI().toString()).retrieveUrlContent();

		// Each row is a 5-digit hex offset, two groups of eight hex bytes joined by "--", and the
		// text between bars with "-" between its halves. Bytes that are not printable show as ".",
		// and the short last row is padded with 00.
		assertEquals(
			"00000   41 42 43 44 45 46 47 48--49 4a 4b 4c 4d 4e 4f 50  |ABCDEFGH-IJKLMNOP|\n" +
			"00010   00 0a 7e 7f 00 00 00 00--00 00 00 00 00 00 00 00  |..~.....-........|\n",
			dump);
	}

	@Test
	public void eachRetrievalClosesItsStream() throws Exception {
		PelroRen pelroRen = new PelroRen(tmp.newFile("data.bin").toURI().toString());
		// Counts the process's open file descriptors, which works only where /proc exists; a
		// stream left open on each of the 20 calls would exceed the margin of 10.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++)
			pelroRen.retrieveUrlContent();
		assertTrue(new File("/proc/self/fd").list().length < open + 10);
	}

	@Test
	public void aSubmitIsRecordedAndWithdrawingItClearsTheUrl() throws Exception {
		PelroRen pelroRen = new PelroRen(tmp.newFile("data.bin").toURI().toString());
		pelroRen.setSubmitted(true);
		assertTrue(pelroRen.isSubmitted());
		pelroRen.setSubmitted(false);
		// Withdrawing a submit empties the URL.
		assertEquals("", pelroRen.getUrl());
	}

	@Test
	public void theGraphicalDumpShowsInAWindowThatClosingDisposes() throws Exception {
		File file = tmp.newFile("data.bin");
		PelroRen pelroRen = new PelroRen(file.toURI().toString());
		pelroRen.retrieveUrlContentGraphical();

		Frame frame = null;
		// The dump's window is found among all frames by its type; disposed frames are not
		// displayable and are skipped.
		for (Frame f : Frame.getFrames())
			if (f instanceof PelroRenFrame && f.isDisplayable())
				frame = f;
		assertEquals(pelroRen.retrieveUrlContent(), ((TextArea) frame.getComponent(0)).getText());
		// PelroRenFrame calls System.exit on closing when it is an application, so this path must
		// open it with that flag off for the test to go on.
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isDisplayable());
	}

	@Test
	public void aBadUrlOrAMissingFileGivesAMessageInstead() throws Exception {
		PelroRen bad = new PelroRen("no url");
		// Text that is no URL gives a fixed content and a message naming the text.
		assertEquals("Can't open URL.", bad.retrieveUrlContent());
		assertEquals("PelroRen:  bad URL:  no url", bad.getMessage());

		PelroRen missing = new PelroRen(new File(tmp.getRoot(), "missing").toURI().toString());
		assertTrue(missing.retrieveUrlContent().startsWith(
			"retrieveUrlContent:  general exception opening data stream:\n"));
	}
}
