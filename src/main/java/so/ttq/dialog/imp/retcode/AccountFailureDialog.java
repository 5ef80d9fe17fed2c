/*
 * Shows a forced dialog with a message and two buttons, exit and reset-login. The text, button
 * labels and click listeners are only copied into the views in onCreate, so the setters take
 * effect only when called before the dialog is first created.
 */
package so.ttq.dialog.imp.retcode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.dialog.BaseForceDialog;

public class AccountFailureDialog extends BaseForceDialog {

    private String content;
    private View.OnClickListener onExitListener, onRestLoginListener;
    /**
     * The default button labels, used unless setCommitTextId or setCancalTextId is called before
     * creation.
     */
    private int mCommitTextId = R.string.dialog_button_message_01, mCancalTextId = R.string.dialog_button_message_02;

    public AccountFailureDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_reset_login);
        TextView tvContent = (TextView) $(R.id.id_dialog_textview_01);
        tvContent.setText(content);
        TextView exit = (TextView) $(R.id.id_dialog_textview_03);
        TextView resetLogin = (TextView) $(R.id.id_dialog_textview_02);
        // The exit button takes the cancel label and listener, and the reset-login button takes
        // the commit ones.
        exit.setText(mCancalTextId);
        resetLogin.setText(mCommitTextId);
        exit.setOnClickListener(onExitListener);
        resetLogin.setOnClickListener(onRestLoginListener);
    }

    public void setCommitTextId(int commitTextId) {
        mCommitTextId = commitTextId;
    }

    public void setCancalTextId(int cancalTextId) {
        mCancalTextId = cancalTextId;
    }

    public void onCancalListener(View.OnClickListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    public void onCommitListener(View.OnClickListener onRestLoginListener) {
        this.onRestLoginListener = onRestLoginListener;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
