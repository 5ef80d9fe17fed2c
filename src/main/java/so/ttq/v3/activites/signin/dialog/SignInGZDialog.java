/*
 * A top-anchored dialog that shows R.layout.dialog_signin_gz with its root view stretched to full
 * width, fixed at 90 dp tall and pushed down by a pixel offset from the caller. The constructor
 * only stores the offset. onCreate applies it after setContentView, which must run first so that
 * findViewById can find the root layout.
 */
package so.ttq.v3.activites.signin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import so.ttq.R;
import so.ttq.utils.DeminUtils;

public class SignInGZDialog extends Dialog{

    private LinearLayout ly_dialog;
    private Context mContext;
    /**
     * Top margin in pixels for the root layout. It is applied as given, with no dp conversion,
     * unlike the 90 dp height.
     */
    private int top;

    public SignInGZDialog(Context context,  int top) {
        super(context, R.style.Dialog);
        mContext = context;
        this.top=top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        setContentView(R.layout.dialog_signin_gz);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP);
        window.setAttributes(lp);
        ly_dialog = (LinearLayout) findViewById(R.id.id_dialog);
        // These FrameLayout params replace the ones the layout file gave the root view. dip2px
        // turns the 90 dp height into device pixels.
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeminUtils.dip2px(mContext, 90));
        ll.topMargin=top;
        ly_dialog.setLayoutParams(ll);
    }
}
