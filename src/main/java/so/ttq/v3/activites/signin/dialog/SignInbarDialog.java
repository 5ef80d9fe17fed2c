/*
 * A small menu dialog pinned to the top-right corner of the window, with two rows, detail and
 * history. Each row's clicks pass through a GuestOnClickListenerDecorator and then reach onClick.
 * onClick forwards the choice to the Operation set by setClicklistener and then closes the dialog.
 * The caller gives the vertical offset, and onCreate applies it as a top margin together with a
 * fixed size and an 8 dp right margin.
 */
package so.ttq.v3.activites.signin.dialog;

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
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;

public class SignInbarDialog extends Dialog implements View.OnClickListener{

    private LinearLayout ly_dialog;
    private LinearLayout ly_dialog_detail;
    private LinearLayout ly_dialog_history;
    private Context mContext;
    /**
     * Receiver for the two menu choices. While it is null, a tap on either row does nothing and
     * the dialog stays open.
     */
    private Operation operation;
    private int top;

    public SignInbarDialog(Context context, int top) {
        super(context, R.style.Dialog);
        mContext = context;
        this.top=top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        setContentView(R.layout.dialog_signin_appbar);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity puts the window at the right and top. The margins set below then move the menu
        // away from that corner.
        window.setGravity(Gravity.RIGHT|Gravity.TOP);
        window.setAttributes(lp);
        ly_dialog = (LinearLayout) findViewById(R.id.id_dialog);
        ly_dialog_detail = (LinearLayout) findViewById(R.id.id_dialog_detail);
        ly_dialog_history = (LinearLayout) findViewById(R.id.id_dialog_history);
        ly_dialog_detail.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_history.setOnClickListener(new GuestOnClickListenerDecorator(this));
        // The menu box is fixed at 122 by 100 dp, converted to pixels. top is used as raw pixels,
        // while the 8 dp right margin keeps the box off the screen edge.
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(DeminUtils.dip2px(mContext, 122), DeminUtils.dip2px(mContext,100));
        ll.topMargin=top;
        ll.rightMargin = DeminUtils.dip2px(mContext,8);
        ly_dialog.setLayoutParams(ll);
    }

    @Override
    public void onClick(View view) {
        // The view id chooses the action. dismiss is called only after the callback has run, and
        // only when a callback exists.
        if(view.getId()== R.id.id_dialog_detail){
            if(operation != null){
                operation.detail();
                dismiss();
            }
        }else if(view.getId() == R.id.id_dialog_history){
            if(operation != null){
                operation.history();
                dismiss();
            }
        }
    }



    /**
     * Can be called before or after show. The next click reads the field that is set at that
     * moment.
     */
    public void setClicklistener(Operation operation) {
        this.operation = operation;
    }

     /**
      * Callback pair for the menu. Exactly one method runs per handled click, and the dialog is
      * then dismissed.
      */
     public interface Operation{
        void detail();
        void history();
    }

}
