/*
 * Presenter base that runs onOnce on the first onResume only, and reads strings from the
 * application's resources.
 */
package so.ttq.v3.app.mvp;

import so.ttq.AppAgentX;

public abstract class MvpPresenter implements Contarct.Presenter {

    private boolean isOnce = true;

    protected boolean isOnce() {
        return isOnce;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onResume() {
        // The flag is cleared before onOnce runs, so later resumes skip it and isOnce() returns
        // false from then on.
        if (isOnce) {
            isOnce = false;
            onOnce();
        }
    }

    protected void onOnce() {

    }

    protected String getString(int resId) {
        return AppAgentX.getApplication().getString(resId);

    }

    protected String getString(int resId, Object... formatArgs) {
        return AppAgentX.getApplication().getString(resId, formatArgs);
    }

}
