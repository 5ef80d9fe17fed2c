/*
 * Binds one RecordBean to a horizontally scrolling row with a time line, photo and circle views
 * for blood sugar, fasting insulin, insulin, food, sport, memo and two mood icons. setData stores
 * the record and resets every circle to its placeholder labels, picking insulin labels by plan;
 * refresh then fills each circle from the record or puts back its default. In editable mode, a
 * short tap on the row opens the record editor, and the delete button asks for confirmation, then
 * deletes the record through the database engine on a worker thread and drops it from the adapter
 * passed to bindAdapter.
 */
package so.ttq.holder.include;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.RecordMemoBean;
import so.ttq.domain.bean.record.RecordPhotoBean;
import so.ttq.domain.bean.record.RecordSportBean;
import so.ttq.domain.info.RecordBloodSugarInfo;
import so.ttq.factory.DialogFactory;
import so.ttq.ui.weiget.CircleInfoView;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.helper.imageload.GlideHelper;

public class FullRecrodEntryHolder extends BaseHolder<RecordBean, View> implements View.OnTouchListener {

    private DefualtAdapter<ListView, RecordBean> adapter;
    private TextView mDateLine;
    private ImageView photo;
    private CircleInfoView mBloodSugar;
    private CircleInfoView mFastingInsulin;
    private CircleInfoView mInsulin;
    private CircleInfoView mFood;
    private CircleInfoView mSport;
    private CircleInfoView mMemo;
    private CircleInfoView mIcon1;
    private CircleInfoView mIcon2;
    private Context mContext;
    private View del;
    private AlertDialog mDialog;
    private HorizontalScrollView mScrollView;

    /**
     * The boolean selects editable mode; the body already uses mScrollView and del, which
     * createView assigns, so createView must have run by the time super(context) returns.
     */
    public FullRecrodEntryHolder(Context context,boolean str) {
        super(context);
        mContext=context;
        if (str)
        {
            // Touches go to the scroll view so onTouch can tell a short tap, which opens the
            // editor, from a horizontal swipe.
            mScrollView.setOnTouchListener(this);
            // The holder is also the click listener; onClick dispatches by view id.
            del.setOnClickListener(this);
            del.setVisibility(View.VISIBLE);
        }else {
            // Read-only mode hides the delete button and leaves the row without tap handling.
            del.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.include_fullrecord_entry,
                null);
        mScrollView = (HorizontalScrollView) ViewUtil.$(v, R.id.id_scrollview_01);
        mDateLine = (TextView) ViewUtil.$(v, R.id.id_include_textview_01);
        photo = (ImageView) ViewUtil.$(v, R.id.id_inculde_imageview_01);
        mBloodSugar = (CircleInfoView) ViewUtil.$(v, R.id.id_include_view_01);
        mFastingInsulin = (CircleInfoView) ViewUtil.$(v, R.id.id_include_view_02);
        mInsulin = (CircleInfoView) ViewUtil.$(v, R.id.id_include_view_03);
        mFood = (CircleInfoView) ViewUtil.$(v, R.id.id_include_view_04);
        mSport = (CircleInfoView) ViewUtil.$(v, R.id.id_include_view_05);
        mMemo = (CircleInfoView) ViewUtil.$(v, R.id.id_include_view_06);
        mIcon1 = (CircleInfoView) ViewUtil.$(v, R.id.id_include_view_07);
        mIcon2 = (CircleInfoView) ViewUtil.$(v, R.id.id_include_view_08);
        del = ViewUtil.$(v,R.id.id_include_view_09);

        return v;
    }

    public void resetScroll() {
        mScrollView.fullScroll(4);
    }

    @Override
    public void onClick(final View v) {
        // The delete button opens a confirmation dialog whose two buttons are routed back here:
        // textview_02 only closes it, textview_03 closes it and starts the delete.
        switch (v.getId()) {
            case R.id.id_include_view_09:
                View view1 = LayoutInflater.from(mContext).inflate(
                        R.layout.dialog_delete_record, null);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                builder1.setView(view1);
                ViewUtil.$(view1,R.id.id_dialog_textview_02).setOnClickListener(this);
                ViewUtil.$(view1,R.id.id_dialog_textview_03).setOnClickListener(this);
                // The shown dialog is kept so the button cases below can dismiss it.
                mDialog = builder1.show();
                break;
            case R.id.id_dialog_textview_02:
                // The isShowing check makes a repeated click leave an already closed dialog alone.
                if (mDialog!=null&&mDialog.isShowing())
                {
                    mDialog.dismiss();
                }
                break;
            case R.id.id_dialog_textview_03:
                if (mDialog!=null&&mDialog.isShowing())
                {
                    mDialog.dismiss();
                }
                deleteRecord();
                break;
        }

    }
    /**
     * Shows a progress dialog and deletes mData through the database engine on a worker thread;
     * the adapter removal is posted to the main looper because adapter changes update the list
     * view.
     */
    public void deleteRecord(){
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 5);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                TTQDBCoreEngine.getInstance().deleteOffLineRecord(mData);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(adapter!=null){
                            // Skipped when bindAdapter was never called, so the record then leaves
                            // the database but stays in the list.
                            adapter.remove(mData);
                        }
                    }
                });
                // Called right after the post, so the progress dialog may be dismissed before the
                // removal has run.
                DialogHelper.dismissDialog(mView, dialog);
            }
        });
    }

    @Override
    public void setData(RecordBean data) {
        // Only sets placeholder labels and the none color on every circle; actual values are drawn
        // by refresh.
        this.mData = data;
        // 血糖
        initChildDefualt(mBloodSugar, R.string.diray_circle_node_bloodsugar_top,
                R.string.diray_circle_node_bloodsugar_bottom);

        // 空腹胰岛素
        initChildDefualt(mFastingInsulin, R.string.diray_circle_node_fastinginsulin_top,
                R.string.diray_circle_node_fastinginsulin_bottom);

        // 饮食
        initChildDefualt(mFood, R.string.diray_circle_node_food_top,
                R.string.diray_circle_node_food_bottom);

        // 运动
        initChildDefualt(mSport, R.string.diray_circle_node_sprot_top,
                R.string.diray_circle_node_sprot_bottom);

        // 备忘录
        initChildDefualt(mMemo, R.string.diray_circle_node_memo_top,
                R.string.diray_circle_node_memo_bottom);

        // 心情
        initChildDefualt(mIcon1, R.string.diray_circle_node_icon_top,
                R.string.diray_circle_node_icon_bottom);
        initChildDefualt(mIcon2, R.string.diray_circle_node_icon_top,
                R.string.diray_circle_node_icon_bottom);

        // 胰岛素plan
        int plan = ((RecordInsulinBean) mData.insulinEntry).plan;
        // Plans other than 1, 2 and 4, for example 0 or 3, get the same labels as plan 2; the cast
        // above assumes insulinEntry is a RecordInsulinBean.
        switch (plan) {
            case 1:

                // pump注射
                initChildDefualt(mInsulin, R.string.diray_circle_node_pump_top,
                        R.string.diray_circle_node_pump_bottom);
                break;
            case 2:
                // 餐时注射
                initChildDefualt(mInsulin, R.string.diray_circle_node_meal_top,
                        R.string.diray_circle_node_meal_bottom);
                break;
            case 4:
                // 预混注射
                initChildDefualt(mInsulin, R.string.diray_circle_node_premix_top,
                        R.string.diray_circle_node_premix_bottom);

                break;
            default:
                // 餐时注射
                initChildDefualt(mInsulin, R.string.diray_circle_node_meal_top,
                        R.string.diray_circle_node_meal_bottom);

                break;
        }

    }

    /**
     * Binds the top and bottom label resources with the none mark color as the circle's default
     * look.
     */
    private void initChildDefualt(CircleInfoView holder, int top, int bottom) {
        holder.bindDefualtResId(top, bottom, R.color.diray_blood_sugar_mark_none);
    }

    /**
     * Each section is handled on its own: an empty entry calls defualt on its circle, otherwise
     * the circle shows the entry's values in the normal color, except blood sugar, whose color
     * comes from the reading's info.
     */
    @Override
    public void refresh() {
        mDateLine.setText(mData.time());
        if (mData.photoEntry.isEmpty()) {
            photo.setImageResource(R.drawable.img_circle_empty);
        } else {
            GlideHelper.displaySpecialAtList(mContext, ((RecordPhotoBean)mData.photoEntry).path, photo);
        }
        if (mData.bloodSugarEntry.isEmpty()) {
            mBloodSugar.defualt();
        } else {
            RecordBloodSugarInfo info = mData.bloodSugarEntry.getInfo();
            mBloodSugar.set(info.valueText(),
                    info.measurePointText(),
                    info.colorResId());
        }

        if (mData.insulinEntry.fastingInsulinIsEmpty()) {
            mFastingInsulin.defualt();
        } else {
            mFastingInsulin.set(mData.insulinEntry.fastingInsulinValue(),
                    mData.insulinEntry.fastingInsulinType(),
                    R.color.diray_circleinfo_normal);
        }

        if (mData.insulinEntry.insulinIsEmpty()) {
            mInsulin.defualt();
        } else {
            mInsulin.set(mData.insulinEntry.insulinTop(),
                    mData.insulinEntry.insulinBottom(),
                    R.color.diray_circleinfo_normal);
        }

        if (mData.foodEntry.isEmpty()) {
            mFood.defualt();
        } else {
            // A carbohydrate amount wins over the free-text description: carbohydrate 45 shows 45
            // over 克, and desc shows only when the amount is empty.
            if (!mData.foodEntry.carbohydrateIsEmpty()) {
                mFood.setText(((RecordFoodBean) mData.foodEntry).carbohydrate + "",
                        "克");
            } else {
                mFood.setText(((RecordFoodBean) mData.foodEntry).desc);
            }
            mFood.setColor(R.color.diray_circleinfo_normal);
        }

        if (mData.sportEntry.isEmpty()) {
            mSport.defualt();
        } else {
            // Sport follows the same rule with minutes: time 30 shows 30 over 分钟, otherwise desc.
            if (!mData.sportEntry.timeIsEmpty()) {
                mSport.setText(((RecordSportBean) mData.sportEntry).time + "",
                        "分钟");
            } else {
                mSport.setText(((RecordSportBean) mData.sportEntry).desc);
            }
            mSport.setColor(R.color.diray_circleinfo_normal);
        }

        if (mData.memoEntry.isEmpty()) {
            mMemo.defualt();
        } else {
            mMemo.setText(((RecordMemoBean) mData.memoEntry).desc,
                    R.color.diray_circleinfo_normal);
        }

        // Both mood circles hang on one emptiness check, so they are both defaults or both set.
        if (mData.moodEntry.isEmpty()) {
            mIcon1.defualt();
            mIcon2.defualt();
        } else {
            mIcon1.setMoodIndex(mData.moodEntry.icon1Index(),
                    R.color.diray_circleinfo_normal);
            mIcon2.setMoodIndex(mData.moodEntry.icon2Index(),
                    R.color.diray_circleinfo_normal);
        }

    }

    private int downX;

    private int downY;

    /**
     * Longest press, in milliseconds, still counted as a tap.
     */
    private static final long CLICK_DIFFTIME = 1000;

    /**
     * Movement under this many pixels on each axis still counts as a tap.
     */
    private static final int CLICK_DIFF = 5;

    private long downTime;

    /**
     * Decides tap versus swipe from the DOWN and UP events: movement under 5 px in both axes and
     * under 1000 ms opens the editor. For example, down at (100, 40) and up at (103, 42) after 300
     * ms is a tap, while a 20 px drag falls through. Returning false in all other cases leaves the
     * events to the scroll view so it still scrolls.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        int act = MotionEventCompat.getActionMasked(event);
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                int diffX = (int) (downX - event.getX());
                int diffY = (int) (downY - event.getY());
                long diffTime = System.currentTimeMillis() - downTime;
                if (Math.abs(diffX) < CLICK_DIFF && Math.abs(diffY) < CLICK_DIFF
                        && Math.abs(diffTime) < CLICK_DIFFTIME) {
                    // mContext must be an Activity for this cast; the editor opens on the record's
                    // local id.
                    EditRecordv3.intoEventAlter((Activity) mContext,mData.mLocalId);
                    return true;
                }
                break;
        }

        return false;
    }
    /**
     * Supplies the adapter that deleteRecord removes the row from; it can be called any time
     * before a delete.
     */
    public void bindAdapter(DefualtAdapter<ListView, RecordBean> adapter){
        this.adapter=adapter;
    }

}
