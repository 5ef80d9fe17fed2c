/*
 * Holds the title, description and join button of a floating panel and restyles them for a
 * membership level. setTTQVipStatus maps the given value to a layout level through VipKit. It then
 * sets the text colors, the button background and the panel background to match that level.
 */
package com.belbefen.ttq.modules.user.ui.includes;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belbefen.ttq.kits.VipKit;

import so.ttq.R;
import so.ttq.ui.includers.Includer;

public class VipFloatingIncluder extends Includer {
    public final TextView titleTv;
    public final TextView descriptionTv;
    public final TextView joinBtn;

    public VipFloatingIncluder(View v) {
        super(v);
        this.titleTv = (TextView) findViewById(R.id.m_user_include_title_tv);
        this.descriptionTv = (TextView) findViewById(R.id.m_user_include_description_tv);
        this.joinBtn = (TextView) findViewById(R.id.m_user_include_btn);
    }
    /**
     * Levels 1, 2 and 3 share the text colors and button background set first, and differ only in
     * panel background and button text color. Any other level, such as 0, overrides all of these
     * with the default styling. Every call therefore sets each styled property, so calling it
     * again with a new value fully restyles the panel.
     */
    public void setTTQVipStatus(int root_vip_line) {
        int level= VipKit.convertLayoutLevel(root_vip_line);
        titleTv.setTextColor(Color.parseColor("#F7E8C9"));
        descriptionTv.setTextColor(Color.parseColor("#F7E8C9"));
        joinBtn.setBackgroundResource(R.drawable.m_user_btn_vip_ttq);
        if (level == 1) {
            getView().setBackgroundResource(R.drawable.ic_ttq_vip_line_one);
            joinBtn.setTextColor(Color.parseColor("#5B6E8A"));
        } else if (level== 2) {
            getView().setBackgroundResource(R.drawable.ic_ttq_vip_line_three);
            joinBtn.setTextColor(Color.parseColor("#3C8577"));
        } else if (level == 3) {
            getView().setBackgroundResource(R.drawable.ic_ttq_vip_line_all);
            joinBtn.setTextColor(Color.parseColor("#B08B68"));
        } else {
            titleTv.setTextColor(Color.parseColor("#f1d08e"));
            descriptionTv.setTextColor(Color.parseColor("#f1d08e"));
            joinBtn.setBackgroundResource(R.drawable.m_user_btn_vip);
            getView().setBackgroundResource(R.drawable.m_user_bg_vip_layout);
            joinBtn.setTextColor(Color.parseColor("#4B4536"));
        }
    }
}
