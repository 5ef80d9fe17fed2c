/*
 * Calls the SDK's v3 web service over OkHttp: one method looks up a user token for a binding, and
 * another posts test-strip data for a cloud check. Each request carries atime in Unix seconds plus
 * a sign or check value computed from it by CodeUtils, and goes through the shared AppHttpProtocol
 * client. Responses are parsed with GsonSupport. A result counts as success only when the status
 * is 200, the body is present and the parsed error field is 0; other outcomes give Fail("error"),
 * except that getUserToken lets an IOException propagate.
 */
package so.ttq.data.hardwares.ndf;

import com.alvorio.ImageLocation;

import java.io.IOException;

import alvorio.sdk.CodeUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.WebContract;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppHttpProtocol;
import so.ttq.v4.data.DataResult;

public class NdfDataSource {

    /** The SDK's v3 base URL; the so.ttq.server setting points it at the backend stand-in, as WebContract's hosts. */
    static final String SDK_URL = System.getProperty("so.ttq.server", "https://open.alvorio.cn") + "/sdk/v3/";

    /**
     * Relative path appended to SDK_URL for the token lookup.
     */
    public static String userSignIsBind = "usersign/isbind";

    /**
     * Relative path appended to SDK_URL for the cloud check upload.
     */
    public static String urlCloudCheck = "opensdk/yunaddrecord";

    /**
     * @return APP_KEY 平台提供的 APP_KEY
     */
    public String getAPP_KEY() {
        // Returns WebContract's key, while the requests below send CodeUtils.getAppKey() instead.
        return WebContract.APP_KEY;
    }
    /**
     * @return APP_SECRET
     */
    public String getAPP_SERCET() {
        return WebContract.APP_SERCET;
    }

    /**
     * @return UserToken
     */
    public DataResult<String> getUserToken(String userbind) throws IOException  {
        // Seconds, not milliseconds; the sign and the atime field both use this one reading, so
        // they stay consistent.
        long atime = System.currentTimeMillis() / 1000;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("userbind", userbind);
        builder.addFormDataPart("appkey", CodeUtils.getAppKey());
        builder.addFormDataPart("sign", CodeUtils.getSign(atime));
        builder.addFormDataPart("atime", String.valueOf(atime));

        Request request = new Request.Builder()
                .url(SDK_URL + userSignIsBind)
                .post(builder.build())
                .build();

        Response response = AppHttpProtocol.getClient().newCall(request).execute();
        // Both status and body are checked before reading; string() reads the whole body and
        // closes it.
        if (response.code() == 200 && response.body() != null) {
            String result = response.body().string();
            UserTokenEntity entity = GsonSupport.IMPL.parseJson(result,UserTokenEntity.class);
            // A non-zero error field falls through to the Fail below.
            if(entity.getError() == 0){
                return new DataResult.Success<>(entity.getData().getUsertoken());
            }
        }
        // Reached on a non-200 status, a missing body or a non-zero error; an IOException from
        // execute() or string() leaves the method instead.
        response.close();
        return new DataResult.Fail<>("error");
    }

    /**
     * @param paperColor 14i 试纸颜色，大于 0 时附加到 extend
     * @return 扫描云端接口
     */
    public DataResult<NdfScanEntity.DataDTO> uploadRecord(String usertoken, JSONArray data, int paperColor) {
        try {
            // One atime reading feeds both the check value and the atime field.
            long atime = System.currentTimeMillis() / 1000;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("usertoken", usertoken);
            jsonObject.put("check", CodeUtils.getCheck(atime, usertoken));
            jsonObject.put("atime", atime);
            jsonObject.put("type", 2);
            jsonObject.put("isnegative", 0);
            jsonObject.put("appkey", CodeUtils.getAppKey());
            jsonObject.put("papertype", ImageLocation.PaperType.Type_14i);

            jsonObject.put("check", CodeUtils.getCheck(atime, usertoken));
            jsonObject.put("atime", atime);
            jsonObject.put("type", 2);
            jsonObject.put("isnegative", 0);
            jsonObject.put("appkey", CodeUtils.getAppKey());

            // A paperColor of 0 or less leaves out extend entirely; for example, 3 adds extend
            // {"color_14i":3}.
            if (paperColor > 0) {
                JSONObject extObject = new JSONObject();
                extObject.put("color_14i", paperColor);
                jsonObject.put("extend", extObject);
            }

            // The caller's array is placed under data as is.
            jsonObject.put("data", data);

            Request request = new Request.Builder()
                    .url(SDK_URL + urlCloudCheck)
                    .post(RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=UTF-8")))
                    .build();
            Response response = AppHttpProtocol.getClient().newCall(request).execute();
            if (response.code() == 200 && response.body() != null) {
                String result = response.body().string();
                NdfScanEntity entity = GsonSupport.IMPL.parseJson(result, NdfScanEntity.class);
                // Only error 0 returns the parsed data; any other value falls through to close and
                // Fail.
                if (entity.getError() == 0) {
                    NdfScanEntity.DataDTO data1 = entity.getData();
                    return new DataResult.Success<>(data1);
                }
            }
            response.close();
        }catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return new DataResult.Fail<>("error");
    }
}
