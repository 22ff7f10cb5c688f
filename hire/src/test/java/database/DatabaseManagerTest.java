/*
 * Runs DatabaseManager against an H2 file database kept in a fresh temporary folder for each test.
 * It is driven both through main, whose printed output is captured, and through its bean
 * properties, with a DataDisplay listening.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import support.TestSupport;

public class DatabaseManagerTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private String data;

  @Before
  public void setUp() {
    // The database path passed as subprotocol data; with a fresh folder per test, no table carries
    // over from another test.
    data = new File(tmp.getRoot(), "hires").getAbsolutePath();
  }

  private String main(String... args) {
    return TestSupport.stdout(() -> DatabaseManager.main(args));
  }

  @Test
  public void mainRunsEachStatementAgainstAnH2FileDatabase() {
    // Each main call opens the same file again, so the table created here is still there for the
    // inserts and the select.
    main("org.h2.Driver", "h2", data, "create table hires (id int, name varchar(20))");
    assertEquals("Executed update: insert into hires values (1, 'Ann')... with result: 1\n",
        main("org.h2.Driver", "h2", data, "insert into hires values (1, 'Ann')"));
    main("org.h2.Driver", "h2", data, "insert into hires values (2, null)");

    // Expected: the column names, upper-cased as H2 stores unquoted names, then a blank line, then
    // one row per line with SQL NULL printed as null, then a closing blank line.
    assertEquals("ID, NAME\n\n1, Ann\n2, null\n\n",
        main("org.h2.Driver", "h2", data, "select id, name from hires order by id"));
  }

  @Test
  public void mainPrintsUsageForAWrongArgumentCount() {
    // Three arguments instead of four print the usage line.
    assertEquals("Usage: java DatabaseManager [<driver> <subprotocol> <subprotocolData> <sql>]\n",
        main("org.h2.Driver", "h2", data));
  }

  @Test
  public void aListenerShowsTheResultOfEachSubmittedStatement() {
    DatabaseManager dbm = new DatabaseManager("org.h2.Driver", "h2", data, "");
    DataDisplay display = new DataDisplay();
    dbm.addDatabaseManagerListener(display);
    // setConnected(true) opens the connection that setSubmitted needs.
    dbm.setConnected(true);
    assertTrue(dbm.isConnected());

    // An empty statement only sets a message, and nothing reaches the display.
    dbm.setSubmitted(true);
    assertEquals("SQL statement is empty.", dbm.getMessage());
    assertEquals("", display.getText());

    dbm.setSql("create table t (id int)");
    dbm.setSubmitted(true);
    dbm.setSql("insert into t values (7)");
    dbm.setSubmitted(true);
    dbm.setSql("select id from t");
    dbm.setSubmitted(true);
    // Only the select's rows appear in the display's text.
    assertEquals("ID\n\n7\n", display.getText());

    // Withdrawing the submit clears the statement.
    dbm.setSubmitted(false);
    assertEquals("", dbm.getSql());
    dbm.setConnected(false);
    assertFalse(dbm.isConnected());
  }

  @Test
  public void failuresLeaveAMessageAndSendNoEvent() {
    DatabaseManager dbm = new DatabaseManager("org.h2.Driver", "h2", data, "select 1");
    DataDisplay display = new DataDisplay();
    dbm.addDatabaseManagerListener(display);

    // executeSql before any connection leaves a message instead.
    dbm.executeSql();
    assertEquals("Please connect to a database.", dbm.getMessage());

    // A driver class that cannot be loaded sets the error flag and leaves the manager
    // disconnected.
    dbm.setDriver("no.such.Driver");
    dbm.setConnected(true);
    assertTrue(dbm.getDBError());
    assertFalse(dbm.isConnected());

    dbm.setDriver("org.h2.Driver");
    dbm.setConnected(true);
    dbm.setSql("drop");
    dbm.setSubmitted(true);
    assertEquals("SQL statement is invalid.", dbm.getMessage());
    dbm.setSql("select * from missing");
    dbm.setSubmitted(true);
    assertEquals("Error executing the current statement.", dbm.getMessage());
    // Neither failed statement put any text into the display.
    assertEquals("", display.getText());
    dbm.closeDB();
  }

  @Test
  public void markupInTheResultIsEscapedForAPage() {
    DatabaseManager dbm = new DatabaseManager("org.h2.Driver", "h2", data, "select '<b>&</b>' as x");
    dbm.connectToDB();
    dbm.executeSql();
    // Less-than, greater-than and ampersand become entities in both forms; the textarea keeps its
    // newlines, and the paragraph form ends each line with <br>.
    assertEquals("<textarea name=result rows=4 cols=60>X\n\n&lt;b&gt;&amp;&lt;/b&gt;\n</textarea>",
        dbm.getResultAsHtmlTextArea());
    assertEquals("<p>X<br>&lt;b&gt;&amp;&lt;/b&gt;<br></p>", dbm.getResultAsHtmlParagraph());

    dbm.setSql("select '<p>' as p");
    dbm.executeSql();
    // For a value holding "<p>", the expected paragraph text is the escaped lines with no <p> or
    // <br> wrapper.
    assertEquals("P\n\n&lt;p&gt;\n", dbm.getResultAsHtmlParagraph());
    dbm.closeDB();
  }
}
