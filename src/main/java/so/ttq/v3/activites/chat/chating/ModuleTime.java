/*
 * Shows a row's send time, formatted by ChatingTimeKit.formatMessageTime1 with the flag true. show
 * toggles the time view between visible and gone.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

class ModuleTime extends AbstarctModule {

    private final TextView mTime;
    private final View itemView;

    public ModuleTime(View itemView) {
        super(itemView);

        this.mTime = (TextView) itemView.findViewById(R.id.v3_item_chatingmsg_time);
        this.itemView = itemView;
    }

    @Override
    public void refresh() {

        String timeText = ChatingTimeKit.formatMessageTime1(get().sendTime(), true);

        // Text is updated on each refresh even when the view is hidden, so showing it later needs
        // no extra refresh.
        mTime.setText(timeText);
    }

    public void show(boolean show) {
        V.showVorGone(mTime, show);
    }
}
