// Stand-in for the urine-strip analysis SDK, not served here; see the class comment.
package cn.alvorio.algorithm;

import android.graphics.Bitmap;

import com.alvorio.ImageLocation;
import com.alvorio.core.Mat;
import com.alvorio.core.Point;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the urine-strip SDK's 11-item colour algorithm (vendor code, not rebuilt): it
 * reads nothing from the strip, so every item stays 0 with confidence 0 and no marked image.
 */
public class UdoctorAlgorithm {
    public enum Udoctor11AlgorithmType { LiuWei11 }

    public enum Udoctor14AlgorithmType { MachineLearning14 }

    /** Fills results (one value per item); nothing is read here, so all stay 0. */
    public void resultOfMat(Mat roiMat, ImageLocation.PaperType paperType, Udoctor11AlgorithmType type11,
                            Udoctor14AlgorithmType type14, ArrayList<Point> positionPoint, int paperHeight, int[] results) {
        java.util.Arrays.fill(results, 0);
    }

    public int get11ItemsConfidence() {
        return 0;
    }

    /** The item values keyed by their index. */
    public JSONObject get11ItemsJsonResult(int[] results) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < results.length; i++) json.put(String.valueOf(i), results[i]);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The strip image with the pads marked; none, as nothing was read. */
    public Bitmap getPositionMat() {
        return null;
    }

    public int getErrorCode() {
        return 0;
    }
}
