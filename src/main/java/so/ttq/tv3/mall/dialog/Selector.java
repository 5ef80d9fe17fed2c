/*
 * Declares a selector that takes a callback and a default province id, is shown, and reports the
 * chosen province, city and area.
 */
package so.ttq.tv3.mall.dialog;

import so.ttq.tv3.mall.activites.address.CityBean;

public interface Selector {
    void setCallback(Callback callback);

    void setDefualt(int province_id);

    void show();

    interface Callback {
        void onCallback(CityBean province, CityBean city, CityBean area);
    }

}
