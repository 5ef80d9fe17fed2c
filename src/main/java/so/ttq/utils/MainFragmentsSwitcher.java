/*
 * Switches the main screen's selected navigation type through an in-app broadcast: jump sends an
 * intent carrying the target type, and a receiver set up with register hands it to the presenter's
 * navigation presenter. register and unregister must be paired on the same receiver, and
 * updatePresenter points an already registered receiver at another presenter.
 */
package so.ttq.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import so.ttq.v3.activites.main.MainContract;

public class MainFragmentsSwitcher extends BroadcastReceiver {

    /**
     * Built from the canonical class name, giving "so.ttq.utils.MainFragmentsSwitcher_key_type".
     */
    public final static String KEY_TYPE =MainFragmentsSwitcher.class.getCanonicalName() + "_key_type";
    public final static String ACTION =MainFragmentsSwitcher.class.getCanonicalName() +  "_action";

    MainContract.Presenter mPresenter;

    public MainFragmentsSwitcher(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }
    public void updatePresenter(MainContract.Presenter presenter){
        mPresenter = presenter;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks a missing extra; a type already selected, or one outside 1 to 4, is ignored
        // too.
        final int skipTo = intent.getIntExtra(KEY_TYPE, -1);
        if (skipTo == -1) return;
        if(mPresenter.getNavigationPresenter().getSelectedType() == skipTo) return;
        if (skipTo == 1 ||
                skipTo == 4 ||
                skipTo == 2 ||
                skipTo == 3) {
            mPresenter.getNavigationPresenter().setSelectedType(skipTo);
        }

    }
    public static void register(Context context, BroadcastReceiver receiver) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(MainFragmentsSwitcher.ACTION);
        // execute
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android S on, the receiver is registered as not exported, so it takes
            // broadcasts only from within the app.
            context.registerReceiver(
                    receiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            context.registerReceiver(
                    receiver,
                    filter
            );
        }
    }
    /**
     * Android throws IllegalArgumentException when the receiver is not currently registered.
     */
    public static void unregister(Context context, BroadcastReceiver receiver){
        // execute
        context.unregisterReceiver(receiver);
    }


    /**
     * Sent as an implicit broadcast with the action that register filters on.
     */
    public static void jump(Context context, int type) {
        // get
        final Intent intent = new Intent(MainFragmentsSwitcher.ACTION);
        // extra
        intent.putExtra(MainFragmentsSwitcher.KEY_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // send
        context.sendBroadcast(intent);
    }
}
