/*
 * RecyclerView holder for one ad card that looks up its title text and image once at construction;
 * the horizontal ad adapter creates and fills it.
 */
package so.ttq.v3.ui.holders.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;

public class AdStyle1ViewHolder extends RecyclerView.ViewHolder{

    public final TextView titleTv;
    public final ImageView imv;

    public AdStyle1ViewHolder(View itemView) {
        super(itemView);
        titleTv = itemView.findViewById(R.id.item_content);
        imv = itemView.findViewById(R.id.item_image);
    }
}
