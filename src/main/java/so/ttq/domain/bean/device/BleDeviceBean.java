/*
 * Describes a Bluetooth device for the device_table table and recognises devices by a name prefix.
 * Static helpers map a name to its tag and a tag to a fixed number. Instances are told apart by
 * address alone in equals and hashCode.
 */
package so.ttq.domain.bean.device;

import android.bluetooth.BluetoothDevice;
import android.provider.BaseColumns;
import android.text.TextUtils;

public class BleDeviceBean implements BaseColumns {

    public static final String CREATE_DEVICE_TABLE = "CREATE TABLE device_table(_id INTEGER PRIMARY KEY AUTOINCREMENT,_device_id LONG, _device_name TEXT, _device_address TEXT);";

    public static final String TABLE_NAME = "device_table";

    public static final String DEVICE_ID = "_device_id";
    public static final String DEVICE_NAME = "_device_name";
    public static final String DEVICE_ADDRESS = "_device_address";

    public static final String DEVICE_TAG_TH = "TH-";
    public static final String DEVICE_TAG_TC = "TC-";

    public static final String[] DEVICE_TAGS = new String[]{DEVICE_TAG_TH, DEVICE_TAG_TC};

    /**
     * True only when the name starts with one of DEVICE_TAGS; a null name gives false.
     */
    public static boolean containsTag(String deviceName) {
        return !TextUtils.isEmpty(findTagByName(deviceName));
    }

    /**
     * Checks the tags in array order and returns the first one the name starts with, so "TC-0012"
     * gives "TC-". A null name or no match gives an empty string, which containsTag turns into
     * false.
     */
    public static String findTagByName(String deviceName) {
        if (deviceName == null) {
            return "";
        }
        for (int i = 0; i < DEVICE_TAGS.length; i++) {
            if (deviceName.startsWith(DEVICE_TAGS[i])) {
                return DEVICE_TAGS[i];
            }
        }
        return "";
    }

    public long device_id;
    private String device_name;
    public String device_address;
    public String device_version;

    public BleDeviceBean() {
    }

    public BleDeviceBean(String device_name, String device_address) {
        this.device_address = device_address;
        setDeviceName(device_name);
    }

    public void setDeviceName(String device_name) {
        this.device_name = device_name;
        String tag = findTagByName(device_name);
        switch (tag) {
            case DEVICE_TAG_TC:
                break;
            case DEVICE_TAG_TH:
                break;
        }
    }

    /**
     * BluetoothDevice.getName() can return null, in which case the stored name is null and matches
     * no tag.
     */
    public static BleDeviceBean create(BluetoothDevice device) {
        return new BleDeviceBean(device.getName(), device.getAddress());
    }

    public String getName() {
        return device_name;
    }

    public String getAddress() {
        return device_address;
    }

    /**
     * Two beans are equal when both addresses are non-empty and identical, or when both are empty
     * or null. One empty address and one set address gives false.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            result = false;
        } else if (o == this) {
            result = true;
        } else if (getClass() != o.getClass()) {
            result = false;
        } else {
            BleDeviceBean bean = (BleDeviceBean) o;
            if (!TextUtils.isEmpty(device_address) && !TextUtils.isEmpty(bean.device_address)) {
                result = device_address.equals(bean.device_address);
            } else if (TextUtils.isEmpty(device_address) && TextUtils.isEmpty(bean.device_address)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Adds the address hash to 31. A null address and an empty one both add 0, so beans that
        // equals matches through the both-empty branch still share one hash.
        int hash = 31;
        hash += device_address == null ? 0 : device_address.hashCode();
        return hash;
    }

    /**
     * A "TC-" tag gives 7260000. "TH-", an empty or null tag and any other tag all give 10860000.
     */
    public static long findTimeByTag(String deviceTag) {
        if (TextUtils.isEmpty(deviceTag))
            return 10860000L;
        switch (deviceTag) {
            case DEVICE_TAG_TC:
                return 7260000L;
            case DEVICE_TAG_TH:
                return 10860000L;
        }
        return 10860000L;
    }
}
