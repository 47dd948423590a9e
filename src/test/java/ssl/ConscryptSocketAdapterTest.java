package ssl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.security.Provider;
import java.security.Security;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

public class ConscryptSocketAdapterTest {

    @Test
    public void aPlainJdkSocketIsRefusedAndHasNoOpenSslBase() throws Exception {
        // a Robolectric test run before in this JVM may have put Conscrypt first: the JDK's alone here
        Provider conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        try {
            SSLContext jdk = SSLContext.getInstance("TLS", "SunJSSE");
            jdk.init(null, null, null);
            try (SSLSocket socket = (SSLSocket) jdk.getSocketFactory().createSocket()) {
                ConscryptSocketAdapter adapter = new ConscryptSocketAdapter();
                assertFalse(adapter.isSupported(socket));
                assertThrows(AssertionError.class, () -> adapter.createAdapter(socket));
            }
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
    }
}
