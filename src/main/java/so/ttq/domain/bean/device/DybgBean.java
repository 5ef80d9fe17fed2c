/*
 * Declares the by_bg table and its column names, and models one glucose reading from a device with
 * its sensor, index, time and values. Static helpers turn blood sugar records into readings, sort
 * readings by time, and drop readings whose bgValue is not positive.
 */
package so.ttq.domain.bean.device;

import android.provider.BaseColumns;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;

public class DybgBean implements BaseColumns {
    public static final String CREATE_TABLE_FROM_DEVICE = "CREATE TABLE by_bg(_id INTEGER PRIMARY KEY AUTOINCREMENT,_current_id LONG, _device_id LONG, _device_name TEXT, _device_address TEXT, _sensor_id LONG, _sensor_index INTEGER, _ref_time LONG, _current_index INTEGER, _current_time LONG, _current DOUBLE, _bg DOUBLE,_current_trend INTEGER, _type INTEGER, _handle_time LONG);";

    public static final String TABLE_NAME_FROM_DEVICE = "by_bg";

    public static final String CURRENT_ID = "_current_id";

    public static final String DEVICE_ID = "_device_id";
    public static final String DEVICE_NAME = "_device_name";
    public static final String DEVICE_ADDRESS = "_device_address";
    public static final String SENSOR_ID = "_sensor_id";
    public static final String SENSOR_INDEX = "_sensor_index";
    public static final String REF_TIME = "_ref_time";
    public static final String CURRENT_INDEX = "_current_index";
    public static final String CURRENT_TIME = "_current_time";
    public static final String CURRENT_VALUE = "_current";
    public static final String BG_VALUE = "_bg";
    public static final String CURRENT_TREND = "_current_trend";
    public static final String TYPE = "_type";
    public static final String HANDLE_TIME = "_handle_time";

    /**
     * Values for type; parseRecord2Dybg marks its output TYPE_REC_BG.
     */
    public static final int TYPE_DY_BG = 1;
    public static final int TYPE_REF_BG = 2;
    public static final int TYPE_REC_BG = 3;


    public long deviceId;// 设备编号id
    public String deviceName;// 设备名字
    public String deviceAddress;// 设备mac地址
    public long sensorId;// 传感器编号
    public int sensorIndex;// 传感器当前下标
    public long refTime;// 定级时间
    public int currentIndex;// 当前下标
    public long currentTime;// 当前血糖数据得到的时间戳
    public double currentValue;// 当前血糖数值
    public double bgValue;// 处理得到的血糖值
    public int currentTrend;// 血糖值变化状态
    public int type;// 类型
    public long currentId;// 自定义id

    /**
     * Equal when deviceName matches, with two empty or null names counting as a match, and both
     * bgValue and currentTime are equal. All other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof DybgBean)) return false;
        DybgBean bean = (DybgBean) o;
        boolean isContains = TextUtils.isEmpty(bean.deviceName) && TextUtils.isEmpty(this.deviceName);
        if (!isContains && this.deviceName != null) {
            if (this.deviceName.equals(bean.deviceName))
                isContains = true;
        }
        return isContains && bean.bgValue == this.bgValue && bean.currentTime == this.currentTime;
    }

    /**
     * Each record keeps only its time and value. A record at time T with value 6.5 becomes a
     * reading with currentTime T, bgValue 6.5 and type TYPE_REC_BG, with every other field left at
     * zero or null. A record whose bloodSugarEntry is not a RecordBloodSugarBean throws
     * ClassCastException.
     */
    public static List<DybgBean> parseRecord2Dybg(List<RecordBean> list) {
        List<DybgBean> result = new ArrayList<DybgBean>();
        if (list == null || list.size() == 0) {
            return result;
        }
        for (RecordBean bean : list) {
            DybgBean dybg = new DybgBean();
            dybg.currentTime = bean.mDateLine;
            RecordBloodSugarBean recordBean = (RecordBloodSugarBean) bean.bloodSugarEntry;
            dybg.bgValue = ((double) recordBean.value);
            dybg.type = TYPE_REC_BG;
            result.add(dybg);
        }
        return result;
    }

    /**
     * Sorts in place, oldest first, and places null entries before all others. A null list, or one
     * with fewer than two entries, is left untouched.
     */
    public static void sortBg(List<DybgBean> list) {
        if (list != null && list.size() > 1) {
            Collections.sort(list, new Comparator<DybgBean>() {
                @Override
                public int compare(DybgBean lhs, DybgBean rhs) {
                    if (lhs == null && rhs == null) return 0;
                    if (lhs == null) return -1;
                    if (rhs == null) return 1;
                    // Compares with explicit branches rather than subtracting, because casting the
                    // long difference of two timestamps to int could overflow and flip the sign.
                    return lhs.currentTime > rhs.currentTime ? 1 : (lhs.currentTime < rhs.currentTime ? -1 : 0);
                }
            });
        }

    }

    /**
     * Collects the matches first and removes them afterwards, because removing from the list
     * inside the for-each loop would throw ConcurrentModificationException. A null entry in the
     * list throws NullPointerException.
     */
    public static void removeZero(List<DybgBean> beans) {
        if (beans == null || beans.size() == 0) return;
        List<DybgBean> temp = new ArrayList<DybgBean>();
        for (DybgBean bean : beans) {
            if (bean.bgValue <= 0) {
                temp.add(bean);
            }
        }
        beans.removeAll(temp);
    }
}
