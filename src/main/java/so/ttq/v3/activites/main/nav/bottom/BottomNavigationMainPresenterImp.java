/*
 * Main-screen presenter that starts a toolbar presenter and a navigation presenter together, then
 * picks the selected navigation type, and hands both presenters back to callers. Both are final,
 * set once at construction and never replaced.
 */
package so.ttq.v3.activites.main.nav.bottom;

import so.ttq.v3.activites.main.MainContract;
import so.ttq.v3.activites.main.NavigationContract;
import so.ttq.v3.activites.main.ToolbarContract;

public class BottomNavigationMainPresenterImp implements MainContract.Presenter {
    private final ToolbarContract.Presenter mToolbarPresenter;
    private final NavigationContract.Presenter mNavigationPresenter;

    public BottomNavigationMainPresenterImp(ToolbarContract.Presenter mToolbarPresenter, NavigationContract.Presenter mNavigationPresenter) {
        this.mToolbarPresenter = mToolbarPresenter;
        this.mNavigationPresenter = mNavigationPresenter;
    }

    @Override
    public void action() {
        // The toolbar starts before navigation, and the selection is set only after the navigation
        // presenter's action has run.
        mToolbarPresenter.action();
        mNavigationPresenter.action();
        // Plain start selects type 1, while actionInto selects the caller's type with the same
        // start-up order.
        mNavigationPresenter.setSelectedType(1);
    }

    @Override
    public void actionInto(int navType) {
        mToolbarPresenter.action();
        mNavigationPresenter.action();
        mNavigationPresenter.setSelectedType(navType);
    }

    @Override
    public NavigationContract.Presenter getNavigationPresenter() {
        return mNavigationPresenter;
    }

    @Override
    public ToolbarContract.Presenter getToolbarPresenter() {
        return mToolbarPresenter;
    }
}
