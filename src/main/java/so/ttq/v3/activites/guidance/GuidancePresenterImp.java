/*
 * Guidance presenter: it attaches itself to the view when constructed. On an enter request it
 * records that the guidance was seen, then lets the view open the main screen.
 */
package so.ttq.v3.activites.guidance;

import so.ttq.v3.app.mvp.MvpPresenter;

class GuidancePresenterImp extends MvpPresenter implements GuidanceContarct.Presenter {

	private final GuidanceContarct.View mView;
	
	@SuppressWarnings("unchecked")
	public GuidancePresenterImp(GuidanceContarct.View view){
		this.mView = view;
		this.mView.setPresenter(this);
	}

	@Override
	public void disposeIntoMain() {
		//保存已经打开了该引导页的标识
		GuidanceAcitivity.saveFirstOpen(false);
		mView.intoMain();
	}

}
