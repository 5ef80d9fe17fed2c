/*
 * Links the guidance view, which opens the main screen and toggles its enter button, to a
 * presenter that handles the request to enter.
 */
package so.ttq.v3.activites.guidance;

import so.ttq.v3.app.mvp.Contarct;

interface GuidanceContarct {

	interface Presenter extends Contarct.Presenter {

		void disposeIntoMain();

	}

	interface View extends Contarct.View<Presenter> {

		void intoMain();

		void activateIntoButton(boolean active);

	}

}
