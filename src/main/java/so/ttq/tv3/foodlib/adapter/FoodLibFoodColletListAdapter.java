/*
 * Lists collected food items with image, title and carbohydrate amount, in one of two modes chosen
 * by the constructor's type. With type 1 each row shows a hint and hides the operation button;
 * otherwise the button is shown and toggles the collected state. Tapping a row opens
 * FoodLibDetailsActivity. Toggling submits a SetCollectProtocol on a ThreadUtil worker, then posts
 * back to the UI thread to update the local CollectDBHelper store, the button and the bean's
 * isfage flag, so the Context must be an Activity.
 */
package so.ttq.tv3.foodlib.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.db.build.CollectDBHelper;
import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.tv3.foodlib.activity.FoodLibDetailsActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.THintUtil;

public class FoodLibFoodColletListAdapter extends RecyclerView.Adapter<FoodLibFoodColletListAdapter.Holder> {
    private List<MyCollectBean> myCollectBeanList;
    private Context mContext;
    private CollectDBHelper collectDBHelper;
    /**
     * 1 selects hint mode and any other value selects button mode; the value is also forwarded to
     * the details screen.
     */
    private int type;

    public FoodLibFoodColletListAdapter(Context mContext, List<MyCollectBean> myCollectBeanList, int type) {
        this.myCollectBeanList = myCollectBeanList;
        this.mContext = mContext;
        // One helper per adapter, shared by every toggle made from this list.
        collectDBHelper = new CollectDBHelper(mContext, 1);
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_foodlib_food_collet, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int i) {
        MyCollectBean myCollectBean = myCollectBeanList.get(i);
        GlideHelper.displayCircleTransform(viewHolder.itemView.getContext(),myCollectBean.title_img,viewHolder.img_icon);
        viewHolder.tv_name.setText(myCollectBean.title);
        viewHolder.tv_carbon.setText(myCollectBean.carbohydrate + "g");
        // The weight label is the constant 100g for every row, next to the bean's carbohydrate
        // amount.
        viewHolder.tv_weight.setText("100g");
        if (type == 1) {
            viewHolder.tv_hint.setVisibility(View.VISIBLE);
            viewHolder.tv_op.setVisibility(View.GONE);
        } else {
            viewHolder.tv_op.setVisibility(View.VISIBLE);
            viewHolder.tv_hint.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return myCollectBeanList.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView img_icon;
        private TextView tv_name, tv_weight, tv_carbon, tv_op, tv_hint;

        public Holder(View itemView) {
            super(itemView);
            img_icon = (ImageView) itemView.findViewById(R.id.id_imageview_01);
            tv_name = (TextView) itemView.findViewById(R.id.id_textview_01);
            tv_weight = (TextView) itemView.findViewById(R.id.id_textview_02);
            tv_carbon = (TextView) itemView.findViewById(R.id.id_textview_03);
            tv_op = (TextView) itemView.findViewById(R.id.id_textview_04);
            tv_hint = (TextView) itemView.findViewById(R.id.tv_hint);
            itemView.setOnClickListener(this);
            tv_op.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MyCollectBean myCollectBean = myCollectBeanList.get(getPosition());
            // The operation button and the whole row share this listener. Comparing the clicked
            // view chooses between toggling and opening details.
            if (v == tv_op) {
                collect(myCollectBean, tv_op);
            } else {
                // Mode 1 opens details by the record's own id and other modes by src_id. Both are
                // cast to int, so values beyond the int range wrap.
                if (type == 1) {
                    FoodLibDetailsActivity.into(v.getContext(), (int) myCollectBean.id, myCollectBean.title, type);
                } else {
                    FoodLibDetailsActivity.into(v.getContext(), (int) myCollectBean.src_id, myCollectBean.title, type);
                }
            }
        }
    }


    /**
     * Toggles one item's collected state, where isfage 1 means collected. On a successful submit,
     * a collected item is deleted from the local store and its button shows the cancelled text.
     * Otherwise the item is inserted using the id, image, summary and time returned by the
     * protocol. The same category constant 2L goes to the protocol, the delete and the insert. The
     * bean's flag flips only after success, so a failed submit leaves flag, store and button
     * unchanged.
     */
    private void collect(final MyCollectBean myCollectBean, final TextView tv_op) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetCollectProtocol collectProtocol = SetCollectProtocol.autoOptionProtocol(mContext, myCollectBean.src_id, 2L, myCollectBean.isfage);
                // submit() runs on the worker thread, and only the view and store changes are
                // posted back, because views may be touched only on the UI thread.
                if (collectProtocol.submit()) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (myCollectBean.isfage == 1) {
                                collectDBHelper.delete(myCollectBean.src_id, 2L);
                                tv_op.setText("已取消");
                                tv_op.setBackgroundResource(R.drawable.shape_round_angle_gray);
                                myCollectBean.isfage = 0;
                            } else {
                                tv_op.setText("取消收藏");
                                tv_op.setBackgroundResource(R.drawable.shape_round_blue_course_class_test);
                                collectDBHelper.insert(collectProtocol.getId(), myCollectBean.src_id, myCollectBean.title, collectProtocol.getTitle_img(), collectProtocol.getSummary(), "", 2L, collectProtocol.getTime());
                                myCollectBean.isfage = 1;
                            }
                            collectDBHelper.release();
                        }
                    });
                }
                // Runs on the worker after every submit, successful or not. Concatenating with ""
                // turns a null message into the text "null" instead of failing.
                THintUtil.t("" + collectProtocol.getDataPackage().message);
            }
        });
    }

}
