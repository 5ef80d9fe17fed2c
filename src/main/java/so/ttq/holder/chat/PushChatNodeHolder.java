/*
 * Wraps one inflated chat bubble, either local or the other side's, and exposes its views for
 * PushChatHolder to fill. Its helper methods toggle the share block and the failed-send hint.
 */
package so.ttq.holder.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.ui.BaseTextView;

public class PushChatNodeHolder  {

    public final View view;
    public View layout;
    public BaseTextView date;
    public BaseTextView content;
    public ImageView icon,photo;

    /*推送分享*/
    public BaseTextView surveyContent;

    /*发送状态*/
    public TextView hint;
    public ImageView hintImage;

    public PushChatNodeHolder (Context context,boolean isMy) {
        // isMy picks the local or the other side's layout. The same id lookups below run against
        // either one.
        view = LayoutInflater.from(context).inflate(isMy?R.layout.include_chatnode_my:R.layout.include_chatnode_your,null);
        date = (BaseTextView)ViewUtil.$(view, R.id.id_include_textview_01);
        content = (BaseTextView)ViewUtil.$(view, R.id.id_include_textview_02);
        icon = (ImageView)ViewUtil.$(view, R.id.id_inculde_imageview_01);

        // layout is the share block container. showSurvey and hideSurvey toggle it, and
        // PushChatHolder listens for taps on it.
        layout = ViewUtil.$(view, R.id.id_include_view_03);
        photo = (ImageView)ViewUtil.$(view, R.id.id_inculde_imageview_02);
        surveyContent = (BaseTextView)ViewUtil.$(view, R.id.id_include_textview_04);

        hint = (TextView)ViewUtil.$(view, R.id.id_include_textview_05);
        hintImage = (ImageView)ViewUtil.$(view, R.id.id_inculde_imageview_03);
    }

    public void showSurvey(){
        layout.setVisibility(View.VISIBLE);
    }

    public void hideSurvey(){
        layout.setVisibility(View.GONE);
    }

    public void showHint(String content){
        hint.setText(content);
        hint.setVisibility(View.VISIBLE);
        hintImage.setVisibility(View.VISIBLE);
    }

    public void hideHint(){
        hint.setVisibility(View.GONE);
        // The hint text is removed with GONE while its image is only made INVISIBLE, so the image
        // keeps its space in the bubble.
        hintImage.setVisibility(View.INVISIBLE);
    }

}
