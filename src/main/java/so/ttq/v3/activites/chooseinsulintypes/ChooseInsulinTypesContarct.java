/*
 * Ties the insulin type picker's View, Moled and Presenter to the shared MVP base contracts,
 * adding no members.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import so.ttq.v3.app.mvp.Contarct;

interface ChooseInsulinTypesContarct {

    interface View extends Contarct.View<Presenter> {

    }

    interface Moled extends Contarct.Moled {

    }

    interface Presenter extends Contarct.Presenter {

    }
}
