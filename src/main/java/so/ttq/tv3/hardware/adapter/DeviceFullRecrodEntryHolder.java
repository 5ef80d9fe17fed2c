/*
 * Binds one RecordBean to a list row that shows a device-sourced record, and handles taps on that
 * row. createView inflates the row and calls sortChild to give the optional rows, from child index
 * 5 of the scroll container on, an id, a title and a field binding, in the order kept in the saved
 * "record_item" preference. setData must come before refresh, and refresh needs createView to have
 * run. refresh fills the fixed rows and shows or hides each bound optional row according to the
 * data. onClick either acts directly (edit, delete dialog, photo preview) or builds a message for
 * the tapped item and shows it in a popup. Optional rows left out of the order string keep null
 * fields, which is why refresh and clear check them for null.
 */
package so.ttq.tv3.hardware.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.domain.bean.record.RecordMemoBean;
import so.ttq.domain.bean.record.RecordSportBean;
import so.ttq.domain.info.RecordBloodSugarInfo;
import so.ttq.helper.BasisRateHelper;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.pop.PlatePop;
import so.ttq.pop.RecordPop;
import so.ttq.ui.SlideScrollView;
import so.ttq.ui.weiget.RecordInfoView;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.parser.GsonSupport;

/**
 * Row holder for a RecordBean. Its fields are wired in createView and sortChild, and then read by
 * refresh, clear and onClick.
 */
public class DeviceFullRecrodEntryHolder extends BaseHolder<RecordBean, View> {

    /**
     * When true, refresh shows the delete and edit buttons and attaches their listeners; when
     * false it hides both.
     */
    boolean isClick = false;
    /**
     * The children of this container from index 5 on are the reorderable rows that sortChild
     * binds.
     */
    SlideScrollView scv;

    /**
     * riv_bg, riv_cho and riv_fastinsulin are always found by id in createView; the rest are
     * assigned only by sortChild and stay null if their flag never appears in the order string.
     */
    RecordInfoView riv_bg;
    RecordInfoView riv_modifyInsulin;
    RecordInfoView riv_mood;
    RecordInfoView riv_memo;
    RecordInfoView riv_insulin;
    RecordInfoView riv_cho;
    RecordInfoView riv_food;
    RecordInfoView riv_sport;
    RecordInfoView riv_fastinsulin;
    RecordInfoView riv_drug;

    /**
     * Holds the dialog from the latest remindDelete call; both of its buttons dismiss it through
     * onClick.
     */
    AlertDialog mDialog;

    TextView tvw_time;
    TextView tvw_alarm;
    TextView tv_from;//由……提供
    View v_alarm_devider;
    RelativeLayout tvw_delete;
    RelativeLayout tvw_edit;
    ImageView ivw_photo;
    TextView tvw_photo_num;

    Resources mRes;

    /**
     * refresh reads this: the value 4 selects one "from" label, and any other value selects the
     * other.
     */
    int devicesType;

    /**
     * Receives the record when the user confirms deletion; it may be null, and deleteRecord checks
     * for that.
     */
    public DeleteRecordCallback mDeleteRecordCallback;

    Resources res;

    /**
     * Static, so every holder shares it; each createView overwrites it with the stored preference
     * and passes the current value as the fallback.
     */
    public static String sortMsg = BasePostionHolder.DEF_SORT;

    /**
     * Row containers and the insulin title that sortChild assigns; refresh toggles the visibility
     * of each one that is non-null.
     */
    LinearLayout llt_insulin;
    LinearLayout llt_modify;
    LinearLayout llt_drug;
    LinearLayout llt_food;
    LinearLayout llt_sport;
    LinearLayout llt_memo;
    LinearLayout llt_mood;
    TextView tvw_insulin_title;

    public DeviceFullRecrodEntryHolder(Context context, boolean isClick, DeleteRecordCallback deleteRecordCallback, int devicesType) {
        super(context);
        mContext = context;
        mRes = mContext.getResources();
        this.isClick = isClick;
        this.devicesType = devicesType;
        this.mDeleteRecordCallback = deleteRecordCallback;
        res = mContext.getResources();
    }

    @Override protected View createView(final Context context) {
        // Inflated without a parent, so the list adapter using this holder attaches the view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.include_devicebgfullrecord_entry, null);
        scv = (SlideScrollView) view.findViewById(R.id.scv);
        // item flags that keep their fixed place in the layout and are not sorted
        Integer[] unShow = {4, 8, 16, 128, 512, 16384};
        // Used below to test an entry's even part, so an odd flag such as 5 (even part 4) is
        // skipped as well.
        List<Integer> list = Arrays.asList(unShow);
        tvw_time = (TextView) view.findViewById(R.id.tvw_time);
        tvw_alarm = (TextView) view.findViewById(R.id.tvw_alarm);
        tv_from = (TextView) view.findViewById(R.id.tv_from);
        v_alarm_devider = view.findViewById(R.id.v_alarm_devider);
        // The alarm line and its divider are hidden here, and nothing else in this holder shows
        // them again.
        v_alarm_devider.setVisibility(View.GONE);
        tvw_alarm.setVisibility(View.GONE);
        tvw_delete = (RelativeLayout) view.findViewById(R.id.rlt_delete);
        tvw_edit = (RelativeLayout) view.findViewById(R.id.rlt_edit);
        tvw_photo_num = (TextView) view.findViewById(R.id.record_item_photo_num);
        // The fixed rows route their clicks to onClick; sortChild does the same for each sorted
        // row.
        view.findViewById(R.id.id_record_bg_llt).setOnClickListener(this);
        view.findViewById(R.id.id_record_cho_llt).setOnClickListener(this);
        view.findViewById(R.id.id_record_fast_insulin_llt).setOnClickListener(this);
        view.findViewById(R.id.id_record_photo_llt).setOnClickListener(this);
        ivw_photo = (ImageView) view.findViewById(R.id.record_item_photo);
        riv_bg = (RecordInfoView) view.findViewById(R.id.record_item_bg);
        riv_cho = (RecordInfoView) view.findViewById(R.id.record_item_cho);
        riv_fastinsulin = (RecordInfoView) view.findViewById(R.id.record_item_fastinsulin);

        // The stored value is a comma-separated list of integer flags; split gives at least one
        // element, so an empty preference yields [""], which fails to parse and is skipped.
        sortMsg = Config.User.createMemberHelper().get("record_item", sortMsg);
        String[] arr = sortMsg.split(",");
        if (null != arr && arr.length > 0) {
            // Sorted rows fill scv children in the order of the string, starting at index 5; for
            // example "32,1025,64" puts insulin at child 5, food (hidden) at child 6 and modify at
            // child 7.
            int start = 5;
            int length = arr.length;
            int childCount = scv.getChildCount();

            for (int i = 0; i < length; i++) {
                try {
                    Integer it = Integer.valueOf(arr[i]);
                    int m = it % 2;
                    int a = it - m;
                    // Skipped entries do not use up a slot. Once start reaches the child count,
                    // every later entry is ignored, so extra flags beyond the available rows are
                    // dropped.
                    if (list.contains(a) || start >= childCount) {
                        continue;
                    }
                    // An integer that matches no case in sortChild still takes a slot: that child
                    // gets the click listener and a visibility but no id or binding.
                    sortChild(it, start);
                    start++;
                } catch (NumberFormatException e) {
                    // entries that are not numbers are skipped
                }
            }

        }

        return view;
    }

    /**
     * Expects the child at start to be a LinearLayout whose child 0 is a RecordInfoView and child
     * 1 is the title TextView; any other structure throws a ClassCastException. The id set here is
     * what onClick switches on. If a flag appears twice, both rows get the same id and the fields
     * point to the later one.
     */
    public void sortChild(int i, int start) {
        // the lowest bit of the flag marks the item as hidden
        int m = i % 2;
        int a = i - m;
        // For example 1025 gives m=1 and a=1024, so the food row is bound but set GONE. refresh
        // later sets every sorted row with a data check to VISIBLE or GONE from its data, so this
        // value only lasts until that point.
        int visibility = m == 1 ? View.GONE : View.VISIBLE;

        LinearLayout ltl = (LinearLayout) scv.getChildAt(start);
        ltl.setOnClickListener(this);
        RecordInfoView recordInfoView = (RecordInfoView) ltl.getChildAt(0);
        TextView tv = (TextView) ltl.getChildAt(1);

        switch (a) {
            case 32:
                ltl.setId(R.id.id_record_insulin_llt);
                riv_insulin = recordInfoView;
                llt_insulin = ltl;
                tvw_insulin_title = tv;
                tv.setText(R.string.editrecord_title_02);
                break;
            case 64:
                ltl.setId(R.id.id_record_modify_insulin_llt);
                riv_modifyInsulin = recordInfoView;
                llt_modify = ltl;
                tv.setText(R.string.editrecord_title_05);
                break;
            case 256:
                ltl.setId(R.id.id_record_drug_llt);
                riv_drug = recordInfoView;
                llt_drug = ltl;
                tv.setText(R.string.item_message_oraldrug);
                break;
            case 1024:
                ltl.setId(R.id.id_record_food_llt);
                riv_food = recordInfoView;
                llt_food = ltl;
                tv.setText(R.string.item_message_fooddesc);
                break;
            case 2048:
                ltl.setId(R.id.id_record_sport_llt);
                riv_sport = recordInfoView;
                llt_sport = ltl;
                tv.setText(R.string.item_message_sportdesc);
                break;
            case 4096:
                ltl.setId(R.id.id_record_mood_llt);
                riv_mood = recordInfoView;
                llt_mood = ltl;
                tv.setText(R.string.item_message_mood);
                break;
            case 8192:
                ltl.setId(R.id.id_record_memo_llt);
                riv_memo = recordInfoView;
                llt_memo = ltl;
                tv.setText(R.string.diray_circle_node_memo_top);
                break;
        }
        ltl.setVisibility(visibility);
    }

    /**
     * Resets every bound RecordInfoView to its default so a reused row shows nothing from the
     * previous record; unbound rows are skipped.
     */
    public void clear() {
        if (null != riv_bg) {
            riv_bg.setDefault();
        }
        if (null != riv_cho) {
            riv_cho.setDefault();
        }
        if (null != riv_fastinsulin) {
            riv_fastinsulin.setDefault();
        }

        if (null != riv_insulin) {
            riv_insulin.setDefault();
        }
        if (null != riv_modifyInsulin) {
            riv_modifyInsulin.setDefault();
        }
        if (null != riv_memo) {
            riv_memo.setDefault();
        }
        if (null != riv_mood) {
            riv_mood.setDefault();
            // The mood view also has its background drawable removed, in addition to the default
            // reset.
            riv_mood.setBackgroundDrawable(null);
        }
        if (null != riv_drug) {
            riv_drug.setDefault();
        }
        if (null != riv_food) {
            riv_food.setDefault();
        }
        if (null != riv_sport) {
            riv_sport.setDefault();
        }
    }

    /**
     * The first switch handles the direct actions; the if-chain after it builds a popup message.
     * For the delete, edit and dialog ids, msg stays empty, so showPop at the end shows nothing.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_delete:
                remindDelete();
                break;
            case R.id.rlt_edit:
                // The cast requires the holder to have been built with an Activity context.
                EditRecordv3.intoEventAlter((Activity) mContext, mData.mLocalId);
                break;
            case R.id.id_dialog_textview_02:
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
            case R.id.id_dialog_textview_03:
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // The dialog is dismissed first, and only then is the record handed to the
                // callback.
                deleteRecord();
                break;
            case R.id.id_record_photo_llt:
                if (!TextUtils.isEmpty(mData.photoEntry.path)) {
                    // The photo path holds comma-separated entries; all of them go to the preview,
                    // which opens at the first one.
                    PhotoPreviewActivity.into(mContext, mData.photoEntry.path.split(","), 0);
                }
                break;
        }

        String msg = "";
        if (v.getId() == R.id.id_record_bg_llt) {
            if (!mData.bloodSugarEntry.isEmpty()) {
                // Status 3 maps to low and 5 to normal; every other status is reported as high.
                int status = BloodSugarColorStatusHelper.newInstance().value2Status(mData.bloodSugarEntry.value, mData.bloodSugarEntry.measurePoint);
                String statusDes = "高";
                if (status == 3) {
                    statusDes = "低";
                } else if (status == 5) {
                    statusDes = "正常";
                }
                msg = res.getString(R.string.record_pop_bg, mData.bloodSugarEntry.measurePointText(), mData.bloodSugarEntry.valueText(), statusDes);
            }
        } else if (v.getId() == R.id.id_record_cho_llt) {
            if (mData.foodEntry.carbohydrate != 0) {
                msg = res.getString(R.string.record_pop_cho, mData.foodEntry.carbohydrate + "");
            }
        } else if (v.getId() == R.id.id_record_fast_insulin_llt) {
            if (!mData.insulinEntry.fastingInsulinIsEmpty()) {
                msg = res.getString(R.string.record_pop_fastinsulin, mData.insulinEntry.fastingInsulinValue(), mData.insulinEntry.fastingInsulinType());
            }
        } else if (v.getId() == R.id.id_record_insulin_llt) {
            if (!mData.insulinEntry.insulinIsEmpty()) {
                // Plans 1, 32 and 64 show value and duration. Unit 1 formats the value as a
                // percent, for example 80 and 30.0 become "80%" and "30分钟". Unit 2 keeps two
                // fraction digits plus "单位". Any other unit leaves msg empty. Plans 2, 4 and 128
                // use insulinTop.
                switch (mData.insulinEntry.plan) {
                    case 1:
                    case 32:
                    case 64:
                        if (mData.insulinEntry.insulinUnit == 1) {
                            LinkedTimeHelper<TimeLinked> rates = TTQDBCoreEngine.getInstance().loadRateEntrysHelper(mData.mDayId);
                            int slinear = TDateUtil.getMinute(mData.mDateLine);
                            int elinear = TDateUtil.getMinute(mData.mDateLine + (long) (mData.insulinEntry.insulinTime * 60D * 1000D));
                            rates.insert(new RateBean(0, slinear));
                            rates.insert(new RateBean(elinear, LinkedTimeHelperImp.Type.M.max()));
                            BasisRateHelper.calculateTotal(rates.list());
                            double rate = mData.insulinEntry.insulinValue;
                            msg = res.getString(R.string.record_pop_insulin2, (int) mData.insulinEntry.insulinValue + "%", (int) mData.insulinEntry.insulinTime+"分钟");
                        } else if (mData.insulinEntry.insulinUnit == 2) {
                            msg = res.getString(R.string.record_pop_insulin2, DataFormatUtils.saveGivenFraction(mData.insulinEntry.insulinValue, 2) + "单位", (int) mData.insulinEntry.insulinTime+"分钟");
                        }
                        break;
                    case 2:
                    case 4:
                    case 128:
                        msg = res.getString(R.string.record_pop_insulin, mData.insulinEntry.insulinTop());
                        break;
                }
            }
        } else if (v.getId() == R.id.id_record_modify_insulin_llt) {
            if (!mData.insulinEntry.modifyInsulinIsEmpty()) {
                msg = res.getString(R.string.record_pop_modifyinsulin, mData.insulinEntry.modifyInsulinValue(), mData.insulinEntry.modifyInsulinType());
            }
        } else if (v.getId() == R.id.id_record_drug_llt) {
            if (!mData.insulinEntry.drugIsEmpty()) {
                msg = res.getString(R.string.record_pop_drug, mData.insulinEntry.drugCount(), mData.insulinEntry.drugType());
            }
        } else if (v.getId() == R.id.id_record_food_llt) {
            if (!mData.foodEntry.descIsEmpty()) {
                // The plate field is parsed as a JSON list of FoodCalcBean. A non-empty list opens
                // the plate popup and returns early so showPop is skipped; a null or empty list
                // falls back to the text description.
                String foodStr = ((RecordFoodBean) mData.foodEntry).plate;
                List<FoodCalcBean> list2 = GsonSupport.IMPL.parseJson(foodStr, new TypeToken<ArrayList<FoodCalcBean>>() {
                }.getType());
                if (list2 != null && list2.size() > 0) {
                    showPlate(v, list2);
                    return;
                } else {
                    msg = res.getString(R.string.record_pop_food, ((RecordFoodBean) mData.foodEntry).desc);
                }
            }
        } else if (v.getId() == R.id.id_record_memo_llt) {
            if (!mData.memoEntry.isEmpty()) {
                msg = ((RecordMemoBean) mData.memoEntry).desc;
            }
        } else if (v.getId() == R.id.id_record_mood_llt) {
            if (!mData.isEmpty()) {
                msg = "mood 内容";
            }
        } else if (v.getId() == R.id.id_record_sport_llt) {
            if (!mData.sportEntry.isEmpty()) {
                // A custom description is shown unchanged. An empty description, or one equal to a
                // predefined sport type, is wrapped with the minutes, and an empty one is first
                // replaced by the default sport text.
                String[] spotTypesArrys = res.getStringArray(R.array.spot_types);
                msg = ((RecordSportBean) mData.sportEntry).desc;
                if (TextUtils.isEmpty(msg) || Arrays.asList(spotTypesArrys).contains(msg)) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = res.getString(R.string.sport_default);
                    }
                    msg = res.getString(R.string.record_pop_sport, msg, ((RecordSportBean) mData.sportEntry).time + "");
                }
            }
        }

        showPop(v, msg);


    }

    private void showPlate(View v, List<FoodCalcBean> list2) {
        PlatePop popPlate = new PlatePop(mContext, list2);
        // The tapped row stops taking clicks from this point; nothing in this holder sets it
        // clickable again.
        v.setClickable(false);
        popPlate.showUp(v);
    }

    /**
     * An empty message shows nothing, which covers every item whose data was empty in onClick.
     */
    public void showPop(View v, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            RecordPop recordPop = new RecordPop(mContext);
            recordPop.showGuide(v, msg, Gravity.TOP);
        }
    }

    /**
     * Builds a fresh dialog on each call and keeps the latest one in mDialog; its two buttons send
     * their clicks back to onClick.
     */
    public void remindDelete() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_record, null);
        AlertDialog.Builder builderout = new AlertDialog.Builder(mContext);
        builderout.setView(view);

        view.findViewById(R.id.id_dialog_textview_02).setOnClickListener(this);
        view.findViewById(R.id.id_dialog_textview_03).setOnClickListener(this);
        mDialog = builderout.show();
    }

    /**
     * Does nothing when no callback was supplied.
     */
    public void deleteRecord() {
        if (null != mDeleteRecordCallback) {
            mDeleteRecordCallback.deleteRecord(mData);
        }
    }

    public interface DeleteRecordCallback {
        public void deleteRecord(RecordBean recordBean);
    }

    /**
     * clean is called here and again at the start of refresh, so the record is normalised before
     * any field is read.
     */
    @Override public void setData(RecordBean data) {
        this.mData = data;
        this.mData.clean();
    }

    /**
     * clean and clear run before any field is filled, so rows whose data is empty show their
     * defaults instead of values left over from a previously bound record.
     */
    @Override public void refresh() {
        mData.clean();
        //刷新数据
        clear();
        tvw_time.setText(TDateUtil.formatType201(mData.mDateLine));

        if (this.devicesType == 4) {
            tv_from.setText("来自微策血糖仪");
        } else {
            tv_from.setText("来自小糖医");
        }
        if (isClick) {
            tvw_delete.setVisibility(View.VISIBLE);
            tvw_edit.setVisibility(View.VISIBLE);
            tvw_delete.setOnClickListener(this);
            tvw_edit.setOnClickListener(this);
        } else {
            tvw_delete.setVisibility(View.GONE);
            tvw_edit.setVisibility(View.GONE);
        }
        if (mData.photoEntry.isEmpty()) {
            ivw_photo.setImageResource(R.drawable.record_icon_photo);
            tvw_photo_num.setText("");
        } else {
            int m = DeminUtils.dip2px(mContext, 50);
            String path = mData.photoEntry.path;
            String[] pathArray = path.split(",");
            // For example the path "a,b,c" shows "共3张", and only the first entry, "a", is loaded
            // as a rounded thumbnail.
            tvw_photo_num.setText("共" + pathArray.length + "张");

            GlideHelper.displayRoundCornerImgAtlist(mContext, pathArray[0], ivw_photo, 0.2f);
        }

        if (!mData.bloodSugarEntry.isEmpty()) {
            RecordBloodSugarInfo recordBloodSugarInfo = mData.bloodSugarEntry.getInfo();

            riv_bg.setTopText(recordBloodSugarInfo.valueText());
            riv_bg.setTopTextColor(Color.WHITE);
            riv_bg.setBottomTextColor(Color.WHITE);
            riv_bg.setBottomText(recordBloodSugarInfo.measurePointText());
            // Border and background both take the status color that the blood sugar info supplies
            // for this value.
            riv_bg.setBoderColor(mRes.getColor(recordBloodSugarInfo.colorResId()));
            riv_bg.setBgColor(mRes.getColor(recordBloodSugarInfo.colorResId()));
        }

        // A carbohydrate amount of zero counts as no carbohydrate entry, so the row keeps its
        // default look.
        if (mData.foodEntry.carbohydrate != 0) {
            riv_cho.setTopText(mData.foodEntry.carbohydrate + "");
            riv_cho.setBottomText("克");
            riv_cho.setAllColor(mRes.getColor(R.color.record_item_blue));
        }

        if (!mData.insulinEntry.fastingInsulinIsEmpty()) {
            riv_fastinsulin.setTopText(mData.insulinEntry.fastingInsulinValue());
            riv_fastinsulin.setBottomText(mData.insulinEntry.fastingInsulinType());
            riv_fastinsulin.setAllColor(mRes.getColor(R.color.record_item_blue));
        }

        if (!mData.insulinEntry.insulinIsEmpty() && llt_insulin != null) {
            riv_insulin.setTopText(mData.insulinEntry.insulinTop());
            riv_insulin.setBottomText(mData.insulinEntry.insulinBottom());
            riv_insulin.setAllColor(mRes.getColor(R.color.record_item_blue));
            // Plan 2 uses title 03 and plan 4 uses title 04 with the premix label as bottom text;
            // every other plan keeps title 02.
            if (mData.insulinEntry.plan != 2 && mData.insulinEntry.plan != 4) {
                tvw_insulin_title.setText(R.string.editrecord_title_02);
            } else if (mData.insulinEntry.plan == 2) {
                tvw_insulin_title.setText(R.string.editrecord_title_03);
            } else if (mData.insulinEntry.plan == 4) {
                tvw_insulin_title.setText(R.string.editrecord_title_04);
                riv_insulin.setBottomText(mRes.getString(R.string.insulintype_premix));
            }
            llt_insulin.setVisibility(View.VISIBLE);
        } else {
            if (null != llt_insulin) llt_insulin.setVisibility(View.GONE);
        }

        if (!mData.insulinEntry.modifyInsulinIsEmpty() && llt_modify != null) {
            riv_modifyInsulin.setTopText(mData.insulinEntry.modifyInsulinValue());
            riv_modifyInsulin.setBottomText(mData.insulinEntry.modifyInsulinType());
            riv_modifyInsulin.setAllColor(mRes.getColor(R.color.record_item_blue));
            llt_modify.setVisibility(View.VISIBLE);
        } else {
            if (null != llt_modify) llt_modify.setVisibility(View.GONE);
        }

        if (!mData.insulinEntry.drugIsEmpty() && llt_drug != null) {
            riv_drug.setTopText(mData.insulinEntry.drugCount());
            riv_drug.setBottomText("片");
            riv_drug.setAllColor(mRes.getColor(R.color.record_item_blue));

            llt_drug.setVisibility(View.VISIBLE);
        } else {
            if (null != llt_drug) llt_drug.setVisibility(View.GONE);
        }

        // The food row needs both a non-empty food entry and a non-empty description; a plate with
        // no description stays hidden.
        if (!mData.foodEntry.isEmpty() && !TextUtils.isEmpty(mData.foodEntry.desc) && llt_food != null) {
            riv_food.setTopText(mData.foodEntry.desc);
            riv_food.setAllColor(mRes.getColor(R.color.record_item_orange));

            llt_food.setVisibility(View.VISIBLE);
        } else {
            if (null != llt_food) llt_food.setVisibility(View.GONE);
        }

        if (!mData.sportEntry.isEmpty() && llt_sport != null) {
            int su = mData.sportEntry.time;
            // With no description and time>0 this shows "运动N分钟", and with a description it shows
            // the description, then N, then "分钟". With no description and time<=0 the top text
            // stays at its default, but the row is still made visible.
            if (TextUtils.isEmpty(mData.sportEntry.desc) && mData.sportEntry.time > 0) {
                riv_sport.setTopText("运动" + su + "分钟");
            } else if (!TextUtils.isEmpty(mData.sportEntry.desc)) {
                riv_sport.setTopText(mData.sportEntry.desc + su + "分钟");
            }
            riv_sport.setAllColor(mRes.getColor(R.color.record_item_orange));

            llt_sport.setVisibility(View.VISIBLE);
        } else {
            if (null != llt_sport) llt_sport.setVisibility(View.GONE);
        }

        if (!mData.memoEntry.isEmpty() && llt_memo != null) {
            riv_memo.setTopText(mData.memoEntry.desc);
            riv_memo.setAllColor(mRes.getColor(R.color.record_item_orange));

            llt_memo.setVisibility(View.VISIBLE);
        } else {
            if (null != llt_memo) llt_memo.setVisibility(View.GONE);
        }
        if (!mData.moodEntry.isEmpty() && llt_mood != null) {
            boolean isMood2 = false;
            // Icon indexes are zero-based and asset names one-based, so index 0 loads
            // "res/mood/mood1_2.png". If that fails the second icon is tried, and if both fail the
            // row is hidden.
            String res_mood2_icon1 = "res/mood/mood" + (mData.moodEntry.icon1Index() + 1) + "_2.png";
            Bitmap bitmap = optionBitmap(res_mood2_icon1, 30);
            if (null == bitmap) {
                String res_mood2_icon2 = "res/mood/mood" + (mData.moodEntry.icon2Index() + 1) + "_2.png";
                bitmap = optionBitmap(res_mood2_icon2, 30);
                if (null == bitmap) {
                    isMood2 = false;
                } else {
                    isMood2 = true;
                }
            } else {
                isMood2 = true;
            }

            if (!isMood2) {
                if (null != llt_mood) llt_mood.setVisibility(View.GONE);
            } else {
                riv_mood.setTopText("");
                riv_mood.setAllColor(mRes.getColor(R.color.record_item_orange));
                riv_mood.setBm(bitmap);
                llt_mood.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != llt_mood) llt_mood.setVisibility(View.GONE);
        }

    }

    /**
     * Decodes an asset scaled to s dp in both dimensions. Any exception gives null, which refresh
     * treats as a missing icon.
     */
    private Bitmap optionBitmap(String res, int s) {
        try {
            return BitmapUtil.fromAsset(mContext, res, DeminUtils.dip2px(mContext, s), DeminUtils.dip2px(mContext, s));
        } catch (Exception e) {
            return null;
        }
    }

}
