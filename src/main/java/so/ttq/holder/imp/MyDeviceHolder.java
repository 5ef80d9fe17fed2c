/*
 * An item holder that opens the device history screen on tap, with an empty refresh override, and
 * a static performDemand usable without a holder.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import so.ttq.R;
import so.ttq.activites.HistoryDeviceActivity;
import so.ttq.holder.ItemHolderOfType4;

public class MyDeviceHolder extends ItemHolderOfType4 {


    public MyDeviceHolder(Context context, int message) {
        super(context, R.drawable.img_item_icon_monitor, message, null, true);
    }

    @Override
    protected void click(View v) {
        performDemand(mContext);
    }

    @Override
    protected void refresh() {

    }

    public static void performDemand(Context context) {
        // Below API level 18 the screen is not opened; a short low-version toast is shown instead.
        if (Build.VERSION.SDK_INT >= 18) {
            HistoryDeviceActivity.into(context);
        } else {
            Toast.makeText(context, R.string.low_version, Toast.LENGTH_SHORT).show();
        }
    }

}
