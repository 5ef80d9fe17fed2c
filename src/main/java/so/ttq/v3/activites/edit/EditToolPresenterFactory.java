/*
 * Lets callers choose how the edit tool's presenter is made; DEFAULT_FACTORY builds an
 * EditToolPresenterImp bound to the given view.
 */
package so.ttq.v3.activites.edit;

public interface EditToolPresenterFactory {
    public EditToolContarct.Presenter createPresenter(EditToolContarct.View view);

    public static EditToolPresenterFactory DEFAULT_FACTORY = new EditToolPresenterFactory() {
        @Override
        public EditToolContarct.Presenter createPresenter(EditToolContarct.View view) {
            return new EditToolPresenterImp(view);
        }
    };
}
