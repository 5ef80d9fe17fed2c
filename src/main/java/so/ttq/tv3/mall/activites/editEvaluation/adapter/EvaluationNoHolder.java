/*
 * Binds one pending-review row: createView inflates the layout once and keeps the child views in
 * fields, then refresh fills them from mData, the bound EvaluationBean. Only tv_pk has this holder
 * as its click listener, so every click that reaches onClick opens the edit screen for that item.
 */
package so.ttq.tv3.mall.activites.editEvaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.editEvaluation.EditEvaluationActivity;
import so.ttq.tv3.mall.activites.editEvaluation.EvaluationBean;

public class EvaluationNoHolder extends BasePostionHolder<EvaluationBean, LinearLayout> {
    private ImageView imageView;
    private TextView tv_name;
    private TextView tv_option;
    private TextView tv_pk;


    protected EvaluationNoHolder(Context mCtx) {
        super(mCtx);
    }

    @Override
    protected View createView(Context mCtx) {
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.item_evaluate_holder, null);
        imageView = (ImageView) inflate.findViewById(R.id.id_imageview_01);
        tv_name = (TextView) inflate.findViewById(R.id.id_textview_01);
        tv_option= (TextView) inflate.findViewById(R.id.id_textview_02);
        tv_pk = (TextView) inflate.findViewById(R.id.id_textview_03);
        // The holder itself handles the click; onClick relies on tv_pk being the only view wired
        // to it.
        tv_pk.setOnClickListener(this);
        return inflate;
    }

    @Override
    protected void refresh() {
        // The product image URL goes through ImagePathPatchKit.patchUrl before loading, and the
        // option line carries a fixed label prefix.
        GlideHelper.displayNormalAtList(mContext, ImagePathPatchKit.patchUrl(mData.img),imageView);
        tv_name.setText(mData.name);
        tv_option.setText("规格："+mData.option);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        EditEvaluationActivity.into(mContext,mData);

    }
}
