/*
 * Checks that ClientSocket tells its socket listeners about each line written and read, and that
 * the end of the stream reaches none of them.
 */
package sock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.ServerSocket;

import org.junit.Test;

import support.TestSupport;

public class ClientSocketTest {

   @Test
   public void snoopersSeeTheLineWrittenAndTheLineReadBack() throws Exception {
      ClientSocket client = new ClientSocket();
      client.setMachine("localhost");
      client.setPort(TestSupport.echoServer());
      WriteSnooper written = new WriteSnooper();
      ReadSnooper read = new ReadSnooper();
      // Both snoopers are registered for every event, yet each ends with one line, so each keeps
      // only its own kind.
      client.addSocketListener(written);
      client.addSocketListener(read);
      client.connect();
      client.setMessageToWrite("ping");

      client.writeToSocket();
      client.readFromSocket();

      assertEquals("ping\n", written.getText());
      assertEquals("ping\n", read.getText());
   }

   @Test
   public void theEndOfTheStreamReadsAsNullAndReachesNoListener() throws Exception {
      // Port 0 takes a free port; the connection waits in the server's backlog, so connect returns
      // before accept.
      ServerSocket server = new ServerSocket(0);
      ClientSocket client = new ClientSocket();
      client.setMachine("localhost");
      client.setPort(server.getLocalPort());
      ReadSnooper read = new ReadSnooper();
      client.addSocketListener(read);
      client.connect();
      // Accepting and closing at once gives the client the end of the stream on its first read.
      server.accept().close();
      server.close();

      assertNull(client.readln());
      assertEquals("", read.getText());
   }
}
