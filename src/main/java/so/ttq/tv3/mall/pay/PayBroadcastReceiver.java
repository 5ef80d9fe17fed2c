/*
 * Updates the order lists after a successful payment. It reads the order number from the data
 * extra and passes it to the adapter's first fragment through editAllOrder and editOrder.
 */
package so.ttq.tv3.mall.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import so.ttq.tv3.mall.activites.myOrder.adapter.MyOrderViewPageAdapter;
import so.ttq.tv3.mall.activites.myOrder.imp.MyOrderViewPageFragment;

public class PayBroadcastReceiver extends BroadcastReceiver {
    MyOrderViewPageAdapter adapter;

    public PayBroadcastReceiver(MyOrderViewPageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // sn is null when the extra is missing and is passed on as is.
        String sn = intent.getStringExtra("data");
        ((MyOrderViewPageFragment) adapter.getFragment().get(0)).editAllOrder(sn, 1);
        ((MyOrderViewPageFragment) adapter.getFragment().get(0)).editOrder(sn, 2, 1);

    }
}
