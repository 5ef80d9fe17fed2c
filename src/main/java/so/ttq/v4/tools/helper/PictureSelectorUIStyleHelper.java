/*
 * Builds the styling objects for the PictureSelector picker screens, creating a new style object
 * on each call. createCustomUIStyle starts from the library's default style and sets the bars and
 * backgrounds to white and the text to black. It uses #01C7DC as the second entry of its
 * two-colour arrays and points to the app's own drawables for the check box and the completion
 * badge. createCustomParameterStyle only sets the completion button text.
 */
package so.ttq.v4.tools.helper;

import android.graphics.Color;

import com.luck.picture.lib.R;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

public class PictureSelectorUIStyleHelper {

    public static PictureSelectorUIStyle createCustomUIStyle() {
        PictureSelectorUIStyle mPictureSelectorStyle = PictureSelectorUIStyle.ofDefaultStyle();
        mPictureSelectorStyle.picture_top_titleBarBackgroundColor = Color.parseColor("#FFFFFF");
        mPictureSelectorStyle.picture_statusBarBackgroundColor = Color.parseColor("#FFFFFF");
        // The bare R here is the library's resource class. App resources below are named through
        // so.ttq.R, so the two must not be confused when adding entries.
        mPictureSelectorStyle.picture_top_leftBack = R.drawable.picture_icon_back_arrow;
        mPictureSelectorStyle.picture_navBarColor = Color.parseColor("#FFFFFF");
        mPictureSelectorStyle.picture_bottom_barBackgroundColor = Color.parseColor("#FFFFFF");
        mPictureSelectorStyle.picture_container_backgroundColor = Color.parseColor("#FFFFFF");
        // A two-element colour array: black first and #01C7DC second. The library chooses which
        // entry applies in which state.
        mPictureSelectorStyle.picture_bottom_previewTextColor = new int[]{Color.parseColor("#000000"), Color.parseColor("#01C7DC")};
        // 标题文本颜色
        mPictureSelectorStyle.picture_top_titleTextColor = Color.parseColor("#000000");
        mPictureSelectorStyle.picture_top_titleTextColor = Color.parseColor("#000000");
        // 运行跟随状态栏颜色
        mPictureSelectorStyle.picture_statusBarChangeTextColor = true;
        // 完成按钮的红点图标背景
        mPictureSelectorStyle.picture_bottom_completeRedDotBackground = so.ttq.R.drawable.custom_picture_num_oval;
        // 完成文本颜色
        mPictureSelectorStyle.picture_bottom_completeTextColor = new int[]{Color.parseColor("#000000"), Color.parseColor("#01C7DC")};
        // 预览按钮文本
        mPictureSelectorStyle.picture_bottom_previewNormalText = R.string.picture_preview;
        // 完成按钮文本
        mPictureSelectorStyle.picture_bottom_completeNormalText = so.ttq.R.string.camera_01;
        // 勾选图标样式
        mPictureSelectorStyle.picture_check_style = so.ttq.R.drawable.custom_picture_checkbox_selector;
        // 完成文本隐藏红点或显示红点数量
        mPictureSelectorStyle.isCompleteReplaceNum = false;
        // The returned style holds both the default values and these overrides, and
        // isCompleteReplaceNum is left false.
        return mPictureSelectorStyle;
    }

    public static PictureParameterStyle createCustomParameterStyle() {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.pictureCompleteText = "完成";
        // Only pictureCompleteText is set; every other field keeps its PictureParameterStyle
        // default.
        return mPictureParameterStyle;
    }
}
