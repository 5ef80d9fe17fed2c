/*
 * Builds and fills one display row for a RecordBean. createView inflates the layout, binds the
 * fixed blood sugar, carbohydrate, fast insulin and photo cells, and then assigns the optional
 * cells in the order the user saved under "record_item". setData stores the bean, and refresh
 * writes its values into whichever cells exist, hiding optional cells that were never assigned or
 * have no data. Taps go through onClick, which shows a tooltip or popup, opens photo preview or
 * the edit screen, or asks for confirmation before handing the bean to DeleteRecordCallback.
 * createView must run before refresh, because refresh reads the views it looks up.
 */
package so.ttq.holder.include;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.info.RecordBloodSugarInfo;
import so.ttq.helper.BasisRateHelper;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.pop.PlatePop;
import so.ttq.pop.RecordPop;
import so.ttq.ui.MoodFlowLayout;
import so.ttq.ui.SlideScrollView;
import so.ttq.ui.weiget.RecordInfoView;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 一条记录的完整展示行，可选项目按用户保存的排序（record_item）排列
 */
public class FullRecrodEntryHolder3 extends BaseHolder<RecordBean, View> {
    /**
     * Source label; refresh picks its text from the bean's fromType.
     */
    private TextView fromInfo;
    /**
     * Public arrow view; refresh gives it a listener that scrolls scv back to its start.
     */
    public ImageView img_arr;

    /**
     * Container whose children from index 5 onward are assigned to optional items by sortChild.
     */
    SlideScrollView scv;
    TextView tvw_time;
    TextView tvw_alarm;
    View v_alarm_devider;
    ImageView ivw_photo;
    TextView tvw_photo_num;
    /**
     * riv_bg, riv_cho and riv_fastinsulin are always looked up in createView. The others are set
     * only when sortChild assigns their code, so they can stay null, which is why clear and
     * refresh check them first.
     */
    RecordInfoView riv_bg, riv_cho, riv_fastinsulin, riv_insulin, riv_modifyInsulin, riv_drug, riv_food, riv_sport, riv_memo, riv_mood;
    /**
     * Like the optional RecordInfoViews, each of these containers is set only by sortChild and may
     * be null.
     */
    LinearLayout llt_food, llt_sport, llt_memo, llt_mood, llt_drug, llt_insulin, llt_modify;
    RelativeLayout tvw_delete, tvw_edit;
    /**
     * Title of the long-acting insulin slot; refresh rewrites it according to the insulin plan.
     */
    TextView tvw_insulin_title;
    /**
     * Confirmation dialog built by remindDelete; either dialog button dismisses it through
     * onClick.
     */
    AlertDialog mDialog;
    /**
     * When true, refresh shows the edit and delete buttons and wires them to onClick.
     */
    boolean isClick = false;
    /**
     * mRes and res hold the same Resources object; refresh uses mRes and onClick uses res.
     */
    Resources mRes;
    Resources res;
    /**
     * Receives the bean once deletion is confirmed; may be null, in which case deleteRecord does
     * nothing.
     */
    public DeleteRecordCallback mDeleteRecordCallback;

    public interface DeleteRecordCallback {
        void deleteRecord(RecordBean data);
    }

    /**
     * Static, so one value is shared by all instances. Each createView replaces it with the stored
     * order, falling back to the current value, so the last loaded order becomes the default for
     * later holders.
     */
    public static String sortMsg = BasePostionHolder.DEF_SORT;

    /**
     * isClick decides whether edit and delete are offered; callback may be null.
     */
    public FullRecrodEntryHolder3(Context context, boolean isClick, DeleteRecordCallback callback) {
        super(context);
        this.mContext = context;
        mRes = mContext.getResources();
        this.isClick = isClick;
        this.mDeleteRecordCallback = callback;
        res = mContext.getResources();
    }


    @Override
    protected View createView(Context context) {
        // Inflated without a parent; the caller attaches the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.include_fullrecord_entry2, null);
        scv = (SlideScrollView) view.findViewById(R.id.scv);
        // 这些项目有固定的视图，排序时跳过
        List<Integer> ids = Arrays.asList(4,
                8,
                16,
                128,
                512,
                16384);

        tvw_time = (TextView) view.findViewById(R.id.tvw_time);
        tvw_alarm = (TextView) view.findViewById(R.id.tvw_alarm);
        v_alarm_devider = view.findViewById(R.id.v_alarm_devider);
        // The alarm text and its divider start hidden, and nothing in this class shows them again.
        v_alarm_devider.setVisibility(View.GONE);
        tvw_alarm.setVisibility(View.GONE);
        tvw_photo_num = (TextView) view.findViewById(R.id.record_item_photo_num);
        tvw_delete = (RelativeLayout) view.findViewById(R.id.rlt_delete);
        tvw_edit = (RelativeLayout) view.findViewById(R.id.rlt_edit);
        fromInfo = (TextView) view.findViewById(R.id.from_info);
        img_arr = view.findViewById(R.id.id_image_arr);

        // These four fixed cells send taps to onClick. Optional cells get their listener in
        // sortChild.
        view.findViewById(R.id.id_record_bg_llt).setOnClickListener(this);
        view.findViewById(R.id.id_record_cho_llt).setOnClickListener(this);
        view.findViewById(R.id.id_record_fast_insulin_llt).setOnClickListener(this);
        view.findViewById(R.id.id_record_photo_llt).setOnClickListener(this);


        ivw_photo = (ImageView) view.findViewById(R.id.record_item_photo);
        riv_bg = (RecordInfoView) view.findViewById(R.id.record_item_bg);
        riv_cho = (RecordInfoView) view.findViewById(R.id.record_item_cho);
        riv_fastinsulin = (RecordInfoView) view.findViewById(R.id.record_item_fastinsulin);


        // The stored value is a comma-separated list of item codes.
        sortMsg = Config.User.createMemberHelper().get("record_item", sortMsg);
        String[] pos = sortMsg.split(",");
        if (pos != null && pos.length > 0) {
            // Slots before index 5 are never touched. Each accepted code fills the next slot, and
            // once i reaches childcount any remaining codes are ignored.
            int i = 5;
            int childcount = scv.getChildCount();
            for (String p : pos) {
                try {
                    int num = Integer.valueOf(p);
                    // Codes are reduced to their even base before the check. For example, "33"
                    // becomes 32, which is not in the list, so it takes a slot and is hidden. "5"
                    // becomes 4, which is in the list, so it is skipped without using a slot.
                    // Entries that are not numbers throw NumberFormatException and are skipped.
                    if (!ids.contains(num - (num % 2)) && i < childcount) {
                        sortChild(num, i);
                        i++;
                    }
                } catch (NumberFormatException nfe) {

                }
            }
        }
        return view;
    }

    /**
     * The low bit of index is a visibility flag: an odd code hides the slot. For example, 257
     * gives mod 1 and index 256, so the oral-drug slot is bound but hidden. The child must be a
     * LinearLayout with a RecordInfoView at position 0 and a TextView at position 1, or the casts
     * fail.
     */
    public void sortChild(int index, int viewIndex) {
        int mod = index % 2;
        index -= mod;
        int visible = View.VISIBLE;
        if (mod == 1) {
            visible = View.GONE;
        }

        LinearLayout child = (LinearLayout) scv.getChildAt(viewIndex);
        // Every assigned slot becomes clickable, even one whose code matches no case below; such a
        // slot keeps its original id.
        child.setOnClickListener(this);

        RecordInfoView riv_view = (RecordInfoView) child.getChildAt(0);
        TextView tvw_title = (TextView) child.getChildAt(1);
        switch (index) {
            case 32://长效
                // The new id is what onClick compares against to decide which tooltip this slot
                // shows.
                child.setId(R.id.id_record_insulin_llt);
                riv_insulin = riv_view;
                llt_insulin = child;
                tvw_insulin_title = tvw_title;
                tvw_title.setText(R.string.editrecord_title_02);
                break;
            case 64://校正
                child.setId(R.id.id_record_modify_insulin_llt);
                riv_modifyInsulin = riv_view;
                llt_modify = child;
                tvw_title.setText(R.string.editrecord_title_05);
                break;
            case 256://口服药
                child.setId(R.id.id_record_drug_llt);
                riv_drug = riv_view;
                llt_drug = child;
                tvw_title.setText(R.string.item_message_oraldrug);
                break;
            case 1024://饮食
                child.setId(R.id.id_record_food_llt);
                riv_food = riv_view;
                llt_food = child;
                tvw_title.setText(R.string.item_message_fooddesc);
                break;
            case 2048://运动
                child.setId(R.id.id_record_sport_llt);
                riv_sport = riv_view;
                llt_sport = child;
                tvw_title.setText(R.string.item_message_sportdesc);
                break;
            case 4096://心情
                child.setId(R.id.id_record_mood_llt);
                riv_mood = riv_view;
                llt_mood = child;
                tvw_title.setText(R.string.item_message_mood);
                break;
            case 8192://备注
                child.setId(R.id.id_record_memo_llt);
                riv_memo = riv_view;
                llt_memo = child;
                tvw_title.setText(R.string.diray_circle_node_memo_top);
                break;
        }
        // This is only the starting visibility. refresh later shows a slot that has data and hides
        // one that lacks it, overriding the odd-code flag.
        child.setVisibility(visible);
    }

    /**
     * Resets every cell that exists to its default state; the mood cell also loses its background
     * drawable. refresh calls this before filling, so a reused row does not show the previous
     * bean's values.
     */
    public void clear() {
        if (riv_bg != null) {
            riv_bg.setDefault();
        }
        if (riv_cho != null) {
            riv_cho.setDefault();
        }
        if (riv_fastinsulin != null) {
            riv_fastinsulin.setDefault();
        }
        if (riv_insulin != null) {
            riv_insulin.setDefault();
        }
        if (riv_modifyInsulin != null) {
            riv_modifyInsulin.setDefault();
        }
        if (riv_memo != null) {
            riv_memo.setDefault();
        }
        if (riv_mood != null) {
            riv_mood.setDefault();
            riv_mood.setBackgroundDrawable(null);
        }
        if (riv_drug != null) {
            riv_drug.setDefault();
        }
        if (riv_food != null) {
            riv_food.setDefault();
        }
        if (riv_sport != null) {
            riv_sport.setDefault();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlt_delete) {
            remindDelete();
        } else if (v.getId() == R.id.rlt_edit) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.BLOOD_GLUCOSE_DATA_PAGE, ActionCode.BLOOD_GLUCOSE_DATA_PAGE_CLICK_EDIT_BLOOD_GLUCOSE);
            // Casts mContext to Activity, so the edit button needs the holder to be built with an
            // Activity context.
            EditRecordv3.intoEventAlter((Activity) mContext, mData.mLocalId);
        } else if (v.getId() == R.id.id_record_photo_llt) {
            // Photo paths are comma-separated; the preview opens at the first one.
            if (!TextUtils.isEmpty(mData.photoEntry.path)) {
                PhotoPreviewActivity.into(mContext, mData.photoEntry.path.split(","), 0);
            }
        } else if (v.getId() == R.id.id_dialog_textview_02) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if (v.getId() == R.id.id_dialog_textview_03) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            deleteRecord();
        } else if (v.getId() == R.id.id_record_mood_llt) {
            // A nonzero mood value shows a MoodFlowLayout popup instead of a text tooltip.
            if (mData.moodEntry.value != 0) {
                MoodFlowLayout moodFlowLayout = new MoodFlowLayout(mContext);
                moodFlowLayout.setData(mData.moodEntry);
                showPop(v, moodFlowLayout);
            }
        } else {
            // Each remaining branch builds tooltip text. If it stays empty, showPop(View, String)
            // shows nothing.
            String str = "";
            if (v.getId() == R.id.id_record_bg_llt) {
                if (!mData.bloodSugarEntry.isEmpty()) {
                    BloodSugarColorStatusHelper helper = BloodSugarColorStatusHelper.newInstance();
                    int status = helper.value2Status(mData.bloodSugarEntry.value, mData.bloodSugarEntry.measurePoint);
                    // Status 3 reads as low, 5 as normal, and any other status as high.
                    String bl = status == 3 ? "低" : status == 5 ? "正常" : "高";
                    str = res.getString(R.string.record_pop_bg, mData.bloodSugarEntry.measurePointText(), mData.bloodSugarEntry.valueText(), bl);
                }
            } else if (v.getId() == R.id.id_record_cho_llt) {
                if (mData.foodEntry.carbohydrate != 0) {
                    str = res.getString(R.string.record_pop_cho, mData.foodEntry.carbohydrate + "");
                }
            } else if (v.getId() == R.id.id_record_fast_insulin_llt) {
                if (!mData.insulinEntry.fastingInsulinIsEmpty()) {
                    str = res.getString(R.string.record_pop_fastinsulin, mData.insulinEntry.fastingInsulinValue(), mData.insulinEntry.fastingInsulinType());
                }
            } else if (v.getId() == R.id.id_record_insulin_llt) {
                if (!mData.insulinEntry.insulinIsEmpty()) {
                    // Plans 1, 32 and 64 show an amount plus a duration. Unit 1 shows a
                    // percentage; for example, insulinValue 80.0 and insulinTime 30.0 give "80%"
                    // and "30分钟". Unit 2 shows units with two fraction digits. Any other unit
                    // leaves str empty. Plans 2, 4 and 128 use insulinTop, and any other plan
                    // shows nothing.
                    switch (mData.insulinEntry.plan) {
                        case 1:
                        case 32:
                        case 64:
                            if (mData.insulinEntry.insulinUnit == 1) {
                                LinkedTimeHelper<TimeLinked> timeChainHelper = TTQDBCoreEngine.getInstance().loadRateEntrysHelper(this.mData.mDayId);

                                int drub_sTime = TDateUtil.getMinute(mData.mDateLine);
                                // insulinTime is in minutes; multiplying by 60 * 1000 turns it
                                // into milliseconds added to the record time.
                                int drug_eTime = TDateUtil.getMinute(mData.mDateLine + (long) (mData.insulinEntry.insulinTime * 60 * 1000));

                                timeChainHelper.insert(new RateBean(0, drub_sTime));
                                timeChainHelper.insert(new RateBean(drug_eTime, LinkedTimeHelperImp.Type.M.max()));

                                BasisRateHelper.calculateTotal(timeChainHelper.list());

                                double accost = 0;
                                accost = mData.insulinEntry.insulinValue;

                                str = res.getString(R.string.record_pop_insulin2, (int) mData.insulinEntry.insulinValue + "%", (int) mData.insulinEntry.insulinTime + "分钟");
                            } else if (mData.insulinEntry.insulinUnit == 2) {
                                String unit = "单位";
                                String insulinUnit = DataFormatUtils.saveGivenFraction(mData.insulinEntry.insulinValue, 2) + unit;
                                str = res.getString(R.string.record_pop_insulin2, insulinUnit, (int) mData.insulinEntry.insulinTime + "分钟");
                            }
                            break;
                        case 2:
                        case 4:
                        case 128:
                            str = res.getString(R.string.record_pop_insulin, mData.insulinEntry.insulinTop());
                            break;
                    }
                }
            } else if (v.getId() == R.id.id_record_modify_insulin_llt) {
                if (!mData.insulinEntry.modifyInsulinIsEmpty()) {
                    str = res.getString(R.string.record_pop_modifyinsulin, mData.insulinEntry.modifyInsulinValue(), mData.insulinEntry.modifyInsulinType());
                }
            } else if (v.getId() == R.id.id_record_drug_llt) {
                if (!mData.insulinEntry.drugIsEmpty()) {
                    str = res.getString(R.string.record_pop_drug, mData.insulinEntry.drugCount(), mData.insulinEntry.drugType());
                }
            } else if (v.getId() == R.id.id_record_food_llt) {
                if (!mData.foodEntry.descIsEmpty()) {
                    // The anonymous TypeToken subclass keeps the generic element type for Gson.
                    Type type = new TypeToken<ArrayList<FoodCalcBean>>() {
                    }.getType();
                    List<FoodCalcBean> calcs = (List<FoodCalcBean>) GsonSupport.IMPL.parseJson(mData.foodEntry.plate, type);
                    // If the plate JSON parses to a non-empty list, the plate popup replaces the
                    // tooltip and the method returns. Otherwise the plain food description is
                    // used.
                    if (calcs != null && calcs.size() > 0) {
                        showPlate(v, calcs);
                        return;
                    }
                    str = res.getString(R.string.record_pop_food, mData.foodEntry.desc);
                }
            } else if (v.getId() == R.id.id_record_memo_llt) {
                if (!mData.memoEntry.isEmpty()) {
                    str = mData.memoEntry.desc;
                }
            } else if (v.getId() == R.id.id_record_mood_llt) {
                if (!mData.isEmpty()) {
                    str = "mood 内容";
                }
            } else if (v.getId() == R.id.id_record_sport_llt) {
                if (!mData.sportEntry.isEmpty()) {
                    // A free-text description is shown as is. An empty description, or one
                    // matching a preset sport type, is formatted together with the duration, and
                    // an empty description uses the default sport label.
                    String[] arr = res.getStringArray(R.array.spot_types);
                    str = mData.sportEntry.desc;
                    if (TextUtils.isEmpty(str) || Arrays.asList(arr).contains(str)) {
                        String stip = TextUtils.isEmpty(str) ? res.getString(R.string.sport_default) : str;
                        str = res.getString(R.string.record_pop_sport, stip, mData.sportEntry.time + "");
                    }
                }
            }
            showPop(v, str);

        }
    }

    /**
     * Makes the anchor unclickable and then shows the list of food items above it.
     */
    private void showPlate(View achor, List<FoodCalcBean> calcs) {
        PlatePop pop = new PlatePop(mContext, calcs);
        achor.setClickable(false);
        pop.showUp(achor);
    }


    public void showPop(View achor, View v) {
        RecordPop pop = new RecordPop(mContext, v);
        achor.setClickable(false);
        pop.showUp(achor);
    }

    /**
     * Null or empty text shows nothing; otherwise a guide tooltip appears above the anchor.
     */
    public void showPop(View achor, String str) {
        if (!TextUtils.isEmpty(str)) {
            RecordPop pop = new RecordPop(mContext);
            pop.showGuide(achor, str, Gravity.TOP);
        }
    }

    /**
     * Both dialog buttons are routed back to onClick, and the shown dialog is kept in mDialog so
     * those clicks can dismiss it.
     */
    public void remindDelete() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_record, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(contentView);
        contentView.findViewById(R.id.id_dialog_textview_02).setOnClickListener(this);
        contentView.findViewById(R.id.id_dialog_textview_03).setOnClickListener(this);
        mDialog = builder.show();
    }

    /**
     * 删除
     */
    public void deleteRecord() {
        if (mDeleteRecordCallback != null) {
            mDeleteRecordCallback.deleteRecord(mData);
        }
    }


    @Override
    public void setData(RecordBean data) {
        mData = data;
        data.clean();
    }

    @Override
    public void refresh() {
        mData.clean();
        clear();
        // Any unlisted fromType clears the label, so a reused row does not keep the previous
        // source text.
        switch (mData.fromType) {
            case 1:
                fromInfo.setText("(来自小糖医)");
                break;
            case 2:
                fromInfo.setText("(来自三才蓝牙血糖仪)");
                break;
            case 3:
                fromInfo.setText("(来自微泰泵)");
                break;
            case 4:
                fromInfo.setText("(来自微策血糖仪)");
                break;
            default:
                fromInfo.setText("");
                break;
        }

        // A new listener is set on each refresh, replacing the previous one.
        img_arr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scv.smoothScrollTo(0, 0);
            }
        });

        tvw_time.setText(TDateUtil.formatType201(mData.mDateLine));

        // The buttons are wired only when shown; when hidden they keep any earlier listener but
        // cannot be tapped.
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
            int wh = DeminUtils.dip2px(mContext, 50);
            // The count comes from the comma-separated path list, and only the first photo is
            // loaded with rounded corners. For example, "a.jpg,b.jpg" gives "共2张".
            String[] pis = mData.photoEntry.path.split(",");
            tvw_photo_num.setText("共" + pis.length + "张");
            GlideHelper.displayRoundCornerImgAtlist(mContext, pis[0], ivw_photo, 0.2f);
        }

        // The fixed cells have no else branch; clear has already reset them, so missing data
        // leaves the default look.
        if (!mData.bloodSugarEntry.isEmpty()) {
            RecordBloodSugarInfo info = mData.bloodSugarEntry.getInfo();

            riv_bg.setTopText(info.valueText());
            riv_bg.setTopTextColor(Color.WHITE);
            riv_bg.setBottomTextColor(Color.WHITE);
            riv_bg.setBottomText(info.measurePointText());
            riv_bg.setBoderColor(mRes.getColor(info.colorResId()));
            riv_bg.setBgColor(mRes.getColor(info.colorResId()));
        }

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

        // Each optional cell follows the same rule: fill and show it when it has data and its slot
        // was assigned, hide it when only the slot exists, and skip it entirely when the slot is
        // null.
        if (!mData.insulinEntry.modifyInsulinIsEmpty() && llt_modify != null) {
            riv_modifyInsulin.setTopText(mData.insulinEntry.modifyInsulinValue());
            riv_modifyInsulin.setBottomText(mData.insulinEntry.modifyInsulinType());
            riv_modifyInsulin.setAllColor(mRes.getColor(R.color.record_item_blue));
            llt_modify.setVisibility(View.VISIBLE);
        } else {
            if (llt_modify != null) {
                llt_modify.setVisibility(View.GONE);
            }
        }

        if (!mData.insulinEntry.drugIsEmpty() && llt_drug != null) {
            riv_drug.setTopText(mData.insulinEntry.drugCount());
            riv_drug.setBottomText("片");
            riv_drug.setAllColor(mRes.getColor(R.color.record_item_blue));
            llt_drug.setVisibility(View.VISIBLE);
        } else {
            if (llt_drug != null) {
                llt_drug.setVisibility(View.GONE);
            }
        }

        // Food needs both a non-empty entry and a non-empty description; carbohydrate alone is
        // shown only in the fixed cell.
        if ((!mData.foodEntry.isEmpty()) && !TextUtils.isEmpty(mData.foodEntry.desc) && llt_food != null) {
            riv_food.setTopText(mData.foodEntry.desc);
            riv_food.setAllColor(mRes.getColor(R.color.record_item_orange));
            llt_food.setVisibility(View.VISIBLE);
        } else {
            if (llt_food != null) {
                llt_food.setVisibility(View.GONE);
            }
        }

        if (!mData.sportEntry.isEmpty() && llt_sport != null) {
            int mtime = mData.sportEntry.time;
            // An empty description with time 30 gives "运动30分钟". A description followed by time 20
            // gives the description plus "20分钟". An empty description with time 0 leaves the
            // cleared default text, yet the cell is still shown.
            if (TextUtils.isEmpty(mData.sportEntry.desc) && mData.sportEntry.time > 0) {
                riv_sport.setTopText("运动" + mtime + "分钟");
            } else if (!TextUtils.isEmpty(mData.sportEntry.desc)) {
                riv_sport.setTopText(mData.sportEntry.desc + mtime + "分钟");
            }
            riv_sport.setAllColor(mRes.getColor(R.color.record_item_orange));
            llt_sport.setVisibility(View.VISIBLE);
        } else {
            if (llt_sport != null) {
                llt_sport.setVisibility(View.GONE);
            }
        }

        if (!mData.memoEntry.isEmpty() && llt_memo != null) {
            riv_memo.setTopText(mData.memoEntry.desc);
            riv_memo.setAllColor(mRes.getColor(R.color.record_item_orange));
            llt_memo.setVisibility(View.VISIBLE);
        } else {
            if (llt_memo != null) {
                llt_memo.setVisibility(View.GONE);
            }
        }

        if (!mData.moodEntry.isEmpty() && llt_mood != null) {
            // The asset name is built from the icon index plus one; for example, icon1Index 2
            // gives "res/mood/mood3_2.png". If the first icon fails to load, the second is tried,
            // and the cell is hidden when neither loads.
            String path1 = "res/mood/mood" + (mData.moodEntry.icon1Index() + 1) + "_2.png";
            Bitmap bm1 = optionBitmap(path1, 30);
            boolean hasEmoj = false;
            Bitmap bm2 = null;
            if (bm1 != null) {
                hasEmoj = true;
            } else {
                String path2 = "res/mood/mood" + (mData.moodEntry.icon2Index() + 1) + "_2.png";
                bm2 = optionBitmap(path2, 30);
                if (bm2 != null) {
                    hasEmoj = true;
                }
            }
            if (!hasEmoj) {
                llt_mood.setVisibility(View.GONE);
            } else {
                riv_mood.setTopText("");
                riv_mood.setAllColor(mRes.getColor(R.color.record_item_orange));
                riv_mood.setBm(bm1 != null ? bm1 : bm2);
                llt_mood.setVisibility(View.VISIBLE);
            }

        } else {
            if (llt_mood != null) {
                llt_mood.setVisibility(View.GONE);
            }
        }

        // Insulin is handled last. When it has data but its slot was never assigned, the method
        // just returns; the slot is hidden only when there is no insulin data.
        if (!mData.insulinEntry.insulinIsEmpty()) {
            if (riv_insulin == null) {
                return;
            }
            riv_insulin.setTopText(mData.insulinEntry.insulinTop());
            riv_insulin.setBottomText(mData.insulinEntry.insulinBottom());
            riv_insulin.setAllColor(mRes.getColor(R.color.record_item_blue));


            // Plans other than 2 and 4 use the title set in sortChild. Plan 4 also replaces
            // the bottom text with the premix label.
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
            if (llt_insulin != null) {
                llt_insulin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the asset scaled to a size-by-size square in dp. Any exception returns null, which
     * callers treat as no icon.
     */
    private Bitmap optionBitmap(String path, int size) {
        try {
            Bitmap bm2 = BitmapUtil.fromAsset(mContext, path, DeminUtils.dip2px(mContext, size), DeminUtils.dip2px(mContext, size));
            return bm2;
        } catch (Exception e) {

        }
        return null;
    }

}
