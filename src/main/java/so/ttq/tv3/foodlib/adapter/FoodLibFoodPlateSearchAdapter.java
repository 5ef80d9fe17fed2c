/*
 * Shows food search results in a RecyclerView where each row can be toggled into or out of a
 * shared list of added foods. Rows bind from fooddata, and the add state is checked again against
 * foodAddList on every bind. Tapping a row's operation button flips the bean's isAdd flag and
 * edits foodAddList. On add, it also flies a copy of the row image through the flowlayout overlay
 * toward fl_cho. It then asks the hosting activity to recalculate through getCho. A tap anywhere
 * else on the row goes through a fixed forwarder to whatever OnClickPositionListener is
 * registered.
 */
package so.ttq.tv3.foodlib.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.tv3.foodlib.activity.FoodLibFoodPlateSearchActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.DeminUtils;

/**
 * 食材库-搜索
 */

public class FoodLibFoodPlateSearchAdapter extends RecyclerView.Adapter<FoodLibFoodPlateSearchAdapter.PlateSearchHolder> {
    private Context mContext;
    private List<FoodCalcBean> fooddata;
    /**
     * Shared with the caller and changed here: beans are added on toggle-on and removed on
     * toggle-off, so the owner sees the changes without a callback.
     */
    private List<FoodCalcBean> foodAddList;
    /**
     * Target of the flying image: its window position sets the end of the path, and it plays the
     * scale animation when an item lands or is removed.
     */
    private FrameLayout fl_cho;
    /**
     * Overlay that holds the temporary flying image; all path coordinates are made relative to its
     * window position.
     */
    private FrameLayout flowlayout;
    /**
     * Copied into each bean on toggle and passed along with row clicks; a value of 1 also shows
     * the hint on every row.
     */
    private int type;
    private boolean isData;

    /**
     * Scratch buffer shared by all running flights; each update reads it right after getPosTan
     * fills it.
     */
    private float[] mCurrentPosition = new float[2];
    private OnClickPositionListener mOnClickPositionListener;
    /**
     * Holders get this fixed forwarder when they are created, so a listener set later through
     * setOnClickPositionListener still receives their clicks. With no listener set, row clicks are
     * dropped.
     */
    private final OnClickPositionListener mBindListener = new OnClickPositionListener() {
        @Override
        public void onClickPosition(int position, int type) {
            if (mOnClickPositionListener != null) {
                mOnClickPositionListener.onClickPosition(position, type);
            }
        }
    };

    public FoodLibFoodPlateSearchAdapter(Context context, List<FoodCalcBean> fooddata, List<FoodCalcBean> foodAddList, FrameLayout fl_cho, FrameLayout flowlayout) {
        mContext = context;
        this.fooddata = fooddata;
        this.foodAddList = foodAddList;
        this.fl_cho = fl_cho;
        this.flowlayout = flowlayout;


    }

    public FoodCalcBean getItem(int position) {
        return fooddata.get(position);
    }

    /**
     * Only rows bound after this call, and clicks made after it, see the new value. Rows already
     * on screen keep their hint state until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnClickPositionListener(OnClickPositionListener onClickPositionListener) {
        mOnClickPositionListener = onClickPositionListener;
    }

    @Override
    public PlateSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_plate_search, parent, false);
        PlateSearchHolder plateSearchHolder = new PlateSearchHolder(view);
        plateSearchHolder.setBindListener(mBindListener);
        return plateSearchHolder;
    }

    @Override
    public void onBindViewHolder(PlateSearchHolder holder, int position) {
        FoodCalcBean foodCalcBean = fooddata.get(position);
        holder.tvFoodName.setText(foodCalcBean.foodName);
        GlideHelper.displayCircleTransform(mContext, foodCalcBean.imgUrl, holder.imgFood);
        holder.tvFoodCarbon.setText(foodCalcBean.carbohydrate + "g");
        // The weight label is fixed at 100g whatever the bean's own weight is.
        holder.tvFoodWeight.setText("100g");
        // Runs before the button is chosen, so a bean already in foodAddList (matched by id) shows
        // the remove state even if its own flag was never set.
        markIfAdded(foodCalcBean);
        if (foodCalcBean.isAdd == 0) {
            holder.tvFoodOp.setBackgroundResource(R.drawable.d_btn_add_to_recipe);
        } else {
            holder.tvFoodOp.setBackgroundResource(R.drawable.d_btn_remove_from_recipe);
        }
        if (type == 1) {
            holder.tvHint.setVisibility(View.VISIBLE);
        } else {
            holder.tvHint.setVisibility(View.GONE);

        }

    }


    /**
     * Builds a 49dp copy of the tapped image in flowlayout and moves it along a quadratic curve to
     * fl_cho over 500 ms. The copy is removed when it arrives.
     */
    private void addGoodToCar(ImageView imageView) {

        //1.最终动画的添加到的控件view
        final ImageView view = new ImageView(mContext);
        view.setImageDrawable(imageView.getDrawable());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DeminUtils.dip2px(mContext, 49f), DeminUtils.dip2px(mContext, 49f));
        view.setLayoutParams(params);
        // Added with default FrameLayout params, so the copy starts at the overlay's top-left and
        // its translation equals its position in overlay coordinates. The path therefore positions
        // the copy's top-left corner.
        flowlayout.addView(view);

        int[] flowlayoutLoc = new int[2];
        flowlayout.getLocationInWindow(flowlayoutLoc);


        int[] startLoc = new int[2];
        imageView.getLocationInWindow(startLoc);

        //3.获取终点的坐标
        int[] endLoc = new int[2];
        fl_cho.getLocationInWindow(endLoc);

        // Start is the centre of the source image in overlay coordinates, with the halves computed
        // by int division. Example: an image at window (100, 400) sized 60x60, with the overlay at
        // (0, 80), gives startX = 100 - 0 + 30 = 130 and startY = 400 - 80 + 30 = 350.
        float startX = startLoc[0] - flowlayoutLoc[0] + imageView.getWidth() / 2;
        float startY = startLoc[1] - flowlayoutLoc[1] + imageView.getHeight() / 2;

        // End is one fifth of the way across the target, at its top edge. Example: a 200px wide
        // target at window x 300, with the overlay at x 0, gives endX = 300 + 40 = 340.
        float endX = endLoc[0] - flowlayoutLoc[0] + fl_cho.getWidth() / 5;

        float endY = endLoc[1] - flowlayoutLoc[1];

        //6.计算三个点形成的路径
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start's height, so the copy leaves sideways
        // and then bends toward the target.
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        //7.使用属性动画实现
        final PathMeasure mPathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the path rather than a fraction, so getPosTan can
        // take it directly. With the linear interpolator, the copy moves at constant speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                view.setTranslationX(mCurrentPosition[0]);
                view.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //8.把之前的view隐藏
                view.setVisibility(View.GONE);
                // Removing the copy keeps the overlay from collecting one extra view per tap.
                flowlayout.removeView(view);
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.scale_0_1);
                fl_cho.startAnimation(anim);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.start();
    }

    /**
     * Sets the flag to 1 when any entry has an equal id, and never clears it. Entries' ids must be
     * non-null, because equals is called on them.
     */
    private void markIfAdded(FoodCalcBean foodCalcBean) {
        for (int i = 0; i < foodAddList.size(); i++) {

            if (foodAddList.get(i).id.equals(foodCalcBean.id)) {
                foodCalcBean.isAdd = 1;

            }
        }
    }


    @Override
    public int getItemCount() {
        return fooddata.size();
    }

    public interface OnClickPositionListener {
        void onClickPosition(int position, int type);
    }

    class PlateSearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgFood;
        private TextView tvFoodName;
        private TextView tvFoodCarbon;
        private TextView tvFoodWeight;
        private TextView tvFoodOp;
        private TextView tvHint;
        private OnClickPositionListener mBindListener;


        public PlateSearchHolder(View itemView) {
            super(itemView);
            imgFood = (ImageView) itemView.findViewById(R.id.id_imageview_01);
            tvFoodName = (TextView) itemView.findViewById(R.id.id_textview_01);
            tvFoodCarbon = (TextView) itemView.findViewById(R.id.id_textview_03);
            tvFoodWeight = (TextView) itemView.findViewById(R.id.id_textview_02);
            tvHint = (TextView) itemView.findViewById(R.id.tv_hint);
            tvFoodOp = (TextView) itemView.findViewById(R.id.id_textview_04);
            tvFoodOp.setTextSize(10);
            tvFoodOp.setOnClickListener(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mBindListener) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // item is being removed, and that value is passed on unchanged.
                        mBindListener.onClickPosition(getAdapterPosition(), type);
                    }
                }
            });

        }

        public void setBindListener(OnClickPositionListener onClickPositionListener) {
            mBindListener = onClickPositionListener;
        }

        @Override
        public void onClick(View v) {
            // Reads the bean at the current layout position and stamps it with the adapter's type
            // before toggling.
            FoodCalcBean foodCalcBean = fooddata.get(getPosition());
            foodCalcBean.type = type;
            if (foodCalcBean.isAdd == 0) {
                foodCalcBean.isAdd = 1;
                // A bean with no weight is added at 100, matching the fixed 100g shown in the row;
                // a nonzero weight is kept.
                if (foodCalcBean.weight == 0) {
                    foodCalcBean.weight = 100;
                }
                tvFoodOp.setBackgroundResource(R.drawable.d_btn_remove_from_recipe);
                foodAddList.add(foodCalcBean);
                addGoodToCar(imgFood);
            } else {
                foodCalcBean.isAdd = 0;
                tvFoodOp.setBackgroundResource(R.drawable.d_btn_add_to_recipe);
                // List.remove(Object) matches by the bean's equals, while markIfAdded matches by
                // id.
                foodAddList.remove(foodCalcBean);
                // Removal has no flight; the target only plays its scale animation.
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.scale_0_1);
                fl_cho.startAnimation(anim);
            }
            ((FoodLibFoodPlateSearchActivity) mContext).getCho();


        }
    }
}
