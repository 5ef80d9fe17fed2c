/*
 * Holds the views of one payment channel row and turns taps into calls on the adapter's shared
 * selection listener. The adapter fills it through the show methods on each bind and calls
 * hideChannelTTQMember first, because the two member tip views stay visible once shown and holders
 * are reused between rows. A tap on the second tip opens a web page instead of selecting the row.
 */
package so.ttq.tv3.mall.activites.pay;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.user.constants.VIP;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;

class PayChannelHolder extends RecyclerView.ViewHolder
{
    private final TextView nameTv;
    private final TextView descriptionTv;
    private final ImageView iconImv;
    private final ImageView radioImv;
    private final TextView ttqTips1;
    private final TextView ttqTips2;

    /**
     * Set by the adapter right after construction; while it is null, taps are ignored.
     */
    PayChannelAdapter.OnItemSelectedListener mBindOnItemSelectedListener;

    PayChannelHolder(View itemView)
    {
        super(itemView);

        nameTv = (TextView) itemView.findViewById(R.id.app_item_title_tv);
        descriptionTv = (TextView) itemView.findViewById(R.id.app_item_description_tv);
        iconImv = (ImageView) itemView.findViewById(R.id.app_item_icon_imv);
        radioImv = (ImageView) itemView.findViewById(R.id.app_item_imv);
        ttqTips1 = (TextView) itemView.findViewById(R.id.app_item_title_tips1_tv);
        ttqTips2 = (TextView) itemView.findViewById(R.id.app_item_title_tips2_tv);

        final View.OnClickListener mOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read at click time, since a recycled holder can sit at a
                // different position than when it was created; NO_POSITION, seen while the adapter
                // data is changing, drops the click.
                final int position = getAdapterPosition();
                if (mBindOnItemSelectedListener != null && position != RecyclerView.NO_POSITION)
                {
                    mBindOnItemSelectedListener.onItemSelected(position);
                }
            }
        };
        itemView.setOnClickListener(mOnClickListener);
        // Because this child view has its own click listener, it takes its taps itself and they do
        // not also select the row.
        ttqTips2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the row having been inflated with an Activity context, so the page
                // starts in the current task without a new task flag.
                Activity context = (Activity) itemView.getContext();
                context.startActivity(WebActivityTest.createIntoIntent(context, VIP.virtualCoinExchangeUrl(), ""));
            }
        });
    }

    void showSelectedChannel(boolean selected)
    {
        radioImv.setSelected(selected);
    }

    void showChannelName(String name)
    {
        nameTv.setText(name);
    }

    void showChannelIcon(int iconId)
    {
        iconImv.setImageResource(iconId);
    }

    void showChannelDescription(String description)
    {
        descriptionTv.setText(description);
    }

    /**
     * Overload for styled text, so the colour spans built by the adapter are kept.
     */
    void showChannelDescription(SpannableStringBuilder description)
    {
        descriptionTv.setText(description);
    }

    /**
     * These views are made visible here and hidden in hideChannelTTQMember.
     */
    void showChannelTTQMember(String text) {
        ttqTips1.setVisibility(View.VISIBLE);
        ttqTips1.setText(text);
    }

    void showChannelTTQMemberOpen() {
        ttqTips2.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the tips take no space in rows of other channels.
     */
    void hideChannelTTQMember() {
        ttqTips1.setVisibility(View.GONE);
        ttqTips2.setVisibility(View.GONE);
    }
}
