/*
 * Package-private base that sends hint, dialog and back requests to the support factories with the
 * host activity. It also reports each page start and end to statistics on resume and pause, keyed
 * by the concrete class.
 */
package so.ttq.v3.app.fragment;

import cn.pelnovia.talnelor.android.libs.util.DialogUtil;

import so.ttq.base.BaseFragment;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v3.app.support.OftenBackSupport;
import so.ttq.v3.app.support.OftenDialogSupport;
import so.ttq.v3.app.support.OftenHintSupport;

abstract class BasisAppFragment extends BaseFragment implements OftenHintSupport, OftenDialogSupport, OftenBackSupport {


    @Override
    public void hint(int hitType, String info) {
        OftenHintSupport.Factory.show(getActivity(), hitType, info);
    }


    @Override
    public void defaultHint(String info) {
        // The default hint is hint type 1.
        hint(1, info);
    }

    @Override
    public void showOftenDialog(String type) {
        OftenDialogSupport.Factory.show(getActivity(), type);
    }

    @Override
    public void dismissOftenDialog(String type) {
        DialogUtil.safeDismiss(getActivity(), type);
    }

    @Override
    public void back(int startId) {
        // startId is ignored; going back always finishes the host activity.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        TTQStatisticsManager.onPageStart(this.getClass());
    }

    @Override
    public void onPause() {
        super.onPause();
        TTQStatisticsManager.onPageEnd(this.getClass());
    }
}
