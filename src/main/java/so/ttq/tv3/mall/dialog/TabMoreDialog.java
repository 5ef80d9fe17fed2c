/*
 * A full-width dialog dropped from the top that shows goods index tags as radio buttons in a
 * flowing group. Picking a tag reports the button id through Operation.tab and closes the dialog.
 * setTabData must be called before the dialog is first shown, since onCreate iterates tagBeen to
 * build the buttons. Each button id is its numeric tag_type, except that "-1" maps to id_2.
 * setRadioChecked uses the same mapping, and before onCreate it only records the tag type so
 * onCreate checks the matching button.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.home.GoodsIndexTagBean;
import so.ttq.tv3.mall.weiget.FlowNestRadioGroup;
import so.ttq.utils.DeminUtils;

public class TabMoreDialog extends Dialog implements View.OnClickListener {
    /**
     * Id string used in place of tag_type "-1". It is parsed to an int both for the button id and
     * for the lookup in setRadioChecked.
     */
    public final static String id_2 = "13222";
    private Context mContext;
    private LinearLayout ly_dialog;
    private ImageView iv_dimss;
    private String tag_type;
    private List<GoodsIndexTagBean> tagBeen;
    private FlowNestRadioGroup flowNestRadioGroup;
    private Operation operation;
    /**
     * Pixel top margin applied to the panel in onCreate.
     */
    private int displayHeight;

    public TabMoreDialog(Context context, String tag_type, int displayHeight) {
        super(context, R.style.Dialog);
        mContext = context;
        this.tag_type = tag_type;
        this.displayHeight = displayHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tab_more);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.TOP);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        ly_dialog = findViewById(R.id.id_dialog);
        FrameLayout.LayoutParams lp_ = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        DeminUtils.getStatusBarHeight(mContext);
        lp_.topMargin = displayHeight;
        ly_dialog.setLayoutParams(lp_);
        iv_dimss = findViewById(R.id.id_iv_dimss);
        iv_dimss.setOnClickListener(this);

        flowNestRadioGroup = findViewById(R.id.id_radiogroup_01);
        // If no Operation is set, a selection is ignored and the dialog stays open.
        flowNestRadioGroup.setOnCheckedChangeListener(new FlowNestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowNestRadioGroup flowNestRadioGroup2, int id_r) {
                if (operation != null) {
                    operation.tab(id_r);
                    dismiss();
                }
            }
        });

        // tagBeen must already be set, or this throws a NullPointerException. An empty list simply
        // yields no buttons.
        for (int i = 0; i < tagBeen.size(); i++) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            RadioButton button = (RadioButton) inflater.inflate(R.layout.radiobutton, null);
            button.setText(tagBeen.get(i).tag_name);
            // tag type "-1" has no numeric id of its own, so it uses id_2
            if(tagBeen.get(i).tag_type.equals("-1"))
                button.setId(Integer.parseInt(id_2));
            else
                button.setId(Integer.parseInt(tagBeen.get(i).tag_type));
            // This pre-checks the button whose tag matches the type from the constructor or from
            // an earlier setRadioChecked call.
            if(tagBeen.get(i).tag_type.equals(tag_type))
                button.setChecked(true);
            // Each button is a third of the screen width minus 60 px, with 30 px side margins, so
            // three fit per row. For example, a 1080 px screen gives 300 px buttons, each taking
            // 360 px with margins.
            FlowNestRadioGroup.LayoutParams lp2 = new FlowNestRadioGroup.LayoutParams(DeminUtils.getSceenWidth(mContext)/3 -60, FlowNestRadioGroup.LayoutParams.WRAP_CONTENT);

            lp2.setMargins(30,14, 30, 14);
            flowNestRadioGroup.addView(button, lp2);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_iv_dimss) {
            this.dismiss();
        }
    }

    public void setClicklistener(Operation operation) {
        this.operation = operation;
    }


    public interface Operation {
        public void tab(int id_r);
    }

    public void setTabData(List<GoodsIndexTagBean> tagBeen) {
        this.tagBeen = tagBeen;
    }

    /**
     * After onCreate this checks the button by its mapped id, which must match a button already
     * added or radioButton is null. Before onCreate it only stores the raw value; onCreate
     * compares that against each tag's tag_type, so "-1" still matches the "-1" tag.
     */
    public void setRadioChecked(String tag_type) {
        if (flowNestRadioGroup != null) {
            if(tag_type.equals("-1"))
                tag_type = id_2;
            RadioButton radioButton = flowNestRadioGroup.findViewById(Integer.parseInt(tag_type));
            radioButton.setChecked(true);
        } else {
            this.tag_type = tag_type;
        }
    }
}
