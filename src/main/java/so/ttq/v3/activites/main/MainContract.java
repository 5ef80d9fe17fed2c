/*
 * Contract for the main screen, whose presenter gives access to the navigation and toolbar
 * presenters.
 */
package so.ttq.v3.activites.main;

public interface MainContract {


    interface Presenter {
        void action();

        NavigationContract.Presenter getNavigationPresenter();

        ToolbarContract.Presenter getToolbarPresenter();

        void actionInto(int option);
    }

    Presenter getPresenter();

    void setOnRecordTimeListener(OnRecordTimeListener onRecordTimeListener);


}
