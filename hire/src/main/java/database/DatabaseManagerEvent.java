package database;

import java.util.EventObject;

/**
 * Event object used by the DatabaseManagerListener.
 */
public class DatabaseManagerEvent extends EventObject {

  private String result = "";

  /**
   * Creates a DatabaseManagerEvent.
   */
  public DatabaseManagerEvent(java.lang.Object source) {
    super(source);
  }

  
  /**
   * Creates a DatabaseManagerEvent.
   */
  public DatabaseManagerEvent(java.lang.Object source, String rs) {
    super(source);
    // Copies the text; a null result throws NullPointerException. The one-argument constructor
    // keeps the empty default.
    result = new String(rs);
  }


  /**
   * Returns the database manager event's result.
   */
  public String getResult() {
    return result;
  }
}
