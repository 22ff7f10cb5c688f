package database;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is the main class for the DatabaseManager component. It connects to an external database, executes requests on
 * that database, and handles the details of getting and setting data.
 */

public class DatabaseManager implements Serializable {
  // Private class constants
  // Defaults for variables
  private static final String DRIVER = "sun.jdbc.odbc.JdbcOdbcDriver";
  private static final String PROTOCOL = "jdbc";
  private static final String SUBPROTOCOL = "odbc";
  private static final String SUB_DATA = "datasource";
  private static final String LINEFEED = "\n";
  private static final String DOUBLE_LINEFEED = LINEFEED + LINEFEED;
  // Other global constants
  // For truncating SQL while logging
  private static final int STARTS_WITH_LEN = 40;

  // Private member data
  // Our database connection info
  private String driver;
  private String url;
  private String subprotocol;
  private String subprotocolData;
  private String user = "";
  private String password = "";
  private Connection con;
  // SQL statement information
  private Statement stmt;
  private String sql;
  private String result = "";
  private String message = "";
  // Status information
  private boolean connected = false;
  private boolean submitted = false;
  private boolean dbError = false;
  private boolean doubleSpace = false;
  private boolean debug = false;
  // Database metadata object
  private DatabaseMetaData dmd;
  // Vector for DatabaseManagerListeners
  private Vector targets = new Vector();

  /**
   * Null or empty arguments take the defaults; with all defaults the url is
   * "jdbc:odbc:datasource".
   */
  public DatabaseManager(String driver, String sub, String data, String sql) {
    this.driver = checkValue(DRIVER, driver);
    this.subprotocol = checkValue(SUBPROTOCOL, sub);
    this.subprotocolData = checkValue(SUB_DATA, data);
    this.sql = checkValue("", sql);
    buildUrl();
  }

  public DatabaseManager() {
    this(DRIVER, SUBPROTOCOL, SUB_DATA, "");
  }

  // This is only for command line debugging; provide the name of a driver, subprotocol, a data source name
  // (e.g. access data base 'access'), and a SQL statement
  public static void main(String args[]) {
    // Any argument count other than four prints usage, so the check below always holds when
    // reached.
    if (usageOnly(args))
      return;

    if (args.length == 4) {
      DatabaseManager dbm = new DatabaseManager(args[0], args[1], args[2], args[3]);
      dbm.connectToDB();
      dbm.executeSql();
      System.out.println(dbm.getResult());
      dbm.closeDB();
    }
  } /* main() */

  private static boolean usageOnly(String args[]) {
    if (args.length != 4 || args[0].equalsIgnoreCase("-help") || args[0].equalsIgnoreCase("-h")
        || args[0].equalsIgnoreCase("-usage")) {
      System.out.println(
          "Usage: java DatabaseManager [<driver> <subprotocol> <subprotocolData> <sql>]");
      return true;
    } else
      return false;
  }

  private void buildUrl() {
    // Defaults are reapplied here, so a setter given null or "" still yields a full url while the
    // field keeps the empty value.
    url = PROTOCOL + ":";
    url += checkValue(SUBPROTOCOL, subprotocol);
    url += ":";
    url += checkValue(SUB_DATA, subprotocolData);
    handleMessage("Build URL: " + this.url);
  }

  private void parseUrl() {
    StringTokenizer st;
    // TBD Fix so we don't break a ':' in the middle of the subprotocolData

    if (url == null || url.length() == 0) {
      handleMessage("URL has been set to null -- now unusable.");
      return;
    }

    // Empty tokens are skipped. Each missing part only logs a message and leaves its field
    // unchanged; the protocol is logged but never stored.
    st = new StringTokenizer(url, ":");

    try {
      String msg = st.nextToken();
      handleMessage("Parsed protocol: " + msg);
    } catch (Exception ex) {
      handleMessage("Can't parse URL protocol.");
    }

    try {
      String str = st.nextToken();
      subprotocol = str;
      handleMessage("Parsed subprotocol: " + str);
    } catch (Exception ex) {
      handleMessage("Can't parse URL subprotocol.");
    }

    try {
      String str = st.nextToken();
      subprotocolData = str;
      handleMessage("Parsed subprotocol data: " + str);
    } catch (Exception ex) {
      handleMessage("Can't parse URL subprotocol data.");
    }
  }

  /**
   * Null or empty values fall back to the preset.
   */
  private String checkValue(String preset, String value) {
    if (value == null || value.length() == 0)
      return preset;
    return value;
  }

  private void handleMessage(String extra) {
    if (debug)
      System.out.println(extra);
    message = extra;
  }

  // Adds and removes DatabaseManagerListeners
  public synchronized void addDatabaseManagerListener(DatabaseManagerListener l) {
    targets.addElement(l);
  }

  public synchronized void removeDatabaseManagerListener(DatabaseManagerListener l) {
    targets.removeElement(l);
  }

  // Passes the result of a query on to all of the registered listeners
  protected void notifyTargets() {
    // Make the event
    DatabaseManagerEvent dme = new DatabaseManagerEvent(this, result);

    int i = 0;
    Vector tempV;
    // Listeners are called on a copy taken under the lock, so adding or removing one during
    // notification affects only later rounds.
    synchronized (this) {
      // Be careful not to make changing the contents of the vector prevent us from notifying everyone
      tempV = (Vector) targets.clone();
    }

    for (; i < tempV.size(); i++) {
      DatabaseManagerListener target = (DatabaseManagerListener) tempV.elementAt(i);
      target.queryPerformed(dme);
    }
  }

  public synchronized void connectToDB() {
    dbError = false;
    connected = false;

    // Closes any existing connection first; this also clears dbError, so the flags describe this
    // attempt only.
    closeDB();

    try {
      if (driver.length() == 0) // The driver is always required, so even if it is an improper one this works
        // at least for defining the url
        driver = DRIVER; // Set it to the default

      // Loading the class lets the driver register with DriverManager before the url is used.
      Class.forName(driver).newInstance();

      con = DriverManager.getConnection(url, user, password);  // Try to connect

      stmt = con.createStatement();
      dmd = con.getMetaData();

      result = "Connected to: " + dmd.getURL() + LINEFEED + "Driver: " + dmd.getDriverName() + DOUBLE_LINEFEED +
          "Version: " + dmd.getDriverVersion();
      message = "Successfully connected to database.";
      connected = true;
    } catch (Exception e) {
      result = "";
      handleMessage("Error connecting to database: " + url);
      dbError = true;
    }
  }

  // Close the database connection
  public synchronized void closeDB() {
    // Returns early when there is no connection, leaving the connected flag untouched.
    dbError = false;
    try {
      // Close anything that's open
      closeStatement();
      // Close our connection to the database
      if (con == null)
        return;
      connected = false;
      stmt = null;
      con.close();
      con = null;
    } catch (Exception e) {
      dbError = true;
      // The connection is dropped even when close fails, so the next connect starts fresh.
      con = null; // Throw it away regardless
      handleMessage("Error closing the database connection: " + url);
    }
  }

  // Close the current database statement
  private void closeStatement() {
    try {
      if (stmt == null)
        return;
      stmt.close();
    } catch (Exception e) {
      handleMessage("Error closing the current statement.");
    }
  }

  // Display the results of a result set
  private void formatResultSetOutput(ResultSet rs) {
    // Builds a header of column labels, a blank line, then one line per row. For columns id and
    // name with rows 1,a and 2,b the result is "id, name\n\n1, a\n2, b\n". Null values print as
    // "null". On error the result keeps whatever was built so far.
    int colCount;

    result = ""; // Reset

    try {
      ResultSetMetaData rsmd = rs.getMetaData();
      colCount = rsmd.getColumnCount();
      // List the columns
      for (int i = 1; i <= colCount; i++) {
        if (i > 1)
          result += ", ";
        result += rsmd.getColumnLabel(i);
      }
      result += DOUBLE_LINEFEED;
      // List the contents
      while (rs.next()) {
        for (int i = 1; i <= colCount; i++) {
          if (i > 1)
            result += ", ";
          result += rs.getString(i); // Force everything to string
        }
        result += doubleSpace ? DOUBLE_LINEFEED : LINEFEED;
      }
      message = "";
    } catch (Exception e) {
      handleMessage("Error displaying the current statement.");
    }
  }

  // Run the current SQL statement
  public synchronized void executeSql() {

    if (con == null || stmt == null) {
      handleMessage("Please connect to a database.");
      return;
    }

    int len = sql.length();
    if (len == 0) { // Check to see if there isn't any sql to execute
      handleMessage("SQL statement is empty.");
      return;
    }

    // The keyword test compares the first six characters case-insensitively, so shorter text
    // cannot match; leading spaces send "  select" to the generic branch.
    if (len < 6) { // Too short to hold a command keyword
      handleMessage("SQL statement is invalid.");
      return;
    }

    try {
      // Set before execution, so it stays true even when the statement throws.
      submitted = true;
      String cmd = sql.substring(0, 6);
      // Log prefix is at most forty characters; a 100-character statement logs its first 40
      // followed by "...".
      String startsWith = sql.substring(0, (len < STARTS_WITH_LEN ? len : STARTS_WITH_LEN));
      if (cmd.equalsIgnoreCase("select")) {
        ResultSet rs = stmt.executeQuery(sql); // Execute the SQL command
        formatResultSetOutput(rs);
        rs.close();
        handleMessage("Executed query: " + startsWith + "...");
      } else {
        if (cmd.equalsIgnoreCase("update") || cmd.equalsIgnoreCase("insert") || cmd.equalsIgnoreCase("delete")) {
          int updatedRows = stmt.executeUpdate(sql); // Execute the SQL command, return count
          result = "Executed update: " + startsWith + "...";
          result += " with result: " + updatedRows;
          handleMessage(result);
        } else {
          stmt.execute(sql);
          result = "Executed: " + startsWith + "..."; // Display prefix of executed statement
          handleMessage(result);
        }
      }
      // Reached only when execution succeeds; failures update only the message.
      notifyTargets(); // Pass this event on to all of our listeners
    } catch (Exception e) {
      handleMessage("Error executing the current statement.");
    }
  }

  /**
   * When execution is skipped or fails, this returns the result left from the previous run.
   */
  public String executeSqlGetResult() {
    executeSql();
    return result;
  }

  public void printResult() {
    System.out.println(result);
  }

  // Reset all values
  public synchronized void reset() {
    // The connection and the submitted flag are left as they are.
    dbError = false;
    sql = "";
    result = "";
    message = "";
  }

  // Returns a formatted paragraph
  public synchronized String getResultAsHtmlParagraph() {
    // Text already holding p, br or table tags is returned escaped but not wrapped. Otherwise
    // "a\n\nb" becomes "<p>a<br>b<br></p>", because empty lines are skipped by the tokenizer.
    if (result.indexOf("<p>") == -1 && result.indexOf("<br>") == -1 && result.indexOf("<table>") == -1) {
      String outStr = "<p>";
      StringTokenizer st = new StringTokenizer(result, "\n");
      while (st.hasMoreTokens()) {
        outStr += (escapeHtml(st.nextToken()) + "<br>");
      }
      outStr += "</p>";
      return outStr;
    } else
      return escapeHtml(result);
  }

  // A text area version of the same method above
  public synchronized String getResultAsHtmlTextArea() {
    String out = "<textarea name=result rows=4 cols=60>";
    out += escapeHtml(result);
    out += "</textarea>";
    return out;
  }

  // The result holds text from the database rows and the statement, so its markup characters are
  // written as entities.
  private static String escapeHtml(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }


  // The following are setters and getters for JavaBean Properties

  public String getMessage() {
    return message;
  }

  public void setMessage(String rm) {
  } // This shouldn't ever happen, unless we allow the user to override something

  public String getResult() {
    return result;
  }

  public void setResult(String rm) {
  } // This shouldn't ever happen, unless we allow the user to override something

  public boolean getDBError() {
    return dbError;
  }

  public boolean isConnected() {
    return connected;
  }

  // Connect/disconnect the connection
  public void setConnected(boolean connected) {
    // True always reconnects, even when already connected, since connectToDB closes first.
    if (!connected)
      closeDB();
    else
      connectToDB();
  }

  public boolean isSubmitted() {
    return submitted;
  }

  // Submit/reset the SQL statement
  public void setSubmitted(boolean submitted) {
    // False clears the SQL only after a submit; true executes the current statement.
    if (!submitted) {
      if (this.submitted) // Reset?
        setSql("");
    } else {
      executeSql();
    }
  }

  public String getDriver() {
    return driver;
  }

  public synchronized void setDriver(String driver) {
    // The url is not rebuilt; the new driver takes effect at the next connectToDB.
    this.driver = driver;
  }

  public String getSubprotocol() {
    return subprotocol;
  }

  public synchronized void setSubprotocol(String subprotocol) {
    this.subprotocol = subprotocol;
    buildUrl();
  }

  public String getSubprotocolData() {
    return subprotocolData;
  }

  public synchronized void setSubprotocolData(String subprotocolData) {
    this.subprotocolData = subprotocolData;
    buildUrl();
  }

  public String getUrl() {
    return url;
  }

  public synchronized void setUrl(String url) {
    // Parsing copies the parts back into subprotocol and subprotocolData; the url itself is kept
    // as given.
    this.url = url;
    parseUrl();
  }

  public String getUser() {
    return user;
  }

  public synchronized void setUser(String user) {
    this.user = user;
  }

  public String getPassword() {
    return password;
  }

  public synchronized void setPassword(String password) {
    this.password = password;
  }

  public String getSql() {
    return sql;
  }

  public synchronized void setSql(String sql) {
    submitted = false; // Force the user to resubmit it if they change it
    this.sql = sql;
  }

  public boolean getDoubleSpace() {
    return doubleSpace;
  }

  public synchronized void setDoubleSpace(boolean dbl) {
    doubleSpace = dbl;
  }

  public boolean getDebug() {
    return debug;
  }

  public synchronized void setDebug(boolean dbg) {
    debug = dbg;
  }

} /* class DatabaseManager */
