package pelroren;

/**
 * Opens a URL as an input stream and dumps an ASCII interpretation
 * of the data stream.
 *
 */
public class PelroRen implements java.io.Serializable {
	private static final String SEPARATOR_STR = "\n";
	private static final String BAD_URL_MSG = "Can't open URL.";
	private static final int ROWS    = 30;
	private static final int COLUMNS = 80;
	private static final int SEG_SIZE = 16; // number of bytes per row.

	private String urlStr        = "";
	private String urlContent    = "";
	private String separatorStr  = SEPARATOR_STR;
	private String message       = "";
	private int    rows = ROWS;
	private int    columns = COLUMNS;

	private boolean debug           = false;
	private boolean	submitted       = false;
	private boolean showGraphically = false;

	private java.net.URL url;
	private boolean eof;
	private int offset;
	private int segment[] = new int[SEG_SIZE];

	/**
	* Create a PelroRen with no URL set.
	*/
	public PelroRen() {
	}
	/**
	* Create a PelroRen for a particular URL.
	*/
	public PelroRen(String s) {
		urlStr = s;
		// A bad string leaves url null and sets message; the constructor does not throw.
		openUrl();
	}
	/**
	* Entry point, to support running as an application.
	*/
	public static void main(String[] args) {
		if (usageOnly (args)) {
			System.exit(0);
		}
		PelroRen d = new PelroRen(args[0]);
		if (d == null) {
			System.exit(-1);
		}
		d.retrieveUrlContentGraphicalApplication();
	} // main
	private static boolean usageOnly(String[] argv) {
		// Usage is printed for no arguments or a lone help flag. Otherwise only the first argument
		// is used.
		if (argv.length == 0 ||
				(argv.length == 1 && (argv[0].equalsIgnoreCase ("-usage") ||
                      argv[0].equalsIgnoreCase ("-help") ||
                      argv[0].equalsIgnoreCase ("-h")))) {
			System.out.println("");
			System.out.println("PelroRen opens a URL as an input stream and dumps an ASCII");
			System.out.println("interpretation of the data stream to standard output.");
			System.out.println("");
			System.out.println("Usage:  java PelroRen <URL>");
			System.out.println("");
			return true;
		}
		return false;
	} // usageOnly
	private void openUrl() {
		url = null;
		try {
			url = new java.net.URL(urlStr);
		} catch (java.net.MalformedURLException e) {
			handleMessage ("PelroRen:  bad URL:  " + urlStr, e);
			url = null;
		} catch (Exception e) {
			handleMessage ("PelroRen:  general exception opening URL.", e);
			url = null;
		}
	} // openUrl
	private void handleMessage(String str, Exception e) {
		// The message is always recorded; it is printed only in debug mode.
		if (debug) {
			System.out.println (str);
			System.out.println (e);
		}
		message = str;
	} // handleMessage
	/**
	* Validates that the URL is open, and fetches its data.
	* Optionally uses PelroRenFrame to display the data. Returns the text of the URL.
	*/
	public synchronized String retrieveUrlContent() {
		// The URL is reopened lazily from urlStr. If that still fails, the fixed message is
		// returned instead of throwing.
		if (url == null) {
			openUrl();
			if (url == null) {
				return BAD_URL_MSG;
			}
		}
		// These are reset on each call, so repeated retrievals start at address 0 and do not
		// append to earlier output.
		urlContent = "";
		eof = false;
		offset = 0;
		try {
			java.io.DataInputStream dis = new java.io.DataInputStream(url.openStream());
			try {
				while (!eof) {
					readSegment(dis);
					urlContent += formatSegment();
				}
			} catch (Exception e) {
				handleMessage ("retrieveUrlContent:  unknown general exception.", e);
				urlContent += "retrieveUrlContent:  unknown general exception:" + separatorStr + e;
			} finally {
				dis.close();
			}
		} catch (Exception e) {
			handleMessage ("retrieveUrlContent:  general exception opening data stream.", e);
			urlContent += "retrieveUrlContent:  general exception opening data stream:" + separatorStr + e;
		}
		// The frame is shown after the content is built, including when error text was appended.
		if (showGraphically) {
			new PelroRenFrame(urlContent, rows, columns, false);
		}
		return urlContent;
	} // retrieveUrlContent
	/**
	* Validates that the URL is open, retrieves its data, and
	* then displays the data using PelroRenFrame. &#160;This is like
	* retrieveUrlContent() except it doesn't return a result.
	*/
	public synchronized void retrieveUrlContentGraphical () {
		new PelroRenFrame(retrieveUrlContent(), rows, columns, false);
	} // retrieveUrlContentGraphical
	/**
	* Validates that the URL is open, retrieves its data, and
	* then displays the data using a new PelroRenFrame. &#160;This is like
	* retrieveUrlContent() except it doesn't return a result and the application
	* can terminate when the PelroRenFrame is closed.
	*/
	public synchronized void retrieveUrlContentGraphicalApplication () {
		new PelroRenFrame(retrieveUrlContent(), rows, columns, true);
	} // retrieveUrlContentGraphicalApplication
	/**
	* Convert the PelroRen object to a String.
	* @return String form.
	*/
	public String toString() {
		return "[URL string = " + urlStr + ", eof = " + eof + ", offset = " + offset + "]";
	}
	/**
	* Used to access the status message that may result from Url operation.
	* @return The message resulting from Url operation.
	*/
	public String getMessage () {
		return message;
	}
	/**
	* Ignored; the message is set by opening the URL or retrieving its data.
	*/
	public void setMessage (String m) {
	}
	/**
	* Used by packages that use this bean, to check the status of
	* the call.
	*/
	public boolean isSubmitted() {
		return submitted;
	}
	/**
	 * Used by packages that use this bean, to initiate call to
	 * retrieveUrlContent().
	 *
	 * If true, the URL is opened and its content retrieved.  If false and
	 * the bean was submitted, the URL is cleared.
	 *
	 *  @param  submitted  boolean representing if the URL processing is
	 *                     required.
	 */
	public synchronized void setSubmitted(boolean submitted) {
		if (!submitted) {
			if (this.submitted) {
				setUrl ("");
			}
		} else {
			// Re-parses urlStr first, so the string as currently set is the one fetched.
			openUrl();
			retrieveUrlContent();
		}
		this.submitted = submitted;
	}
	/**
	 * Returns the URL.
	 *
	 */
	public String getUrl() {
		return urlStr;
	}
	/**
	 * Used by packages that use this bean, to set the url.
	 *
	 * If the URL is null or empty, the open URL is cleared; otherwise the
	 * URL is opened.
	 *
	 *  @param url The URL.
	 */
	public synchronized void setUrl(String url) {
		this.urlStr = url;
		// A null or empty string clears url without parsing, so no message is recorded. A later
		// retrieval then returns BAD_URL_MSG.
		if (url == null || url.length() == 0) {
			this.url = null;
		} else {
			openUrl();
		}
	}
	/**
	 * Returns the separator string.
	 *
	 */
	public String getSeparatorStr() {
		return separatorStr;
	}
	/**
	 * Used by packages that use this bean, to set the separator string.
	 *
	 * The separator string is used to separate the lines of the URL
	 * output.
	 *
	 *  @param separatorStr The separator string.
	 */
	public synchronized void setSeparatorStr(String separatorStr) {
		this.separatorStr = separatorStr;
	}
	/**
	 * Gets the initial number of rows that a PelroRenFrame will use to
	 * display the data, if requested.
	 *
	 */
	public int getGraphicalRows() {
		return rows;
	}
	/**
	 * Sets the initial number of rows that a PelroRenFrame will use to
	 * display the data, if requested.
	 *
	 *  @param rows The optional initial number of rows.
	 */
	public synchronized void setGraphicalRows(int rows) {
		this.rows = rows;
	}
	/**
	 * Gets the initial number of columns that a PelroRenFrame will use
	 * to display the data, if requested.
	 *
	 */
	public int getGraphicalColumns() {
		return columns;
	}
	/**
	 * Sets the initial number of columns that a PelroRenFrame will use
	 * to display the data, if requested.
	 *
	 *  @param columns The optional initial number of columns.
	 */
	public synchronized void setGraphicalColumns(int columns) {
		this.columns = columns;
	}
	/**
	 * Gets the flag which indicates if the returned information should
	 * also be displayed using PelroRenFrame.
	 *
	 */
	public boolean getShowGraphically() {
		return showGraphically;
	}
	/**
	 * Sets the flag which indicates if the returned information should
	 * also be displayed using PelroRenFrame.
	 *
	 *  @param showGraphically value.
	 */
	public synchronized void setShowGraphically(boolean showGraphically) {
		this.showGraphically = showGraphically;
	}
	/**
	 * Returns whether or not the run is in debug mode.
	 *
	 */
	public boolean getDebug() {
		return debug;
	}
	/**
	 * Used by packages that use this bean, to set whether or not the run is in
	 * debug mode.
	 *
	 * In debug mode, status messages and their exceptions are printed to
	 * System.out.
	 *
	 *  @param debug Whether or not debug mode is to be used.
	 */
	public synchronized void setDebug(boolean debug) {
		this.debug = debug;
	}


	private void readSegment(java.io.DataInputStream dis) {
		for (int i = 0; i < SEG_SIZE; i++) {
			try {
				segment[i] = dis.readUnsignedByte();
			} catch (java.io.EOFException e) {
				eof = true;
				// At end of stream the rest of the segment is zeroed, so the last row ends in 00
				// bytes. An empty stream, or one ending exactly on a 16-byte boundary, still
				// yields one all-zero row.
				for (int j = i; j < SEG_SIZE; j++) segment[j] = 0;
				return;
			} catch (java.io.IOException e) {
				// Any other read error also ends the loop, with the rest of the segment zeroed the
				// same way. Its text is kept for getMessage.
				handleMessage ("I/O error reading from URL: " + urlStr, e);
				eof = true;
				for (int j = i; j < SEG_SIZE; j++) segment[j] = 0;
				return;
			}
		}
	}
	private String formatSegment() {
		String result = "";
		// offset counts rows, so the address is offset*16 in hex padded to five digits. Row 3
		// shows "00030".
		result += rightJustify (Integer.toHexString (offset * SEG_SIZE), 5) + "   ";
		int i = 0;
		// Bytes 0-6 are each followed by a space, byte 7 by "--", then bytes 8-15. Each byte is
		// padded to two hex digits, so 10 shows as "0a".
		for (i = 0; i < 7; i++) {
			result += rightJustify (Integer.toHexString (segment [i]), 2) + " ";
		}
		result += rightJustify (Integer.toHexString (segment [i++]), 2);
		result += "--";
		for (; i < SEG_SIZE; i++) {
			result += rightJustify (Integer.toHexString (segment [i]), 2) + " ";
		}
		result += " |";
		int j = 0;
		// Bytes 0-255 cast to char map to Latin-1 code points. Those that Character.isISOControl
		// flags (0-31, 127-159) show as '.'.
		for (j = 0; j < 8; j++) {
			char c = (char)segment[j];
			if (!isPrintableAscii (c)) {
				c = '.';
			}
			result += c;
		}
		result += "-";
		for (; j < SEG_SIZE; j++) {
			char c = (char)segment[j];
			if (!isPrintableAscii (c)) {
				c = '.';
			}
			result += c;
		}
		// offset advances once per formatted row and is reset to 0 at the start of each retrieval.
		result += "|" + separatorStr; offset++;
		return result;
	}
	private void printSegment() {
		System.out.print (formatSegment());
	}

	private boolean isPrintableAscii(char c) {
		if (!Character.isISOControl (c)) {
			return true;
		} else {
			return false;
		}
	}
	private String rightJustify (String s, int pad) {
		String result = s;
		// Left-pads with zeros up to pad characters, and longer strings come back unchanged.
		// Addresses past 0xfffff therefore print more than five digits.
		int padding = pad - s.length();
		for (int i = padding; i > 0; i--) {
			result = "0" + result;
		}
		return result;
	}
} // PelroRen
