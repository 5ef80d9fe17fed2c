/*
 * Shows a wheel of eight identity labels and turns the chosen row into an identity flag.
 * setDefualt maps a stored flag to a starting row. onCreateView builds the wheel and its adapter,
 * and onActionEvent attaches them and selects that row. checkCommit stores the selected row's flag
 * and reports whether it changed, and commitSucceed hands that flag to the callback.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.v3.activites.accountmssage.IdentitySelector;

public class EditIdentityDialog extends TTQDialogBase implements IdentitySelector {

    private WheelView identity;

    private ArrayWheelAdapter<Integer> identityAdapter;

    private Callback mCallback;

    private int defualtIdentity;
    private int defualtIndex;//wheelview的索引

    public EditIdentityDialog(Context context) {
        super(context);
    }

    @Override
    public void setDefualt(int identity) {
        defualtIdentity = identity;
        // Only bits 0x20 and 2 pick a row: 33 (0x21) has bit 0x20 and selects row 2, whose flag is
        // 33, and 2 selects row 1. Any other value leaves defualtIndex as it was, 0 unless set
        // earlier.
        if ((identity & 0x20) != 0) {
            defualtIndex = 2;
        } else if ((identity & 2) != 0) {
            defualtIndex = 1;
        }
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected boolean checkCommit() {
        // identity flags, in the same order as the wheel items
        Integer[] indentity = new Integer[]{
                1,
                2,
                33,
                4,
                512,
                8,
                256,
                1024
        };
        // The left operand reads the old identity before the assignment stores the new one, so
        // this is true only on a change: old 2 with row 2 selected stores 33 and returns true.
        final boolean flag = defualtIdentity != (defualtIdentity = indentity[identity.getCurrentItem()]);
        return flag;
    }

    @Override
    protected void commitSucceed() {
        // Sends the flag stored by checkCommit, so that call must come first.
        if (mCallback != null) {
            mCallback.onCallback(defualtIdentity);
        }
    }

    @Override
    protected void commitFailure() {
        dismiss();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_basisinfo_height);
        setTitle(R.string.dialog_title_identity);
        identity = (WheelView) $(R.id.id_dialog_wheelview_01);
        final Integer[] identityItems = new Integer[]{
                R.string.identity_message_01,
                R.string.identity_message_02,
                R.string.identity_message_03,
                R.string.identity_message_04,
                R.string.identity_message_05,
                R.string.identity_message_06,
                R.string.identity_message_07,
                R.string.identity_message_08
        };
        identityAdapter = new ArrayWheelAdapter<Integer>(getContext(), identityItems) {
            @Override
            public CharSequence getItemText(int index) {
                // items holds string resource ids, so each row's text is resolved through the
                // dialog's context.
                return EditIdentityDialog.this.getContext().getString(items[index]);
            }
        };
    }

    @Override
    protected void onActionEvent(Bundle savedInstanceState) {
        identity.setViewAdapter(identityAdapter);
        identity.setCurrentItem(defualtIndex);
    }
}
