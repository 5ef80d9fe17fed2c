/*
 * Bottom-sheet dialog that lets the user pick one of three alert repeat labels on a wheel and
 * reports the chosen index to a listener. The constructors size the window, onCreate inflates the
 * view, and initData wires the wheel and buttons each time show runs. The selected index lives in
 * select: setInit seeds it, wheel scrolling overwrites it, and the confirm button hands it to the
 * listener before closing.
 */
package so.ttq.v4.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.itheima.wheelpicker.WheelPicker;

import java.util.Arrays;

import so.ttq.R;
import so.ttq.databinding.AlertDlgFrequenvcyBinding;

public class AlertFrequencyDlg extends Dialog {


    //数据源
    String[] data = {"连续警报1次", "连续警报3次", "连续警报5次"};
    private Context mContext;//上下文对象
    private AlertDlgFrequenvcyBinding binding;
    private AlertFrequencyDlg.OnFrequencyPickListener pickListener;

    public AlertFrequencyDlg(Context context,
                             int themeResId, int decorLayoutId, AlertFrequencyDlg.OnFrequencyPickListener onTimePickListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.pickListener = onTimePickListener;
        init();
    }

    public AlertFrequencyDlg(Context context,
                             int themeResId, AlertFrequencyDlg.OnFrequencyPickListener onTimePickListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.pickListener = onTimePickListener;
        init();
    }

    public AlertFrequencyDlg(Context context, AlertFrequencyDlg.OnFrequencyPickListener onTimePickListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.pickListener = onTimePickListener;
        init();
    }


    /**
     * Stretches the window to the full screen width, lets its height follow the content and docks
     * it to the bottom edge; touches outside do not cancel it.
     */
    private void init() {
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
        }

        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(attributes);
        mWindow.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Zero-based wheel position, 0 to 2. It is not reset on cancel, so callers set it through
     * setInit before each show.
     */
    private int select;

    public void setInit(int fre) {

        select = fre;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AlertDlgFrequenvcyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }


    @Override
    public void show() {
        // super.show runs onCreate on first display, so binding exists before initData touches it.
        super.show();
        initData();
    }

    /**
     * Runs on every show, so the wheel returns to select and the listeners are set again.
     */
    private void initData() {
        binding.wheelView.setData(Arrays.asList(data));
        binding.wheelView.setSelectedItemPosition(select);

        binding.wheelView.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                select = (position);

            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }

            @Override
            public void onWheelScrolled(int offset) {

            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: scrolling to the third label makes select 2, which is passed on here.
                pickListener.onSelect(select);
                dismiss();
            }
        });

    }


    interface OnFrequencyPickListener {
        void onSelect(int fre);

    }
}
