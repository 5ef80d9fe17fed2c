/*
 * Shows a non-cancelable dialog after a successful sign-in. It highlights the consecutive-day
 * count in the message, loads a motto on a background thread, and lets the user share a screenshot
 * of the dialog card. onCreateView reads the arguments set by newInstance, renders the count,
 * wires the buttons and starts the first motto fetch; tapping the motto area starts another fetch.
 * The fetch thread sends its result and the spinner reset back through a main-thread Handler, so
 * those view updates run on the UI thread. showProgressBar switches between the spinner and the
 * motto layout, and a motto that showMotto hid with GONE stays hidden.
 */
package so.ttq.v3.activites.signin;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.text.SimpleDateFormat;
import java.util.Date;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.ImageUtils;
import so.ttq.utils.TFileUtil;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.text.span.GroupSpan;
import so.ttq.v3.text.span.TextColorSpan;
import so.ttq.v3.text.span.TextSizeSpan;
import so.ttq.v4.protocols.GetMottoProtocol;

public class SignInSucceedDialogFragment extends AppDialogFragment implements View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same constants.
     */
    static final String DATA_NICKNAME = "SignInSucceedDialog.Data:Nickname";
    static final String DATA_COUNTINUECOUNT = "SignInSucceedDialog.Data:Continuecount";

    private TextView mInfo;
    private View mProgreesbarLayout;
    private LinearLayout mMottoContentLayout;
    private TextView mMottoContentView;
    private TextView mMottoAuthorView;

    /**
     * Stores the nickname and consecutive count in the arguments Bundle, so they survive fragment
     * re-creation.
     */
    public static DialogFragment newInstance(String nickName, int contiuneCount) {
        DialogFragment dialog = new SignInSucceedDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA_NICKNAME, nickName);
        bundle.putInt(DATA_COUNTINUECOUNT, contiuneCount);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close the dialog; the cancel button's dismiss()
        // closes it.
        setCancelable(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_dialog_signinsucceed, null);
        mInfo = (TextView) V.$(view, R.id.v3_signin_dialog_info);
        mMottoAuthorView = (TextView) V.$(view, R.id.tvw_motto_author);
        mMottoContentView = (TextView) V.$(view, R.id.tvw_motto_content);
        mMottoContentLayout = (LinearLayout) V.$(view, R.id.llt_motto_layout);
        mProgreesbarLayout = (View) V.$(view, R.id.v3_signin_dialog_progreesbar_layout);
        Bundle data = getArguments();
        if (data != null) {
            String nickName = data.getString(DATA_NICKNAME, "");
            // A missing key gives a count of 0, which is then rendered as-is.
            int count = data.getInt(DATA_COUNTINUECOUNT, 0);
            showSigin(count);
            showProgressBar(false);
        }
        view.findViewById(R.id.v3_dialog_commit).setOnClickListener(this);
        view.findViewById(R.id.v3_dialog_cancal).setOnClickListener(this);
        mMottoContentLayout.setOnClickListener(this);
        // Runs on every view creation. It shows the spinner and disables the motto area before the
        // worker thread starts.
        disposeResetInfo();
        return view;
    }

    /**
     * Styles the first place where the count's digits occur in the formatted text. For example,
     * with count 12 the range is indexOf("12") to that index plus 2. If the template has the same
     * digits earlier, that earlier run is styled instead.
     */
    public void showSigin(int count) {
        String countstr = count + "";
        String msg = getString(R.string.sign_day_count, count);
        int start = msg.indexOf(countstr);
        int end = start + countstr.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        // 22dp is converted to pixels so the number's size scales with screen density.
        builder.setSpan(new GroupSpan(new TextColorSpan(Color.parseColor("#Fde412")), new TextSizeSpan(DeminUtils.dip2px(getContext(), 22))), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mInfo.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v3_dialog_cancal) {
            dismiss();
        } else if (v.getId() == R.id.v3_dialog_commit) {
            // Second-level timestamp in the file name, so shares made at different seconds get
            // different names.
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            // The card is painted opaque white only for the capture, then set back to fully
            // transparent (#00FFFFFF) right after.
            getView().findViewById(R.id.v3_signin_dialog_chip).setBackgroundColor(Color.parseColor("#FFFFFF"));
            View dialogview = getView().findViewById(R.id.v3_signin_dialog_chip);
            Bitmap mScreenshots = ImageUtils.getScreenShot(dialogview);
            dialogview.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            // A null bitmap or a null saved path skips sharing without any message.
            if (null != mScreenshots) {
                String name = "ttq_sign_" + format.format(new Date());
                String path = TFileUtil.saveShareImg2Local(getActivity(), mScreenshots, name);
                if (null != path) {
                    new ShareImageDialog(getActivity(), path).show();
                }
            }
        } else if (v.getId() == R.id.llt_motto_layout) {
            // The layout is disabled while a fetch is running, so taps during loading are ignored.
            disposeResetInfo();
        }
    }

    /**
     * submit() blocks, so the request runs on its own thread. The response data is turned into a
     * string and parsed into MottoInfoNetSource. A ProtocolException is only logged and leaves the
     * current motto unchanged.
     */
    private void disposeResetInfo() {
        showProgressBar(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A main-thread Handler is created for each fetch; the finally post releases it
                // through destroyMainHandler.
                final Handler handler = AppAgentX.createMainHandler();
                try {
                    GetMottoProtocol protocol = new GetMottoProtocol();
                    final AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                    String dataJSONObject = dataParcel.getDataArrayFastJSONObject().toString();
                    final MottoInfoNetSource bean = GsonSupport.IMPL.parseJson(dataJSONObject, MottoInfoNetSource.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showMotto(bean.nickname, bean.memo);
                        }
                    });
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                } finally {
                    // Posted after the success runnable on the same Handler, so the motto is set
                    // before the spinner hides. It runs whether or not the request failed.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showProgressBar(false);
                            AppAgentX.destroyMainHandler();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * An empty msg hides the layout with GONE. Otherwise the nickname is appended: msg "A" with
     * nickname "B" shows "A  ---B".
     */
    public void showMotto(String nickName, String msg) {
        if (TextUtils.isEmpty(msg)) {
            mMottoContentLayout.setVisibility(View.GONE);
        } else {
            mMottoContentLayout.setVisibility(View.VISIBLE);
            String showMotto = msg;
            if (!TextUtils.isEmpty(nickName)) {
                showMotto += "  ---" + nickName;
            }
            mMottoContentView.setText(showMotto);
        }
    }

    /**
     * Skips all view changes once the fragment is being removed. INVISIBLE keeps the motto's space
     * while loading; hiding the spinner restores VISIBLE unless showMotto chose GONE.
     */
    public void showProgressBar(boolean isShow) {
        if (isRemoving()) return;
        if (isShow) {
            mMottoContentLayout.setEnabled(false);
            mProgreesbarLayout.setVisibility(View.VISIBLE);
            mMottoContentLayout.setVisibility(View.INVISIBLE);
        } else {
            mProgreesbarLayout.setVisibility(View.INVISIBLE);
            if (mMottoContentLayout.getVisibility() != View.GONE) {
                mMottoContentLayout.setVisibility(View.VISIBLE);
            }
            mMottoContentLayout.setEnabled(true);
        }
    }

    /**
     * Older renderer: fills the info text from nickname and count, and hides the content and
     * author views each on its own when empty.
     */
    @Deprecated
    private void showInfo(String nickName, int count, String author, String content) {
        if (isRemoving()) return;
        mInfo.setText(getString(R.string.v3_signin_dialog_info, nickName, count));
        if (TextUtils.isEmpty(content)) {
            mMottoContentLayout.setVisibility(View.GONE);
        } else {
            mMottoContentLayout.setVisibility(View.VISIBLE);
            mMottoContentView.setText(content);
        }
        if (TextUtils.isEmpty(author)) {
            mMottoAuthorView.setVisibility(View.GONE);
        } else {
            mMottoAuthorView.setVisibility(View.VISIBLE);
            mMottoAuthorView.setText(author);
        }
    }

}
