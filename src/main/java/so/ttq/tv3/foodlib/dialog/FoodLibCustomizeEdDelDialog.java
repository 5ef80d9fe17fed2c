/*
 * A bottom-sheet dialog with edit, delete and cancel buttons for one Types.Type. Each button
 * closes it; edit and delete then pass the stored type to the CallBack. setType and setCallBack
 * may be called at any time before the tap, since both are read only in onClick.
 */
package so.ttq.tv3.foodlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import so.ttq.R;
import so.ttq.tv3.foodlib.bean.Types;

/**
 * Bottom menu for one custom nutrient entry: edit, delete or cancel. setType names the entry
 * (it may be called right after show()); the choice goes to the CallBack and the menu closes.
 */
public class FoodLibCustomizeEdDelDialog extends Dialog implements View.OnClickListener {
    private Types.Type type;
    private CallBack callBack;

    public FoodLibCustomizeEdDelDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_foodlib_customize_ed_del);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the window to the bottom and stretches it across the screen width.
        window.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        findViewById(R.id.bt_ed).setOnClickListener(this);
        findViewById(R.id.bt_del).setOnClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the menu for every button, cancel included, even when no
        // callback or type is set.
        dismiss();
        if (callBack == null || type == null) {
            return;
        }
        // Cancel matches neither id, so it only closes the menu.
        if (v.getId() == R.id.bt_ed) {
            callBack.ed(type);
        } else if (v.getId() == R.id.bt_del) {
            callBack.del(type);
        }
    }

    public void setType(Types.Type type) {
        this.type = type;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void ed(Types.Type type);

        void del(Types.Type type);
    }
}
