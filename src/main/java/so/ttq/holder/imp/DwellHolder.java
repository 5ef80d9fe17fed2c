/*
 * Shows the residence string as the row subtitle; a click starts ResidenceActivity for a result.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import so.ttq.R;
import so.ttq.activites.ResidenceActivity;
import so.ttq.holder.ItemHolderOfType1;

public class DwellHolder extends ItemHolderOfType1<String> {
    public DwellHolder(Context context) {
        super(context, R.string.item_message_dwell, true, true);
    }

    @Override
    public void refresh() {
        subTitle.setText(mData);
    }

    @Override
    protected void click(View view) {
        // Request code 18; the result comes back to the activity's onActivityResult, not to this
        // holder.
        Intent intent = new Intent(mContext, ResidenceActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 18);
    }
}
