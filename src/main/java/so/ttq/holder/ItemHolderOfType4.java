/*
 * Base for a tappable row from item_type4 with an icon, a title, optional subtitle text and an
 * optional trailing image. The constructor fills these from resource ids and a string once
 * createView has bound the fields during super(context). Subclasses supply the click action.
 */
package so.ttq.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;

import so.ttq.R;

public abstract class ItemHolderOfType4 extends BaseHolder<String,RelativeLayout> {

    private boolean isClick = true;
    protected TextView title;
    protected TextView subTitle;
    protected ImageView image;
    protected ImageView icon;

    protected ItemHolderOfType4(Context context,int iconRid, int titleTextRid, String text,boolean displayImage) {
        super(context);
        title.setText(context.getText(titleTextRid));
        icon.setImageResource(iconRid);
        if(displayImage){
            image.setVisibility(View.VISIBLE);
        }else{
            image.setVisibility(View.GONE);
        }
        setSubTitle(text);
    }


    /**
     * Null or empty text hides the subtitle entirely instead of leaving a blank line. Any other
     * text is set and made visible again, so the subtitle can be shown after being hidden.
     */
    protected void setSubTitle(String text){
        if(TextUtils.isEmpty(text)){
            subTitle.setVisibility(View.GONE);
        }else{
            subTitle.setText(text);
            subTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 如果需要赋值的话请实现这个方法
     * subTitle.setText(mData)
     */
    @Override
    protected void refresh(){}

    @Override
    protected View createView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_type4,null);
        icon = (ImageView)view.findViewById(R.id.id_item_imageview_01);
        title =  (TextView)view.findViewById(R.id.id_item_textview_01);
        subTitle = (TextView)view.findViewById(R.id.id_item_textview_02);
        image = (ImageView)view.findViewById(R.id.id_item_imageview_02);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A tap that arrives while click is still running for this holder is ignored. The flag is
        // reset only after click returns normally.
        if(isClick){
            isClick = false;
            click(v);
            isClick = true;
        }
    }

    protected abstract void click(View v);

}
