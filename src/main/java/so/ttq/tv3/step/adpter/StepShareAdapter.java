/*
 * Adapts an array of drawable resource ids to a list with one image row per id, and reuses each
 * row's view binding through the view's tag.
 */
package so.ttq.tv3.step.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import so.ttq.databinding.ItemStepShareImgBinding;

/**
 * Background pictures to choose for the step card: one drawable resource per row.
 */
public class StepShareAdapter extends BaseAdapter {
    private Context mContext;
    private int[] imgs;

    public StepShareAdapter(Context context, int[] imgs) {
        this.mContext = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list instead of an exception.
        return imgs == null ? 0 : imgs.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the resource id itself, boxed as an Integer.
        return imgs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemStepShareImgBinding binding;
        if (convertView == null) {
            binding = ItemStepShareImgBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            // The binding is stored on the row, so a recycled row skips inflating and finding its
            // views again.
            convertView.setTag(binding);
        } else {
            binding = (ItemStepShareImgBinding) convertView.getTag();
        }
        binding.idImageview01.setImageResource(imgs[position]);
        return convertView;
    }
}
