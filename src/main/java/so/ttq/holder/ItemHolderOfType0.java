/*
 * Base class for a list row that shows one title from a string resource and passes clicks on the
 * whole row to the subclass's click method.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;

public abstract class ItemHolderOfType0 extends BaseHolder<String, RelativeLayout> {

    protected TextView title;
    private boolean isClick = true;

    /**
     * title is read right after super(context), so createView must already have run inside the
     * base constructor; title has no field initializer, so the value set there is not reset
     * afterwards.
     */
    protected ItemHolderOfType0(Context context, int textId) {
        super(context);
        title.setText(context.getText(textId));
    }

    @Override
    protected View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type0, null);
        title = ViewUtil.$(view, R.id.id_item_textview_01);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // isClick drops a click that arrives while click(v) is still running on the same thread.
        if (isClick) {
            isClick = false;
            click(v);
            isClick = true;
        }
    }

    protected abstract void click(View v);

    @Override
    protected void refresh() {

    }
}
