/*
 * Bottom navigation tab showing a title, two images set to the same drawable and a badge whose
 * data is an Integer count. refresh hides the badge at 0 and otherwise shows the number. The
 * constructor uses the views right after super, so it relies on BaseHolder's constructor calling
 * createView, the only place they are assigned.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.framework.NavFrame;

/**
 * 底部Nav的Item
 */
public class ItemHolderOfNavBottom extends BaseHolder<Integer,View> {
    protected TextView title;
    protected TextView hintCount;
    protected ImageView image;
    protected ImageView icon_img;
    protected NavCallBack mCallback;

    public void setSeleted(boolean seleted) {
        // Selection is set on the root view; Android passes the selected state on to its child
        // views.
        mView.setSelected(seleted);
    }

    public ItemHolderOfNavBottom(Context context,NavCallBack callback,int titleHint,int img) {
        super(context);
        this.mCallback = callback;
        title.setText(context.getText(titleHint));
        image.setImageResource(img);
        icon_img.setImageResource(img);
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nav_bottom,null);
        title = (TextView) ViewUtil.$(view,R.id.id_nav_textview);
        hintCount = (TextView) ViewUtil.$(view,R.id.id_nav_hint_textview);
        image = (ImageView) ViewUtil.$(view,R.id.id_nav_imageview);
        icon_img = (ImageView) ViewUtil.$(view,R.id.id_nav_imageview_icon);
        // The holder itself handles clicks on the whole tab, so BaseHolder must be a
        // View.OnClickListener.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refresh() {
        // mData is unboxed here, so a null count would throw NullPointerException. A count of 3
        // shows "3"; 0 hides the badge but keeps its space, since INVISIBLE is used rather than
        // GONE.
        if (mData == 0) {
            hintCount.setVisibility(View.INVISIBLE);
        } else {
            hintCount.setText(""+String.valueOf(mData));
            hintCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 导航点击回调
     */
    public interface NavCallBack {
        void onCallback(NavFrame.Item item);
    }
}
