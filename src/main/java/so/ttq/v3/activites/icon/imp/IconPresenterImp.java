/*
 * Presenter for the profile screen: it holds the current profile model, reloads it in the
 * background and toggles the follow state. reset() runs one fetch at a time on a lazily created
 * single-thread executor and pushes the result to the view on the main thread. performFollow()
 * submits on a worker thread behind a progress dialog. release() cancels any fetch and shuts the
 * executor down.
 */
package so.ttq.v3.activites.icon.imp;

import android.app.Dialog;
import android.os.AsyncTask;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.protocol.iprivate.post.SetFollowProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.icon.IconContract;
import so.ttq.v3.base.activity.BasisActivity;

public class IconPresenterImp implements IconContract.Presenter {

    private final BasisActivity mActivity;
    private final IconContract.View mView;
    /**
     * Replaced wholesale by each successful fetch, and changed in place by a successful follow
     * toggle.
     */
    private IconContract.Moled mMoled;
    /**
     * Set while a fetch is created or running, and cleared in onPostExecute so the next reset()
     * builds a fresh task, because an AsyncTask can run only once.
     */
    private AsyncTask<Void, Void, IconContract.Moled> mTask;
    private ExecutorService mExecutor;

    public IconPresenterImp(BasisActivity activity, IconContract.View view, IconContract.Moled 
            moled) {
        mActivity = activity;
        mView = view;
        mMoled = moled;
    }

    @Override
    public IconContract.Moled getMoled() {
        return mMoled;
    }

    @Override
    public void performFollow() {
        final Dialog dialog = DialogFactory.optionDialog(mActivity, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(mActivity, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The value stored after success is the opposite of the current state: 1 when not
                // followed, 0 when followed.
                final int follow = mMoled.isFollow() ? 0 : 1;
                final SetFollowProtocol protocol = SetFollowProtocol.autoOptionProtocol(mActivity,
                        mMoled.getMemberId(), mMoled.getFollow());
                // On failure the model keeps its old state and the server message is shown; the
                // dialog is dismissed on both paths.
                if (protocol.submit()) {
                    mMoled.setFollow(follow);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.showFollow(mMoled.isFollow());
                        }
                    });
                } else {
                    THintUtil.t(mActivity, "" + protocol.getDataPackage().message);
                }
                DialogHelper.dismissDialog(mActivity, dialog);
            }
        });
    }

    @Override
    public void reset() {
        // A task that is still pending or running is reused rather than duplicated, so repeated
        // calls during a fetch do not start a second one.
        if (mTask == null) {
            mTask = new AsyncTask<Void, Void, IconContract.Moled>() {
                @Override
                protected IconContract.Moled doInBackground(Void... voids) {
                    final GetInfoProtocol protocol = GetInfoProtocol.newVisitorAllInfoProtocol
                            (mActivity, mMoled.getMemberId());
                    protocol.submit();
                    final IconContract.Moled moled = (IconContract.Moled) protocol.getData();
                    // A cancelled fetch yields null, which onPostExecute treats as no data.
                    return isCancelled() ? null : moled;
                }

                @Override
                protected void onPostExecute(IconContract.Moled moled) {
                    if (isCancelled())
                        return;
                    // A null result leaves the view untouched but still clears mTask, so a later
                    // reset() can retry.
                    if (moled != null) {
                        mMoled = moled;
                        mView.showFollow(mMoled.isFollow());
                        mView.showIcon(mMoled.getIconPath());
                        // Count.
                        mView.showFansedCount(mMoled.getFansCount());
                        mView.showFoucsedCount(mMoled.getFoucsCount());
                        mView.showSharedCount(mMoled.getSharedCount());
                        // Level, Signature.
                        mView.showLevel(mMoled.getLevel());
                        mView.showShopLevel(mMoled.getShopLevel(), mMoled.getShopVipImg());
                        mView.showSignature(mMoled.getSignature());
                    }
                    mTask = null;
                }
            };
        }
        // Only a PENDING task is started and a RUNNING one is left alone, because executing an
        // AsyncTask twice throws.
        if (this.mTask.getStatus() == AsyncTask.Status.PENDING) {
            if (mExecutor == null) 
                mExecutor = Executors.newSingleThreadExecutor();
            mTask.executeOnExecutor(mExecutor);
        }
    }

    @Override
    public void release() {
        if (null != mTask) {
            mTask.cancel(true);
        }
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
    }

    @Override
    public void action() {

    }
}
