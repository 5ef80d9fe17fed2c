/*
 * Shows and edits a plan of meal dosages (breakfast, lunch, dinner) and up to three base
 * time/dosage pairs, and submits the plan after every edit. onViewCreated reads the stored values
 * from an SSTDeployHelper. It unpacks the comma-separated base dosage list and the comma-separated
 * list of second counts into per-slot fields, then shows or hides rows according to the plan
 * argument and the base count. A row click opens one of three lazily created dialogs, each shared
 * by its rows. The dialog reports back through onCallbackNum, onCallbackContent or onCallback with
 * a type code that selects the field to update. Every callback ends in SettingPlan, which packs
 * the per-slot fields back into strings, submits them through PlanSettingProtocol, and writes only
 * the meal dosages back to the helper on success.
 */
package so.ttq.v3.activites.plan.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * Acts as the callback target for all three dialog kinds, so each dialog needs this fragment
 * registered through its setter before its result can reach the fields below.
 */
public class PlanDetailsFragment extends V3BasisFragment implements PlanNumDialog.Selector, PlanInputDialog.Selector, TimeDialog.Callback {

    /**
     * Rows 1 to 3 are the breakfast, lunch and dinner dosages, row 4 is the base count, and rows 5
     * to 10 alternate time and dosage for base slots 1 to 3.
     */
    View item1;
    View item2;
    View item3;
    View item4;
    View item5;
    View item6;
    View item7;
    View item8;
    View item9;
    View item10;
    /**
     * Each titleN is the first text view inside itemN; the second text view of each row is held in
     * the named fields further down.
     */
    TextView title1;
    TextView title2;
    TextView title3;
    TextView title4;
    TextView title5;
    TextView title6;
    TextView title7;
    TextView title8;
    TextView title9;
    TextView title10;
    /**
     * Visibility of these three groups follows the base count in showDosageNum: count 1 shows only
     * ly_root, 2 adds ly_root1, 3 adds ly_root2.
     */
    private LinearLayout ly_root;
    private LinearLayout ly_root1;
    private LinearLayout ly_root2;
    private PlanNumDialog selectorNum;//定制的选择提示框
    private PlanInputDialog selectorContent;
    private TimeDialog timeDialog;
    /**
     * Plan code from the arguments: 4 hides the meal rows and picks the alternative title strings,
     * 1 hides the base rows, and any other value shows both sections.
     */
    private int plan;
    private Context mContext;
    /**
     * Must be present in the arguments, or onViewCreated throws before any view is bound.
     */
    private PlanContarct.Moled molde;
    private TextView breakfastSub;
    private TextView lunchSub;
    private TextView dinnerSub;
    private TextView timeNum;
    private TextView time1, time2, time3;
    private TextView dosage1, dosage2, dosage3;
    /**
     * Key/value store that the initial values are read from and that the meal dosages are written
     * back to after a successful submit.
     */
    private SSTDeployHelper helper;

    /**
     * The meal dosages are kept as strings in Double.toString form, for example "5.0", because
     * they are shown and submitted as text.
     */
    private String breakfastInjectionDosage;
    private String lunchInjectionDosage;
    private String dinnerInjectionDosage;
    /**
     * Packed form of the base dosages, joined with commas in slot order, for example "4.0,6.0" for
     * two slots.
     */
    private String baseInjectionDosage;
    /**
     * Holds the base count as text ("1", "2", "3" or other); SettingPlan compares against these
     * exact strings, so it has to be set before any callback runs.
     */
    private String baseInjectionCount;
    /**
     * Packed base times as comma-separated second counts, one per slot, for example "30600,72000".
     */
    private String baseInjectionTime;

    /**
     * Per-slot values start as "0" and "00:00" so that slots missing from a shorter stored list,
     * or never edited, still split and parse in SettingPlan.
     */
    private String baseInjectionDosage1 = "0";
    private String baseInjectionDosage2 = "0";
    private String baseInjectionDosage3 = "0";
    private String baseInjectionTime1 = "00:00";
    private String baseInjectionTime2 = "00:00";
    private String baseInjectionTime3 = "00:00";

    /**
     * Inflates without attaching to container; the framework adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_plan_d_node, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();

        // The fragment cannot work without its arguments, so a missing bundle fails fast instead
        // of failing later on a null model.
        Bundle bundle = getArguments();
        if (bundle == null)
            throw new IllegalArgumentException("开发中异常 error");

        molde = (PlanContarct.Moled) bundle.getSerializable(PlanContarct.DATA_MOLED);

        if (molde == null)
            throw new IllegalArgumentException("开发中异常 error");
        // Bundle.getInt returns 0 when the key is absent, which falls into the show-everything
        // layout.
        plan = bundle.getInt(PlanContarct.DATA_PLAN);

        // The helper must exist before the stored dosages, count and times are read a few lines
        // below.
        helper = Config.User.createMemberHelper();

        // All ten rows share one row layout, so each is found by its group id and its two text
        // views are looked up inside that group.
        item1 = view.findViewById(R.id.id_group_01);
        title1 = (TextView) ViewUtil.$(item1, R.id.id_item_textview_01);
        breakfastSub = (TextView) ViewUtil.$(item1, R.id.id_item_textview_02);

        item2 = view.findViewById(R.id.id_group_02);
        title2 = (TextView) ViewUtil.$(item2, R.id.id_item_textview_01);
        lunchSub = (TextView) ViewUtil.$(item2, R.id.id_item_textview_02);

        item3 = view.findViewById(R.id.id_group_03);
        title3 = (TextView) ViewUtil.$(item3, R.id.id_item_textview_01);
        dinnerSub = (TextView) ViewUtil.$(item3, R.id.id_item_textview_02);

        item4 = view.findViewById(R.id.id_group_04);
        title4 = (TextView) ViewUtil.$(item4, R.id.id_item_textview_01);
        timeNum = (TextView) ViewUtil.$(item4, R.id.id_item_textview_02);

        item5 = view.findViewById(R.id.id_group_05);
        title5 = (TextView) ViewUtil.$(item5, R.id.id_item_textview_01);
        time1 = (TextView) ViewUtil.$(item5, R.id.id_item_textview_02);

        item6 = view.findViewById(R.id.id_group_06);
        title6 = (TextView) ViewUtil.$(item6, R.id.id_item_textview_01);
        dosage1 = (TextView) ViewUtil.$(item6, R.id.id_item_textview_02);

        ly_root = (LinearLayout) view.findViewById(R.id.id_ly_root);
        ly_root1 = (LinearLayout) view.findViewById(R.id.id_ly_root1);
        ly_root2 = (LinearLayout) view.findViewById(R.id.id_ly_root2);

        item7 = view.findViewById(R.id.id_group_07);
        title7 = (TextView) ViewUtil.$(item7, R.id.id_item_textview_01);
        time2 = (TextView) ViewUtil.$(item7, R.id.id_item_textview_02);

        item8 = view.findViewById(R.id.id_group_08);
        title8 = (TextView) ViewUtil.$(item8, R.id.id_item_textview_01);
        dosage2 = (TextView) ViewUtil.$(item8, R.id.id_item_textview_02);

        item9 = view.findViewById(R.id.id_group_09);
        title9 = (TextView) ViewUtil.$(item9, R.id.id_item_textview_01);
        time3 = (TextView) ViewUtil.$(item9, R.id.id_item_textview_02);

        item10 = view.findViewById(R.id.id_group_10);
        title10 = (TextView) ViewUtil.$(item10, R.id.id_item_textview_01);
        dosage3 = (TextView) ViewUtil.$(item10, R.id.id_item_textview_02);

        title1.setText(R.string.item_message_breakfast);
        title2.setText(R.string.item_message_lunch);
        title3.setText(R.string.item_message_dinner);

        // Plan 4 and plan 1 hide opposite sections; the two checks are independent, so a plan
        // value cannot hide both.
        if (plan == 4) {
            item1.setVisibility(View.GONE);
            item2.setVisibility(View.GONE);
            item3.setVisibility(View.GONE);
        }
        if (plan == 1) {
            item4.setVisibility(View.GONE);
            item5.setVisibility(View.GONE);
            item6.setVisibility(View.GONE);
            item7.setVisibility(View.GONE);
            item8.setVisibility(View.GONE);
            item9.setVisibility(View.GONE);
            item10.setVisibility(View.GONE);
        }

        // Plan 4 uses the trailing-underscore string variants here and in showDosageNum for every
        // base title.
        title4.setText(plan == 4 ? R.string.item_message_time_num_ : R.string.item_message_time_num);

        // Prefixing with "" turns the double into text, so a stored 0.0 becomes "0.0" and parses
        // back to zero below.
        breakfastInjectionDosage = "" + helper.get("breakfast_injection_dosage", 0.0);//早
        lunchInjectionDosage = "" + helper.get("lunch_injection_dosage", 0.0);//中
        dinnerInjectionDosage = "" + helper.get("dinner_injection_dosage", 0.0);//晚
        // A zero dosage leaves the row's subtitle as inflated instead of showing "0.0".
        if (Double.parseDouble(breakfastInjectionDosage) != 0d) {
            breakfastSub.setText(breakfastInjectionDosage);
        }
        if (Double.parseDouble(lunchInjectionDosage) != 0d) {
            lunchSub.setText(lunchInjectionDosage);
        }
        if (Double.parseDouble(dinnerInjectionDosage) != 0d) {
            dinnerSub.setText(dinnerInjectionDosage);
        }

        // The count is read before the try block so the catch can still store it when a list fails
        // to parse.
        int count = helper.get("base_injection_count", 0);
        baseInjectionDosage = "" + helper.get("base_injection_dosage", "0");
        baseInjectionTime = "" + helper.get("base_injection_time", "0");

        // A NumberFormatException anywhere in this block skips every later step in it, including
        // showing the base rows.
        try {
            // An empty string would split into one empty piece and make Double.parseDouble throw;
            // "," splits into no pieces and would match no branch.
            if (baseInjectionDosage != null && !baseInjectionDosage.equals("") && !baseInjectionDosage.equals(",")) {
                // String.split drops trailing empty pieces, so "3,5," gives two pieces and only
                // slots 1 and 2 are filled; slot 3 keeps its "0".
                String[] split = baseInjectionDosage.split(",");
                // Each piece is assigned before it is parsed, so an unparsable piece is already
                // stored in its slot field when the exception leaves the block.
                if (split.length == 3) {
                    baseInjectionDosage1 = split[0];
                    baseInjectionDosage2 = split[1];
                    baseInjectionDosage3 = split[2];
                    if (Double.parseDouble(baseInjectionDosage1) != 0d) {
                        dosage1.setText(baseInjectionDosage1);
                    }
                    if (Double.parseDouble(baseInjectionDosage2) != 0d) {
                        dosage2.setText(baseInjectionDosage2);
                    }
                    if (Double.parseDouble(baseInjectionDosage3) != 0d) {
                        dosage3.setText(baseInjectionDosage3);
                    }
                } else if (split.length == 2) {
                    // Slot 3 keeps its default "0" and its row text is left untouched.
                    baseInjectionDosage1 = split[0];
                    baseInjectionDosage2 = split[1];
                    if (Double.parseDouble(baseInjectionDosage1) != 0d) {
                        dosage1.setText(baseInjectionDosage1);
                    }
                    if (Double.parseDouble(baseInjectionDosage2) != 0d) {
                        dosage2.setText(baseInjectionDosage2);
                    }
                } else if (split.length == 1) {
                    // With a single piece that piece is used as the first dosage.
                    baseInjectionDosage1 = split[0];
                    if (Double.parseDouble(baseInjectionDosage1) != 0d) {
                        dosage1.setText(baseInjectionDosage1);
                    }
                }
            }


            // Times are stored as whole seconds; multiplying by 1000 gives the millisecond value
            // TDateUtil.parseToHHmm is called with, and the "HH:mm" result is what SettingPlan
            // later splits on ":".
            if (baseInjectionTime != null && !baseInjectionTime.equals("") && !baseInjectionTime.equals(",")) {
                String[] split = baseInjectionTime.split(",");
                if (split.length == 3) {
                    // Unlike dosages, times are shown even when zero, so a stored "0" still puts a
                    // formatted time into row 5.
                    baseInjectionTime1 = TDateUtil.parseToHHmm(Long.parseLong(split[0]) * 1000);
                    baseInjectionTime2 = TDateUtil.parseToHHmm(Long.parseLong(split[1]) * 1000);
                    baseInjectionTime3 = TDateUtil.parseToHHmm(Long.parseLong(split[2]) * 1000);
                    time1.setText(baseInjectionTime1);
                    time2.setText(baseInjectionTime2);
                    time3.setText(baseInjectionTime3);
                } else if (split.length == 2) {
                    baseInjectionTime1 = TDateUtil.parseToHHmm(Long.parseLong(split[0]) * 1000);
                    baseInjectionTime2 = TDateUtil.parseToHHmm(Long.parseLong(split[1]) * 1000);
                    time1.setText(baseInjectionTime1);
                    time2.setText(baseInjectionTime2);
                } else if (split.length == 1) {
                    baseInjectionTime1 = TDateUtil.parseToHHmm(Long.parseLong(split[0]) * 1000);
                    time1.setText(baseInjectionTime1);
                }
            }

            // baseInjectionCount is assigned here, after both lists parsed, in the catch below,
            // and in onCallbackNum.
            baseInjectionCount = "" + count;

            // Reached only when both lists parsed, so a bad stored value leaves all three base
            // groups in their inflated visibility.
            showDosageNum(count);
        } catch (NumberFormatException e) {
            // The count is still recorded so that the next callback's SettingPlan takes the branch
            // that matches the stored count.
            baseInjectionCount = "" + count;
        }

        // Rows 1, 2, 3, 6, 8 and 10 share one PlanInputDialog; the type passed on each click is
        // what onCallbackContent uses to choose the field, so it must be set every time the dialog
        // is reused.
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorContent == null) {
                    selectorContent = new PlanInputDialog(mContext);
                    selectorContent.setSelectorCallback(PlanDetailsFragment.this);
                }
                selectorContent.show();
                selectorContent.setType(1);
                selectorContent.setInsulinMinMaxValue();
                // The dialog is pre-filled with the current text value, which may be "0.0" for a
                // row that was never set.
                selectorContent.setContent(breakfastInjectionDosage);

            }
        });
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorContent == null) {
                    selectorContent = new PlanInputDialog(mContext);
                    selectorContent.setSelectorCallback(PlanDetailsFragment.this);
                }
                selectorContent.show();
                selectorContent.setType(2);
                selectorContent.setInsulinMinMaxValue();
                selectorContent.setContent(lunchInjectionDosage);
            }
        });
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorContent == null) {
                    selectorContent = new PlanInputDialog(mContext);
                    selectorContent.setSelectorCallback(PlanDetailsFragment.this);
                }
                selectorContent.show();
                selectorContent.setType(3);
                selectorContent.setInsulinMinMaxValue();
                selectorContent.setContent(dinnerInjectionDosage);

            }
        });

        // The count dialog reports through onCallbackNum, which redraws the base groups and
        // submits at once.
        item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorNum == null) {
                    selectorNum = new PlanNumDialog(mContext);
                    selectorNum.setSelectorCallback(PlanDetailsFragment.this);
                }
                selectorNum.show();
            }
        });

        // Rows 5, 7 and 9 share one TimeDialog; types 1, 2 and 3 match the cases in onCallback,
        // and the type is set before show so the dialog opens for the right slot.
        item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeDialog == null) {
                    timeDialog = new TimeDialog(mContext);
                    timeDialog.setCallBack(PlanDetailsFragment.this);
                }
                timeDialog.setType(1);
                timeDialog.show();
            }
        });

        item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorContent == null) {
                    selectorContent = new PlanInputDialog(mContext);
                    selectorContent.setSelectorCallback(PlanDetailsFragment.this);
                }
                selectorContent.show();
                // Dosage rows use types 6, 8 and 10, the same numbers as their item fields, and
                // onCallbackContent switches on those values.
                selectorContent.setType(6);
                selectorContent.setInsulinMinMaxValue();
                selectorContent.setContent(baseInjectionDosage1);
            }
        });
        item7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeDialog == null) {
                    timeDialog = new TimeDialog(mContext);
                    timeDialog.setCallBack(PlanDetailsFragment.this);
                }
                timeDialog.setType(2);
                timeDialog.show();
            }
        });
        item8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorContent == null) {
                    selectorContent = new PlanInputDialog(mContext);
                    selectorContent.setSelectorCallback(PlanDetailsFragment.this);
                }
                selectorContent.show();
                selectorContent.setType(8);
                selectorContent.setInsulinMinMaxValue();
                selectorContent.setContent(baseInjectionDosage2);
            }
        });
        item9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeDialog == null) {
                    timeDialog = new TimeDialog(mContext);
                    timeDialog.setCallBack(PlanDetailsFragment.this);
                }
                timeDialog.setType(3);
                timeDialog.show();
            }
        });
        item10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorContent == null) {
                    selectorContent = new PlanInputDialog(mContext);
                    selectorContent.setSelectorCallback(PlanDetailsFragment.this);
                }
                selectorContent.show();
                selectorContent.setType(10);
                selectorContent.setInsulinMinMaxValue();
                selectorContent.setContent(baseInjectionDosage3);

            }
        });

    }

    /**
     * Called on first load and after each count change; besides visibility it copies slot-1 values
     * into later slots whose fields are null or empty.
     */
    private void showDosageNum(int count) {
        // The row shows the count followed by "次", for example "2次".
        timeNum.setText(count + "次");
        // Titles switch between the plain "time"/"dosage" strings for one slot and the numbered
        // ones for two or three slots.
        if (count == 3) {
            ly_root.setVisibility(View.VISIBLE);
            ly_root1.setVisibility(View.VISIBLE);
            ly_root2.setVisibility(View.VISIBLE);
            title5.setText(plan == 4 ? R.string.item_message_time1_ : R.string.item_message_time1);
            title6.setText(plan == 4 ? R.string.item_message_dosage1_ : R.string.item_message_dosage1);
            title7.setText(plan == 4 ? R.string.item_message_time2_ : R.string.item_message_time2);
            title8.setText(plan == 4 ? R.string.item_message_dosage2_ : R.string.item_message_dosage2);
            title9.setText(plan == 4 ? R.string.item_message_time3_ : R.string.item_message_time3);
            title10.setText(plan == 4 ? R.string.item_message_dosage3_ : R.string.item_message_dosage3);

            // With default "00:00" values this branch is skipped; it applies only when a slot
            // field has been set to an empty string.
            if (baseInjectionTime2 == null || baseInjectionTime2.equals("")) {
                baseInjectionTime2 = baseInjectionTime1;
                time2.setText(baseInjectionTime2);
            }

            // The fallback takes the whole packed baseInjectionDosage string rather than a single
            // slot, and it is shown only when it parses to a nonzero number.
            if (baseInjectionDosage2 == null || baseInjectionDosage2.equals("")) {
                baseInjectionDosage2 = baseInjectionDosage;
                if (Double.parseDouble(baseInjectionDosage2) != 0d) {
                    dosage2.setText(baseInjectionDosage2);
                }
            }
            if (baseInjectionDosage3 == null || baseInjectionDosage3.equals("")) {
                baseInjectionDosage3 = baseInjectionDosage;
                if (Double.parseDouble(baseInjectionDosage3) != 0d) {
                    dosage3.setText(baseInjectionDosage3);
                }
            }
        } else if (count == 2) {
            // Same as count 3 but without group 2 and without touching slot 3; slot 3 values stay
            // in their fields and are simply not submitted.
            ly_root.setVisibility(View.VISIBLE);
            ly_root1.setVisibility(View.VISIBLE);
            ly_root2.setVisibility(View.GONE);
            title5.setText(plan == 4 ? R.string.item_message_time1_ : R.string.item_message_time1);
            title6.setText(plan == 4 ? R.string.item_message_dosage1_ : R.string.item_message_dosage1);
            title7.setText(plan == 4 ? R.string.item_message_time2_ : R.string.item_message_time2);
            title8.setText(plan == 4 ? R.string.item_message_dosage2_ : R.string.item_message_dosage2);
            if (baseInjectionTime2 == null || baseInjectionTime2.equals("")) {
                baseInjectionTime2 = baseInjectionTime1;
                time2.setText(baseInjectionTime2);
            }

            if (baseInjectionDosage2 == null || baseInjectionDosage2.equals("")) {
                baseInjectionDosage2 = baseInjectionDosage;
                if (Double.parseDouble(baseInjectionDosage2) != 0d) {
                    dosage2.setText(baseInjectionDosage2);
                }
            }
        } else if (count == 1) {
            // With one slot only the first group is visible and no slot values are copied.
            ly_root.setVisibility(View.VISIBLE);
            ly_root1.setVisibility(View.GONE);
            ly_root2.setVisibility(View.GONE);
            title5.setText(plan == 4 ? R.string.item_message_time_ : R.string.item_message_time);
            title6.setText(plan == 4 ? R.string.item_message_dosage_ : R.string.item_message_dosage);
        } else {
            // Any count outside 1 to 3, including 0 or a negative value, hides all three groups,
            // and SettingPlan then sends empty base strings.
            ly_root.setVisibility(View.GONE);
            ly_root1.setVisibility(View.GONE);
            ly_root2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallbackNum(int num) {

        // The count is stored as text because SettingPlan matches it against "1", "2" and "3".
        baseInjectionCount = "" + num;
        showDosageNum(num);
        SettingPlan();
    }

    @Override
    public void onCallbackContent(String defualt, int type) {
        switch (type) {
            case 1:
                // Round-tripping through Double.parseDouble normalises input, for example "5"
                // becomes "5.0", and throws NumberFormatException for text that is not a number.
                breakfastInjectionDosage = "" + Double.parseDouble(defualt);
                breakfastSub.setText(breakfastInjectionDosage);
                break;
            case 2:
                lunchInjectionDosage = "" + Double.parseDouble(defualt);
                lunchSub.setText(lunchInjectionDosage);
                break;
            case 3:
                dinnerInjectionDosage = "" + Double.parseDouble(defualt);
                dinnerSub.setText(dinnerInjectionDosage);
                break;
            // Types 4, 5, 7 and 9 have no case here; an unmatched type changes nothing but still
            // triggers a submit.
            case 6:
                baseInjectionDosage1 = "" + Double.parseDouble(defualt);
                dosage1.setText(baseInjectionDosage1);
                break;
            case 8:
                baseInjectionDosage2 = "" + Double.parseDouble(defualt);
                dosage2.setText(baseInjectionDosage2);
                break;
            case 10:
                baseInjectionDosage3 = "" + Double.parseDouble(defualt);
                dosage3.setText(baseInjectionDosage3);
                break;
        }

        // The whole plan is resubmitted after every single edit, not just the changed value.
        SettingPlan();
    }

    @Override
    public void onCallback(String time, int type) {
        switch (type) {
            case 1:
                // The chosen time is stored exactly as the dialog delivers it; SettingPlan
                // requires at least an hour and a minute part separated by ":".
                baseInjectionTime1 = time;
                time1.setText(time);
                break;
            case 2:
                baseInjectionTime2 = time;
                time2.setText(time);
                break;
            case 3:
                baseInjectionTime3 = time;
                time3.setText(time);
                break;
        }
        // Unmatched types fall through to the submit unchanged.
        SettingPlan();
    }


    /**
     * Rebuilds the packed base strings from the per-slot fields for the current count. Worked
     * example for count 2 with slot times "08:30" and "20:00": 8*3600+30*60 = 30600 and 20*3600 =
     * 72000, giving "30600,72000".
     */
    private void SettingPlan() {
        // baseInjectionCount is set in onViewCreated on both paths, so this comparison does not
        // see null once the view exists.
        if (baseInjectionCount.equals("3")) {
            // Slot dosages are joined as they are, for example "4.0,6.0,2.0"; "0" is kept for
            // slots never set.
            baseInjectionDosage = baseInjectionDosage1 + "," + baseInjectionDosage2 + "," + baseInjectionDosage3;

            // Each time splits into hour and minute pieces; trim allows spaces around the numbers,
            // and only whole minutes reach the second count.
            String[] split1 = baseInjectionTime1.split(":");
            String[] split2 = baseInjectionTime2.split(":");
            String[] split3 = baseInjectionTime3.split(":");

            baseInjectionTime = (Integer.valueOf(split1[0].trim()) * 3600 + Integer.valueOf(split1[1].trim()) * 60) + ","
                    + (Integer.valueOf(split2[0].trim()) * 3600 + Integer.valueOf(split2[1].trim()) * 60) + "," + (Integer.valueOf(split3[0].trim()) * 3600 + Integer.valueOf(split3[1].trim()) * 60);

        } else if (baseInjectionCount.equals("2")) {
            baseInjectionDosage = baseInjectionDosage1 + "," + baseInjectionDosage2;

            String[] split1 = baseInjectionTime1.split(":");
            String[] split2 = baseInjectionTime2.split(":");

            baseInjectionTime = (Integer.valueOf(split1[0].trim()) * 3600 + Integer.valueOf(split1[1].trim()) * 60) + "," + (Integer.valueOf(split2[0].trim()) * 3600 + Integer.valueOf(split2[1].trim()) * 60);

        } else if (baseInjectionCount.equals("1")) {
            // For one slot the packed string is just slot 1, with no comma.
            baseInjectionDosage = baseInjectionDosage1;

            String[] split1 = baseInjectionTime1.split(":");
            baseInjectionTime = "" + (Integer.valueOf(split1[0].trim()) * 3600 + Integer.valueOf(split1[1].trim()) * 60);
        } else {
            // Counts other than 1 to 3 submit empty base strings.
            baseInjectionDosage = "";
            baseInjectionTime = "";
        }

        // The fields are read inside run, not when the Runnable is created, so they hold whatever
        // values they have when it runs.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The meal dosages and the freshly packed base strings, count and times all go
                // into one request.
                PlanSettingProtocol protocol = new PlanSettingProtocol(breakfastInjectionDosage, lunchInjectionDosage, dinnerInjectionDosage, baseInjectionDosage, baseInjectionCount, baseInjectionTime);
                try {
                    // The submit result is cast to AppDataParcel, and its message is passed to
                    // THintUtil.t whether or not the request succeeded.
                    AppDataParcel request = (AppDataParcel) protocol.submit();
                    THintUtil.t(request.message());
                    if (request.isSucceed()) {
                        // Only the three meal dosages are written back on success; the base count,
                        // dosages and times are not put into the helper here.
                        helper.put("breakfast_injection_dosage", breakfastInjectionDosage);
                        helper.put("lunch_injection_dosage", lunchInjectionDosage);
                        helper.put("dinner_injection_dosage", dinnerInjectionDosage);
                        helper.save();
                    }
                } catch (Protocol.ProtocolException e) {
                    // On a ProtocolException the stack trace is printed; the fields keep their new
                    // values, and the helper is neither updated nor saved.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only delegates to the base class; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
