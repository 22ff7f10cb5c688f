package database;

import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This class provides bean information for the DatabaseManager class.
 */

public class DatabaseManagerBeanInfo extends SimpleBeanInfo {

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // The class is looked up once and cached in a static field for the later descriptors.
      PropertyDescriptor connected = new PropertyDescriptor("connected", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor submitted = new PropertyDescriptor("submitted", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor driver = new PropertyDescriptor("driver", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor subprotocol = new PropertyDescriptor("subprotocol", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor subprotocolData = new PropertyDescriptor("subprotocolData", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor url = new PropertyDescriptor("url", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor user = new PropertyDescriptor("user", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor password = new PropertyDescriptor("password", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor sql = new PropertyDescriptor("sql", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor doubleSpace = new PropertyDescriptor("doubleSpace", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      PropertyDescriptor debug = new PropertyDescriptor("debug", cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")));
      // Result, message and dbError are not listed, so bean tools do not show them. An
      // IntrospectionException from a name without matching accessors leads to null, which makes
      // the introspector fall back to reflection.
      PropertyDescriptor rv[] = {connected, submitted, driver, subprotocol, subprotocolData, url, user, password, sql, doubleSpace, debug};
      return rv;
    } catch (Exception e) {
      //invalid properties.
      return null;
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      String listenerMethodName[] = {"queryPerformed"};
      // Binds queryPerformed to the add and remove methods of DatabaseManager by name; a renamed
      // method makes this return null.
      EventSetDescriptor queryPerformed = new EventSetDescriptor(cachedManagerClass != null ? cachedManagerClass : (cachedManagerClass = classForName("database.DatabaseManager")),
          "Database Manager Event",
          cachedListenerClass != null ? cachedListenerClass : (cachedListenerClass = classForName("database.DatabaseManagerListener")),
          listenerMethodName,
          "addDatabaseManagerListener",
          "removeDatabaseManagerListener");
      EventSetDescriptor rv[] = {queryPerformed};
      return rv;
    }
    catch (Exception e) {
      //invalid event set
      return null;
    }
  }

  /**
   * Wraps the checked exception in an Error, which the catch blocks above do not catch, so a
   * missing class propagates to the caller.
   */
  static Class classForName(String className) {
    try {
      return (Class.forName(className));
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class cachedManagerClass;
  static Class cachedListenerClass;

}
