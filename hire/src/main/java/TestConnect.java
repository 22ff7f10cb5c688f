import java.io.IOException;

import sock.ClientSocket;

/**
 * A simple client socket that can be used to test a server socket.  
 *
 * <p> TestConnect takes an optional host and port on the command-line, 
 * defaulting to 127.0.0.1 and port 2001.  On port 13 it reads the
 * reply of a daytime server; on any other port it sends "hello" and
 * prints the line read back.
 */
public class TestConnect {

   public static void main(String[] args) {
      
      // Usage is printed only when the sole argument is -usage, -help or -h, in any case. Any
      // other single argument is taken as the host.
      if (usageOnly(args)) {
         System.exit(0);
      }

      ClientSocket client = new ClientSocket();
      String machine = "127.0.0.1";
      int port = 2001;              // Use 13 for daytime server.
      
      if (args.length > 0) {
         machine = args[0];
      }
      
      if (args.length > 1) {
         port = Integer.parseInt(args[1]);   
      }
      
      // Port and machine are set before connect.
      client.setPort(port);
      client.setMachine(machine);
      
      try {
         client.connect();
         // On port 13 the client only reads. On any other port it writes "hello" first and then
         // reads one line back.
         if (port == 13) {
            System.out.println("time: " + client.readln());
         } else {
            client.writeln("hello");
            System.out.println("read back: " + client.readln());
         }

      } catch (IOException ioe) {
         // Connection and I/O failures print only the exception message.
         System.err.println(ioe.getMessage());
      }
   }

   private static boolean usageOnly(String[] args) {
      boolean usageOnly = false;
      
      if (args.length == 1) {
         if ((args[0].equalsIgnoreCase("-usage")) ||
             (args[0].equalsIgnoreCase("-help")) ||
             (args[0].equalsIgnoreCase("-h"))) {
            usageOnly = true;
            System.out.println("Usage:  java TestConnect [<host>] [<port>]");
            System.out.println("  The default host is 127.0.0.1.");
            System.out.println("  The default port is 2001.");
         }
      }
      
      return usageOnly;
   }
}
