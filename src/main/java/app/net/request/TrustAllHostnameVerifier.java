package app.net.request;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import com.google.gson.Gson;

/**
 * Host name verifier that checks every host with the platform's default verifier.
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * Read once when the class loads, so a default verifier installed later is not used.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // Reading the field makes sure HttpClientFactory is initialized.
        Gson unused = HttpClientFactory.INSTANCE.getClient();

        // The result is whatever the captured platform verifier returns.
        return PLATFORM_VERIFIER.verify(s, sslSession);
    }
}
