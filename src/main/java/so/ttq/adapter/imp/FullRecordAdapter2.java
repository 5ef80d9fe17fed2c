/*
 * Shows a list of health records (blood sugar, carbohydrate, insulin, oral drug, food, sport,
 * memo, mood and photo) in a RecyclerView, with one footer row after the last record when the list
 * is not empty. Each row's cells inside a SlideScrollView are reordered, relabelled and hidden
 * according to a comma-separated sort string read from the user config, and that string's hash is
 * also the row view type. Taps on cells show detail popups built by onClick, the edit icon opens
 * the edit screen, and the delete icon opens a confirmation dialog whose buttons route back
 * through onClick. The delete button's press stores the row in clickPosition, and the dialog's
 * confirm button reads it to call deleteRecord, which removes the record from the database and
 * from mDatas.
 */
package so.ttq.adapter.imp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.tools.utils.B;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.info.RecordBloodSugarInfo;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.BasisRateHelper;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.pop.RecordPop;
import so.ttq.ui.MoodFlowLayout;
import so.ttq.ui.SlideScrollView;
import so.ttq.ui.weiget.RecordInfoView;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 新记录adapter
 *
 */
public class FullRecordAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * Confirmation dialog built by remindDelete; both of its buttons are handled in onClick, which
     * dismisses it if it is still showing.
     */
    AlertDialog mDialog;
    RecordPop mRecordPop;

    /**
     * The adapter's own list, filled by copying entries from the caller's list; the footer sits at
     * the position equal to its size.
     */
    List<RecordBean> mDatas = new ArrayList<>();

    Context mContext;
    Resources mRes;
    RecyclerView mRcv;
    /**
     * Static, so it is shared by every instance; each FullRecordHolder constructor overwrites it
     * with the stored "record_item" value, using the current value as fallback.
     */
    public static String sortMsg = BasePostionHolder.DEF_SORT;
    /**
     * Adapter position of the last tapped row; set before the delete dialog opens and read when
     * its confirm button is pressed, so a later tap on another row changes which record is
     * deleted.
     */
    int clickPosition;


    /**
     * @param context 上下文
     * @param datas   数据
     * @param rcv     当前RecyclerView
     */
    public FullRecordAdapter2(Context context, List<RecordBean> datas, final RecyclerView rcv) {
        // A null or empty list leaves mDatas empty, so getItemCount returns 0 and not even the
        // footer is shown.
        mContext = context;
        mRes = mContext.getResources();
        mRcv = rcv;
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }

    }

    /**
     * 设置数据
     *
     * @param datas 添加的新数据
     */
    public void setDatas(final List<RecordBean> datas) {
        // When ThreadUtil.isCurrentThread reports true the list is replaced at once; otherwise the
        // work is posted to mRcv. On the direct path a null or empty argument empties the list,
        // while on the posted path it leaves the old records in place.
        synchronized (this) {
            if (ThreadUtil.isCurrentThread()) {
                mDatas.clear();
                if (datas != null && datas.size() > 0) {
                    mDatas.addAll(datas);
                }
                this.notifyDataSetChanged();
            } else {
                mRcv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (datas != null && datas.size() > 0) {
                            mDatas.clear();
                            mDatas.addAll(datas);
                            FullRecordAdapter2.this.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    /**
     * Empties the list and refreshes, either at once or posted to mRcv, chosen by
     * ThreadUtil.isCurrentThread as in setDatas.
     */
    public void clear() {
        synchronized (this) {
            if (ThreadUtil.isCurrentThread()) {
                mDatas.clear();
                FullRecordAdapter2.this.notifyDataSetChanged();
            } else {
                mRcv.post(new Runnable() {
                    @Override
                    public void run() {
                        mDatas.clear();
                        FullRecordAdapter2.this.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * The footer is type 0; every record row shares a type equal to the hash of the stored sort
     * string, so after the sort string changes RecyclerView creates new holders laid out for the
     * new order instead of reusing old ones.
     */
    @Override
    public int getItemViewType(int position) {
        if (isFooter(position))
            return 0;
        // The stored value is read on every call, with the static sortMsg as fallback.
        String sort = Config.User.createMemberHelper().get("record_item", sortMsg);
        return sort.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // The footer is built in code: a full-width RelativeLayout of fixed height with the
        // no-more-to-load image centred in it.
        if (viewType == 0) {
            RelativeLayout rlt = new RelativeLayout(mContext);
            rlt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.base_margin_confine2)));
            ImageView ivw = new ImageView(mContext);
            ivw.setImageResource(R.drawable.no_more_to_load);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            rlt.addView(ivw, params);

            holder = new FooterHolder(rlt);
        } else {
            // Record rows are inflated from the layout; the holder's constructor then arranges the
            // cells by the sort string.
            View view = LayoutInflater.from(mContext).inflate(R.layout.include_fullrecord_entry2, null);

            FullRecordHolder holder1 = new FullRecordHolder(view);
            holder = holder1;
            if (holder1.scv != null && holder1.scv.getChildCount() > 0) {
                int count = holder1.scv.getChildCount();
                // The loop starts at index 1, so child 0 of the scroll view gets no click
                // listener; every other cell routes taps to onClick, which dispatches on the
                // cell's id.
                for (int i = 1; i < count; i++) {
                    View child = holder1.scv.getChildAt(i);
                    if (child != null) {
                        child.setOnClickListener(this);
                    }
                }
            }
            holder1.tvw_delete.setOnClickListener(this);
            holder1.tvw_edit.setOnClickListener(this);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The footer position binds nothing.
        if (!isFooter(position)) {

            FullRecordHolder holder = (FullRecordHolder) viewHolder;
            RecordBean bean = mDatas.get(position);
            bean.clean();

            // Holders are recycled, so every info view is reset before this record's values are
            // written; cells whose data is empty keep the default look.
            holder.clear();
            holder.tvw_time.setText(TDateUtil.formatType201(bean.mDateLine));
            // The reminder time is mDateLine plus mAlarmTimeDiff, and the line is shown only while
            // that time has not passed; for a record at 8:00 with a 30-minute difference it shows
            // until 8:30 and is hidden afterwards.
            if (bean.mAlarmTimeDiff > 0 && (bean.mDateLine + bean.mAlarmTimeDiff >= System.currentTimeMillis())) {
                holder.tvw_alarm.setVisibility(View.VISIBLE);
                holder.v_alarm_devider.setVisibility(View.VISIBLE);
                holder.tvw_alarm.setText(TDateUtil.formatType201(bean.mDateLine + bean.mAlarmTimeDiff) + mContext.getString(R.string.menu_notify));
            } else {
                holder.tvw_alarm.setVisibility(View.GONE);
                holder.v_alarm_devider.setVisibility(View.GONE);
            }

            // An empty photo entry shows the placeholder icon; otherwise GlideHelper loads the
            // photo path into the cell with rounded corners at 0.05f.
            if (bean.photoEntry.isEmpty()) {
                holder.ivw_photo.setImageResource(R.drawable.record_icon_photo);
            } else {

                DeminUtils.dip2px(mContext, 50);

                GlideHelper.displayRoundCornerImgAtlist(mContext, bean.photoEntry.path, holder.ivw_photo, 0.05f);
            }

            // The blood sugar cell uses white text on a border and background whose colour comes
            // from the reading's colorResId; an empty reading leaves the cell at its default.
            if (!bean.bloodSugarEntry.isEmpty()) {
                RecordBloodSugarInfo info = bean.bloodSugarEntry.getInfo();
                holder.riv_bg.setTopTextColor(Color.WHITE);
                holder.riv_bg.setBottomTextColor(Color.WHITE);
                holder.riv_bg.setTopText(info.valueText());
                holder.riv_bg.setBottomText(info.measurePointText());
                holder.riv_bg.setBoderColor(mRes.getColor(info.colorResId()));
                holder.riv_bg.setBgColor(mRes.getColor(info.colorResId()));
            }
            // A carbohydrate value of 0 counts as none; any other value is shown with the grams
            // unit text.
            if (bean.foodEntry.carbohydrate != 0) {
                holder.riv_cho.setTopText(bean.foodEntry.carbohydrate + "");
                holder.riv_cho.setBottomText("克");
                holder.riv_cho.setAllColor(mRes.getColor(R.color.record_item_blue));
            }
            if (!bean.insulinEntry.fastingInsulinIsEmpty()) {
                holder.riv_fastinsulin.setTopText(bean.insulinEntry.fastingInsulinValue());
                holder.riv_fastinsulin.setBottomText(bean.insulinEntry.fastingInsulinType());
                holder.riv_fastinsulin.setAllColor(mRes.getColor(R.color.record_item_blue));
            }
            // The insulin cell's container is shown or hidden here, unlike the blood sugar,
            // carbohydrate and fasting insulin cells, which stay visible and are only left at
            // their defaults.
            if (!bean.insulinEntry.insulinIsEmpty()) {
                holder.llt_insulin.setVisibility(View.VISIBLE);
                holder.riv_insulin.setTopText(bean.insulinEntry.insulinTop());
                holder.riv_insulin.setBottomText(bean.insulinEntry.insulinBottom());
                holder.riv_insulin.setAllColor(mRes.getColor(R.color.record_item_blue));
                // Plans 2 and 4 each set their own title; any other plan takes the plan 1 title.
                if (bean.insulinEntry.plan != 2 && bean.insulinEntry.plan != 4) {
                    holder.tvw_insulin_title.setText(R.string.editrecord_title_02);
                } else if (bean.insulinEntry.plan == 2) {
                    holder.tvw_insulin_title.setText(R.string.editrecord_title_03);
                } else if (bean.insulinEntry.plan == 4) {
                    holder.tvw_insulin_title.setText(R.string.editrecord_title_04);
                }
            } else {
                holder.llt_insulin.setVisibility(View.GONE);
            }

            if (!bean.insulinEntry.modifyInsulinIsEmpty()) {
                holder.llt_modify.setVisibility(View.VISIBLE);
                holder.riv_modifyInsulin.setTopText(bean.insulinEntry.modifyInsulinValue());
                holder.riv_modifyInsulin.setBottomText(bean.insulinEntry.modifyInsulinType());
                holder.riv_modifyInsulin.setAllColor(mRes.getColor(R.color.record_item_blue));
            } else {
                holder.llt_modify.setVisibility(View.GONE);
            }

            if (!bean.insulinEntry.drugIsEmpty()) {
                holder.llt_drug.setVisibility(View.VISIBLE);
                holder.riv_drug.setTopText(bean.insulinEntry.drugCount());
                holder.riv_drug.setBottomText("片");
                holder.riv_drug.setAllColor(mRes.getColor(R.color.record_item_blue));
            } else {
                holder.llt_drug.setVisibility(View.GONE);
            }

            // The food cell needs both a non-empty entry and a non-empty description.
            if (!bean.foodEntry.isEmpty() && !TextUtils.isEmpty(bean.foodEntry.desc)) {
                holder.llt_food.setVisibility(View.VISIBLE);
                holder.riv_food.setTopText(bean.foodEntry.desc);
                holder.riv_food.setAllColor(mRes.getColor(R.color.record_item_orange));
            } else {
                holder.llt_food.setVisibility(View.GONE);
            }
            if (!bean.sportEntry.isEmpty()) {
                holder.llt_sport.setVisibility(View.VISIBLE);
                int minute = bean.sportEntry.time;
                // With no description and a positive time the top text is the default sport word
                // plus the minutes; with a description it is the description plus the minutes;
                // with neither, the top text keeps the value set by clear().
                if (TextUtils.isEmpty(bean.sportEntry.desc) && bean.sportEntry.time > 0)
                    holder.riv_sport.setTopText("运动" + minute + "分钟");
                else if (!TextUtils.isEmpty(bean.sportEntry.desc)) {
                    holder.riv_sport.setTopText(bean.sportEntry.desc + minute + "分钟");
                }

                holder.riv_sport.setAllColor(mRes.getColor(R.color.record_item_orange));
            } else {
                holder.llt_sport.setVisibility(View.GONE);
            }
            if (!bean.memoEntry.isEmpty()) {
                holder.llt_memo.setVisibility(View.VISIBLE);
                holder.riv_memo.setTopText(bean.memoEntry.desc);
                holder.riv_memo.setAllColor(mRes.getColor(R.color.record_item_orange));
            } else {
                holder.llt_memo.setVisibility(View.GONE);
            }

            if (!bean.moodEntry.isEmpty()) {
                holder.llt_mood.setVisibility(View.VISIBLE);
                // The mood icon path comes from icon1Index plus 1, so index 0 loads
                // "res/mood/mood1_2.png"; the bitmap is decoded at a 30dp square and shown with an
                // empty top text.
                String path = "res/mood/mood" + (bean.moodEntry.icon1Index() + 1) + "_2.png";
                Bitmap bm = optionBitmap(path, 30);
                holder.riv_mood.setTopText("");
                holder.riv_mood.setAllColor(mRes.getColor(R.color.record_item_orange));
                holder.riv_mood.setBm(bm);
            } else {
                holder.llt_mood.setVisibility(View.GONE);
            }


        }
    }



    @Override
    public int getItemCount() {
        // One extra slot is added for the footer only when there are records; for example, three
        // records give four items, and position 3 is the footer.
        return mDatas.size() == 0 ? 0 : 1 + mDatas.size();
    }

    /**
     * Converts size from dp to pixels once for the width and once for the height, then passes the
     * asset path and both values to B.fromAsset.
     */
    private Bitmap optionBitmap(String assetPath, int size) {
        return B.fromAsset(mContext, assetPath, DeminUtils.dip2px(mContext, size), DeminUtils.dip2px(mContext, size));
    }

    @Override
    public void onClick(View v) {
        Resources res = mContext.getResources();

        // The cancel button of the delete dialog only closes it.
        if (v.getId() == R.id.id_dialog_textview_02) {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        } else if (v.getId() == R.id.id_dialog_textview_03) {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
            // The confirm button deletes the record at clickPosition, which the delete icon's
            // press stored before the dialog opened.
            if (clickPosition != -1 && mDatas.size() > 0) deleteRecord(mDatas.get(clickPosition));
        } else {
            // Any other view is a cell or icon inside a record row, so the row's holder and its
            // current adapter position are looked up from the tapped view.
            final RecyclerView.ViewHolder holder = mRcv.findContainingViewHolder(v);


            final int position = holder.getAdapterPosition();
            clickPosition = position;
            // A position of -1 means the row is no longer bound to the adapter, and the tap is
            // ignored.
            if (position != -1) {

                RecordBean bean = mDatas.get(position);
                String content = "";
                if (v.getId() == R.id.tvw_delete) {
                    remindDelete();
                } else if (v.getId() == R.id.tvw_edit) {

                    // mContext is cast to Activity, so this adapter must be created with an
                    // Activity context or the cast throws.
                    EditRecordv3.intoEventAlter((Activity) mContext, bean.mLocalId);
                } else if (v.getId() == R.id.id_record_photo_llt) {
                    if (!TextUtils.isEmpty(bean.photoEntry.path)) {
                        PhotoPreviewActivity.into(mContext, bean.photoEntry.path);
                    }
                    return;
                } else if (v.getId() == R.id.id_record_mood_llt) {
                    // A mood value of 0 shows nothing; otherwise a MoodFlowLayout filled from the
                    // mood entry is shown as a popup anchored to the cell.
                    if (bean.moodEntry.value != 0) {
                        MoodFlowLayout moodFlowLayout = new MoodFlowLayout(mContext);
                        moodFlowLayout.setData(bean.moodEntry);
                        showPop(v, moodFlowLayout);
                    } else {
                        // 无需做任何处理
                    }
                    return;
                } else {

                    // Each case builds the popup text for one cell id set by sortChild or by the
                    // layout; the text stays empty when the entry is empty, and showPop then shows
                    // nothing.
                    switch (v.getId()) {


                        case R.id.id_record_bg_llt:
                            if (!bean.bloodSugarEntry.isEmpty()) {
                                // The status from value2Status picks the word: 3 gives the low
                                // text, 5 the normal text, and any other value the high text.
                                int status = BloodSugarColorStatusHelper.newInstance().value2Status(bean.bloodSugarEntry.value, bean.bloodSugarEntry.measurePoint);
                                String txt = status == 3 ? "低" : (status == 5 ? "正常" : "高");
                                content = res.getString(R.string.record_pop_bg, bean.bloodSugarEntry.measurePointText(), bean.bloodSugarEntry.valueText(), txt);
                            }
                            break;
                        case R.id.id_record_cho_llt:
                            if (bean.foodEntry.carbohydrate != 0) {
                                content = res.getString(R.string.record_pop_cho, bean.foodEntry.carbohydrate + "");
                            }
                            break;
                        case R.id.id_record_fast_insulin_llt:
                            if (!bean.insulinEntry.fastingInsulinIsEmpty()) {
                                content = res.getString(R.string.record_pop_fastinsulin, bean.insulinEntry.fastingInsulinValue(), bean.insulinEntry.fastingInsulinType());
                            }
                            break;
                        case R.id.id_record_insulin_llt:
                            if (!bean.insulinEntry.insulinIsEmpty()) {
                                // Plan 1 derives a dose, plans 2 and 4 show insulinTop directly,
                                // and any other plan leaves content empty, so no popup appears.
                                switch (bean.insulinEntry.plan) {
                                    case 1: {
                                        double value = 0;


                                        // With unit 1 the day's rate entries are loaded,
                                        // RateBean(0, begin) and RateBean(end, the M type maximum)
                                        // are inserted around the record's span of insulinTime
                                        // minutes, the list is totalled, and insulinValue is
                                        // applied as a percentage; a total of 12 with insulinValue
                                        // 50 gives 12 * 50 / 100 = 6.
                                        if (bean.insulinEntry.insulinUnit == 1) {
                                            LinkedTimeHelper<TimeLinked> helper = TTQDBCoreEngine.getInstance().loadRateEntrysHelper(bean.mDayId);
                                            int begin = TDateUtil.getMinute(bean.mDateLine);
                                            int end = TDateUtil.getMinute(bean.mDateLine + (long) (bean.insulinEntry.insulinTime * 60 * 1000));
                                            helper.insert(new RateBean(0, begin));
                                            helper.insert(new RateBean(end, LinkedTimeHelperImp.Type.M.max()));
                                            double total = BasisRateHelper.calculateTotal(helper.list());
                                            value = total * bean.insulinEntry.insulinValue / 100;

                                        } else if (bean.insulinEntry.insulinUnit == 2) {
                                            // With unit 2 the value is scaled by insulinTime over
                                            // 60; insulinValue 2 with insulinTime 90 gives 2 * 90
                                            // / 60 = 3.
                                            value = bean.insulinEntry.insulinValue * bean.insulinEntry.insulinTime / 60;
                                        }

                                        content = res.getString(R.string.record_pop_insulin, value + "");

                                    }

                                    break;

                                    case 2: {
                                        content = res.getString(R.string.record_pop_insulin, bean.insulinEntry.insulinTop());
                                    }
                                    break;
                                    case 4: {
                                        content = res.getString(R.string.record_pop_insulin, bean.insulinEntry.insulinTop());
                                    }
                                    break;
                                    default: {
                                    }
                                    break;
                                }

                            }
                            break;
                        case R.id.id_record_modify_insulin_llt:
                            if (!bean.insulinEntry.modifyInsulinIsEmpty()) {
                                content = res.getString(R.string.record_pop_modifyinsulin, bean.insulinEntry.modifyInsulinValue(), bean.insulinEntry.modifyInsulinType());
                            }
                            break;
                        case R.id.id_record_drug_llt:
                            if (!bean.insulinEntry.drugIsEmpty()) {
                                content = res.getString(R.string.record_pop_drug, bean.insulinEntry.drugCount(), bean.insulinEntry.drugType());
                            }
                            break;
                        case R.id.id_record_food_llt:
                            if (!bean.foodEntry.descIsEmpty()) {
                                content = res.getString(R.string.record_pop_food, bean.foodEntry.desc);
                            }
                            break;
                        case R.id.id_record_sport_llt:
                            if (!bean.sportEntry.isEmpty()) {
                                String[] spots = res.getStringArray(R.array.spot_types);

                                String tempDesc = bean.sportEntry.desc;
                                // A description that is not one of the spot_types entries is
                                // treated as free text and shown alone; a listed type, or the
                                // default sport name when the description is empty, is formatted
                                // together with the minutes.
                                if (!TextUtils.isEmpty(tempDesc) && !Arrays.asList(spots).contains(tempDesc)) {
                                    content = tempDesc;
                                } else {
                                    if (TextUtils.isEmpty(tempDesc))
                                        tempDesc = res.getString(R.string.sport_default);
                                    content = res.getString(R.string.record_pop_sport, tempDesc, bean.sportEntry.time + "");
                                }
                            }
                            break;
                        case R.id.id_record_memo_llt:
                            if (!bean.memoEntry.isEmpty()) {
                                content = bean.memoEntry.desc;
                            }
                            break;
                        case R.id.id_record_mood_llt:
                            if (!bean.isEmpty()) {
                                content = "mood 内容";
                            }
                            break;
                    }

                    showPop(v, content);
                }


            }


        }
    }

    /**
     * Shows a popup holding the given view above the anchor and keeps it in mRecordPop; the anchor
     * is made non-clickable before the popup is shown.
     */
    public void showPop(View achor, View v) {
        mRecordPop = new RecordPop(mContext, v);
        achor.setClickable(false);
        mRecordPop.showUp(achor);
    }

    /**
     * Shows content as a guide popup above the anchor, and does nothing when content is empty.
     */
    public void showPop(View achor, final String content) {

        if (!TextUtils.isEmpty(content)) {
            RecordPop recordPop = new RecordPop(mContext);
            recordPop.showGuide(achor, content, Gravity.TOP);
        }
    }

    /**
     * Both dialog buttons use this adapter as their listener, so their taps come back to onClick's
     * first two branches; the shown dialog is kept in mDialog so onClick can dismiss it.
     */
    public void remindDelete() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_record, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        ViewUtil.$(view, R.id.id_dialog_textview_02).setOnClickListener(this);
        ViewUtil.$(view, R.id.id_dialog_textview_03).setOnClickListener(this);
        mDialog = builder.show();
    }

    /**
     * Shows a progress dialog, then deletes the record from the database on a worker thread
     * through ThreadUtil.execute, and removes it from mDatas on the view's thread. Removal from
     * mDatas matches the bean by equals.
     * DialogHelper.dismissDialog is given mRcv together with the dialog.
     */
    public void deleteRecord(final RecordBean bean) {
        final  Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 5);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                TTQDBCoreEngine.getInstance().deleteOffLineRecord(bean);
                // The list change is posted to mRcv so it runs on the view's thread rather than on
                // the worker that did the database delete.
                mRcv.post(new Runnable() {
                    @Override
                    public void run() {
                        mDatas.remove(bean);
                        FullRecordAdapter2.this.notifyDataSetChanged();
                    }
                });
                // The dismiss is issued from the worker right after the post, so it does not wait
                // for the posted removal to run.
                DialogHelper.dismissDialog(mRcv, dialog);

            }
        });

    }

    /**
     * Finds the fixed views by id, then binds the movable cells from the sort string: each numeric
     * token whose type, the token with its low bit cleared, is not in excludes is placed at the
     * next scroll view child from index 5 on, until the children run out. For "32,65,1024", child
     * 5 becomes the visible insulin cell, child 6 the hidden modify-insulin cell, and child 7 the
     * food cell.
     */
    static class FullRecordHolder extends RecyclerView.ViewHolder {
        // 这些类型不参与排序
        Integer[] excludes = {4, 8, 16, 128, 512, 16384};
        /**
         * Row container whose children are the record cells; children from index 5 are relabelled
         * by sortChild.
         */
        SlideScrollView scv;

        TextView tvw_time;
        TextView tvw_alarm;
        ImageView tvw_edit;
        ImageView tvw_delete;
        View v_alarm_devider;

        ImageView ivw_photo;

        /**
         * The insulin, modify insulin, drug, food, sport, memo and mood views are not looked up by
         * id but assigned in sortChild, so which ones are set depends on the types the sort string
         * names.
         */
        RecordInfoView riv_bg;
        RecordInfoView riv_cho;
        RecordInfoView riv_fastinsulin;
        RecordInfoView riv_insulin;
        RecordInfoView riv_modifyInsulin;
        RecordInfoView riv_drug;
        RecordInfoView riv_food;
        RecordInfoView riv_sport;
        RecordInfoView riv_memo;
        RecordInfoView riv_mood;

        LinearLayout llt_mood;
        LinearLayout llt_insulin;
        LinearLayout llt_modify;
        LinearLayout llt_drug;
        LinearLayout llt_food;
        LinearLayout llt_sport;
        LinearLayout llt_memo;
        TextView tvw_insulin_title;

        public FullRecordHolder(View itemView) {
            super(itemView);
            scv = (SlideScrollView) itemView.findViewById(R.id.scv);
            tvw_time = (TextView) itemView.findViewById(R.id.tvw_time);
            tvw_alarm = (TextView) itemView.findViewById(R.id.tvw_alarm);
            v_alarm_devider = itemView.findViewById(R.id.v_alarm_devider);
            tvw_delete = (ImageView) itemView.findViewById(R.id.tvw_delete);
            tvw_edit = (ImageView) itemView.findViewById(R.id.tvw_edit);

            ivw_photo = (ImageView) itemView.findViewById(R.id.record_item_photo);
            riv_bg = (RecordInfoView) itemView.findViewById(R.id.record_item_bg);
            riv_cho = (RecordInfoView) itemView.findViewById(R.id.record_item_cho);
            riv_fastinsulin = (RecordInfoView) itemView.findViewById(R.id.record_item_fastinsulin);


            List<Integer> excludeList = Arrays.asList(excludes);
            // Also writes the shared static sortMsg, which getItemViewType then uses as its
            // fallback.
            sortMsg = Config.User.createMemberHelper().get("record_item", sortMsg);
            String[] info = sortMsg.split(",");
            if (info != null && info.length != 0) {
                int j = 5;
                int count = scv.getChildCount();
                int childIndex;
                for (int i = 0, len = info.length; i < len; i++) {
                    try {
                        int temp = Integer.valueOf(info[i]);
                        // The low bit is cleared before the excludes check, so both 16 and 17
                        // count as type 16; j advances only for accepted tokens, and tokens that
                        // are not numbers are skipped by the catch below.
                        if (!excludeList.contains(temp - temp % 2) && j < count) {
                            childIndex = j++;
                            sortChild(temp, childIndex);

                        }
                    } catch (NumberFormatException e) {

                    }
                }
            }
        }


        /**
         * Casts the child at childIndex to a LinearLayout whose child 0 is a RecordInfoView and
         * child 1 a TextView, then gives it the cell id that onClick dispatches on, stores its
         * views in this holder's fields and sets its title. An even value not listed in the switch
         * gets only the visibility; for example, 4097 becomes the mood cell, hidden.
         */
        public void sortChild(int value, int childIndex) {
            // 偶数部分为类型，奇数位表示隐藏
            int sign = value - value % 2;
            int visibility = value % 2 == 1 ? View.GONE : View.VISIBLE;


            LinearLayout child = (LinearLayout) scv.getChildAt(childIndex);
            RecordInfoView riv = (RecordInfoView) child.getChildAt(0);
            TextView title = (TextView) child.getChildAt(1);

            switch (sign) {
                case 32:
                    child.setId(R.id.id_record_insulin_llt);
                    riv_insulin = riv;
                    llt_insulin = child;
                    tvw_insulin_title = title;
                    title.setText(R.string.editrecord_title_02);
                    break;
                case 64:
                    child.setId(R.id.id_record_modify_insulin_llt);
                    riv_modifyInsulin = riv;
                    llt_modify = child;
                    title.setText(R.string.editrecord_title_05);
                    break;
                case 256:
                    child.setId(R.id.id_record_drug_llt);
                    riv_drug = riv;
                    llt_drug = child;
                    title.setText(R.string.item_message_oraldrug);
                    break;
                case 1024:
                    child.setId(R.id.id_record_food_llt);
                    riv_food = riv;
                    llt_food = child;
                    title.setText(R.string.item_message_fooddesc);
                    break;
                case 2048:
                    child.setId(R.id.id_record_sport_llt);
                    riv_sport = riv;
                    llt_sport = child;
                    title.setText(R.string.item_message_sportdesc);
                    break;
                case 4096:
                    child.setId(R.id.id_record_mood_llt);
                    riv_mood = riv;
                    llt_mood = child;
                    title.setText(R.string.item_message_mood);
                    break;
                case 8192:
                    child.setId(R.id.id_record_memo_llt);
                    riv_memo = riv;
                    llt_memo = child;
                    title.setText(R.string.diray_circle_node_memo_top);
                    break;
            }
            child.setVisibility(visibility);
        }

        /**
         * Called on each bind before new values are written, so a recycled row does not keep the
         * previous record's values; the mood cell also loses its background drawable.
         */
        public void clear() {
            riv_bg.setDefault();
            riv_cho.setDefault();
            riv_fastinsulin.setDefault();
            riv_insulin.setDefault();
            riv_modifyInsulin.setDefault();
            riv_memo.setDefault();
            riv_mood.setDefault();
            riv_mood.setBackgroundDrawable(null);
            riv_drug.setDefault();
            riv_food.setDefault();
            riv_sport.setDefault();

        }


    }

    /**
     * Holder for the footer row, which onBindViewHolder leaves unbound.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {


        public FooterHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * The footer is the slot just after the last record; with three records that is position 3.
     */
    public boolean isFooter(int pos) {
        return pos == this.mDatas.size();
    }
}
