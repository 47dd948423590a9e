/*
 * Recognizes SSL sockets whose class lives under the package prefix in conscryptPackagePrefix and
 * builds a ConscryptSocketWrapper around their OpenSSLSocketImpl base class.
 */
package ssl;

import javax.net.ssl.SSLSocket;

public final class ConscryptSocketAdapter implements SocketAdapterSource.Factory {
    public final String conscryptPackagePrefix;

    public ConscryptSocketAdapter() {
        conscryptPackagePrefix = "com.google.android.gms.org.conscrypt";
    }

    @Override
    public final boolean isSupported(SSLSocket socket) {
        String className = socket.getClass().getName();
        // The added dot means only classes inside that package match, not a package whose name
        // merely begins with the same text.
        return className.startsWith(conscryptPackagePrefix + ".");
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket socket) {
        Class socketClass;
        Class superclass;
        Class baseClass;

        baseClass = socketClass = socket.getClass();
        // walk up the hierarchy to the OpenSSLSocketImpl base class
        while (!"OpenSSLSocketImpl".equals(baseClass.getSimpleName())) {
            superclass = baseClass.getSuperclass();

            // Passing Object without finding the base class means the socket has an unexpected
            // hierarchy, so creation fails with an error.
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }

            baseClass = superclass;
        }

        return new ConscryptSocketWrapper(baseClass);
    }
}
