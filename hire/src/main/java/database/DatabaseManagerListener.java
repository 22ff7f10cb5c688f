package database;

/**
 * Used by the DatabaseManager to notify listeners of database query events.
 */
public interface DatabaseManagerListener {

  /**
   * Notifies a listener whenever a query on the database has completed.
   */
  public void queryPerformed (DatabaseManagerEvent event);
}
