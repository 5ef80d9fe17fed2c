/*
 * A profile-style row that shows the insulin dose from the bound RecordEntry in blue and edits it
 * through a premix insulin picker with a custom keyboard. Gaining focus clears the focus of the
 * activity's current holder and registers this one in its place. It then builds a fresh picker
 * seeded with the entry's type and value and places it above the keyboard in the activity's
 * keyboard container. The picker callback writes type and value back into the entry and
 * re-renders. Next, previous and close are routed to the parent's skip and focus methods, and
 * clearFocus hides the container again. mContext must be an EditRecordv3 activity.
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

public class WeeklyPremixInsulinHolder2 extends ItemHolderOfType6_2{
    public static final int HOLDER_TYPE = 32;

    public WeeklyPremixInsulinHolder2(Context context, RecordEditSelectableManager manager, RecyclerView rcv) {
        super(context, manager, R.string.editrecord_title_06, R.string.unit_unit,R.drawable.record_icon_insulin, rcv);
        // The parent's sortFlag takes this holder's type constant, 32.
        sortFlag = HOLDER_TYPE;
        content.setTextColor(mContext.getResources().getColor(R.color.record_item_blue));
    }

    protected void refresh(){
        // An empty entry shows blank text rather than a zero.
        if (((RecordEntry) mData).insulinEntry.insulinIsEmpty()){
            content.setText("");
        }
        else {
            // String concatenation of a double, so a dose of 12 displays as "12.0".
            content.setText(""+((RecordEntry) mData).insulinEntry.insulinValue);
        }
    }

    @Override
    public boolean isEmpty(){
        // Each null check must run before the next dereference; short-circuit order keeps
        // insulinIsEmpty from being called on a missing entry.
        return mData == null || ((RecordEntry) mData).insulinEntry == null || ((RecordEntry) mData).insulinEntry.insulinIsEmpty();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Selecting always goes on to getFocus, which opens the picker and keyboard.
        getFocus();
    }

    @Override
    public void getFocus() {
        super.getFocus();
        // Only one holder may hold focus, so the previous one is cleared before this one
        // registers; if the previous one is this holder, the container it hides is shown again
        // below.
        BasePostionHolder holder = ((EditRecordv3) mContext).getCurHolder();
        if (holder != null)
            holder.clearFocus(true);
        ((EditRecordv3) mContext).setCurHolder(this);

        // A new picker is built on every focus; the field keeps it so the keyboard below can bind
        // to its et field.
        mSelectView = new PremixInsulinSelectView(mContext);
        mSelectView.setData(((RecordEntry) mData).insulinEntry.insulinType, ((RecordEntry) mData).insulinEntry.insulinValue);
        mSelectView.setCallback(new OptionModifyInsulinHolder2.CallBack() {
            @Override
            public void onCallBack(int type, double value) {
                // The old value is read before being overwritten so that the zero test can compare
                // old and new: 0 to 4 notifies observers, 4 to 6 does not, 6 to 0 does.
                double dValue = ((RecordEntry) mData).insulinEntry.insulinValue;
                ((RecordEntry) mData).insulinEntry.insulinType = type;
                ((RecordEntry) mData).insulinEntry.insulinValue = value;
                if ((value == 0 && dValue != 0) || (value !=0 && dValue==0))
                    ((RecordEntry) mData).notifyAllObserver(WeeklyPremixInsulinHolder2.this);
                refresh();
            }

            // The navigation callbacks only delegate: next and previous move focus along the list,
            // and close clears focus and closes the soft input.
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

        // The container is looked up through the window's decor view; if the layout lacks it, the
        // picker callbacks are set but nothing is shown.
        LinearLayout llt = (LinearLayout) (((Activity)mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container));
        if (llt != null){
            llt.setVisibility(View.VISIBLE);
            android.widget.FrameLayout flt_holder_select_container = (FrameLayout) llt.findViewById(R.id.flt_holder_select_container);
            KeyboardView mKeyboardView = (KeyboardView)llt.findViewById(R.id.keyboard_view);
            mKeyboardView.setVisibility(View.VISIBLE);
            // Old content is removed first so that only this picker sits in the container and
            // pickers do not stack up.
            flt_holder_select_container.removeAllViews();
            flt_holder_select_container.addView(mSelectView);
            KeyboardUtil util = new KeyboardUtil((Activity) mContext,mSelectView.et);
            util.showKeyboard();
        }
    }

    PremixInsulinSelectView mSelectView;

    @Override
    public void clearFocus(boolean closeSoftInput) {
        super.clearFocus(closeSoftInput);
        // Hiding the whole container removes both the picker and the keyboard from view.
        LinearLayout llt = (LinearLayout) (((Activity)mContext).getWindow().getDecorView().findViewById(R.id.llt_keyboard_container));
        if (llt != null){
            llt.setVisibility(View.GONE);
        }
    }


}
