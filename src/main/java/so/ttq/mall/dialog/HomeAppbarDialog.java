/*
 * Small popup menu pinned to the top-right corner, offering four entries whose taps go to an
 * Operation listener before the dialog closes. The host passes a vertical pixel offset at
 * construction. onCreate places the panel at that offset and looks up the badge views, and the
 * three notify-count setters then update those badges. The setters use views found in onCreate, so
 * they only work after the dialog has been created.
 */
package so.ttq.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;

public class HomeAppbarDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    /**
     * Pixel offset from the top of the window, used as the panel's top margin.
     */
    private int top;
    private LinearLayout ly_dialog,ly_dialog_kefu,ly_dialog_review,ly_dialog_quan,ly_dialog_ordel;
    private Operation operation;
    /**
     * 消息数
     */
    private NotifyCountTextView mess_notify_count;
    /**
     * 优惠券
     */
    private NotifyCountTextView quan_notify_count;
    /**
     * 待发货
     */
    private NotifyCountTextView ordel_notify_count;
    public HomeAppbarDialog(Context context,int top) {
        super(context, R.style.Dialog);
        mContext=context;
        this.top = top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater mInflater = LayoutInflater.from(mContext);

        setContentView(R.layout.dialog_home_appbar);//去掉标题栏
        Window win = this.getWindow();
        //去掉边距
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // TOP|RIGHT gravity puts the window in the corner; the panel margins set below do the fine
        // positioning.
        win.setGravity(Gravity.TOP|Gravity.RIGHT);
        win.setAttributes(lp);

        ly_dialog = (LinearLayout) findViewById(R.id.id_dialog);
        ly_dialog_kefu = (LinearLayout) findViewById(R.id.id_dialog_kefu);
        ly_dialog_quan = (LinearLayout) findViewById(R.id.id_dialog_quan);
        ly_dialog_ordel = (LinearLayout) findViewById(R.id.id_dialog_ordel);
        ly_dialog_review = (LinearLayout) findViewById(R.id.id_dialog_review);
        mess_notify_count = (NotifyCountTextView) findViewById(R.id.id_dialog_mess_notify_count);
        quan_notify_count = (NotifyCountTextView) findViewById(R.id.id_dialog_quan_notify_count);
        ordel_notify_count= (NotifyCountTextView) findViewById(R.id.id_dialog_ordel_notify_count);

        // Each entry's click goes through a GuestOnClickListenerDecorator that wraps this dialog,
        // so onClick below is reached through that wrapper.
        ly_dialog_kefu.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_quan.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_ordel.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_review.setOnClickListener(new GuestOnClickListenerDecorator(this));
        // The panel is 122dp wide and sits top pixels down and 8dp in from the right edge.
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
			            DeminUtils.dip2px(mContext,122),
			            FrameLayout.LayoutParams.WRAP_CONTENT);
			    //补假标题栏的高度
			    llp.topMargin = top;
			    llp.rightMargin = DeminUtils.dip2px(mContext,8);
			    ly_dialog.setLayoutParams(llp);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Each entry calls its listener method and then dismisses; with no listener set, a tap
        // does nothing and the menu stays open.
        switch (v.getId()) {

            case R.id.id_dialog_kefu://客服咨询
                if (operation!=null) {
                    operation.kefu();
                    this.dismiss();
                }
                break;

            case R.id.id_dialog_quan://优惠券
                if (operation!=null) {
                    operation.quan();
                    this.dismiss();
                }
                break;

            case R.id.id_dialog_ordel://待发货
                if (operation!=null) {
                    operation.ordel();
                    this.dismiss();
                }
                break;

            case R.id.id_dialog_review://待评价
                if (operation!=null) {
                    operation.review();
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    //设置点击事件
    public void setClicklistener(Operation operation){
        this.operation = operation;
    }

    /**
     * One callback per menu entry, matching the four cases in onClick.
     */
    public interface Operation{
       void kefu();
       void quan();
       void ordel();
       void review();
    }

    /**
     * The message badge shows the number itself, while the two badges below only show or hide,
     * depending on whether the count is nonzero.
     */
    public void setMessNotifyCount(int count) {
        mess_notify_count.show(count);
    }

    public void setQuanNotifyCount(int count) {
        if (count!=0) {
            quan_notify_count.show();
        }else{
            quan_notify_count.hide();
        }
    }

    public void setOrdelNotifyCount(int count) {
        if (count!=0) {
            ordel_notify_count.show();
        }else{
            ordel_notify_count.hide();
        }
    }

}
