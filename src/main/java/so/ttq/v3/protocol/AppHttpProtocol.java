/*
 * Base for the app's HTTP calls: subclasses choose the method, URL, arguments and body, and an
 * inner HttpProtocol forwards each of its hooks back to them to run the request over a shared
 * OkHttpClient. submit() runs that request with a bounded number of retries, turns the response
 * body into an AppDataParcel, and passes point and experience gains to THintUtil.plusScore when
 * the response carries point_info. Every request adds the fixed version, a timestamp taken once
 * when the object is built, and common headers.
 */
package so.ttq.v3.protocol;

import android.text.TextUtils;
import android.util.Log;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.AppAgentX;
import so.ttq.WebContract;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TSystemUtil;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.tools.CommonTools;
import so.ttqv2.net.interceptor.LogInterceptor;
import so.ttqv2.utils.LanguageUtil;

public abstract class AppHttpProtocol implements Protocol {

    /**
     * Sent as the v argument of every request.
     */
    final static String V = "2.5";

    final static String TAG = "so.ttq.v3.AppHttpProtocol";
    /**
     * Counts retries after the first attempt, so three attempts in all by default.
     */
    final static int DEFUALT_REPEAT_MAX = 2;

    public static OkHttpClient getClient() {
        // Built on first use and stored in HttpProtocol.client, then shared by every protocol
        // instance; the 60-second connect and read timeouts, the cookie jar and the logging
        // interceptor apply to all of them.
        if (null == HttpProtocol.client) {
            HttpProtocol.client = new OkHttpClient.Builder()
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .cookieJar(CookieHelper.jar())
                    .addInterceptor(new LogInterceptor())
                    .sslSocketFactory(HttpsUtils.getSSLSocketFactoryDefualt(), HttpsUtils.getX509TrustManagerDefault())
                    .hostnameVerifier(HttpsUtils.getHostnameVerifierDefault())
                    .build();
        }
        return HttpProtocol.client;
    }

    protected OkHttpClient client() {
        return getClient();
    }

    protected String url() {
        return WebContract.HTTPS_URL;
    }

    /* private. */
    private final HttpProtocol mProtocol = new HttpProtocol() {
        @Override
        protected OkHttpClient client() {
            // A subclass may return null from client(), which falls back to super.client(); either
            // way a derived client with the same HTTPS settings is built on each call, sharing the
            // original's connection pool.
            OkHttpClient httpClient = AppHttpProtocol.this.client();
            httpClient = null == httpClient ? super.client() : httpClient;

            return httpClient.newBuilder()
                    .sslSocketFactory(HttpsUtils.getSSLSocketFactoryDefualt(), HttpsUtils.getX509TrustManagerDefault())
                    .hostnameVerifier(HttpsUtils.getHostnameVerifierDefault())
                    .build();
        }

        @Override
        protected Protocol.DataParcel buildDataParcel(Response response) throws IOException {
            return AppHttpProtocol.this.buildDataParcel(response);
        }

        @Override
        protected String url() {
            return AppHttpProtocol.this.url();
        }

        @Override
        protected String method() {
            return AppHttpProtocol.this.method();
        }

        @Override
        protected void heads(Map<String, String> heads) {
            AppHttpProtocol.this.heads(heads);
        }

        @Override
        protected void bodyArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
            AppHttpProtocol.this.bodyArguments(textArguments, streamArguments);
        }

        @Override
        protected RequestBody buildBody(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
            return AppHttpProtocol.this.buildBody(textArguments, streamArguments);
        }
    };

    public AppHttpProtocol() {
    }

    /* private. */
    private final long mTimeStamp = System.currentTimeMillis() / 1000;

    /* private. */
    private int mRetryCount = 0;
    private int mRetryMax = DEFUALT_REPEAT_MAX;

    abstract String method();

    void bodyArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("v", V));
        // mTimeStamp is in seconds and fixed at construction, so retries and the sign reuse the
        // same value; a fresh timestamp needs a new instance.
        textArguments.add(ArgumentsFatory.create("timestamp", mTimeStamp));
    }

    void heads(Map<String, String> heads) {
        // Added to every request; local carries the current language from LanguageUtil.
        heads.put("user-agent", TSystemUtil.getUserAgent());
        heads.put("App-Channel", "ABW");
        heads.put("local", LanguageUtil.INSTANCE.getLanguage());
    }

    protected Protocol.DataParcel buildDataParcel(Response response) throws IOException {
        String body = response.body().string();
        return new AppDataParcel.Builder().setSource(body).build();
    }

    protected abstract RequestBody buildBody(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments);


    protected final void setRetryMax(int num) {
        // 0 or any negative value means the request is tried once with no retries.
        mRetryMax = num;
    }

    protected final long getTimeStamp() {
        return mTimeStamp;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <Parcel extends DataParcel> Parcel submit() throws HttpProtocolException {
        // Runs before the points check, so a failed request throws and shows no points hint.
        AppDataParcel dataParcel = disposeRetrySubmit();
        // 处理积分弹框
        showIntegral(dataParcel.dataSource());
        return (Parcel) dataParcel;
    }

    private AppDataParcel disposeRetrySubmit() throws HttpProtocolException {

        AppDataParcel returnObj = null;
        try {
            // The submitted result is cast to AppDataParcel, so the parcel built from the response
            // must stay an AppDataParcel or this throws ClassCastException.
            returnObj = (AppDataParcel) mProtocol.submit();
            // Reset after success so the next submit on this instance gets the full retry budget.
            mRetryCount = 0;
        } catch (HttpProtocolException e) {
            // Recursive retry: with the default max of 2, failures raise the count to 1, then 2,
            // and the third failure finds 2 < 2 false, resets the count and rethrows the last
            // exception.
            if (mRetryCount < mRetryMax) {
                mRetryCount++;
                L.d(TAG, "Retrying" + ",retryCount:" + mRetryCount);
                returnObj = disposeRetrySubmit();
            } else {
                mRetryCount = 0;
                throw e;
            }
        }
        return returnObj;
    }

    @Override
    public <Parcel extends DataParcel> Parcel dataParcel() {
        return mProtocol.dataParcel();
    }

    /**
     * 展示获得积分Dialog
     */
    private void showIntegral(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull("point_info")) {
                JSONObject point_infoJSONObject = ParseObject.parseJSONObject(jsonObject, "point_info");
                JSONObject experience_infoJSONObject = ParseObject.parseJSONObject(jsonObject, "experience_info");
                // Experience defaults to "0", so a response with point 5 whose experience_info has
                // no experience value shows "+5" and "+0".
                String expChanged = "0";
                if (!experience_infoJSONObject.isNull("experience")) {
                    expChanged = experience_infoJSONObject.getString("experience");
                }
                if (!point_infoJSONObject.isNull("point")) {
                    String pointChanged = ParseObject.parseString(point_infoJSONObject, "point", "");
                    if (!TextUtils.isEmpty(pointChanged)) {
                        THintUtil.plusScore(AppAgentX.getApplication(), "+" + pointChanged, "+" + expChanged);
                    }
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示异地登录
     */
    private void disposeRemoteLogin(AppDataParcel dataParcel) {
        boolean isRemoteLogin = CommonTools.remoteLogin((AppAgentX.getApplication()), dataParcel.retCode(), dataParcel.message());
        if (isRemoteLogin) {
            Log.e("TAG", "disposeRemoteLogin: 异地登录");
        }
    }

}
