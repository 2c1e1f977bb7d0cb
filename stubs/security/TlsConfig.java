// Stands in for outside code: the analytics SDK's TLS setup (named security.TlsConfig in the code): the platform's default TLS context.
package security;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public final class TlsConfig {
    public static final TlsConfig instance = new TlsConfig();

    public Object sslContext;

    private TlsConfig() {
        try {
            sslContext = SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
            sslContext = null;
        }
    }
}
