package so.ttq.v3.protocol;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks each request with the app's channel (App-Channel: ABW) when the caller has not set it.
 */
public class AppFlavorInterceptor implements Interceptor {
    static final String HEAD_CHANNEL = "App-Channel";
    static final String CHANNEL = "ABW";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(HEAD_CHANNEL) == null) {
            request = request.newBuilder().header(HEAD_CHANNEL, CHANNEL).build();
        }
        return chain.proceed(request);
    }
}
