/*
 * Runs TestConnect's main against a one-connection loopback echo server, given as host and port
 * arguments, and expects it to print the line it read back.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import support.TestSupport;

public class TestConnectTest {

   @Test
   public void sendsHelloAndPrintsTheLineReadBack() throws Exception {
      String port = String.valueOf(TestSupport.echoServer());
      String out = TestSupport.stdout(() -> TestConnect.main(new String[] {"localhost", port}));
      assertEquals("read back: hello", out.trim());
   }
}
