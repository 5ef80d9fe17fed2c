/*
 * Popup anchored below a view with two toggle actions, pin to top and label. show records the
 * current pinned and labelled state and sets each entry's text to the opposite action. A tap on
 * either entry passes that recorded state to the OnClick listener and then closes the popup, so
 * the caller decides what to toggle.
 */
package so.ttq.v4.ui.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.ui.weiget.BasePopupWindow;

/**
 * description:置顶/打标签
 */
public class LabelPop extends BasePopupWindow implements View.OnClickListener{


    private final TextView tvLabel;
    private final TextView tvTop;
    private OnClick onClick;
    private boolean isTop;
    private boolean isLabel;

    public LabelPop(Context context,OnClick onClick) {
        super(context);
        this.onClick = onClick;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_label, null);
        setContentView(view);
        tvTop = view.findViewById(R.id.tv_top);
        tvLabel = view.findViewById(R.id.tv_label);
        tvLabel.setOnClickListener(this);
        tvTop.setOnClickListener(this);
        setBasicStyle();
    }

    /**
     * Sized to its content with a transparent background; with outside touches enabled and a
     * background set, a tap outside can dismiss it.
     */
    public void setBasicStyle() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setTouchable(true);
    }

    public interface OnClick {
        void toLabel(boolean isLabel);
        void toTop(boolean isTop);
    }

    /**
     * @param isTop 是否置顶
     * @param isLabel 是否已打标签
     */
    public void show(View anchor,boolean isTop,boolean isLabel) {
        showAsDropDown(anchor);
        if (isTop) {
            tvTop.setText("取消置顶");
        }else {
            tvTop.setText("置顶");
        }
        // The flags are kept so that onClick reports the state shown when the popup opened, not
        // the state after the toggle.
        this.isTop = isTop;
        this.isLabel =isLabel;
        if (isLabel){
            tvLabel.setText("取消标签");
        }else {
            tvLabel.setText("打标签");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_top) {
            onClick.toTop(isTop);
        }else if (v.getId() == R.id.tv_label) {
            onClick.toLabel(isLabel);
        }
        // Either tap closes the popup after the listener has run.
        dismiss();
    }
}
