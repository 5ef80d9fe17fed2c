/*
 * Fallback holder that shows a message's content text in a single TextView.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.TextView;

import so.ttq.R;

class ItemHolder_Undefined extends AbstarctChatingHolder {

    private final TextView mText;

    ItemHolder_Undefined(View view) {
        super(view);
        mText = view.findViewById(R.id.v3_item_chating_content_text);
    }

    @Override
    public void refresh() {
        super.refresh();
        ContentUndefined value = get().castContent();
        // Concatenating with "" turns a null text into the literal word null instead of failing.
        mText.setText("" + value.text());
    }

}
