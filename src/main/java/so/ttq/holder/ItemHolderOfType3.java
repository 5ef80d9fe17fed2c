/*
 * Base class for a list row with a title from a string resource, a secondary text and an optional
 * arrow view, all set once in the constructor.
 */
package so.ttq.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;

public abstract class ItemHolderOfType3 extends BaseHolder<String, RelativeLayout> {

    protected TextView title, content;
    protected View into;

    protected ItemHolderOfType3(Context context, int textId, String conent, boolean isInto) {
        super(context);
        into.setVisibility(isInto ? View.VISIBLE : View.GONE);
        title.setText(context.getText(textId));
        // A null or empty conent is shown as an empty string.
        content.setText(TextUtils.isEmpty(conent) ? "" : conent);
    }

    @Override
    protected View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type3, null);
        title = ViewUtil.$(view, R.id.id_item_textview_01);
        content = ViewUtil.$(view, R.id.id_item_textview_02);
        into = ViewUtil.$(view, R.id.id_item_imageview_01);
        // The holder is the row's click listener; this class adds no onClick, so the handling
        // comes from BaseHolder or a subclass.
        view.setOnClickListener(this);
        return view;
    }
}
