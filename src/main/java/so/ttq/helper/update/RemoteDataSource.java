/*
 * Downloads the version JSON with a blocking OkHttp call and parses it into a NetApkInfo.
 */
package so.ttq.helper.update;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import so.ttq.v3.parser.GsonSupport;

class RemoteDataSource {

    /**
     * Call this off the main thread, because execute() blocks. Any failure in the request, the
     * body read or the parse is printed and returns null.
     */
    NetApkInfo getNetApkInfo() {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("https://downloads.example/app/release/version.json")
                    .build();
            Response response = client.newCall(request).execute();
            final String json = response.body().string();
            return GsonSupport.IMPL.parseJson(json, NetApkInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
