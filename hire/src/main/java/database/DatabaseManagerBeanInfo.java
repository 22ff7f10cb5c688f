/*
 * Lists for JavaBeans tools the eleven properties and the single event set that DatabaseManager
 * exposes. Each descriptor finds its methods on DatabaseManager by name. If any lookup fails, the
 * method returns null, and the Introspector then falls back to its own reflection-based analysis.
 */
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
      // Boolean properties such as connected are read through isConnected. Setting this property
      // connects or disconnects rather than only storing a flag.
      PropertyDescriptor connected = new PropertyDescriptor("connected", DatabaseManager.class);
      PropertyDescriptor submitted = new PropertyDescriptor("submitted", DatabaseManager.class);
      PropertyDescriptor driver = new PropertyDescriptor("driver", DatabaseManager.class);
      PropertyDescriptor subprotocol = new PropertyDescriptor("subprotocol", DatabaseManager.class);
      PropertyDescriptor subprotocolData = new PropertyDescriptor("subprotocolData", DatabaseManager.class);
      PropertyDescriptor url = new PropertyDescriptor("url", DatabaseManager.class);
      PropertyDescriptor user = new PropertyDescriptor("user", DatabaseManager.class);
      PropertyDescriptor password = new PropertyDescriptor("password", DatabaseManager.class);
      PropertyDescriptor sql = new PropertyDescriptor("sql", DatabaseManager.class);
      PropertyDescriptor doubleSpace = new PropertyDescriptor("doubleSpace", DatabaseManager.class);
      PropertyDescriptor debug = new PropertyDescriptor("debug", DatabaseManager.class);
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
      // Ties queryPerformed on the listener interface to the add and remove methods, so tools can
      // wire up listeners that receive each executed statement's result.
      EventSetDescriptor queryPerformed = new EventSetDescriptor(DatabaseManager.class,
          "Database Manager Event",
          DatabaseManagerListener.class,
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

}
