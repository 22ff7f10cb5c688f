/*
 * Client side of a line-based TCP connection, set up through bean properties. The machine and port
 * choose the peer, and messageToWrite holds the line that writeToSocket sends. connect opens the
 * socket and wraps its streams, so every write or read method needs a completed connect first.
 * While the port is still -1, connect returns without opening anything. Each line written or read
 * is passed to SocketListeners as a SocketEvent, using a copy of the listener list taken under the
 * lock.
 */
package sock;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

public class ClientSocket
	implements Serializable {

	//
	//  Client properties.
	//

	private Socket client;
	private DataInputStream in;
	private PrintStream out;

	private Vector targets = new Vector();

	/**
	 * -1 marks the port as unset, which makes connect a no-op.
	 */
	private int port = -1;

	public void setPort(int newPort) {
		port = newPort;
	}

	public int getPort() {
		return port;
	}

	private String machine = "127.0.0.1";

	public void setMachine(String newMachine) {
		machine = newMachine;
	}

	public String getMachine() {
		return machine;
	}

	private String messageToWrite = "nothing for now";

	public void setMessageToWrite(String newMessage) {
		messageToWrite = newMessage;
	}

	public String getMessageToWrite() {
		return messageToWrite;
	}
	
	//
	//	Methods for managing SocketListeners.
	//

    public synchronized void addSocketListener(SocketListener l) {
        targets.addElement(l);
    }

    public synchronized void removeSocketListener(SocketListener l) {
        targets.removeElement(l);
    }

	protected void notifyTargetsSent(String message) {
		SocketEvent e = new SocketEvent(this, message);
		Vector l;
		synchronized(this) {
			// Copying under the lock lets listeners add or remove listeners during dispatch
			// without disturbing this loop.
			l = (Vector)targets.clone();
		}
		for (int i = 0; i < l.size(); i++)
			((SocketListener)l.elementAt(i)).sent(e);
	}

	protected void notifyTargetsReceived(String message) {
		// At end of stream readLine gives null, and nothing was received to tell listeners of.
		if (message == null)
			return;
		SocketEvent e = new SocketEvent(this, message);
		Vector l;
		synchronized(this) {
			l = (Vector)targets.clone();
		}
		for (int i = 0; i < l.size(); i++)
			((SocketListener)l.elementAt(i)).received(e);
	}

	//
	//  Client methods.
	//

	public void connect()
		throws IOException,
		UnknownHostException {

		if (getPort() == -1)
			return;

		client = new Socket(getMachine(), getPort());
		// PrintStream records write errors in its checkError flag instead of throwing, so writes
		// report no failure to callers.
		out = new PrintStream(client.getOutputStream());
		in = new DataInputStream(client.getInputStream());
	}

	public void connectNoExceptions() {
		try {
			connect();
		}
		catch (Exception e) {
			// After a failure, the socket and stream fields keep whatever they held before.
			System.err.println("error connecting to socket: " +
				e.getMessage());
		}
	}

	public void writeln(String message) {
		out.println(message);
		notifyTargetsSent(message);
	}

	public String readln()
		throws IOException {
		// Blocks until a line or the end of stream arrives. At the end of stream, null is returned
		// to the caller and no listener is told.
		String result = in.readLine();
		notifyTargetsReceived(result);
		return result;
	}
	
	public void writeToSocket() {
		out.println(getMessageToWrite());
		notifyTargetsSent(getMessageToWrite());
	}

	/**
	 * A read failure is printed to stderr and no listener is notified, nor at end of stream.
	 */
	public void readFromSocket() {
		try {
			String message = in.readLine();
			notifyTargetsReceived(message);
		}
		catch (Exception e) {
			System.err.println("error reading from to socket: " +
				e.getMessage());
		}
	}

	/**
	 * Goes through writeln, so listeners see the greeting as a sent line.
	 */
	public void sayHello() {
		writeln("hello there Mr. Server");
	}

}
