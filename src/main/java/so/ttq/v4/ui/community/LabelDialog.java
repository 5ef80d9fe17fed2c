/*
 * Bottom dialog for picking one label from three rows of tags: all channels, common labels stored
 * in SPTools, and search results. initChannelView fills the all and common rows after a short
 * delay, search rebuilds the result row from the same list, and onSelect marks the tapped tag and
 * records its value and display text. Commit saves a label picked outside the common row into the
 * stored common list, capped at eight entries, then passes the value and text to the Callback and
 * closes the dialog.
 */
package so.ttq.v4.ui.community;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.databinding.ItemLabelBinding;
import so.ttq.ui.FlowLayout;
import so.ttq.utils.THintUtil;
import so.ttq.v4.tools.SPTools;

/**
 * description: 选择标签的弹框
 */
public class LabelDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Each child of these rows holds a tv_channel TextView whose view tag is the label value;
     * onSelect matches on that tag.
     */
    private FlowLayout allFlow, commonFlow;
    private EditText editText;
    private ImageView del;
    private LinearLayout ll_02;
    private RelativeLayout rlCommon;
    private Callback mCallback;
    /**
     * Value (the view tag) of the selected label, empty until a tag is tapped; commit checks it.
     */
    private String labelMark;
    /**
     * Display text of the selected label, passed to the callback together with labelMark.
     */
    private String label;
    private Context context;
    /**
     * Full label list, replaced by initChannelView; search filters it and onSelect reads it by
     * child index, so its order must match the children of allFlow.
     */
    private List<LabelFlag.LabelMark> labelMarks = new ArrayList<>();
    private List<LabelFlag.LabelMark> commons;//常用标签
    private LabelFlag.LabelMark mark;//选中的标签，选自常用标签时为空
    private int select = 1;
    private FlowLayout flSearch;
    /**
     * Current search hits in the same order as the children of flSearch, so onSelect can index
     * into it.
     */
    private List<LabelFlag.LabelMark> searchLabel = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from a full-screen, no-title dialog theme; onResume then resizes and repositions
        // the window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_TTQ_Dialog_Full);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void toBlack(String labelMark, String label);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The window is 65% of screen height, e.g. 2000 px gives 1300 px, anchored to the bottom
        // with a fully transparent window background.
        p.height = tileHeight(0.65f);
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setAttributes(p);
    }

    /**
     * 指定高度，占了屏幕的百分之多少
     */
    protected final int tileHeight(float percent) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The cast truncates toward zero: 1920 * 0.65 = 1248.0 gives 1248.
        return (int) (dm.heightPixels * percent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_label, null);
        allFlow = view.findViewById(R.id.fl_all_label);
        commonFlow = view.findViewById(R.id.fl_common);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        editText = view.findViewById(R.id.edittext_search);
        flSearch = view.findViewById(R.id.fl_search);
        ll_02 = view.findViewById(R.id.ll_02);
        rlCommon = view.findViewById(R.id.rl_common);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_commit = view.findViewById(R.id.btn_commit);
        del = view.findViewById(R.id.iv_del);
        btn_cancel.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        del.setOnClickListener(this);
        // The keyboard's search action runs the same trimmed search as btn_search; returning false
        // for other actions leaves them to default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = editText.getText().toString().trim();
                    search(search);
                    return true;
                }
                return false;
            }
        });
        Button btn_search = view.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        return view;
    }

    public void initChannelView(List<LabelFlag.LabelMark> channels) {
        labelMarks = channels;
        // The work runs 100 ms later on the current thread's looper, so the views found in
        // onCreateView must exist by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                allFlow.removeAllViews();
                for (int i = 0; i < channels.size(); i++) {
                    ItemLabelBinding binding = ItemLabelBinding.inflate(getLayoutInflater());
                    binding.tvChannel.setText(channels.get(i).getLabel());
                    binding.tvChannel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onSelect(v, 1);
                        }
                    });
                    // The tag carries the value, not the text; onSelect reads it back to find the
                    // tapped item.
                    binding.tvChannel.setTag(channels.get(i).getValue());
                    allFlow.addView(binding.getRoot());
                }
                // Common labels are read from the stored "commonFlow" list each time this runs; if
                // it is empty the whole common section is hidden.
                commons = SPTools.getInstance().getList("commonFlow", LabelFlag.LabelMark.class);
                for (int a = 0; a < commons.size(); a++) {
                    ItemLabelBinding binding = ItemLabelBinding.inflate(getLayoutInflater());
                    binding.tvChannel.setText(commons.get(a).getLabel());
                    binding.tvChannel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onSelect(v, 3);
                        }
                    });
                    binding.tvChannel.setTag(commons.get(a).getValue());
                    commonFlow.addView(binding.getRoot());
                }
                if (commons.size() == 0) {
                    rlCommon.setVisibility(View.GONE);
                    commonFlow.setVisibility(View.GONE);
                }
            }
        }, 100);
    }

    /**
     * select==1 全部频道
     * select==3 常用频道
     * select==2 搜索的频道
     */
    private void onSelect(View v, int select) {
        // The tag holds the label value, and labelMark takes it even if no child in the row
        // matches.
        String label = (String) v.getTag();
        labelMark = label;
        FlowLayout flow;
        if (select == 1) {
            flow = allFlow;
        }else if (select ==2){
            flow = flSearch;
        }else {
            flow = commonFlow;
        }
        // Every child whose tag equals the value is selected and the rest are cleared; index ends
        // at the last match, or 0 if none matched, e.g. tapping the third tag in a row gives index
        // 2.
        int childCount = flow.getChildCount();
        int index = 0;
        if (childCount > 0) {
            for (int a = 0; a < childCount; a++) {
                View view = flow.getChildAt(a);
                TextView tv_channel = view.findViewById(R.id.tv_channel);
                String tag = (String) tv_channel.getTag();
                if (label.equals(tag)) {
                    view.setSelected(true);
                    index = a;
                } else {
                    view.setSelected(false);
                }
            }
            // The index picks the model from the list backing that row; for a common tag mark
            // becomes null, so commit will not add it to the common list again, and only the text
            // is taken.
            if (select == 1) {
                mark = labelMarks.get(index);
                this.label = mark.getLabel();
            }else if (select ==2){
                mark = searchLabel.get(index);
                this.label = mark.getLabel();
            } else {
                mark = null;
                this.label = commons.get(index).getLabel();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close || v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_search) {
            String search = editText.getText().toString().trim();
            search(search);
        }else if (v.getId() == R.id.iv_del) {//删除常用标签
            // Clears common labels both in memory and in storage and hides their section; commons
            // must already have been loaded by initChannelView.
            commons.clear();
            commonFlow.removeAllViews();
            commonFlow.setVisibility(View.GONE);
            rlCommon.setVisibility(View.GONE);
            SPTools.getInstance().remove("commonFlow");
        }else if (v.getId() == R.id.btn_commit) {
            // A tag must have been tapped first; otherwise a hint is shown and the dialog stays
            // open.
            if (TextUtils.isEmpty(labelMark)) {
                THintUtil.t("请先选择!");
            }else {
                if (mark != null){
                    // 已在常用标签中的不再重复保存
                    boolean exists = false;
                    // Duplicates are detected by value, not by display text.
                    for (LabelFlag.LabelMark bean : commons) {
                        if (bean.getValue().equals(mark.getValue())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        // With eight entries the new label overwrites position 0 rather than
                        // growing the list, so a ninth pick replaces the first entry and a tenth
                        // replaces that ninth.
                        if (commons.size() == 8) {
                            commons.set(0, mark);
                        }else {
                            commons.add(mark);
                        }
                        // The whole list is written back under the same key that initChannelView
                        // reads.
                        SPTools.getInstance().putList("commonFlow",commons);
                    }
                }
                // setCallback must have been called before commit; the callback receives the value
                // and the display text.
                mCallback.toBlack(labelMark, label);
                dismiss();
            }
        }
    }

    private void search(String search) {
        // Input is trimmed by the callers, so blank or whitespace-only text shows a hint and
        // leaves the current rows unchanged.
        if (TextUtils.isEmpty(search)) {
            THintUtil.t("请先输入!");
            return;
        }
        // Results replace ll_02 with flSearch; the row and searchLabel are both emptied first so
        // that their indices stay aligned.
        flSearch.setVisibility(View.VISIBLE);
        ll_02.setVisibility(View.GONE);
        flSearch.removeAllViews();
        searchLabel.clear();
        for (LabelFlag.LabelMark bean : labelMarks) {
            // Plain case-sensitive substring match on the display text, e.g. "ab" matches "cabin"
            // but not "AB".
            if (bean.getLabel().contains(search)){
                searchLabel.add(bean);
                ItemLabelBinding binding = ItemLabelBinding.inflate(getLayoutInflater());
                binding.tvChannel.setText(bean.getLabel());
                binding.tvChannel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelect(v, 2);
                    }
                });
                binding.tvChannel.setTag(bean.getValue());
                flSearch.addView(binding.getRoot());
            }
        }
    }
}
