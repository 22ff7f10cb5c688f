package support;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Helpers shared by the tests: a loopback echo server and a capture of standard output.
 */
public class TestSupport {

   /**
    * Starts a server on a free loopback port that sends back each line it reads, and returns the
    * port.
    */
   public static int echoServer() throws IOException {
      final ServerSocket server = new ServerSocket(0);
      Thread t = new Thread(() -> {
         try (Socket s = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            PrintStream out = new PrintStream(s.getOutputStream(), true);
            for (String line; (line = in.readLine()) != null; )
               out.println(line);
         } catch (IOException e) {
            // The client closed the connection.
         } finally {
            try { server.close(); } catch (IOException e) { }
         }
      });
      t.setDaemon(true);
      t.start();
      return server.getLocalPort();
   }

   /**
    * Runs the code and returns what it printed to System.out.
    */
   public static String stdout(Runnable code) {
      PrintStream old = System.out;
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      System.setOut(new PrintStream(buf, true));
      try {
         code.run();
      } finally {
         System.setOut(old);
      }
      return buf.toString();
   }
}
