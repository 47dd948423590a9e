package ssl;

import javax.net.ssl.SSLSocket;

/**
 * Where socket adapters come from: a factory tells which sockets it serves and makes their adapter.
 */
public final class SocketAdapterSource {

    private SocketAdapterSource() {
    }

    public interface Factory {
        boolean isSupported(SSLSocket socket);

        SocketAdapter createAdapter(SSLSocket socket);
    }
}
