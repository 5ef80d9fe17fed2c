/*
 * Runs one blocking HTTP call for a protocol and turns the response into a DataParcel. Subclasses
 * supply the URL, method, headers and body arguments; buildRequest calls them once and the Request
 * is cached, execute sends it through one OkHttpClient shared by every instance, and
 * buildDataParcel converts a 2xx response. Network and server failures come out as
 * HttpProtocolException subclasses, so callers handle one exception family.
 */
package so.ttq.v3.protocol;

import cn.pelnovia.talnelor.android.libs.util.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import so.ttq.utils.ProtocolLogUtil;
import so.ttq.utils.UserLogUtil;
import so.ttq.v3.protocol.exception.HttpDataSourceOutOfMemoryException;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.protocol.exception.HttpRepeatException;
import so.ttq.v3.protocol.exception.HttpServerSideException;
import so.ttq.v3.protocol.exception.HttpTimeOutException;
import so.ttqv2.net.interceptor.LogInterceptor;

abstract class HttpProtocol extends Protocol.AbstractProtocol {

    static final String TAG = "so.ttq.v3.HttpProtocol";

    /**
     * Shared by all HttpProtocol instances and built lazily on the first client() call.
     */
    static OkHttpClient client;

    protected OkHttpClient client() {
        if (null == client) {
            // A connect or read that takes over 60 seconds surfaces as an IOException, which
            // execute reports as HttpTimeOutException.
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new LogInterceptor())
                    .cookieJar(CookieHelper.jar())
                    .build();
        }
        return client;
    }

    private Request mRequest;

    private void logRequest(Request request) {
        try {
            L.d(TAG, "--------request Log begin--------");
            L.d(TAG, "URL\t:" + request.url());
            L.d(TAG, "Method\t:" + request.method());
            L.d(TAG, "Heads:\r\n" + request.headers().toString());

            // The body is copied into a buffer to print it as UTF-8, so a file part's bytes are
            // read here as well.
            Buffer buffer = new Buffer();
            RequestBody requestBody = request.body();
            if (null != requestBody) {
                requestBody.writeTo(buffer);
                L.d(TAG, "Params:\r\n" + buffer.readUtf8());
            }
        } catch (Exception ex) {
            L.d(TAG, "request is null");
        }
        L.d(TAG, "--------request Log end--------");
    }

    private void logResponse(Response response) {
        L.d(TAG, "--------response Log begin--------");
        try {
            L.d(TAG, "URL\t:" + response.request().url());
            L.d(TAG, "Method\t:" + response.request().method());
            L.d(TAG, "Code\t:" + response.code());
            L.d(TAG, "Message\t:" + response.message());
            L.d(TAG, "Heads:\r\n" + response.headers().toString());

        } catch (Exception ex) {
            L.d(TAG, "response is null");
        }
        L.d(TAG, "--------response Log end--------");
    }

    private void logDataParcel(DataParcel dataParcel) {
        L.d(TAG, "--------DataParcel Log begin--------");
        try {
            L.d(TAG, "Source:\t" + dataParcel.dataSource());
        } catch (Exception ex) {
            L.d(TAG, "dataParcel is null");
        }
        L.d(TAG, "--------DataParcel Log end--------");
    }

    HttpProtocol() {
        super();
    }

    @Override
    protected DataParcel execute() throws HttpProtocolException {
        DataParcel dataParcel;
        // The Request is built once per instance; a second submit on the same object sends the
        // same Request again.
        if (null == mRequest) mRequest = buildRequest();
        try {
            Response response = client().newCall(mRequest).execute();
            logResponse(response);
            UserLogUtil.getNetLog(mRequest);

            // isSuccessful covers codes 200 to 299, so a 404 or a 500 takes the else branch.
            if (response.isSuccessful()) {
                dataParcel = buildDataParcel(response);
                logDataParcel(dataParcel);
            } else {
                ProtocolLogUtil.getNetErrorLog(mRequest,response);
                // Logged before closing so the log call can still reach the open response.
                response.close();
                // Thrown inside the try but not an IOException, so it passes the catches below
                // unchanged.
                throw new HttpServerSideException();
            }
        } catch (IOException ex) {
            // Any IOException, including a connection failure or a body read failing inside
            // buildDataParcel, is reported as a timeout.
            throw new HttpTimeOutException();
        } catch (IllegalStateException ex) {
            throw new HttpRepeatException();
        } catch (OutOfMemoryError err) {
            // Catches an OutOfMemoryError raised by the call or by buildDataParcel reading a large
            // body.
            throw new HttpDataSourceOutOfMemoryException();
        }
        return dataParcel;
    }

    private Request buildRequest() {
        // Headers.of rejects null names or values, and OkHttp's method check rejects a GET with a
        // body or a POST without one, so buildBody must return null for GET.
        return new Request.Builder()
                .url(url())
                .headers(headers())
                .method(method(), body())
                .build();
    }

    private Headers headers() {
        // Collected in a HashMap, so each header name carries one value and a later put replaces
        // an earlier one.
        Map<String, String> headers = new HashMap<>();
        heads(headers);
        return Headers.of(headers);
    }

    private RequestBody body() {
        List<ArgumentsFatory.TextArguments> text = new ArrayList<>();
        List<ArgumentsFatory.StreamArguments> stream = new ArrayList<>();
        // Subclasses fill both lists first; buildBody then decides how they become a body.
        bodyArguments(text, stream);
        return buildBody(text, stream);
    }

    protected abstract String url();

    protected abstract String method();

    protected abstract RequestBody buildBody(List<ArgumentsFatory.TextArguments> text,
                                             List<ArgumentsFatory.StreamArguments> stream);

    protected abstract void heads(Map<String, String> heads);

    protected abstract void bodyArguments(List<ArgumentsFatory.TextArguments> text,
                                          List<ArgumentsFatory.StreamArguments> stream);

    protected abstract DataParcel buildDataParcel(Response response) throws IOException;


}
