/*
 * Drives the premix insulin row of the record editor: the row text shows the insulin value of the
 * shared RecordEntry, and selecting the row moves editing focus to it. Taking focus releases the
 * activity's current holder, registers this one, and puts a fresh PremixInsulinSelectView plus the
 * custom keyboard into the activity's shared keyboard container. The select view's callbacks write
 * the type and value back into the entry, step to neighbouring rows, or release focus, which hides
 * the container again.
 */
package so.ttq.holder.from;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import keyboard.custom.KeyboardUtil;

import so.ttq.R;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.holder.ItemHolderOfType6_2;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.Record.PremixInsulinSelectView;

public class OptionPremixInsulinHolder2 extends ItemHolderOfType6_2 {
    PremixInsulinSelectView mSelectView;
    public static final int HOLDER_TYPE = 0x20;//预混

    public OptionPremixInsulinHolder2(Context context, RecordEditSelectableManager manager, final RecyclerView rcv) {
        super(context, manager, R.string.editrecord_title_04,R.string.unit_unit,R.drawable.record_icon_insulin,rcv);
        sortFlag = HOLDER_TYPE;
        content.setTextColor(mContext.getResources().getColor(R.color.record_item_blue));
    }

    @Override
    protected void refresh() {
        // An insulin entry that reports itself empty shows blank text rather than a zero.
        if (((RecordEntry) mData).insulinEntry.insulinIsEmpty()) {
            content.setText("");
        } else {
            content.setText("" + ((RecordEntry) mData).insulinEntry.insulinValue);
        }
    }

    @Override
    public boolean isEmpty() {
        // Short-circuits, so a missing record or a missing insulin entry counts as empty instead
        // of failing on the field access.
        return mData == null || ((RecordEntry) mData).insulinEntry==null || ((RecordEntry) mData).insulinEntry.insulinIsEmpty();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        getFocus();

    }

    @Override
    public void getFocus() {
        super.getFocus();
        // mContext must be the EditRecordv3 activity. Whichever holder has focus is released
        // first, this one included, so its container is hidden and then shown again below.
        BasePostionHolder curHolder = ((EditRecordv3) mContext).getCurHolder();
        if(curHolder!=null){
            curHolder.clearFocus(true);
        }
        ((EditRecordv3) mContext).setCurHolder(this);
        // A new view is built on every focus and seeded from the entry, so it opens on the saved
        // type and value.
        mSelectView = new PremixInsulinSelectView(mContext);
        mSelectView.setData(((RecordEntry) mData).insulinEntry.insulinType, ((RecordEntry) mData).insulinEntry.insulinValue);

        mSelectView.setCallback(new OptionModifyInsulinHolder2.CallBack() {
            @Override
            public void onCallBack(int type, double value) {
                double oldvalue = ((RecordEntry)mData).insulinEntry.insulinValue;
                ((RecordEntry) mData).insulinEntry.insulinType=type;
                ((RecordEntry) mData).insulinEntry.insulinValue=value;
                // Observers hear only when the value crosses zero: 0 to 4.5 or 4.5 to 0 notifies,
                // but 4 to 6 does not.
                if(value==0&&oldvalue!=0||value!=0&&oldvalue==0) {
                    ((RecordEntry) mData).notifyAllObserver(OptionPremixInsulinHolder2.this);
                }
                refresh();
            }

            @Override
            public void onNext() {
                skipNext();
            }

            @Override
            public void onPre() {
                skipPrev();
            }

            @Override
            public void onClose() {
                clearFocus(true);
            }
        });
        // 展示键盘
        Activity activity = (Activity) mContext;
        View view = activity.getWindow().getDecorView();
        LinearLayout llt_keyboard = (LinearLayout) view.findViewById(R.id.llt_keyboard_container);

        if (llt_keyboard != null) {
            llt_keyboard.setVisibility(View.VISIBLE);
            FrameLayout container = (FrameLayout) llt_keyboard.findViewById(R.id.flt_holder_select_container);
            KeyboardView keyboardView = (KeyboardView) llt_keyboard.findViewById(R.id.keyboard_view);
            keyboardView.setVisibility(View.VISIBLE);

            // The container is shared by all rows, so the previous row's select view is removed
            // before this one is added.
            container.removeAllViews();
            container.addView(mSelectView);
            // The keyboard is bound to the select view's et field, so key presses go into that
            // view.
            KeyboardUtil keyboardUtil = new KeyboardUtil(activity, mSelectView.et);
            keyboardUtil.showKeyboard();
        }
    }

    @Override
    public void clearFocus(boolean closesoftInput) {
        super.clearFocus(closesoftInput);
        Activity activity = (Activity) mContext;
        View view = activity.getWindow().getDecorView();
        LinearLayout llt_keyboard = (LinearLayout) view.findViewById(R.id.llt_keyboard_container);
        if (llt_keyboard != null) {
            // Only the container is hidden; the select view stays inside it until the next row
            // takes focus.
            llt_keyboard.setVisibility(View.GONE);
        }
    }
}
