/*
 * Centered prompt, 80% of the screen width, with three buttons. Every button sets the appraise
 * flag to false for the current member and dismisses. The first button also calls
 * AppMarketsUtil.getInstance. The second also notifies an optional callback and opens a
 * peer-to-peer chat with a fixed id. The third only closes.
 */
package so.ttq.dialog.imp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.dialog.BaseDialog;
import so.ttq.helper.AppraiseSharePreferenceHelper;
import so.ttq.utils.AppMarketsUtil;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;

public class AppMaketAppraiseDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Hook run by the second button before the chat screen opens; when it is null, the
     * notification is skipped.
     */
    interface CallBack{
        void feedback();
    }
    private Context mContext;
    private TextView tv1,tv2,tv3;
    private CallBack callBack;

    public AppMaketAppraiseDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
        mContext = context;
        // AppMaketReceiver shows the prompt only while its owner screen is alive.
        if (context instanceof Activity) setOwnerActivity((Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics display = mContext.getResources().getDisplayMetrics();
        window.setGravity(Gravity.CENTER);
        params.width = (int) (display.widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setContentView(R.layout.dialog_appmaket_appraise);

        tv1=(TextView)findViewById(R.id.id_button_01);
        tv2=(TextView)findViewById(R.id.id_button_02);
        tv3=(TextView)findViewById(R.id.id_button_03);

        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.id_button_01){
            // Called only for its side effects; the returned instance is ignored.
            AppMarketsUtil.getInstance(mContext);
            // All three branches clear the same member-scoped flag, so whichever option is chosen
            // leaves it false.
            AppraiseSharePreferenceHelper.get(Config.User.memberID()).setKeyAppraise(false);
            dismiss();
        }
        else if (view.getId()==R.id.id_button_02){
            // The callback runs before navigation, so it sees the dialog still showing.
            if (callBack!=null)
                callBack.feedback();
            ChatingTransferAty.intoP2PChating(mContext,(long)24);
            AppraiseSharePreferenceHelper.get(Config.User.memberID()).setKeyAppraise(false);
            dismiss();
        }
        else if (view.getId()==R.id.id_button_03){
            AppraiseSharePreferenceHelper.get(Config.User.memberID()).setKeyAppraise(false);
            dismiss();
        }
    }



    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
