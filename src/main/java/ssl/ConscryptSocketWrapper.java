/*
 * Drives TLS features on sockets of one given class through reflection. The constructor looks up
 * four methods once, and the SocketAdapter calls use them only on sockets that are instances of
 * that class. configureTlsExtensions turns on session tickets, sets the host name when one is
 * given and sends the ALPN protocol list; getSelectedProtocol reads back the negotiated protocol.
 */
package ssl;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * The adapter of sockets of one Conscrypt socket class (OpenSSLSocketImpl): it calls that class's
 * own TLS extension methods through reflection.
 */
public final class ConscryptSocketWrapper implements SocketAdapter {

    public final Class<?> socketClass;
    private final Method setUseSessionTickets, setHostname, getAlpnSelectedProtocol, setAlpnProtocols;

    public ConscryptSocketWrapper(Class<?> socketClass) {
        this.socketClass = socketClass;
        try {
            // getDeclaredMethod finds setUseSessionTickets only where socketClass itself declares
            // it, while getMethod also finds inherited public methods. Any missing method makes
            // construction fail with an AssertionError.
            setUseSessionTickets = socketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
            setHostname = socketClass.getMethod("setHostname", String.class);
            getAlpnSelectedProtocol = socketClass.getMethod("getAlpnSelectedProtocol");
            setAlpnProtocols = socketClass.getMethod("setAlpnProtocols", byte[].class);
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return socketClass.isInstance(socket);
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<String> protocols) {
        if (!matchesSocket(socket)) {
            return;
        }
        try {
            setUseSessionTickets.invoke(socket, true);
            if (hostname != null) {
                setHostname.invoke(socket, hostname);
            }
            // ALPN takes the protocol names each prefixed by its length
            ByteArrayOutputStream alpn = new ByteArrayOutputStream();
            for (String protocol : protocols) {
                // Each name becomes one length byte followed by its ASCII bytes. For example,
                // ["h2", "http/1.1"] gives 2,'h','2',8,'h','t','t','p','/','1','.','1', which is
                // 12 bytes. write keeps only the low 8 bits of the length.
                alpn.write(protocol.length());
                alpn.write(protocol.getBytes(StandardCharsets.US_ASCII), 0, protocol.length());
            }
            setAlpnProtocols.invoke(socket, (Object) alpn.toByteArray());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        if (!matchesSocket(socket)) {
            return null;
        }
        try {
            byte[] protocol = (byte[]) getAlpnSelectedProtocol.invoke(socket);
            // Returns null when no protocol was negotiated.
            return protocol == null ? null : new String(protocol, StandardCharsets.UTF_8);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
