/*
 * Grid adapter of shared blood sugar readings, where each cell is a CircleInfoView showing the
 * value to one decimal with its measure point and color. Tapping a cell disables it and plays a
 * rotation that, past its halfway point, swaps in the fasting insulin value and the local time
 * message, plus an emoji when fastingInsulin is 0. Two seconds after that rotation ends, a second
 * rotation swaps the blood sugar face back. Only when the second rotation ends is the cell enabled
 * again, so it cannot be tapped during the sequence.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.ui.RotateAnimation;
import so.ttq.ui.weiget.CircleInfoView;
import so.ttq.utils.OtherUtil;

public class BloodSugarListAdapter extends BaseAdapter {

    /**
     * Kept by reference; getList returns this same list.
     */
    List<ShareBloodSugarBean> mlist;

    Context context;
    public BloodSugarListAdapter(List<ShareBloodSugarBean> list, Context context){
        this.mlist=list;
        this.context=context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A new row inflates the layout without a parent and stores its holder as the view tag; a
        // recycled row takes the holder back from the tag.
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_blood_sugar_gridview,null);
            holder.share_bg=(CircleInfoView)convertView.findViewById(R.id.share_bg);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        final ShareBloodSugarBean shareBloodSugarBean=mlist.get(position);

        // A new listener is attached on every bind, so a recycled cell always flips the bean now
        // at its position.
        holder.share_bg.setOnClickListener(new myOnclick(holder,shareBloodSugarBean));

        setData(holder,shareBloodSugarBean);
        return convertView;
    }

    private void setData(ViewHolder viewHolder, ShareBloodSugarBean shareBloodSugarBean){
            // Nothing is drawn when the value is null, so a recycled cell keeps its old content.
            // Otherwise the string is parsed as a float, and a non-number throws
            // NumberFormatException. The number is then formatted to one decimal: "6" shows 6.0,
            // and "7.25" shows 7.2 because DecimalFormat rounds half-even.
            if (shareBloodSugarBean.bloodSugarValue()!=null){

            DecimalFormat df=new DecimalFormat("#0.0");
            viewHolder.share_bg.set(df.format(Float.parseFloat(shareBloodSugarBean.bloodSugarValue())),shareBloodSugarBean.measurePoint(),shareBloodSugarBean.color());


        }

    }

    public Collection<? extends ShareBloodSugarBean> getList() {
        return mlist;
    }

    public class myOnclick implements View.OnClickListener{

        ViewHolder viewHolder;
        ShareBloodSugarBean shareBloodSugarBean;

        myOnclick(ViewHolder viewHolder, ShareBloodSugarBean shareBloodSugarBean) {
            this.viewHolder=viewHolder;
            this.shareBloodSugarBean=shareBloodSugarBean;
        }

        @Override
        public void onClick(View v) {

            // Blocks further taps until myAnimation2 enables the cell again at the end of the
            // second rotation.
            viewHolder.share_bg.setEnabled(false);
            // The pivot is the cell's center, so a 120 by 120 cell rotates about (60, 60).
            float cX=viewHolder.share_bg.getWidth()/2.0f;
            float cY=viewHolder.share_bg.getHeight()/2.0f;
            RotateAnimation rotateAnimation = new RotateAnimation(cX,cY, true);
            rotateAnimation.setInterpolatedTimeListener(new RotateAnimation.InterpolatedTimeListener() {
                @Override
                public void interpolatedTime(float interpolatedTime) {
                    // The insulin face is set only once interpolatedTime passes 0.5, the halfway
                    // point of the rotation.
                    if (interpolatedTime>0.5f){
                        viewHolder.share_bg.set(""+shareBloodSugarBean.fastingInsulinValue(),shareBloodSugarBean.localTimeMessage,shareBloodSugarBean.color());

                        // When fastingInsulin is 0, an emoji is set on the inner text view, chosen
                        // by whether bgStatus is 5.
                        if (shareBloodSugarBean.fastingInsulin==0) {
                            TextView view= (TextView) viewHolder.share_bg.findViewById(R.id.id_custom_textview_01);
                            if (shareBloodSugarBean.bgStatus==5) {
                                OtherUtil.textSetImg(context, view, R.drawable.emojicon_1);
                            } else {
                                OtherUtil.textSetImg(context, view, R.drawable.emojicon_6);
                            }
                        }
                    }
                }
            });
            // Keeps the rotated state after the animation ends instead of snapping back.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setAnimationListener(new myAnimation(viewHolder.share_bg,cX,cY,shareBloodSugarBean,viewHolder));
            viewHolder.share_bg.startAnimation(rotateAnimation);
            rotateAnimation.start();

        }
    }


    /**
     * Second stage of the tap sequence; it keeps the cell, pivot and bean so the reverse rotation
     * can be built once the first one ends.
     */
    public class myAnimation implements Animation.AnimationListener{

        CircleInfoView share_bg;

        float cX,cY;

        ShareBloodSugarBean shareBloodSugarBean;

        ViewHolder viewHolder;
        myAnimation(CircleInfoView share_bg, float cX, float cY, ShareBloodSugarBean shareBloodSugarBean, ViewHolder viewHolder) {

            this.share_bg=share_bg;

            this.cX=cX;

            this.cY=cY;

            this.shareBloodSugarBean=shareBloodSugarBean;

            this.viewHolder=viewHolder;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            animation.cancel();

            // Handler() binds to the thread running this callback, the UI thread for animation
            // callbacks, and waits 2000 ms, so the insulin face stays visible for two seconds.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    RotateAnimation rotateAnimation = new RotateAnimation(cX,cY, true);
                    rotateAnimation.setInterpolatedTimeListener(new RotateAnimation.InterpolatedTimeListener() {
                        @Override
                        public void interpolatedTime(float interpolatedTime) {
                            if (interpolatedTime>0.5f){

                                // Past halfway, setData puts back the blood sugar face from the
                                // same bean.
                                setData(viewHolder,shareBloodSugarBean);
                            }
                        }
                    });
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setAnimationListener(new myAnimation2(share_bg));
                    viewHolder.share_bg.startAnimation(rotateAnimation);
                    rotateAnimation.start();
                }
            },2000);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Last stage of the sequence: it makes the cell tappable again.
     */
    public class myAnimation2 implements Animation.AnimationListener{
        CircleInfoView share_bg;
        myAnimation2(CircleInfoView share_bg){
            this.share_bg=share_bg;
        }
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animation.cancel();

            share_bg.setEnabled(true);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Holds the cell view, so a recycled row skips findViewById.
     */
    public static class ViewHolder{
        CircleInfoView share_bg;
    }
}
