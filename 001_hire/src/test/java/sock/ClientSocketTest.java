package sock;

import static org.junit.Assert.assertEquals;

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
      client.addSocketListener(written);
      client.addSocketListener(read);
      client.connect();
      client.setMessageToWrite("ping");

      client.writeToSocket();
      client.readFromSocket();

      assertEquals("ping", written.getText());
      assertEquals("ping", read.getText());
   }
}
