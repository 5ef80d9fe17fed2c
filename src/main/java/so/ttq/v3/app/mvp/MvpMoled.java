/*
 * Model that runs its work on AppAgentX's global thread dispatcher. Every registered callback is
 * wrapped in MvpProxyCallback, so exceptions thrown by the callback's methods are swallowed.
 */
package so.ttq.v3.app.mvp;

import cn.pelnovia.talnelor.android.libs.mode.mvp.BasisMvpMoled;
import cn.pelnovia.talnelor.android.libs.thread.ThreadDispatcher;

import so.ttq.AppAgentX;

public class MvpMoled extends BasisMvpMoled<MvpCallback> implements Contarct.Moled {

    @Override
    public void destroy() {
        // Drops the callbacks, and releases the global dispatcher only if this model created one.
        mCallbacks = null;
        if (mThreadDispatcher != null) {
            AppAgentX.destroyGlobalThreadDispatcher();
        }
    }

    @Override
    protected ThreadDispatcher createThreadDispatcher() {
        return AppAgentX.createGlobalThreadDispatcher();
    }


    @Override
    public final synchronized void registerCallback(String type, MvpCallback callback) {
        super.registerCallback(type, MvpProxyCallback.newInstance(callback));
    }
}
