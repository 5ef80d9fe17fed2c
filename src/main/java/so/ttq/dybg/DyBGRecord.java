package so.ttq.dybg;

/**
 * Plain holder; nothing here keeps these fields consistent with each other.
 */
public class DyBGRecord {
	public String deviceName;	//设备名称
	public int sensorIndex;		//传感器索引
	
	public double current;		//推送的电流值
	public double bg;			//根据电流转换的血糖值
	public long currentTime;    //电流推送的时间
	public int currentIndex;	//该条电流推送数据对应的索引
	
}
