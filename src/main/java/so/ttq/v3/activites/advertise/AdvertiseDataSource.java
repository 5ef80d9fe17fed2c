package so.ttq.v3.activites.advertise;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.domain.Rinseable;

/**
 * Raw advertisement data that rinse turns into a bean. The skip time is the photo count times
 * showTime, so 3 photos at 5 give 15, and isValid holds while the clock is before endTime in
 * milliseconds.
 */
class AdvertiseDataSource implements Rinseable<AdvertiseBean> {
    List<String> photo;
    int showTime;
    long endTime;

    AdvertiseDataSource() {
        photo = new ArrayList<>();
    }

    @Override
    public AdvertiseBean rinse() {
        AdvertiseBean bean = new AdvertiseBean();
        bean.photoURLArray = photo.toArray(new String[photo.size()]);
        bean.skipTime = photo.size() * showTime;
        bean.isValid = System.currentTimeMillis() < this.endTime;

        return bean;
    }
}
