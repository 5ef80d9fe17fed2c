/*
 * Holds the result of HbalcApi.getAllHblAc: the record list and the separately parsed thConfig
 * object.
 */
package so.ttq.v3.ui.atys.hbalc;

import java.util.ArrayList;

public class HblacThConfig {

    public ThConfig thConfig;
    public ArrayList<HblacRecord> records;

    public class ThConfig {
        public String thAppId;
        public String thOriginalId;
        public int is_show;
    }

}
