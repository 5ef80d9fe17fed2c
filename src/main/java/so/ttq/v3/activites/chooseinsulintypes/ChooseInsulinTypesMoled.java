/*
 * Model for the insulin type picker, adding nothing to MvpMoled.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import so.ttq.v3.app.mvp.MvpMoled;

class ChooseInsulinTypesMoled extends MvpMoled implements ChooseInsulinTypesContarct.Moled {
}
