/*
 * Row that logs the user out when tapped, doing all of the work on a worker thread.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.base.BaseApplication;
import so.ttq.dybg.THserviceV3;
import so.ttq.holder.ItemHolderOfType0;
import so.ttq.protocol.iprivate.get.GetLogoutProtocol;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;

public class ExitAppHolder extends ItemHolderOfType0 {

    public ExitAppHolder(Context context){
        super(context, R.string.item_message_exit);
    }

    @Override
    protected void click(View v) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Clears the passwordpowerswitch preferences synchronously with commit, submits
                // the logout request and clears the stored lock pattern.
                SharedPreferences sp = BaseApplication.getApplication().getSharedPreferences("passwordpowerswitch", 0);
                sp.edit().clear().commit();
                new GetLogoutProtocol(mContext).submit();
                BaseApplication.getLockPatternUtils().clearLock();
                // The service is stopped only on API 18 (JELLY_BEAN_MR2) and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                    THserviceV3.stopService(mContext);
                // Navigation to login comes last, after all local state has been cleared.
                BottomNavigationMainActivity.exitToLogin(mContext);
            }
        });
    }

}
