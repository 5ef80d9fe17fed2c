/*
 * Maps a page id to its title string from resources. Only the shopping id (1001) and the
 * level-description id (4007) have titles; every other id yields an empty string.
 */
package so.ttq.v3.activites.webh5;

import android.content.Context;

import so.ttq.R;

/**
 * 基本内容构建的类 该类负责将复制html5中页面的相关内容的字段避免硬编码带来的问题
 */
public class WebH5StringBuilder {

    public static String optionH5Title(Context context, int id) {
        /**
         * 标题栏字段
         * @Field strTitle
         * @description "标题栏名称"
         */
        String strTitle = "";
        switch (id) {
            case WebH5Contarct.ID_HTML5_SHOPPING:
                strTitle = context.getString(R.string.webh5_shopping);
                break;
            case WebH5Contarct.ID_HTML5_LEVEL_DECS:
                strTitle = context.getString(R.string.webh5_level_desc);
                break;
            default:
                break;
        }
        return strTitle;
    }
}
