// Stand-in for the urine-strip analysis SDK, not served here; see the class comment.
package alvorio.sdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Stand-in for the urine-strip SDK's NDFUtils (vendor code, not served): set-up with the app's
 * keys, and the pad readings of many frames turned into one array of per-pad means.
 */
public class NDFUtils {
    /** Keeps the keys; the rights stay unloaded, as the licence server is not reached (see CodeUtils). */
    public static void init(Context context, String appKey, String appSecret) {
        CodeUtils.setAppKey(appKey);
        CodeUtils.setAppSercet(appSecret);
    }

    /** frames holds, per frame, one float[] per pad; the result holds, per pad, the mean of each value. */
    public static JSONArray toArray14(List<List<float[]>> frames) {
        JSONArray pads = new JSONArray();
        if (frames.isEmpty()) return pads;
        try {
            for (int pad = 0; pad < frames.get(0).size(); pad++) {
                float[] sum = new float[frames.get(0).get(pad).length];
                for (List<float[]> frame : frames) {
                    for (int i = 0; i < sum.length; i++) sum[i] += frame.get(pad)[i];
                }
                JSONArray values = new JSONArray();
                for (float value : sum) values.put((double) (value / frames.size()));
                pads.put(values);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return pads;
    }
}
