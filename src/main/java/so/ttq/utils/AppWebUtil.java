/*
 * Helpers for document attachments in the web client: a list of accepted document suffixes, and a
 * mapping from suffix to a thumbnail icon URL under WebContract.HOST. Both methods compare
 * case-sensitively, so "PDF" is rejected and gets the generic icon.
 */
package so.ttq.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;

import so.ttq.WebContract;

/**
 * <pre>
 *     desc   : APP web客户端的工具类
 * </pre>
 */
public class AppWebUtil {

    private static final List<String> SUPPORT_FILE_SUFFIX = new ArrayList<>();
    static {
        SUPPORT_FILE_SUFFIX.add("doc");
        SUPPORT_FILE_SUFFIX.add("docx");
        SUPPORT_FILE_SUFFIX.add("xls");
        SUPPORT_FILE_SUFFIX.add("xlsx");
        SUPPORT_FILE_SUFFIX.add("ppt");
        SUPPORT_FILE_SUFFIX.add("pptx");
        SUPPORT_FILE_SUFFIX.add("pdf");
        SUPPORT_FILE_SUFFIX.add("txt");
    }

    /**
     * 获取到对应的缩略的URL图片
     * @param fileSuffix  文件的后缀
     * @return 缩略图URL
     */
    public static String getThumbImageUrl(String fileSuffix) {
        String imgName;
        if ("doc".equals(fileSuffix) || "docx".equals(fileSuffix)) {
            imgName = "doc.png";
        } else if ("xls".equals(fileSuffix) || "xlsx".equals(fileSuffix)) {
            imgName = "xls.png";
        } else if ("ppt".equals(fileSuffix) || "pptx".equals(fileSuffix)) {
            imgName = "ppt.png";
        }else if ("pdf".equals(fileSuffix)) {
            imgName = "pdf.png";
        } else if ("txt".equals(fileSuffix)) {
            imgName = "txt.png";
        } else {
            imgName = "file.png";
        }

        // Any suffix not listed, including null, maps to file.png, so the result is always a URL
        // under /static/images/.
        return WebContract.HOST + "/static/images/" + imgName;
    }

    /**
     * 是否是支持的文件格式
     */
    public static boolean isSupportFilePath(String filePath) {
        // When MimeTypeMap returns an empty extension, the text after the last dot is used
        // instead. With no dot, lastIndexOf gives -1 and the whole path becomes the suffix.
        // Example: "report.pdf" yields "pdf" and returns true.
        String suffix = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (TextUtils.isEmpty(suffix)) {
            int lastPointIndex = filePath.lastIndexOf(".");
            suffix = filePath.substring(lastPointIndex + 1);
        }
        for(String temp : SUPPORT_FILE_SUFFIX) {
            if (temp.equals(suffix)) return true;
        }

        return false;
    }
}
