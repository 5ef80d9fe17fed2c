/*
 * Presenter for the insulin type picker. The constructor keeps the view and model and registers
 * itself on the view through setPresenter. onOnce only defers to the base class.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import so.ttq.v3.app.mvp.MvpPresenter;

class ChooseInsulinTypesPresenter extends MvpPresenter implements ChooseInsulinTypesContarct.Presenter {

    private final ChooseInsulinTypesContarct.View mView;
    private final ChooseInsulinTypesContarct.Moled mMoled;

    ChooseInsulinTypesPresenter(ChooseInsulinTypesContarct.View view, ChooseInsulinTypesContarct.Moled moled) {
        this.mView = view;
        this.mMoled = moled;
        this.mView.setPresenter(this);
    }

    @Override
    protected void onOnce() {
        super.onOnce();
    }
}
