/*
 * Manages a chat row's hint strip, made of a hint text and an edit link. refresh shows the strip
 * only for a non-zero hint type, and holders may also drive showHint, show and showEdit directly.
 * Tapping the edit link posts a MESSAGE_TYPE_MSG_EDIT event on the default EventBus carrying the
 * message content.
 */
package so.ttq.v3.activites.chat.chating;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import org.greenrobot.eventbus.EventBus;

import so.ttq.R;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;

class ModuleHint extends AbstarctModule implements View.OnClickListener {

    private final TextView mHintEdit;
    private final TextView mHintText;
    private final View mModule;

    ModuleHint(View itemView) {
        super(itemView);

        mModule = V.$(itemView, R.id.v3_item_chatingmsg_hint_module);
        mHintText = V.$(itemView, R.id.v3_item_chatingmsg_hint_text);
        mHintEdit = V.$(itemView, R.id.tv_text_edit);
        mHintEdit.setOnClickListener(this);
    }

    @Override
    public void refresh() {
        if (get().hintType() == 0) {
            show(false);
        } else {
            show(true);
            showHint(get().hintText());
        }
    }

    public void showHint(String hint) {
        // A null or empty hint hides the text view instead of showing a blank line.
        if (TextUtils.isEmpty(hint)) {
            mHintText.setVisibility(View.GONE);
        } else {
            mHintText.setVisibility(View.VISIBLE);
            mHintText.setText("" + hint);
        }
    }

    public void show(boolean show) {
        V.showVorGone(mModule, show);
    }

    public void showEdit(boolean show) {
        V.showVorGone(mHintEdit, show);
    }

    @Override
    public void onClick(View v) {

        // The event carries the raw content of the bound message entity, so the subscriber
        // receives exactly what was stored.
        EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_MSG_EDIT, get().msgEntity().getContent()));
    }

}
