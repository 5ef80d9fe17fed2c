/*
 * Shows a list of record entries (time, alarm, photo, blood sugar, carbohydrate, insulin, drug,
 * food, sport, mood and memo cells) as RecyclerView rows, with one extra footer row after the last
 * record. The record list is replaced, appended to or cleared directly on the UI thread, or by
 * posting to the RecyclerView from other threads. Each row holder reads the user's stored
 * "record_item" setting into the shared static sortMsg. It then rebinds and relabels the sortable
 * cells of its horizontal scroll view, and getItemViewType hashes the same setting so holders laid
 * out for another order are not reused. Taps on cells come back to the one onClick, which finds
 * the row through the RecyclerView and shows a popup, opens edit or preview, or starts a confirmed
 * delete that runs off the UI thread and then removes the row. Binding the last position calls the
 * load-more listener.
 */
package so.ttq.adapter.imp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.core.kits.ThreadKit;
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
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.RecordMemoBean;
import so.ttq.domain.bean.record.RecordMoodBean;
import so.ttq.domain.bean.record.RecordPhotoBean;
import so.ttq.domain.bean.record.RecordSportBean;
import so.ttq.domain.info.RecordBloodSugarInfo;
import so.ttq.factory.DialogFactory;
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

/**
 * 记录列表的RecycleView
 */
public class FullRecordRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    
    /**
     * Used for inflating, resources, dialogs and popups; the edit action casts it to Activity, so
     * it must be one when the edit cell is tapped.
     */
    Context mContext;
    Resources mRes;
    List<RecordBean> mDatas = new ArrayList<>();
    /**
     * Adapter position of the row last tapped in onClick. The delete confirmation reads it later,
     * so it must still point at the row that opened the dialog.
     */
    int clickPosition;
    /**
     * Confirmation dialog built by remindDelete; either dialog button dismisses it through
     * onClick.
     */
    AlertDialog mDialog;
    OnLoadMoreListener mLoadMoreListener;
    /**
     * Used to post list changes to the UI thread and to find the holder that contains a tapped
     * view.
     */
    RecyclerView mRcv;
    /**
     * Comma-separated cell flags; static, so shared by every adapter instance and overwritten by
     * each new FullRecordHolder with the stored setting.
     */
    public static String sortMsg = BasePostionHolder.DEF_SORT;
    
    /**
     * The records are copied into this adapter's own list, so adding to or removing from the
     * caller's list later does not change what is shown.
     */
    public FullRecordRecycleAdapter(Context context, List<RecordBean> datas, RecyclerView rcv) {
        mContext = context;
        this.mRes = context.getResources();
        this.mRcv = rcv;
        this.mDatas.clear();
        if (datas != null && datas.size() > 0) {
            this.mDatas.addAll(datas);
        }
    }
    
    /**
     * 使用新数据替换当前数据
     */
    public void setDatas(final List<RecordBean> datas) {
        // The lock covers only the thread check and the posting; a posted runnable runs later on
        // the UI thread without holding it.
        synchronized (this) {
            if (ThreadKit.currentThreadIsUi()) {
                int size = mDatas.size();
                this.mDatas.clear();
                // The removal of the old rows is reported first, then the new list is announced as
                // a full change.
                notifyItemRangeRemoved(0, size);
                if (datas != null && datas.size() > 0) {
                    this.mDatas.addAll(datas);
                }
                notifyDataSetChanged();
            } else {
                mRcv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read when the runnable runs, so it counts whatever the list holds at
                        // that moment, not at call time.
                        int size = mDatas.size();
                        FullRecordRecycleAdapter.this.mDatas.clear();
                        notifyItemRangeRemoved(0, size);
                        if (datas != null && datas.size() > 0) {
                            FullRecordRecycleAdapter.this.mDatas.addAll(datas);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
    
    /**
     * 添加数据
     */
    public void addDatas(final List<RecordBean> datas) {
        synchronized (this) {
            // On the UI thread the insert start is the list size at call time. The posted runnable
            // reads the size again when it runs.
            final int size = mDatas.size();
            if (ThreadKit.currentThreadIsUi()) {
                if (datas != null && datas.size() > 0) {
                    this.mDatas.addAll(datas);
                    // New rows start at the old footer index and the footer moves behind them.
                    // Example: 10 records put the footer at 10; adding 5 inserts positions 10 to
                    // 14 and the footer moves to 15.
                    notifyItemRangeInserted(size, datas.size());
                    
                }
            } else {
                mRcv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (datas != null && datas.size() > 0) {
                            final int start = FullRecordRecycleAdapter.this.mDatas.size();
                            FullRecordRecycleAdapter.this.mDatas.addAll(datas);
                            // Computed inside the runnable because earlier posted changes may have
                            // resized the list by the time it runs.
                            notifyItemRangeInserted(start, datas.size());
                        }
                    }
                });
            }
        }
    }
    
    /**
     * 清空数据
     */
    public void clear() {
        synchronized (this) {
            if (ThreadKit.currentThreadIsUi()) {
                this.mDatas.clear();
                // With no records getItemCount returns 0, so the footer disappears as well.
                notifyDataSetChanged();
            } else {
                mRcv.post(new Runnable() {
                    @Override
                    public void run() {
                        FullRecordRecycleAdapter.this.mDatas.clear();
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
    
    /**
     * Returns the adapter's own list, not a copy; changes made through it reach the rows only
     * after a notify call.
     */
    public List<RecordBean> getData() {
        return mDatas;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Footer rows use type 0, and onCreateViewHolder builds the footer for that type.
        if (isFooter(position)) {
            return 0;
        }
        // Record rows use the hash of the stored order setting. When the setting changes, the new
        // type makes RecyclerView create holders whose constructor applies the new order, instead
        // of reusing holders arranged for the old one.
        return Config.User.createMemberHelper().get("record_item", sortMsg).hashCode();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        // The footer is built in code: a full-width RelativeLayout whose height comes from a
        // dimension, with the no-more image centred in it.
        if (viewType == 0) {
            RelativeLayout fllt = new RelativeLayout(mContext);
            fllt.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelOffset(R.dimen.base_margin_confine2)));
            //开始添加子view，注意view的width和height
            
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.no_more_to_load);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            fllt.addView(imageView, layoutParams);
            
            return new FooterHolder(fllt);
        }
        
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.include_fullrecord_entry2, null);
        FullRecordHolder holder = new FullRecordHolder(itemView);
        // The loop starts at index 1, so the first child of the scroll view gets no click
        // listener. Every later cell routes its taps to onClick, which tells them apart by view
        // id.
        if (holder.scv != null && holder.scv.getChildCount() > 0) {
            int childCount = holder.scv.getChildCount();
            for (int i = 1; i < childCount; i++) {
                View childAt = holder.scv.getChildAt(i);
                if (childAt != null) {
                    childAt.setOnClickListener(this);
                }
            }
        }
        // The delete and edit containers share the same onClick, which finds their row through
        // findContainingViewHolder.
        holder.tvw_delete.setOnClickListener(this);
        holder.tvw_edit.setOnClickListener(this);
        return holder;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        
        // Only record rows are bound here; the footer has nothing to fill but can still trigger
        // load-more below.
        if (!isFooter(position)) {
            final FullRecordHolder holder = (FullRecordHolder) viewHolder;
            RecordBean bean = mDatas.get(position);
            bean.clean();
            // Holders are reused, so every cell is reset before binding. The blood sugar,
            // carbohydrate and fast-insulin cells are only written when the record has data, and
            // without this reset they would keep values from the previous row.
            holder.clear();
            // Source labels are chosen by fromType; any other value clears the text so a reused
            // row does not keep the previous label.
            switch (bean.fromType) {
                case 1:
                    holder.fromTv.setText("(来自小糖医)");
                    break;
                case 2:
                    holder.fromTv.setText("(来自三才蓝牙血糖仪)");
                    break;
                case 3:
                    holder.fromTv.setText("(来自微泰泵)");
                    break;
                case 4:
                    holder.fromTv.setText("(来自微策血糖仪)");
                    break;
                default:
                    holder.fromTv.setText("");
                    break;
            }
            
            // A new listener is set on each bind so the arrow scrolls back to the start of the row
            // it is currently showing.
            holder.img_arr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.scv.smoothScrollTo(0, 0);
                }
            });
            
            holder.tvw_time.setText(TDateUtil.formatType201(bean.mDateLine));
            // The alarm is shown only while the alarm time is still ahead. Example: a record at
            // 10:00 with a 30-minute difference shows "10:30" plus the notify label until the
            // current time passes 10:30; a difference of 0 or less hides it.
            if (bean.mAlarmTimeDiff > 0 && bean.mDateLine + bean.mAlarmTimeDiff >= System.currentTimeMillis()) {
                holder.tvw_alarm.setVisibility(View.VISIBLE);
                holder.v_alarm_devider.setVisibility(View.VISIBLE);
                holder.tvw_alarm.setText(TDateUtil.formatType201(bean.mDateLine + bean.mAlarmTimeDiff) + mContext.getString(R.string.menu_notify));
            } else {
                holder.tvw_alarm.setVisibility(View.GONE);
                holder.v_alarm_devider.setVisibility(View.GONE);
            }
            
            //photo
            if (bean.photoEntry.isEmpty()) {
                holder.ivw_photo.setImageResource(R.drawable.record_icon_photo);
                holder.tvw_photo_num.setText("");
            } else {
                DeminUtils.dip2px(mContext, 50);
                // The photo path holds several paths joined by commas. Example: "a.jpg,b.jpg"
                // shows "共2张" and loads a.jpg as the rounded thumbnail.
                String[] ph = ((RecordPhotoBean) bean.photoEntry).path.split(",");
                holder.tvw_photo_num.setText("共" + ph.length + "张");
                
                GlideHelper.displayRoundCornerImgAtlist(mContext, ph[0], holder.ivw_photo, 0.05f);
            }
            
            //血糖背景
            if (!bean.bloodSugarEntry.isEmpty()) {
                // The blood sugar cell uses white text, and its border and background take the
                // colour resource that the info object picks for the value.
                RecordBloodSugarInfo info = ((RecordBloodSugarBean) bean.bloodSugarEntry).getInfo();
                holder.riv_bg.setTopTextColor(Color.WHITE);
                holder.riv_bg.setBottomTextColor(Color.WHITE);
                holder.riv_bg.setTopText(info.valueText());
                holder.riv_bg.setBottomText(info.measurePointText());
                
                holder.riv_bg.setBoderColor(mRes.getColor(info.colorResId()));
                holder.riv_bg.setBgColor(mRes.getColor(info.colorResId()));
            }
            //CHO
            if (((RecordFoodBean) bean.foodEntry).carbohydrate != 0) {
                holder.riv_cho.setTopText(((RecordFoodBean) bean.foodEntry).carbohydrate + "");
                holder.riv_cho.setBottomText("克");
                
                holder.riv_cho.setAllColor(mRes.getColor(R.color.record_item_green));
            }
            //fast insulin
            if (!bean.insulinEntry.fastingInsulinIsEmpty()) {
                holder.riv_fastinsulin.setTopText(bean.insulinEntry.fastingInsulinValue());
                holder.riv_fastinsulin.setBottomText(bean.insulinEntry.fastingInsulinType());
                
                holder.riv_fastinsulin.setAllColor(mRes.getColor(R.color.record_item_blue));
            }
            
            // The sortable-cell fields stay null unless sortChild assigned that flag to a child,
            // so each of these blocks checks for null before touching the view.
            if (!bean.insulinEntry.insulinIsEmpty()) {
                if (holder.llt_insulin != null) {
                    holder.llt_insulin.setVisibility(View.VISIBLE);
                }
                if (holder.riv_insulin != null) {
                    holder.riv_insulin.setTopText(bean.insulinEntry.insulinTop());
                    holder.riv_insulin.setBottomText(bean.insulinEntry.insulinBottom());
                    
                    holder.riv_insulin.setAllColor(mRes.getColor(R.color.record_item_blue));
                    // Plans 2 and 4 have their own title, any other plan the plan 1 title. Plan 4
                    // also replaces the bottom text with the premix label.
                    int plan = ((RecordInsulinBean) bean.insulinEntry).plan;
                    // Example: plan 1 shows the title for plan 1, plan 2 shows its own title, and
                    // plan 4 shows its own title with the premix label as the bottom text.
                    if (plan != 2 && plan != 4) {
                        holder.tvw_insulin_title.setText(R.string.editrecord_title_02);
                    } else if (plan == 2) {
                        holder.tvw_insulin_title.setText(R.string.editrecord_title_03);
                    } else if (plan == 4) {
                        holder.tvw_insulin_title.setText(R.string.editrecord_title_04);
                        holder.riv_insulin.setBottomText(mRes.getString(R.string.insulintype_premix));
                    }
                }
            } else if (holder.llt_insulin != null) {
                holder.llt_insulin.setVisibility(View.GONE);
            }
            
            if (!bean.insulinEntry.modifyInsulinIsEmpty()) {
                if (holder.llt_modify != null) {
                    holder.llt_modify.setVisibility(View.VISIBLE);
                    holder.riv_modifyInsulin.setTopText(bean.insulinEntry.modifyInsulinValue());
                    holder.riv_modifyInsulin.setBottomText(bean.insulinEntry.modifyInsulinType());
                    holder.riv_modifyInsulin.setAllColor(mRes.getColor(R.color.record_item_blue));
                }
            } else if (holder.llt_modify != null) {
                holder.llt_modify.setVisibility(View.GONE);
            }
            
            if (!bean.insulinEntry.drugIsEmpty() && holder.llt_drug != null) {
                holder.llt_drug.setVisibility(View.VISIBLE);
                holder.riv_drug.setTopText(bean.insulinEntry.drugCount());
                holder.riv_drug.setBottomText("片");
                holder.riv_drug.setAllColor(mRes.getColor(R.color.record_item_blue));
            } else if (holder.llt_drug != null) {
                holder.llt_drug.setVisibility(View.GONE);
            }
            
            // The food cell needs both a non-empty entry and a non-empty description; otherwise it
            // is hidden.
            if (!bean.foodEntry.isEmpty() && !TextUtils.isEmpty(((RecordFoodBean) bean.foodEntry).desc) && holder.llt_food != null) {
                holder.llt_food.setVisibility(View.VISIBLE);
                holder.riv_food.setTopText(((RecordFoodBean) bean.foodEntry).desc);
                holder.riv_food.setAllColor(mRes.getColor(R.color.record_item_orange));
                
            } else if (holder.llt_food != null) {
                holder.llt_food.setVisibility(View.GONE);
            }
            if (!bean.sportEntry.isEmpty() && holder.llt_sport != null) {
                holder.llt_sport.setVisibility(View.VISIBLE);
                int sportTime = ((RecordSportBean) bean.sportEntry).time;
                // Example: no description and 30 minutes gives "运动30分钟", and description "跑步" with
                // 30 minutes gives "跑步30分钟". No description and 0 minutes leave the text as reset
                // by holder.clear.
                if (TextUtils.isEmpty(((RecordSportBean) bean.sportEntry).desc) && ((RecordSportBean) bean.sportEntry).time > 0) {
                    holder.riv_sport.setTopText("运动" + sportTime + "分钟");
                } else if (!TextUtils.isEmpty(((RecordSportBean) bean.sportEntry).desc)) {
                    holder.riv_sport.setTopText(((RecordSportBean) bean.sportEntry).desc + sportTime + "分钟");
                }
                holder.riv_sport.setAllColor(mRes.getColor(R.color.record_item_orange));
            } else if (holder.llt_sport != null) {
                holder.llt_sport.setVisibility(View.GONE);
            }
            //memo
            if (!bean.memoEntry.isEmpty() && holder.llt_memo != null) {
                holder.llt_memo.setVisibility(View.VISIBLE);
                holder.riv_memo.setTopText(((RecordMemoBean) bean.memoEntry).desc);
                holder.riv_memo.setAllColor(mRes.getColor(R.color.record_item_orange));
            } else if (holder.llt_memo != null) {
                holder.llt_memo.setVisibility(View.GONE);
            }
            //mood
            if (!bean.moodEntry.isEmpty()) {
                boolean setImgSuc = false;
                // The asset name uses the icon index plus one, so index 0 gives
                // "res/mood/mood1_2.png". If that fails, the second icon index is tried, and if
                // neither loads the mood cell is hidden.
                Bitmap bm = optionBitmap("res/mood/mood" + (bean.moodEntry.icon1Index() + 1) + "_2.png", 30);
                if (bm != null) {
                    setImgSuc = true;
                } else {
                    bm = optionBitmap("res/mood/mood" + (bean.moodEntry.icon2Index() + 1) + "_2.png", 30);
                    if (bm != null) {
                        setImgSuc = true;
                    }
                }
                if (!setImgSuc) {
                    //图片显示失败
                    if (holder.llt_mood != null) {
                        holder.llt_mood.setVisibility(View.GONE);
                    }
                } else if (holder.llt_mood != null) {
                    holder.riv_mood.setTopText("");
                    holder.riv_mood.setAllColor(mRes.getColor(R.color.record_item_orange));
                    holder.riv_mood.setBm(bm);
                    holder.llt_mood.setVisibility(View.VISIBLE);
                }
            } else if (holder.llt_mood != null) {
                holder.llt_mood.setVisibility(View.GONE);
            }
            
        }
        
        // 加载数据
        if (position == (getItemCount() - 1)) {
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        }
    }
    
    @Override
    public int getItemCount() {
        // Example: 0 records give 0 items and no footer; 3 records give 4 items, with the footer
        // at position 3.
        return mDatas.size() == 0 ? 0 : mDatas.size() + 1;
    }
    
    private Bitmap optionBitmap(String path, int wh) {
        Bitmap iconBm = null;
        try {
            
            // The asset is decoded at wh dp converted to pixels for both width and height. Any
            // exception is caught and null is returned, which callers treat as a missing image.
            iconBm = BitmapUtil.fromAsset(mContext, path, DeminUtils.dip2px(mContext, wh), DeminUtils.dip2px(mContext, wh));
        } catch (Exception e) {
        }
        return iconBm;
    }
    
    @Override
    public void onClick(View v) {
        
        Resources cn = mContext.getResources();
        int id = v.getId();
        // This id and the next belong to the delete dialog's buttons: the first only closes the
        // dialog, and the second closes it and deletes the row recorded in clickPosition.
        if (id == R.id.id_dialog_textview_02) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if (id == R.id.id_dialog_textview_03) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (clickPosition != -1 && mDatas.size() > 0) {
                deleteRecord(clickPosition);
            }
        } else {
            // Walks up from the tapped view to its row holder; null means the view is no longer
            // part of a row, so the tap is ignored.
            RecyclerView.ViewHolder holder = mRcv.findContainingViewHolder(v);
            if (holder == null) {
                return;
            }
            clickPosition = holder.getAdapterPosition();
            // A position of -1 means the holder has no adapter position, for example while an
            // update is pending, so no record is looked up.
            if (clickPosition == -1) {
                return;
            }
            final RecordBean bean = mDatas.get(clickPosition);
            
            if (v.getId() == R.id.rlt_delete) {
                remindDelete();
            } else if (v.getId() == R.id.rlt_edit) {
                EditRecordv3.intoEventAlter((Activity) mContext, bean.mLocalId);
            } else if (v.getId() == R.id.id_record_photo_llt) {
                // The preview opens on the first path of the comma-separated list.
                if (!TextUtils.isEmpty(((RecordPhotoBean) bean.photoEntry).path)) {
                    String[] paths = ((RecordPhotoBean) bean.photoEntry).path.split(",");
                    PhotoPreviewActivity.into(mContext, paths, 0);
                }
            } else if (v.getId() == R.id.id_record_mood_llt) {
                // Mood taps show a MoodFlowLayout built from the entry instead of text, and only
                // when the mood value is non-zero.
                if (((RecordMoodBean) bean.moodEntry).value != 0) {
                    MoodFlowLayout moodFlowLayout = new MoodFlowLayout(mContext);
                    moodFlowLayout.setData(bean.moodEntry);
                    showPop(v, moodFlowLayout);
                }
            } else {
                
                // The remaining cells build popup text; if a branch leaves it empty, the final
                // showPop(String) shows nothing.
                String content = "";
                if (v.getId() == R.id.id_record_bg_llt) {
                    if (!bean.bloodSugarEntry.isEmpty()) {
                        int status = BloodSugarColorStatusHelper.newInstance().value2Status(((RecordBloodSugarBean) bean.bloodSugarEntry).value, ((RecordBloodSugarBean) bean.bloodSugarEntry).measurePoint);
                        // Example: status 3 gives "低", status 5 gives "正常", and any other status
                        // gives "高".
                        String s = status == 3 ? "低" : status == 5 ? "正常" : "高";
                        content = cn.getString(R.string.record_pop_bg, bean.bloodSugarEntry.measurePointText(), bean.bloodSugarEntry.valueText(), s);
                    }
                } else if (v.getId() == R.id.id_record_cho_llt) {
                    if (((RecordFoodBean) bean.foodEntry).carbohydrate != 0) {
                        content = cn.getString(R.string.record_pop_cho, ((RecordFoodBean) bean.foodEntry).carbohydrate + "");
                    }
                } else if (v.getId() == R.id.id_record_fast_insulin_llt) {
                    if (!bean.insulinEntry.fastingInsulinIsEmpty()) {
                        content = cn.getString(R.string.record_pop_fastinsulin, bean.insulinEntry.fastingInsulinValue(), bean.insulinEntry.fastingInsulinType());
                    }
                } else if (v.getId() == R.id.id_record_insulin_llt) {
                    if (!bean.insulinEntry.insulinIsEmpty()) {
                        // Plans 2, 128 and 4 show the top insulin text. Plans 1, 32 and 64 show
                        // the value and duration in the unit the entry uses. Any other plan leaves
                        // the content empty.
                        switch (((RecordInsulinBean) bean.insulinEntry).plan) {
                            case 2:
                            case 128:
                                content = cn.getString(R.string.record_pop_insulin, bean.insulinEntry.insulinTop());
                                break;
                            case 4:
                                content = cn.getString(R.string.record_pop_insulin, bean.insulinEntry.insulinTop());
                                break;
                            case 1:
                            case 32:
                            case 64:
                                // 1: 百分比, 2: 单位
                                if (((RecordInsulinBean) bean.insulinEntry).insulinUnit == 1) {
                                    LinkedTimeHelper<TimeLinked> basalRateHelper = TTQDBCoreEngine.getInstance().loadRateEntrysHelper(bean.mDayId);
                                    int startMin = TDateUtil.getMinute(bean.mDateLine);
                                    int endMin = TDateUtil.getMinute(bean.mDateLine + (long) (((RecordInsulinBean) bean.insulinEntry).insulinTime * 60.0 * 1000.0));
                                    basalRateHelper.insert(new RateBean(0, startMin));
                                    basalRateHelper.insert(new RateBean(endMin, LinkedTimeHelperImp.Type.M.max()));
                                    BasisRateHelper.calculateTotal(basalRateHelper.list());
                                    
                                    double insulinValue = ((RecordInsulinBean) bean.insulinEntry).insulinValue;
                                    // Example: a value of 150.0 with a time of 30.0 gives "150%"
                                    // and "30分钟", since both are cast to int before formatting.
                                    content =
                                        cn.getString(R.string.record_pop_insulin2, (int) ((RecordInsulinBean) bean.insulinEntry).insulinValue + "%", (int) ((RecordInsulinBean)
                                            bean
                                                .insulinEntry).insulinTime + "分钟");
                                    
                                } else if (((RecordInsulinBean) bean.insulinEntry).insulinUnit == 2) {
                                    // Unit 2 shows the value formatted by saveGivenFraction with
                                    // argument 2, then "单位", with the time cast to whole minutes.
                                    content =
                                        cn.getString(R.string.record_pop_insulin2,
                                            DataFormatUtils.saveGivenFraction(((RecordInsulinBean) bean.insulinEntry).insulinValue, 2) + "单位", ((int) ((RecordInsulinBean)
                                                bean.insulinEntry).insulinTime) + "分钟");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else if (v.getId() == R.id.id_record_modify_insulin_llt) {
                    if (!bean.insulinEntry.modifyInsulinIsEmpty()) {
                        content = cn.getString(R.string.record_pop_modifyinsulin, bean.insulinEntry.modifyInsulinValue(), bean.insulinEntry.modifyInsulinType());
                    }
                } else if (v.getId() == R.id.id_record_drug_llt) {
                    if (!bean.insulinEntry.drugIsEmpty()) {
                        content = cn.getString(R.string.record_pop_drug, bean.insulinEntry.drugCount(), bean.insulinEntry.drugType());
                    }
                } else if (v.getId() == R.id.id_record_food_llt) {
                    if (!bean.foodEntry.descIsEmpty()) {
                        // The plate JSON becomes a list of FoodCalcBean. A non-empty list opens
                        // the plate popup and returns early; otherwise the plain description is
                        // used.
                        List<FoodCalcBean> foodCalculators = (List<FoodCalcBean>) GsonSupport.IMPL.parseJson(((RecordFoodBean) bean.foodEntry).plate, new TypeToken<ArrayList<FoodCalcBean>>() {
                        }.getType());
                        if (foodCalculators != null && foodCalculators.size() > 0) {
                            showPlate(v, foodCalculators);
                            return;
                        } else {
                            content = cn.getString(R.string.record_pop_food, ((RecordFoodBean) bean.foodEntry).desc);
                        }
                    }
                } else if (v.getId() == R.id.id_record_memo_llt) {
                    if (!bean.memoEntry.isEmpty()) {
                        content = ((RecordMemoBean) bean.memoEntry).desc;
                    }
                } else if (v.getId() == R.id.id_record_mood_llt) {
                    if (!bean.isEmpty()) {
                        content = "mood 内容";
                    }
                } else if (v.getId() == R.id.id_record_sport_llt) {
                    if (!bean.sportEntry.isEmpty()) {
                        String[] spot_types = cn.getStringArray(R.array.spot_types);
                        
                        content = ((RecordSportBean) bean.sportEntry).desc;
                        // 自定义的运动描述直接显示，否则按模板显示
                        if (TextUtils.isEmpty(content) || Arrays.asList(spot_types).contains(content)) {
                            if (TextUtils.isEmpty(content)) {
                                content = cn.getString(R.string.sport_default);
                            }
                            content = cn.getString(R.string.record_pop_sport, content, ((RecordSportBean) bean.sportEntry).time + "");
                        }
                    }
                }
                showPop(v, content);
            }
        }
    }
    
    private void showPlate(View v, List<FoodCalcBean> foodCalculators) {
        PlatePop pop = new PlatePop(mContext, foodCalculators);
        // The tapped cell is made unclickable before the plate popup is anchored to it.
        v.setClickable(false);
        pop.showUp(v);
    }
    
    /**
     * Holds only the most recent view-based popup; each call to showPop(View, View) replaces it.
     */
    RecordPop mRecordPop;
    
    public void showPop(View v, View view) {
        mRecordPop = new RecordPop(mContext, view);
        v.setClickable(false);
        mRecordPop.showUp(v);
    }
    
    public void showPop(View v, String content) {
        if (!TextUtils.isEmpty(content)) {
            // A new RecordPop is created for each text popup and shown as a guide above the tapped
            // view.
            new RecordPop(mContext).showGuide(v, content, Gravity.TOP);
        }
    }
    
    public void remindDelete() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_record, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        // Both dialog buttons are routed to this adapter's onClick, which tells them apart by id.
        view.findViewById(R.id.id_dialog_textview_02).setOnClickListener(this);
        view.findViewById(R.id.id_dialog_textview_03).setOnClickListener(this);
        // Kept so that onClick can dismiss the dialog from either button.
        mDialog = builder.show();
    }
    
    public void deleteRecord(final int position) {
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 5);
        dialog.show();
        // The record is taken on the calling thread, and the index is checked because the list
        // may have changed since the tap.
        final RecordBean bean = (position >= 0 && position < mDatas.size()) ? mDatas.get(position) : null;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (bean != null) {
                        // The database delete runs on the pool thread from ThreadUtil. Only the
                        // list change below is posted back to the UI thread.
                        TTQDBCoreEngine.getInstance().deleteOffLineRecord(bean);
                        if (mRcv != null) {
                            mRcv.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Removing by object rather than by index means rows added or
                                    // removed between the tap and this point cannot shift which
                                    // record is removed.
                                    mDatas.remove(bean);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                } finally {
                    // In the finally block, so the progress dialog is closed even when the bean is
                    // null or the delete throws.
                    DialogHelper.dismissDialog(mRcv, dialog);
                }
            }
        });
    }
    
    /**
     * Holder for one record row. The fixed views are found by id, while the sortable cells are
     * assigned by sortChild in the order given by the stored setting; until assigned, their fields
     * stay null.
     */
    static class FullRecordHolder extends RecyclerView.ViewHolder {
        final TextView fromTv;
        SlideScrollView scv;
        TextView tvw_time;
        TextView tvw_alarm;
        View v_alarm_devider;
        RelativeLayout tvw_delete;
        RelativeLayout tvw_edit;
        TextView tvw_photo_num;
        ImageView ivw_photo;
        RecordInfoView riv_bg;
        RecordInfoView riv_cho;
        RecordInfoView riv_fastinsulin;
        LinearLayout llt_insulin;
        RecordInfoView riv_insulin;
        TextView tvw_insulin_title;
        LinearLayout llt_modify;
        RecordInfoView riv_modifyInsulin;
        LinearLayout llt_drug;
        RecordInfoView riv_drug;
        LinearLayout llt_food;
        RecordInfoView riv_food;
        LinearLayout llt_memo;
        RecordInfoView riv_memo;
        LinearLayout llt_mood;
        RecordInfoView riv_mood;
        LinearLayout llt_sport;
        RecordInfoView riv_sport;
        ImageView img_arr;
        /**
         * Flags listed here take no slot. A flag is matched after clearing its low bit, so 17
         * counts as 16 and is skipped.
         */
        Integer[] excludes = {4, 8, 16, 128, 512, 16384};
        
        public FullRecordHolder(View itemView) {
            super(itemView);
            //顺序问题，并为各自赋值。其为操作提供支持。
            fromTv = (TextView) itemView.findViewById(R.id.from_info);
            img_arr = (ImageView) itemView.findViewById(R.id.id_image_arr);
            scv = (SlideScrollView) itemView.findViewById(R.id.scv);
            tvw_time = (TextView) itemView.findViewById(R.id.tvw_time);
            tvw_alarm = (TextView) itemView.findViewById(R.id.tvw_alarm);
            v_alarm_devider = (View) itemView.findViewById(R.id.v_alarm_devider);
            tvw_delete = (RelativeLayout) itemView.findViewById(R.id.rlt_delete);
            tvw_edit = (RelativeLayout) itemView.findViewById(R.id.rlt_edit);
            tvw_photo_num = (TextView) itemView.findViewById(R.id.record_item_photo_num);
            ivw_photo = (ImageView) itemView.findViewById(R.id.record_item_photo);
            riv_bg = (RecordInfoView) itemView.findViewById(R.id.record_item_bg);
            riv_cho = (RecordInfoView) itemView.findViewById(R.id.record_item_cho);
            riv_fastinsulin = (RecordInfoView) itemView.findViewById(R.id.record_item_fastinsulin);
            
            //根据设置显示项
            List<Integer> excludeList = Arrays.asList(excludes);
            
            // Reads the stored order into the shared static field, falling back to its current
            // value, so getItemViewType hashes the same string.
            sortMsg = Config.User.createMemberHelper().get("record_item", sortMsg);
            String[] items = sortMsg.split(",");
            if (items == null || items.length == 0) {
                return;
            }
            // 前面的子view固定，可排序项从第5个开始
            int start = 5;
            // Example: the order "32,65,256" puts insulin at child 5, modify insulin at child 6
            // (hidden because 65 is odd), and drug at child 7.
            int childCount = scv.getChildCount();
            for (String str : items) {
                try {
                    Integer sort_flag = Integer.valueOf(str);
                    if (excludeList.contains(sort_flag - sort_flag % 2)) {
                        continue;
                    }
                    // Stops once the scroll view has no child left for the next flag.
                    if (start >= childCount) {
                        break;
                    }
                    sortChild(sort_flag, start);
                    start++;
                } catch (NumberFormatException e) {
                    // Tokens that are not numbers are skipped without using a slot.
                    continue;
                }
            }
        }
        
        /**
         * 为子view进行排序
         *
         * @param sort_flag
         * @param start
         */
        public void sortChild(int sort_flag, int start) {
            // The low bit marks the cell as hidden and the rest is the cell flag. Example: 65
            // gives hidden plus flag 64, which is modify insulin.
            int rflag = sort_flag % 2;
            sort_flag -= rflag;
            int visible = rflag == 1 ? View.GONE : View.VISIBLE;
            
            // Each sortable child must be a LinearLayout holding a RecordInfoView at index 0 and a
            // TextView at index 1, or these casts throw.
            LinearLayout child = (LinearLayout) scv.getChildAt(start);
            RecordInfoView riv = (RecordInfoView) child.getChildAt(0);
            TextView tvw = (TextView) child.getChildAt(1);
            Log.e("TAG", "sortChild: " + sort_flag);
            // The matching flag sets the child's id, which is what onClick dispatches on, and
            // stores its views in the holder fields used by onBindViewHolder. Flags not listed
            // only have their visibility set.
            switch (sort_flag) {
                case 32:
                    child.setId(R.id.id_record_insulin_llt);
                    this.riv_insulin = riv;
                    this.llt_insulin = child;
                    this.tvw_insulin_title = tvw;
                    tvw.setText(R.string.editrecord_title_02);
                    break;
                case 64:
                    child.setId(R.id.id_record_modify_insulin_llt);
                    this.riv_modifyInsulin = riv;
                    this.llt_modify = child;
                    tvw.setText(R.string.editrecord_title_05);
                    break;
                case 256:
                    child.setId(R.id.id_record_drug_llt);
                    this.riv_drug = riv;
                    this.llt_drug = child;
                    tvw.setText(R.string.item_message_oraldrug);
                    break;
                case 1024:
                    child.setId(R.id.id_record_food_llt);
                    this.riv_food = riv;
                    this.llt_food = child;
                    tvw.setText(R.string.item_message_fooddesc);
                    break;
                case 2048:
                    child.setId(R.id.id_record_sport_llt);
                    this.riv_sport = riv;
                    this.llt_sport = child;
                    tvw.setText(R.string.item_message_sportdesc);
                    break;
                case 4096:
                    child.setId(R.id.id_record_mood_llt);
                    this.riv_mood = riv;
                    this.llt_mood = child;
                    tvw.setText(R.string.item_message_mood);
                    break;
                case 8192:
                    child.setId(R.id.id_record_memo_llt);
                    this.riv_memo = riv;
                    this.llt_memo = child;
                    tvw.setText(R.string.diray_circle_node_memo_top);
                    break;
                default:
                    break;
            }
            child.setVisibility(visible);
            
        }
        
        /**
         * Resets every cell view that has been assigned, skipping null fields for sortable cells
         * the order did not include. The mood cell also drops its background.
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
        
    }
    
    //加载更多
    public interface OnLoadMoreListener {
        /**
         * Called from onBindViewHolder when the last position is bound.
         */
        void onLoadMore();
    }
    
    /**
     * 设置监听
     *
     * @param onLoadMoreListener
     */
    public void setLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        // Only one listener is kept; a later call replaces it, and null turns load-more off.
        this.mLoadMoreListener = onLoadMoreListener;
    }
    
    /**
     * 是否为底部footer
     *
     * @param pos
     * @return
     */
    public boolean isFooter(int pos) {
        // The footer sits at the index equal to the record count. Example: 3 records put the
        // footer at position 3; with 0 records the count is 0, so no row reaches this check.
        return pos == mDatas.size();
    }
    
    /**
     * Plain wrapper for the footer view; it holds no fields and binding leaves it unchanged.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
        
    }
}
