/*
 * Shows a confirmation dialog with a message and two text buttons, sized to 80% of the screen
 * width, and records its visibility in isHidden through setShow and setDismiss.
 */
package so.ttq.dialog.imp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import so.ttq.R;

public class ConfirmOperationDialog extends Dialog {
    private Context mContext;
    private TextView cancel;
    private TextView comment;
    private TextView tv_text;
    /**
     * Changed only by setShow and setDismiss; calling show or dismiss directly, or cancelling the
     * dialog, leaves it as it was.
     */
    public boolean isHidden = true;// 是否隐藏
    public ConfirmOperationDialog(Context context) {
        super(context, R.style.Dialog);
        mContext =  context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up here, and onCreate runs when the dialog is first shown or
        // created, so the setters below need show or create to have run first; before that their
        // fields are null.
        init();
    }

    void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_operation,null);
        cancel = (TextView)view.findViewById(R.id.cancel);
        comment = (TextView)view.findViewById(R.id.comment);
        tv_text = (TextView) view.findViewById(R.id.tv_text);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // E.g. a 1080-pixel-wide display gives a dialog 864 pixels wide.
        params.width =  (int) (0.8 * mContext.getResources().getDisplayMetrics().widthPixels);
        window.setAttributes(params);
    }
    /**
     * Sets the label and returns the view itself; this class attaches no click listener to it.
     */
    public TextView setCancel(String cancel) {
        this.cancel.setText(cancel);
        return this.cancel;
    }
    public TextView setComment(String comment) {
        this.comment.setText(comment);
        return this.comment;
    }
    public void setText(String text){
        tv_text.setText(text);
    }

    public void setShow(){
        this.show();
        this.isHidden = false;
    }
    public void setDismiss(){
        this.dismiss();
        this.isHidden = true;
    }
}
