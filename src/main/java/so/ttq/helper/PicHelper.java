/*
 * Builds loadable image URLs from server paths and icon codes. formatWebImageUrl prefixes relative
 * paths with WebContract.IMAGE_URL. formatWebIconUrl maps the codes "1" to "8" to bundled asset
 * images and passes anything else to formatWebImageUrl. formatWebIconUrl1 inserts a size suffix
 * before the file extension according to the aptitude value.
 */
package so.ttq.helper;

import android.text.TextUtils;

import so.ttq.WebContract;

/**
 * 图片工具包
 */
@Deprecated
public class PicHelper {

    /**
     * 原图url
     * "headpic": "res/headpic/20160202112614610.gif"
     * 统一拼接前缀
     *
     * @param sPhoto
     * @return
     */
    public static String formatWebImageUrl(String sPhoto) {
        // Null or empty input is returned unchanged, without a prefix.
        if (TextUtils.isEmpty(sPhoto)) {
            return sPhoto;
        }
        // For example, "./res/headpic/a.gif" becomes "/res/headpic/a.gif". A path such as
        // "res/headpic/a.gif" instead gets a leading "/" below, and both then receive the
        // IMAGE_URL prefix.
        if (sPhoto.indexOf(".") == 0) {
            //去除 ./res/ 多出的点
            sPhoto = sPhoto.substring(1);
        }
        // Any string containing "http" anywhere is treated as absolute and returned as is.
        if (-1 == sPhoto.indexOf("http")) {
            if (!sPhoto.startsWith("/")) {
                sPhoto = "/" + sPhoto;
            }
            sPhoto = WebContract.IMAGE_URL + sPhoto;
        }
        return sPhoto;
    }

    /**
     * 用户头像地址
     *
     * @param sPhoto
     * @return
     */
    public static String formatWebIconUrl(String sPhoto) {
        // Codes must match exactly, so "01" is not a code and is passed to formatWebImageUrl.
        if ("1".equals(sPhoto)) {
            return "file:///android_asset/res/defualtIcon/defualt01.png";
        }
        if ("2".equals(sPhoto)) {
            return "file:///android_asset/res/defualtIcon/defualt02.png";
        }
        if ("3".equals(sPhoto)) {
            return "file:///android_asset/res/defualtIcon/defualt03.png";
        }
        if ("4".equals(sPhoto)) {
            return "file:///android_asset/res/defualtIcon/defualt04.png";
        }
        if ("5".equals(sPhoto)) {
            return "file:///android_asset/res/defualtIcon/defualt05.png";
        }
        if ("6".equals(sPhoto)) {
            return "file:///android_asset/res/defualtIcon/defualt06.png";
        }
        if ("7".equals(sPhoto)) {
            return "file:///android_asset/res/defualtIcon/defualt07.png";
        }

        if ("8".equals(sPhoto)) {
            return "file:///android_asset/res/defualtIcon/icon_anonymity.png";//匿名
        }
        return formatWebImageUrl(sPhoto);
    }

    public static String formatWebIconUrl1(String sPhoto, int aptitude, int width, int height) {
        // The path must contain a "."; otherwise lastIndexOf returns -1 and substring(-1) throws
        // StringIndexOutOfBoundsException.
        int index = sPhoto.lastIndexOf(".");
        String suffix = sPhoto.substring(index);
        String prifix = sPhoto.substring(0, index);
        // For "a/b.jpg": aptitude 1 at 300x400 gives "a/b_4.jpg", 400x300 gives "a/b_3.jpg", and
        // equal sides also give _4. Aptitude 2–6 gives "a/b_2.jpg", and any other value returns
        // "".
        switch (aptitude) {
            case 1:
                if (height >= width) {
                    return prifix + "_4" + suffix;//竖图
                }
                return prifix + "_3" + suffix;//横图
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return prifix + "_2" + suffix;
            default:
                return "";
        }
    }


}
