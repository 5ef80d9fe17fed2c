/*
 * Shows one evaluation item as a row with the product image, name and option text, and opens the
 * edit screen for that item when its action text is tapped. createView inflates the layout and
 * caches the child views, and refresh relies on those cached views and on mData being set.
 */
package so.ttq.mall.activites.editEvaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.helper.PicHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.mall.activites.editEvaluation.EditEvaluationActivity;
import so.ttq.mall.activites.editEvaluation.EvaluationBean;

public class EvaluationNoHolder extends BasePostionHolder<EvaluationBean, LinearLayout> {

    private ImageView imageView;
    private TextView tv_name;
    private TextView tv_option;
    private TextView tv_pk;

    protected EvaluationNoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_holder, null);
        imageView = (ImageView) view.findViewById(R.id.id_imageview_01);
        tv_name = (TextView) view.findViewById(R.id.id_textview_01);
        tv_option = (TextView) view.findViewById(R.id.id_textview_02);
        tv_pk = (TextView) view.findViewById(R.id.id_textview_03);
        // Only tv_pk is wired to this holder, so onClick needs no id check to know what was
        // tapped.
        tv_pk.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refresh() {
        GlideHelper.displayNormalAtList(mContext, PicHelper.formatWebIconUrl(mData.img), imageView);
        tv_name.setText(mData.name);
        // The option value is shown after a fixed label prefix.
        tv_option.setText("规格：" + mData.option);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Passes the bound item itself, so the edit screen gets whatever mData holds at click
        // time.
        EditEvaluationActivity.into(mContext, mData);
    }

}
