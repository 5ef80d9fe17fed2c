/*
 * Holds one glucose reading, plus the column names of the blood_data table and the statement that
 * creates that table. Each field has the same name as one column; the table's _id key is the only
 * column without a field. The class itself runs no SQL and reads nothing from a database.
 */
package so.ttq.v4.domain;

public class BloodData {


    /**
     * These column names are joined into CREATE_BLOOD_TABLE below, so changing one here alters the
     * schema that statement creates.
     */
    public static final String TABLE_NAME = "blood_data";
    public static final String DEVICE_TIME = "device_time";
    public static final String SENSOR_GLUCOSE = "sensor_glucose";
    public static final String CREATE_TIME = "createtime";
    public static final String DEVICE_ID = "deviceid";
    public static final String DATA_INDEX = "dataindex";
    public static final String GLUCOSE_VALUE = "glucosevalue";
    public static final String GLUCOSE_TIME = "glucosetime";

    /**
     * Builds the DDL by concatenation: an autoincrement _id key followed by the seven named
     * columns. The spaces and commas inside each literal are what keep the result valid SQL.
     */
    public static final String CREATE_BLOOD_TABLE = "CREATE TABLE " + TABLE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + DEVICE_TIME + " LONG, " + SENSOR_GLUCOSE + " DOUBLE, "+ DATA_INDEX + " INTEGER, " + CREATE_TIME + " LONG, "
            + DEVICE_ID +  " TEXT, " + GLUCOSE_VALUE + " DOUBLE, " + GLUCOSE_TIME + " LONG);";

    private int dataindex;
    private double glucosevalue;
    private long glucosetime;
    private String createtime;
    private String deviceid;

    private double sensor_glucose;
    private long device_time;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }


    public int getDataindex() {
        return dataindex;
    }

    public void setDataindex(int dataindex) {
        this.dataindex = dataindex;
    }

    public double getGlucosevalue() {
        return glucosevalue;
    }

    public void setGlucosevalue(double glucosevalue) {
        this.glucosevalue = glucosevalue;
    }

    public long getGlucosetime() {
        return glucosetime;
    }

    public void setGlucosetime(long glucosetime) {
        this.glucosetime = glucosetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public long getDevice_time() {
        return device_time;
    }

    public void setDevice_time(long device_time) {
        this.device_time = device_time;
    }

    public double getSensor_glucose() {
        return sensor_glucose;
    }

    public void setSensor_glucose(double sensor_glucose) {
        this.sensor_glucose = sensor_glucose;
    }

}
