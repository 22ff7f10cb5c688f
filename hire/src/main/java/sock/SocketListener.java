package sock;

/**
 * Callbacks ClientSocket invokes after writing a line and after reading one.
 */
public interface SocketListener {
	public void sent(SocketEvent e);
	public void received(SocketEvent e);
}
