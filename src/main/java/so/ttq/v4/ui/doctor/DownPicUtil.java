/*
 * Downloads an image from a URL into the device's external pictures folder and reports the saved
 * path through a callback. downPic makes sure the folder exists, then loadPic runs an AsyncTask.
 * Its background step names the file after the URL's last path segment and returns a file already
 * there with that name; otherwise it streams the bytes into the file. Success is reported from
 * onPostExecute with status "成功" and the path. Failures call the listener inside doInBackground
 * with "保存失败" and an empty path.
 */
package so.ttq.v4.ui.doctor;

import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownPicUtil {

    /**
     * @param shareUrl 图片网络地址
     */
    public static void downPic(String shareUrl, DownFinishListener downFinishListener) {
       //创建目录
        File file = new File(PathUtils.getExternalPicturesPath());
           //判断是否存在
           if (!file.exists()){
               //不存在，新建一个目录
               file.mkdir();
           }

        // The download runs in the AsyncTask, so downPic returns before the file is written.
        loadPic(file.getPath(), shareUrl, downFinishListener);
    }

    /**
     * @param shareUrl 图片在网络上的url。
     * @param filePath 需要保存到的本地目录
     */
    private static void loadPic(final String filePath, final String shareUrl, final DownFinishListener downFinishListener) {
        Log.e("下载图片的url", shareUrl);

        AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
            InputStream is;//输入流
            OutputStream out;//输出流
            String fileName;//filePath + File.separator + fileName

            @Override
            protected String doInBackground(Void... params) {
                // The file name is the text after the last '/': a URL ending in "img/cat.png?x=1"
                // is saved as "cat.png?x=1".
                String[] split = shareUrl.split("/");
                fileName = split[split.length-1];
                File file = new File(filePath + File.separator + fileName);

                // A file with the same name counts as done even if it came from a different URL,
                // and no request is made.
                if (file.exists()) {//文件已经存在直接返回保存的地址
                    return file.getPath();
                }
                try {
                    URL url = new URL(shareUrl);
                    is = url.openStream();
                    if (is == null) {
                        return null;
                    } else {//如果存在图片，就下载图片
                        out = new FileOutputStream(file);
                        int len = 0;
                        // The copy runs in 1024-byte chunks until read returns -1 at end of
                        // stream.
                        byte[] bs = new byte[1024];
                        while ((len = is.read(bs)) != -1) {
                            out.write(bs, 0, len);
                        }
                        Log.e("OK??","----------");
                        if (is != null) {
                            is.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    }
                } catch (FileNotFoundException e) {
                    // FileNotFoundException is a subclass of IOException, so it must be caught
                    // first; this branch leaves the file in place, while the IOException branch
                    // deletes the partial one.
                    e.printStackTrace();
                    downFinishListener.getDownPath("保存失败", "");
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    downFinishListener.getDownPath("保存失败", "");
                    //删除未下载完整的文件
                    file.delete();
                    return null;
                } finally {
                    // Both streams are closed on every path, including success, where they were
                    // already closed just above.
                    CloseUtils.closeIOQuietly(is, out);
                }
                return file.getPath();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // A null result means failure, which was already reported inside doInBackground,
                // so only success is reported here.
                if (s != null) {
                    downFinishListener.getDownPath("成功", s);
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * status is a short message; s is the saved path, and it is empty on failure.
     */
    public interface DownFinishListener {
        void getDownPath(String status, String s);
    }
}
