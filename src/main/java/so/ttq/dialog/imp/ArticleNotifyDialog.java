/*
 * Notice with a title, content, an OK button and an optional cancel button, sized to 70% of the
 * screen width. onCreate builds the layout from fields set by one of two constructors. The first
 * constructor supplies content and the base dialog style. The second supplies custom OK text and
 * leaves content null. Clicks go to the Operation set by setClicklistener; if none is set, neither
 * button reacts.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;

/**
 * 通知对话框
 */

public class ArticleNotifyDialog extends BaseDialog {
    private Context mContext;
    private String content;
    private boolean isCancel;
    private String titel;
    private Operation operation;
    private String okstr;

    public ArticleNotifyDialog(Context context, String titel,String content,boolean isCancel) {
        super(context, R.style.Dialog_Selector_Base);
        this.mContext = context;
        this.isCancel = isCancel;
        this.titel = titel;
        this.content = content;
    }

    /**
     * Calls the one-argument BaseDialog constructor instead of passing Dialog_Selector_Base, and
     * never sets content, so the content view shows empty text.
     */
    public ArticleNotifyDialog(Context context, String titel, boolean isCancel, String okstr) {
        super(context);
        this.mContext = context;
        this.isCancel = isCancel;
        this.titel = titel;
        this.okstr = okstr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    void init(){
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_article_notify_layout, null);
        TextView tv_title = (TextView) root.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) root.findViewById(R.id.tv_content);
        TextView tv_ok = (TextView) root.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);

        tv_title.setText(titel);
        tv_content.setText(content);
        // A null or empty string keeps the layout's own OK text.
        if (okstr != null && !okstr.equals("")) {
            tv_ok.setText(okstr);
        }
        if (isCancel) {
            tv_cancel.setVisibility(View.VISIBLE);
        }else {
            tv_cancel.setVisibility(View.GONE);
        }

        tv_ok.setOnClickListener(new clickListener());
        tv_cancel.setOnClickListener(new clickListener());
        setContentView(root);

        // Width is set after setContentView to 0.7 of the screen; for example, 756 px on a
        // 1080-pixel-wide screen.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕解析度
        lp.width = (int) (d.widthPixels * 0.7); // 宽度设置为屏幕的0.7
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(Operation operation){
        this.operation = operation;
    }

    private class clickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // With no operation set, taps are ignored and the dialog stays open.
            if (operation == null)
                return;
            if (view.getId() == R.id.tv_ok) {
                // OK dismisses before calling ok(), while cancel calls cancel() before dismissing.
                dismiss();
                if (operation != null)
                    operation.ok();
            }else if (view.getId() == R.id.tv_cancel) {
                operation.cancel();
                dismiss();
            }
        }
    }

    public interface Operation{
        void ok();
        void cancel();
    }
}
