/*
 * Central action button of the bottom navigation that opens the record editor in insert mode.
 */
package so.ttq.holder.imp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import pellavia.MediaManager;

import so.ttq.R;
import so.ttq.framework.OnInsertTimeListener;
import so.ttq.holder.ItemHolderOfNavBottom;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v3.activites.Record.EditRecordv3;

public class NavInsertRecordOfButton extends ItemHolderOfNavBottom {

    private OnInsertTimeListener mOnInsertTimeListener;

    public NavInsertRecordOfButton(final Context context,OnInsertTimeListener onInsertTimeListener) {
        // No tab callback is passed, so taps are handled entirely in onClick. Title, count and
        // image are hidden so only icon_img shows.
        super(context,null,R.string.nav_insert_record, R.drawable.selector_insert_me_button);
        title.setTextColor(context.getResources().getColorStateList(R.color.selector_color_nav_fout_pressed));
        this.mOnInsertTimeListener = onInsertTimeListener;
        title.setVisibility(View.GONE);
        hintCount.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        icon_img.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        TTQStatisticsManager.onEvent(mContext, "num_addRd_tapSaveToAdd");
        // The listener supplies the time value handed to the editor, and mContext must be an
        // Activity. A statistics event is logged before the editor opens and the record sound
        // plays afterwards.
        EditRecordv3.intoEventInsert((Activity) mContext,mOnInsertTimeListener.millisecond());
        v.setEnabled(true);
        MediaManager.getInstance(mContext).play(R.raw.record_sound);
    }

}
