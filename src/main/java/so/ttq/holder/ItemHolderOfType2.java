/*
 * Base class for a list row with a circular photo, a title from a string resource and an optional
 * arrow view. Row clicks go to the subclass's click method, with a guard against re-entry.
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
import so.ttq.ui.CircleImageView;

/**
 * 带头像
 */
public abstract class ItemHolderOfType2 extends BaseHolder<String, RelativeLayout> {

    private   View            into;
    protected TextView        title;
    protected CircleImageView photo;

    private boolean isClick = true;

    protected String imagePath;

    protected ItemHolderOfType2(Context context, int textId, String imagePath, boolean isInto) {
        super(context);
        // into, title and photo are assigned by createView during super(context), and they have no
        // initializers, so they keep those values here.
        into.setVisibility(isInto ? View.VISIBLE : View.GONE);
        title.setText(context.getText(textId));
        this.imagePath = imagePath;
        // With no imagePath the photo falls back to img_splash; a non-null path is only stored
        // here, for subclasses to use.
        if (null == imagePath)
            photo.setImageResource(R.drawable.img_splash);
    }

    @Override
    protected View createView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type2, null);
        title = ViewUtil.$(view, R.id.id_item_textview_01);
        photo = ViewUtil.$(view, R.id.id_item_circleimageview_01);
        into = ViewUtil.$(view, R.id.id_item_imageview_01);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // isClick ignores a nested click while click(v) is still running.
        if (isClick) {
            isClick = false;
            click(v);
            isClick = true;
        }
    }

    protected abstract void click(View v);
}
