/*
 * Binds one follow-up visit record into a list row that shows a formatted time and up to eight
 * thumbnails from the record's picture list. createView either inflates the layout and stores a
 * ViewHolder in the view's tag, or reuses the existing view and reads the holder back from that
 * tag. On both paths it registers this object as the click listener for every thumbnail and both
 * containers. refresh fills the row from mData through the holder, so createView must have run
 * first. Any click, on a thumbnail or on the row, opens the add-visit screen for a result with the
 * record attached.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.io.Serializable;

import so.ttq.R;
import so.ttq.activites.AddSubsequentVisitAty;
import so.ttq.activites.ReturnVisitRecordingPictureBrowser;
import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ItemSubsequesntVistiHolder extends BasePostionHolder<SubsequentVisitDataObjBean, View>
        implements View.OnClickListener {

    /**
     * Cached child-view references shared between createView and refresh, also stored as the
     * view's tag.
     */
    private ViewHolder holder;
    /**
     * The row view that createView returns, either freshly inflated or the one getView already
     * had.
     */
    private View view;

    public ItemSubsequesntVistiHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {

        // On first creation the layout is inflated and every child view is looked up once.
        // Otherwise the existing view is returned, and its tag must hold the ViewHolder that this
        // branch stored earlier, or the cast fails.
        if (getView() == null) {

            // Inflating with a null parent means the layout root's layout parameters are not
            // applied until the list attaches the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_subsequesnt_visti, null);
            holder = new ViewHolder();
            holder.id_lin = (HorizontalScrollView) view.findViewById(R.id.id_lin);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.iv1 = (ImageView) view.findViewById(R.id.iv1);
            holder.iv2 = (ImageView) view.findViewById(R.id.iv2);
            holder.iv3 = (ImageView) view.findViewById(R.id.iv3);
            holder.iv4 = (ImageView) view.findViewById(R.id.iv4);
            holder.iv5 = (ImageView) view.findViewById(R.id.iv5);
            holder.iv6 = (ImageView) view.findViewById(R.id.iv6);
            holder.iv7 = (ImageView) view.findViewById(R.id.iv7);
            holder.iv8 = (ImageView) view.findViewById(R.id.iv8);
            holder.lin_item = (LinearLayout) view.findViewById(R.id.lin_item);
            // Storing the holder in the tag lets the reuse branch recover the same lookups without
            // calling findViewById again.
            view.setTag(holder);
        } else {
            // This branch does no inflation and relies entirely on the tag set when the view was
            // first built.
            view = getView();
            holder = (ViewHolder) view.getTag();
        }

        // Listeners are set on both paths, so a reused view is rewired to this object; every
        // target routes to the same onClick.
        if (holder != null) {
            holder.iv1.setOnClickListener(this);
            holder.iv2.setOnClickListener(this);
            holder.iv3.setOnClickListener(this);
            holder.iv4.setOnClickListener(this);
            holder.iv5.setOnClickListener(this);
            holder.iv6.setOnClickListener(this);
            holder.iv7.setOnClickListener(this);
            holder.iv8.setOnClickListener(this);
            holder.lin_item.setOnClickListener(this);
            holder.id_lin.setOnClickListener(this);
        }

        return view;
    }

    @Override
    protected void refresh() {

        // add_time is multiplied by the long literal 1000, so the product is computed as a long;
        // an add_time of 1500 gives 1500000 before TDateUtil formats it.
        holder.time.setText(TDateUtil.longformatType1_03(mData.add_time * 1000l));
        if (holder != null) {

            // A null or empty picture list goes to the else branch and hides all eight slots.
            if (mData.picList != null && mData.picList.size() != 0) {
                // Each size from one to eight shows exactly that many leading slots, hides the
                // rest, and loads picture i into slot i+1 from its src_photo. For three pictures,
                // iv1 to iv3 are visible and loaded while iv4 to iv8 are gone. Every case sets all
                // eight visibilities, because a reused row may still carry the layout of the
                // previous record.
                switch (mData.picList.size()) {
                    case 1:
                        holder.iv2.setVisibility(View.GONE);
                        holder.iv3.setVisibility(View.GONE);
                        holder.iv4.setVisibility(View.GONE);
                        holder.iv5.setVisibility(View.GONE);
                        holder.iv6.setVisibility(View.GONE);
                        holder.iv7.setVisibility(View.GONE);
                        holder.iv8.setVisibility(View.GONE);
                        holder.iv1.setVisibility(View.VISIBLE);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(0).src_photo, holder.iv1);
                        break;
                    case 2:
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.GONE);
                        holder.iv4.setVisibility(View.GONE);
                        holder.iv5.setVisibility(View.GONE);
                        holder.iv6.setVisibility(View.GONE);
                        holder.iv7.setVisibility(View.GONE);
                        holder.iv8.setVisibility(View.GONE);
                        holder.iv1.setVisibility(View.VISIBLE);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(0).src_photo, holder.iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(1).src_photo, holder.iv2);
                        break;
                    case 3:
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.VISIBLE);
                        holder.iv4.setVisibility(View.GONE);
                        holder.iv5.setVisibility(View.GONE);
                        holder.iv6.setVisibility(View.GONE);
                        holder.iv7.setVisibility(View.GONE);
                        holder.iv8.setVisibility(View.GONE);
                        holder.iv1.setVisibility(View.VISIBLE);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(0).src_photo, holder.iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(1).src_photo, holder.iv2);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(2).src_photo, holder.iv3);
                        break;
                    case 4:
                        holder.iv1.setVisibility(View.VISIBLE);
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.VISIBLE);
                        holder.iv4.setVisibility(View.VISIBLE);
                        holder.iv5.setVisibility(View.GONE);
                        holder.iv6.setVisibility(View.GONE);
                        holder.iv7.setVisibility(View.GONE);
                        holder.iv8.setVisibility(View.GONE);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(0).src_photo, holder.iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(1).src_photo, holder.iv2);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(2).src_photo, holder.iv3);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(3).src_photo, holder.iv4);
                        break;
                    case 5:
                        holder.iv1.setVisibility(View.VISIBLE);
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.VISIBLE);
                        holder.iv4.setVisibility(View.VISIBLE);
                        holder.iv5.setVisibility(View.VISIBLE);
                        holder.iv6.setVisibility(View.GONE);
                        holder.iv7.setVisibility(View.GONE);
                        holder.iv8.setVisibility(View.GONE);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(0).src_photo, holder.iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(1).src_photo, holder.iv2);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(2).src_photo, holder.iv3);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(3).src_photo, holder.iv4);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(4).src_photo, holder.iv5);
                        break;
                    case 6:
                        holder.iv1.setVisibility(View.VISIBLE);
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.VISIBLE);
                        holder.iv4.setVisibility(View.VISIBLE);
                        holder.iv5.setVisibility(View.VISIBLE);
                        holder.iv6.setVisibility(View.VISIBLE);
                        holder.iv7.setVisibility(View.GONE);
                        holder.iv8.setVisibility(View.GONE);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(0).src_photo, holder.iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(1).src_photo, holder.iv2);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(2).src_photo, holder.iv3);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(3).src_photo, holder.iv4);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(4).src_photo, holder.iv5);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(5).src_photo, holder.iv6);
                        break;
                    case 7:
                        holder.iv1.setVisibility(View.VISIBLE);
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.VISIBLE);
                        holder.iv4.setVisibility(View.VISIBLE);
                        holder.iv5.setVisibility(View.VISIBLE);
                        holder.iv6.setVisibility(View.VISIBLE);
                        holder.iv7.setVisibility(View.VISIBLE);
                        holder.iv8.setVisibility(View.GONE);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(0).src_photo, holder.iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(1).src_photo, holder.iv2);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(2).src_photo, holder.iv3);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(3).src_photo, holder.iv4);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(4).src_photo, holder.iv5);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(5).src_photo, holder.iv6);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(6).src_photo, holder.iv7);
                        break;
                    // Eight is the largest count with a case, one per slot from iv1 to iv8.
                    case 8:
                        holder.iv1.setVisibility(View.VISIBLE);
                        holder.iv2.setVisibility(View.VISIBLE);
                        holder.iv3.setVisibility(View.VISIBLE);
                        holder.iv4.setVisibility(View.VISIBLE);
                        holder.iv5.setVisibility(View.VISIBLE);
                        holder.iv6.setVisibility(View.VISIBLE);
                        holder.iv7.setVisibility(View.VISIBLE);
                        holder.iv8.setVisibility(View.VISIBLE);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(0).src_photo, holder.iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(1).src_photo, holder.iv2);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(2).src_photo, holder.iv3);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(3).src_photo, holder.iv4);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(4).src_photo, holder.iv5);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(5).src_photo, holder.iv6);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(6).src_photo, holder.iv7);
                        GlideHelper.displayNormalAtList(mContext, mData.picList.get(7).src_photo, holder.iv8);
                        break;
                }
            } else {
                // With no pictures every thumbnail slot is gone, so the row keeps no space for
                // images.
                holder.iv1.setVisibility(View.GONE);
                holder.iv2.setVisibility(View.GONE);
                holder.iv3.setVisibility(View.GONE);
                holder.iv4.setVisibility(View.GONE);
                holder.iv5.setVisibility(View.GONE);
                holder.iv6.setVisibility(View.GONE);
                holder.iv7.setVisibility(View.GONE);
                holder.iv8.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Plain container for the views found in createView. id_lin and lin_item only receive click
     * listeners, while refresh fills time and iv1 to iv8.
     */
    private static class ViewHolder {
        private HorizontalScrollView id_lin;
        private TextView time;
        private LinearLayout lin_item;
        private ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, then the add-visit screen opens for the bound record whichever
        // view was tapped.
        super.onClick(v);
        setIntextAdd();
    }

    /**
     * Starts AddSubsequentVisitAty with the current record under the extra key data, using request
     * code 17 so the hosting Activity gets the outcome in onActivityResult. mContext must be an
     * Activity for the cast to hold.
     */
    void setIntextAdd(){
        Intent intent=new Intent(mContext, AddSubsequentVisitAty.class);
        intent.putExtra("data",mData);
        ((Activity)mContext).startActivityForResult(intent, 17);
    }

    /**
     * Opens the picture browser with the whole picture list under the key mData and currentItem,
     * unchanged, under the key page. When the list is null, nothing starts.
     */
    void setIntent(int currentItem){
        if(mData.picList!=null){
            Intent intent=new Intent(mContext,ReturnVisitRecordingPictureBrowser.class);
            // The cast makes putExtra use the Serializable overload, so the list object must be
            // serializable at runtime.
            intent.putExtra("mData",(Serializable)mData.picList);
            intent.putExtra("page", currentItem);
            mContext.startActivity(intent);
        }
    }
}
