/*
 * Groups the about screen's presenter and view interfaces; the view shows version text and offers
 * agreement and appraisal actions.
 */
package so.ttq.v3.activites.about;

import so.ttq.v3.app.mvp.Contarct;

abstract class AboutTTQContarct {

    interface Presenter extends Contarct.Presenter {
    }

    interface View extends Contarct.View<Presenter> {
        void showVersionName(String versionNameText);

        void intoUserAgreement();

        void goAppraise();
    }

}
