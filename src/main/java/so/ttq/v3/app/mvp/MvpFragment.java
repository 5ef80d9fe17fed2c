/*
 * Fragment that holds a presenter set from outside. It forwards onResume to the presenter and
 * destroys it after the base cleanup in onDestroy.
 */
package so.ttq.v3.app.mvp;

import so.ttq.v3.app.fragment.AppFragment;

public class MvpFragment<P extends Contarct.Presenter> extends AppFragment implements Contarct.View<P> {

    private P mPresenter;

    @Override
    public final P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter may never have been set, so each call on it is guarded.
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public final void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
