package ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Sets the TLS extensions (session tickets, SNI host name, ALPN) on sockets of one SSL provider.
 */
public interface SocketAdapter {

    boolean matchesSocket(SSLSocket socket);

    void configureTlsExtensions(SSLSocket socket, String hostname, List<String> protocols);

    /** The protocol that ALPN chose, or null. */
    String getSelectedProtocol(SSLSocket socket);
}
