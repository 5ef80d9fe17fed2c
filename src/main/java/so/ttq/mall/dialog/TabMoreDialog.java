/*
 * Full-width panel dropped from the top of the screen that lists tag categories as radio buttons;
 * picking one reports the button's id through Operation.tab and closes the panel. The host must
 * call setTabData before the dialog is shown, because onCreate builds one RadioButton per
 * GoodsIndexTagBean from that list. Each button's view id is its tag_type parsed as an int, with
 * "-1" replaced by the id constant, and setRadioChecked uses the same mapping to find a button
 * later. A tag_type given at construction, or through setRadioChecked before creation, marks the
 * button that starts out checked.
 */
package so.ttq.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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
import so.ttq.mall.activites.home.GoodsIndexTagBean;
import so.ttq.mall.weiget.FlowNestRadioGroup;
import so.ttq.utils.DeminUtils;

public class TabMoreDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * View id used for the tag whose tag_type is "-1", both when building the buttons and in
     * setRadioChecked.
     */
    public static final String id = "13222";
    private String tag_type;
    private LinearLayout ly_dialog;
    /**
     * Top margin in pixels for the panel, supplied by the host.
     */
    private int displayHeight;
    private ImageView iv_dimss;
    private FlowNestRadioGroup flowNestRadioGroup;
    private Operation operation;
    private List<GoodsIndexTagBean> tagBeen;

    public TabMoreDialog(Context context, String tag_type, int displayHeight) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.tag_type = tag_type;
        this.displayHeight=displayHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_tab_more);//去掉标题栏
        Window win = this.getWindow();
        //去掉边距
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.TOP);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        ly_dialog = (LinearLayout) findViewById(R.id.id_dialog);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= 19) {
            DeminUtils.getStatusBarHeight(mContext);
        }
        //补假标题栏的高度
        llp.topMargin =displayHeight;
        ly_dialog.setLayoutParams(llp);
        iv_dimss = (ImageView) findViewById(R.id.id_iv_dimss);
        iv_dimss.setOnClickListener(this);

        flowNestRadioGroup = (FlowNestRadioGroup) findViewById(R.id.id_radiogroup_01);
        flowNestRadioGroup.setOnCheckedChangeListener(new FlowNestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowNestRadioGroup group, int checkedId) {
                // The listener is attached before the buttons are added; with no Operation set, a
                // change is neither reported nor dismisses the panel.
                if (operation != null) {
                    operation.tab(checkedId);
                    dismiss();
                }
            }
        });

   for (int i = 0; i < tagBeen.size(); i++) {
       RadioButton radioButton= (RadioButton)LayoutInflater.from(mContext).inflate(R.layout.radiobutton, null);
                radioButton.setText(tagBeen.get(i).tag_name);
                // A tag_type other than "-1" must be an integer string because it becomes the view
                // id; a non-numeric value makes parseInt throw NumberFormatException.
                if (tagBeen.get(i).tag_type.equals("-1")) {
                    radioButton.setId(Integer.parseInt(id));
                }else{
                    radioButton.setId(Integer.parseInt(tagBeen.get(i).tag_type));
                }
                if (tagBeen.get(i).tag_type.equals(tag_type))  {
                    radioButton.setChecked(true);
                }
                // The width is a third of the screen minus the 60px of left and right margins, so
                // three buttons fill a row: a 1080px screen gives 300px plus 60px of margin, 360px
                // each.
                FlowNestRadioGroup.LayoutParams fllp = new FlowNestRadioGroup.LayoutParams(DeminUtils
                        .getSceenWidth(mContext) / 3 -60, FlowNestRadioGroup.LayoutParams.WRAP_CONTENT);
	            fllp.setMargins(30, 14, 30, 14);
                flowNestRadioGroup.addView(radioButton, fllp);
    }
}

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_iv_dimss://关闭
               this.dismiss();
                break;

            default:
                break;
        }
    }

    //设置点击事件
    public void setClicklistener(Operation operation) {
        this.operation = operation;
    }

    public interface Operation {
        void tab(int id);
    }

    public void setTabData(List<GoodsIndexTagBean> tagBeen) {
        this.tagBeen = tagBeen;
    }

    public void setRadioChecked(String id) {
        if (flowNestRadioGroup!=null){
            // After creation, the button whose view id matches is checked directly, so id must
            // match a button that was built. Before creation, the id is kept in tag_type so
            // onCreate checks that button while building the list.
            if (id.equals("-1")){
                id = TabMoreDialog.id;
            }
            RadioButton rb = (RadioButton) flowNestRadioGroup.findViewById(Integer.parseInt(id));
            rb.setChecked(true);
        }else{
            this.tag_type = id;
        }
    }
}
