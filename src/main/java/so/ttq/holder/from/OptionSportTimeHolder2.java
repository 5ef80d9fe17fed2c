/*
 * Shows and edits the exercise entry of the shared RecordEntry as one row whose text combines the
 * description and the minutes. Taking focus releases the activity's current holder, marks the row
 * selected, and fills the shared keyboard container with a SportSelectView while the numeric
 * keyboard stays hidden. Every change, whether from the view's callback or from refresh, goes
 * through setData. setData writes into the record's sportEntry, formats the row text, and notifies
 * observers only when the entry turns empty or non-empty.
 */
package so.ttq.holder.from;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.R;
import so.ttq.domain.bean.record.RecordSportBean;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.domain.entry.SportEntry;
import so.ttq.holder.ItemHolderOfType9;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.Record.SportSelectView;

public class OptionSportTimeHolder2 extends ItemHolderOfType9 {
    private SportSelectView mSelectView;
    public static final int HOLDER_TYPE = 0x800;

    public OptionSportTimeHolder2(Context context, RecyclerView rcv) {
        super(context, R.string.item_message_sportdesc, R.drawable.record_icon_sport,rcv);
        sortFlag = HOLDER_TYPE;
        content.setTextColor(mContext.getResources().getColor(R.color.record_item_orange));
    }

    @Override
    public boolean isEmpty() {
        return  mData==null||((RecordEntry) mData).sportEntry==null||((RecordEntry) mData).sportEntry.isEmpty();
    }

    @Override
    protected void refresh() {
        // Passes the record's own sportEntry, so setData writes the entry onto itself and mainly
        // reformats the row text.
        setData(((RecordEntry) mData).sportEntry);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        getFocus();
    }

    //获取焦点显示
    @Override
    public void getFocus() {
        super.getFocus();
        BasePostionHolder curHolder = ((EditRecordv3) mContext).getCurHolder();
        if(curHolder!=null){
            curHolder.clearFocus(true);
        }
        ((EditRecordv3) mContext).setCurHolder(this);

        // mSelectedView marks the row as highlighted while it holds focus; clearFocus resets it.
        mSelectedView.setSelected(true);
        mSelectView = new SportSelectView(mContext);
        if (!((RecordEntry) mData).sportEntry.isEmpty()) {
            mSelectView.setData(((RecordEntry) mData).sportEntry);
        }
        if (!isEmpty()) {
            mSelectView.setData(((RecordEntry) mData).sportEntry);
        }

        mSelectView.setCallBack(new CallBack() {
            @Override
            public void onCallBack(SportEntry entry) {
                setData(entry);
            }

            @Override
            public void onPrev() {
                skipPrev();
            }

            @Override
            public void onNext() {
                skipNext();
            }

            @Override
            public void onClose() {
                clearFocus(true);
            }
        });

        Activity activity = (Activity) mContext;
        View view = activity.getWindow().getDecorView();
        LinearLayout llt_keyboard = (LinearLayout) view.findViewById(R.id.llt_keyboard_container);

        if (llt_keyboard != null) {
            llt_keyboard.setVisibility(View.VISIBLE);
            FrameLayout container = (FrameLayout) llt_keyboard.findViewById(R.id.flt_holder_select_container);
            KeyboardView keyboardView = (KeyboardView) llt_keyboard.findViewById(R.id.keyboard_view);
            // This view takes no custom keyboard input, so only the container is shown and the
            // KeyboardView is hidden.
            keyboardView.setVisibility(View.GONE);

            container.removeAllViews();
            container.addView(mSelectView);
        }
    }

    /**
     * 释放焦点
     * @param closeSoftInput
     */
    @Override
    public void clearFocus(boolean closeSoftInput) {
        super.clearFocus(closeSoftInput);

        mSelectedView.setSelected(false);
        Activity activity = (Activity) mContext;
        View view = activity.getWindow().getDecorView();
        LinearLayout llt_keyboard = (LinearLayout) view.findViewById(R.id.llt_keyboard_container);
        if (llt_keyboard != null) {
            llt_keyboard.setVisibility(View.GONE);
        }
    }

    public void setData(SportEntry entry) {
        if (entry != null) {
            // The old values are copied before any field is overwritten, because the emptiness
            // test below must compare the state before this call with the new entry.
            SportEntry oldEntry = new RecordSportBean();
            oldEntry.copy(((RecordEntry) mData).sportEntry);

            // A description of "--" is stored as empty.
            if(entry.desc.equals("--"))entry.desc = "";
            ((RecordEntry) mData).sportEntry.desc = entry.desc;
            int time = entry.time;
            if (content != null) {
                // Row text cases: no description and 0 minutes gives a blank row; no description
                // and 30 minutes gives "运动 30分钟"; description "Run" gives "Run 30分钟", or "Run 0分钟"
                // when the time is 0.
                if (TextUtils.isEmpty(entry.desc) && entry.time == 0) {
                    content.setText("");
                } else if (entry.time != 0 && TextUtils.isEmpty(entry.desc)) {
                    content.setText("运动 " +  time + "分钟");
                } else {
                    content.setText(entry.desc + " " + time + "分钟");
                }
            }
            ((RecordEntry) mData).sportEntry.time = entry.time;

            // Observers are told only when isEmpty flips between the snapshot and the new entry;
            // edits that keep it the same stay silent.
            if (oldEntry.isEmpty()&&!entry.isEmpty() || !oldEntry.isEmpty()&&entry.isEmpty()) {
                LogManager.e("sportTimeHolder::notify anim");
                ((RecordEntry) mData).notifyAllObserver(this);
            }
        }
    }

    /**
     * Implemented inline in getFocus and handed to SportSelectView. onCallBack delivers an edited
     * entry, and the other three methods move between rows or release focus.
     */
    public interface CallBack {
        public void onCallBack(SportEntry entry);
        public void onPrev();
        public void onNext();
        public void onClose();
    }
}
