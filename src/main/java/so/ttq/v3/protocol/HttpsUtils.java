/*
 * Builds, once per process, the X509 trust manager and TLS socket factory for the OkHttp clients,
 * and hands out the platform hostname verifier. Both builders are synchronized and cache their
 * result in a static field, so concurrent first calls create one instance. The socket factory is
 * built on the cached trust manager, so the two always agree.
 */
package so.ttq.v3.protocol;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL settings of the app's OkHttp clients: the platform's trust store and hostname check.
 */
public final class HttpsUtils {

    private static X509TrustManager sTrustManager;
    private static SSLSocketFactory sSSLSocketFactory;

    private HttpsUtils() {
    }

    public static synchronized X509TrustManager getX509TrustManagerDefault() {
        if (sTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        sTrustManager = (X509TrustManager) trustManager;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            // Reached when the factory offers no X509TrustManager. Throwing here means null is
            // never cached or returned.
            if (sTrustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
        }
        return sTrustManager;
    }

    public static synchronized SSLSocketFactory getSSLSocketFactoryDefualt() {
        if (sSSLSocketFactory == null) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is offered, and a null SecureRandom
                // selects the default source.
                sslContext.init(null, new TrustManager[]{getX509TrustManagerDefault()}, null);
                sSSLSocketFactory = sslContext.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return sSSLSocketFactory;
    }

    public static HostnameVerifier getHostnameVerifierDefault() {
        // This is not cached: each call returns whatever default verifier is set at that moment.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
