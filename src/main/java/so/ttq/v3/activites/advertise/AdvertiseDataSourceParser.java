/*
 * Builds an AdvertiseDataSource from a JSON object. showTime is read as an int, and endTime is
 * read through getSecondToMillisecond so rinse can compare it with System.currentTimeMillis. Each
 * element of the photo array is read as a string, with "" as the fallback.
 */
package so.ttq.v3.activites.advertise;

import org.json.JSONArray;

import so.ttq.v3.domain.Rinseable;
import so.ttq.v3.parser.BasisJsonArrayParser;
import so.ttq.v3.parser.BasisJsonObjectParser;

class AdvertiseDataSourceParser extends BasisJsonObjectParser<Rinseable<AdvertiseBean>> {

    @Override
    protected Rinseable<AdvertiseBean> performParse() {
        AdvertiseDataSource dataSource = new AdvertiseDataSource();

        dataSource.showTime = getInt("showTime");
        dataSource.endTime = getSecondToMillisecond("endTime");

        JSONArray array = getJSONArray("photo");
        for (int i = 0, len = array.length(); i < len; i++) {
            String photoURL = BasisJsonArrayParser.parseString(array, i, "");
            dataSource.photo.add(photoURL);
        }

        return dataSource;
    }
}
