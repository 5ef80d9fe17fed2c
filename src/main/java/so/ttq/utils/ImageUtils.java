/*
 * Renders views into bitmaps with a white background, either the visible area or a scroll view's
 * whole content, and loads bitmaps from a file path or an http(s) URL.
 */
package so.ttq.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 截图 / 图片 工具类
 *
 */
public abstract class ImageUtils {

    /**
     * View 当前显示内容的截图; View 还没有大小时为 null
     */
    public static Bitmap getScreenShot(View view) {
        return getViewBitmap(view, view.getWidth(), view.getHeight());
    }

    /**
     * ScrollView / NestedScrollView 全部内容 (含滚出屏幕的部分) 的截图
     */
    public static Bitmap getScrollScreenShot(ViewGroup scrollView) {
        // The total height is the sum of the children's heights, which for a scroll view is its
        // full content height.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // A view that is not laid out yet has size 0, and Bitmap.createBitmap throws on a size of
        // 0.
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes transparent areas come out white.
        canvas.drawColor(Color.WHITE);
        // The canvas is not shifted by the scroll offset, so the content is drawn from its top
        // edge.
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 把 View 画到 width x height 的图上 (白底)
     */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // View.draw draws in content coordinates, so shifting by minus the scroll offset puts the
        // currently visible part at the bitmap's origin.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 下载网络图片 (在子线程调用); 本地路径直接解码. 失败时为 null
     */
    public static Bitmap toBitmap(String url) {
        if (url == null) {
            return null;
        }
        // Any string not starting with "http", including https links, is treated as a local file
        // path.
        if (!url.startsWith("http")) {
            return BitmapFactory.decodeFile(url);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // The stream is closed by try-with-resources, and the connection is dropped in
            // finally, on success and on failure alike.
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any failure, including a call on the main thread, returns null. decodeStream also
            // returns null for data that is not an image.
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
