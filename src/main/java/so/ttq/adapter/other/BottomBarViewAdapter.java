/*
 * Supplies a sticker picker in which each row shows one of eleven sticker drawables over its
 * matching background color. Tapping a row replaces the sticker on the shared overlay image view
 * with the tapped one. The images and bgcolor arrays are parallel and are read by the same
 * position. The overlay view passed to the constructor is the single target that every click edits
 * through EffectUtil.
 */
package so.ttq.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import so.ttq.R;
import so.ttq.tv3.photoedit.customview.ImageViewDrawableOverlay;
import so.ttq.tv3.photoedit.filter.util.EffectUtil;

/**
 * 功能：底部bottombar的贴图适配器
 */
public class BottomBarViewAdapter extends BaseAdapter {

    private Context context;
    private ImageViewDrawableOverlay mImageView = null;

    /**
     * Sticker drawables in display order. Their count is the item count, and getItem returns the
     * resource id at the given index.
     */
    int images[] = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
            R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6,
            R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9,
            R.drawable.sticker10, R.drawable.sticker11};

    /**
     * Background colors paired by index with images, so this array must stay as long as images or
     * getView reads past its end.
     */
    int bgcolor[] = {R.color.bg_sticker1, R.color.bg_sticker2, R.color.bg_sticker3,
            R.color.bg_sticker4, R.color.bg_sticker5, R.color.bg_sticker6,
            R.color.bg_sticker7, R.color.bg_sticker8, R.color.bg_sticker9,
            R.color.bg_sticker10, R.color.bg_sticker11};

    public BottomBarViewAdapter(Context c, ImageViewDrawableOverlay mImageView) {
        this.context = c;
        this.mImageView = mImageView;
    }

    @Override
    public int getCount() {

        return images.length;
    }

    @Override
    public Object getItem(int position) {

        return images[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }



    /**
     * Caches the two looked-up child views on a row through setTag, so findViewById runs only when
     * a row is first inflated.
     */
    class EffectHolder {
        ImageView effect_image;
        RelativeLayout effect_area;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        EffectHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bottom_img, null);
            holder = new EffectHolder();
            holder.effect_image = convertView.findViewById(R.id.effect_image);
            holder.effect_area = convertView.findViewById(R.id.effect_area);
            convertView.setTag(holder);
        } else {
            holder = (EffectHolder) convertView.getTag();
        }
        // 设置数据
        Glide.with(context).asBitmap().load(images[position]).into(holder.effect_image);
        holder.effect_area.setBackgroundResource(bgcolor[position]);


        // A new listener is set on every bind, so a click always uses the position that the
        // recycled row now shows.
        holder.effect_area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 清除之前贴图
                EffectUtil.clearStickerImage(mImageView);
                // The callback is required by addStickerImage, but its removal hook is left empty,
                // so removals are not reported back to this adapter.
                EffectUtil.addStickerImage(mImageView, context, images[position],
                        new EffectUtil.StickerCallback() {
                            @Override
                            public void onRemoveSticker(int num) {
                            }
                        });
            }
        });
        return convertView;
    }

}
