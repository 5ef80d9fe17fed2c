/*
 * Binds one lecture list row. createView inflates the row, keeps its image and four text views,
 * and sets the row's click listener. refresh copies the bound entry's image, name, summary, view
 * count and duration into those views. A click logs a user action with the entry's id and opens
 * the entry's url in the web screen. The holder itself is the click target; it is handed to a
 * decorator that becomes the row's listener.
 */
package so.ttq.tv3.sweetclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.sweetclass.protocol.SweetClassBean;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class SweetClassListHolder extends BasePostionHolder<SweetClassBean, LinearLayout> {
  private ImageView mImag;
  private TextView tv_name, tv_time, tv_sum, tv_count;

  protected SweetClassListHolder(Context context) {
    super(context);
  }

  @Override protected View createView(Context context) {
    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sweet_class, null);
    GuestOnClickListenerDecorator listener = new GuestOnClickListenerDecorator(this);
    inflate.setOnClickListener(listener);

    // Views are looked up once here and reused by each refresh, so createView must run before
    // refresh.
    mImag = (ImageView) inflate.findViewById(R.id.id_imageview_01);
    tv_name = (TextView) inflate.findViewById(R.id.id_textview_01);
    tv_sum = (TextView) inflate.findViewById(R.id.id_textview_02);
    tv_count = (TextView) inflate.findViewById(R.id.id_textview_03);
    tv_time = (TextView) inflate.findViewById(R.id.id_textview_04);
    return inflate;
  }

  @Override public void onClick(View v) {
    // The entry id must be a decimal number, since Long.parseLong throws on anything else before
    // the page opens.
    super.onClick(v);
    //添加动作记录
    ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, Long.parseLong(mData.id),
        PageCode.LECTURE_HALL_PAGE, ActionCode.LECTURE_HALL_PAGE_CLICK_ENTER_LECTURE_HALL);
    // 跳转web
    Intent intent = WebActivityTest.createIntoIntent(mContext, mData.url);
    // Needed because mContext may not be an Activity, and starting an activity from any other
    // context requires a new task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    mContext.startActivity(intent);
  }

  @Override protected void refresh() {
    GlideHelper.displayRoundTransform(mContext, mData.img, mImag);
    tv_name.setText(mData.name);
    tv_sum.setText(mData.summary);
    tv_count.setText(mData.view_count + "人学习");
    tv_time.setText("时间 " + mData.duration_time);
  }
}
