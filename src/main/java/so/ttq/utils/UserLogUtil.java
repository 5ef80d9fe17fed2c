/*
 * Keeps user log files in a userLog folder on external storage. saveNetLog picks a file through
 * getFileName, reads it with getString, and rewrites it with new text inserted three characters
 * before the end. getFileName returns the first listed file under 200 KB, or a new name stamped
 * with yyyyMMddHHmmss when none qualifies. getNetLog scans a request's text parameters for the one
 * keyed "method".
 */
package so.ttq.utils;

import android.os.Environment;

import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.Request;

public class UserLogUtil {

  
    /**
     * Built once, when the class loads, from the external storage root. It ends with a slash, so
     * file names are appended directly.
     */
    public static String filePath = Environment.getExternalStorageDirectory() + "/ttq/userLog/";

    @Deprecated
    public static void userOp(String page_code) {
    }

    public static void getNetLog(Request okHttpRequest) {

    }

    public static void getNetLog(RequestEdit.Request request, long timeStamp) {
        for (Parameter.TextParameter textParameter : request.textParameters()) {
            if (textParameter.key().equals("method")) {
                String method = textParameter.value();
            }
        }
    }

    // 将netlog保存
    private static void saveNetLog(String netLog) {
        // Returns early when no name is found, or when the chosen file cannot be opened or is
        // empty. Each later getFileName call lists the folder again.
        String fileName = getFileName(UserLogUtil.filePath);
        if (fileName == null || fileName.equals("")) {
            return;
        }
        String lastString = getString(UserLogUtil.filePath, getFileName(
                UserLogUtil.filePath));
        if (lastString == null || lastString.equals("")) {
            return;

        }
        StringBuffer newFile = new StringBuffer(lastString);
        // getString ends every line with "\n". If the text ends with "]}\n", netLog goes just
        // before "]". Text shorter than three characters throws StringIndexOutOfBoundsException.
        newFile.insert(lastString.length() - 3, netLog);
        FileWriter fr = null;
        String filePath = UserLogUtil.filePath + getFileName(UserLogUtil.filePath);
        try {
            // append = false, so the whole file is rewritten with the merged text.
            fr = new FileWriter(filePath, false);
            BufferedWriter out = new BufferedWriter(fr);
            out.append(newFile);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the file cannot be opened. Otherwise it reads UTF-8 line by line and adds
     * "\n" after each line, so CRLF endings become LF and any non-empty file ends with a newline.
     */
    static public String getString(String filePath, String filename) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(filePath + filename));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (inputStream == null)
            return null;

        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 寻找小于200K的文件名字
     *
     * @param file
     * @return
     */
    private static String getFileName(String file) {

        // Files are tried in the order TFileUtil.getFiles returns them. A file whose size lookup
        // throws is skipped, and 204,800 bytes is 200 × 1024.
        File[] fileList = TFileUtil.getFiles(file);
        if (fileList == null || fileList.length == 0) {
            return "AD_USER" + TDateUtil.formatType0302ToString(System.currentTimeMillis()) + ".log";
        }
        for (File f : fileList) {
            try {
                long fileSize = TFileUtil.getFileSize(f);
                if (fileSize < 204800L) {
                    return f.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "AD_USER" + TDateUtil.formatType0302ToString(System.currentTimeMillis()) + ".log";
    }

}
