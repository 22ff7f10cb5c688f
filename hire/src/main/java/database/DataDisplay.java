package database;

import java.awt.TextArea;

/**
 * This class simply displays data (results of SQL queries and the like) in a text area for a client's viewing.
 */
public class DataDisplay extends TextArea implements DatabaseManagerListener {

  /**
   * Class constructor. Sets the text area to non-editable.
   */
  public DataDisplay() {
    super(5, 50);
    this.setEditable(false);
  }

  /**
   * This is called when queries are performed; it displays the results in the text area.
   */
  public void queryPerformed(DatabaseManagerEvent e) {
    // Each event replaces the whole text, so only the latest query result is ever shown.
    this.setText(e.getResult());
  }

}
