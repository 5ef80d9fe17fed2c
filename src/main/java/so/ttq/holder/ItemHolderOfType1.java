/*
 * Base for a tappable row from item_type1 with a title, a subtitle and an image. The constructor
 * sets their visibility from its two flags after super(context) has bound the fields through
 * createView. Row taps reach onClick, which passes them to the subclass's click.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;

import so.ttq.R;

public abstract class ItemHolderOfType1<Data> extends BaseHolder<Data,RelativeLayout> {

    private boolean isClick = true;
    protected TextView title;
    protected TextView subTitle;
    protected ImageView image;


    protected ItemHolderOfType1(Context context, int titleTextRid, boolean hideSubTitle,
                                boolean displayImage) {
        super(context);
        title.setText(context.getText(titleTextRid));
        if(displayImage){
            image.setVisibility(View.VISIBLE);
        }else{
            image.setVisibility(View.GONE);
        }

        if(hideSubTitle){
            subTitle.setVisibility(View.VISIBLE);
        }else{
            subTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_type1,null);
        title =  (TextView)view.findViewById(R.id.id_item_textview_01);
        subTitle = (TextView)view.findViewById(R.id.id_item_textview_02);
        image = (ImageView)view.findViewById(R.id.id_item_imageview_01);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A tap that arrives while click is still running for this holder is ignored. The flag is
        // set back only after click returns.
        if(isClick){
            isClick = false;
            click(v);
            isClick = true;
        }
    }

    protected abstract void click(View v);

}
