/*
 * Saves and restores one sensor's list of IValue records as a single JSON file at calc.txt in a
 * folder named by the current member ID. addMedian runs on every 60th push: it appends the
 * algorithm's current init parameter, sorts the list by time and rewrites the whole file through
 * saveMedian. getMedian reads the file back, returns null if the stored sensor key names another
 * sensor, and rebuilds a time-sorted list. The file holds one sensor at a time, keyed by device
 * name plus sensor id. clipMedians trims an in-memory list from its tail by a time range.
 */
package so.ttq.dybg;

import android.os.Environment;

import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import com.MelviRix.DGMS.algorithm.Algorithm20;
import so.ttq.dybg.algorithm.IValue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.domain.bean.device.SensorBean;

public class AlgorithmHelper {
	private static final String TAG = "AlgorithmHelper";

	/**
	 * JSON keys shared by saveMedian and getMedian; renaming them stops existing files from being
	 * read.
	 */
	public static String key_sensor = "sensor";
	public static String key_medians = "medians";
	
	/**
	 * 判断是否满足生成median的条件，如满足，则生成后续的median数据,并且持久化
	 * @param index 指定当前为第几次收到sensor推送值，以便判断是否可以生成median
	 * @param al 底层算法库对象
	 * @param sensor 所在传感器
	 * @param mIValues median列表
	 */
	public static void addMedian(int index, final Algorithm20 al, SensorBean sensor, List<IValue> mIValues) {
		// Index 0 also passes; 60 and 120 pass, 59 does not.
		if (index % 60 == 0) {
			if (al == null) {
				return;
			}
			if (mIValues == null) {
				return;
			}
			// Mutates the caller's list in place, so the caller keeps the new entry for later
			// pushes.
			mIValues.add(al.getInitParam());
			
			// Orders by currentTime; if either time is null the comparator returns 1 whichever
			// side it is on.
			Collections.sort(mIValues, new Comparator<IValue>() {
				@Override
				public int compare(IValue lhs, IValue rhs) {
					int res = 1;
					if (lhs.getCurrentTime() != null
							&& rhs.getCurrentTime() != null) {
						if (lhs.getCurrentTime().before(rhs.getCurrentTime())) {
							res = -1;
						} else if (lhs.getCurrentTime()
								.after(rhs.getCurrentTime())) {
							res = 1;
						} else {
							res = 0;
						}
					}
					return res;
				}
			});// 保存median时，先把median列表按时间顺序重新排序

			// Rewrites the file with the whole sorted list, not just the new entry.
			saveMedian(mIValues, sensor);
		}
	}

	/**
	 * 持久化median列表
	 * 
	 * @param mIValues
	 */
	public static void saveMedian(List<IValue> mIValues, SensorBean sensor) {
		System.currentTimeMillis();
		// An empty list or a null sensor leaves any existing file as it is.
		if (mIValues.size() == 0) {
			return;
		}
		if (sensor == null) {
			return;
		}
		File medianFile = getMedianFile();
		// Creates parent folders and the file first; a creation failure is only printed and the
		// write below is still attempted.
		if (!medianFile.exists()) {
			medianFile.getParentFile().mkdirs();
			try {
				medianFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		JSONArray jsonSortedMedians = new JSONArray();
		// One JSON object per entry; the two Date fields are stored as epoch milliseconds and only
		// when non-null.
		for (IValue iv : mIValues) {
			JSONObject jsonIv = new JSONObject();
			try {
				// If a getter here yields null, org.json's put drops that key, and getMedian's
				// has-checks then read it back as null.
				jsonIv.put("I0", iv.getI0());
				jsonIv.put("I1", iv.getI1());
				jsonIv.put("I2", iv.getI2());
				jsonIv.put("I3", iv.getI3());
				jsonIv.put("I4", iv.getI4());
				jsonIv.put("bgCurrent", iv.getBgCurrent());
				jsonIv.put("k", iv.getK());
				jsonIv.put("rf", iv.getRf());
				jsonIv.put("current", iv.getCurrent());
				if (iv.getCurrentTime() != null) {
					jsonIv.put("currentTime", iv.getCurrentTime().getTime());
				}
				jsonIv.put("bg", iv.getBg());
				if(iv.getRfTime()!=null){
					jsonIv.put("rfTime", iv.getRfTime().getTime());	
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonSortedMedians.put(jsonIv);
		}

		JSONObject jsonSave = new JSONObject();
		try {
			// Identity is device name, an underscore and sensor_id; e.g. device "X" with sensor_id
			// 3 gives "X_3". getMedian compares against this same form.
			jsonSave.put(key_sensor, sensor.device.getName()+"_"+sensor.sensor_id);
			jsonSave.put(key_medians, jsonSortedMedians);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Writes the complete document with the append flag false.
		IOUtil.writeString(medianFile, jsonSave.toString(), false);
	}

	/**
	 * Builds root/memberID/calc.txt, where root is external storage when mounted and the data
	 * directory otherwise; the path changes whenever memberID() returns a different value.
	 */
	public static File getMedianFile() {
		String sdcardPath = "";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			sdcardPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		} else {
			sdcardPath = Environment.getDataDirectory().getAbsolutePath();
		}
		String fPath = sdcardPath + File.separator + Config.User.memberID()
				+ File.separator + "calc.txt";
		File file = new File(fPath);
		return file;
	}
	
	/**
	 * 根据时间裁剪median列表：从列表末尾开始向前删除元素，直到遇到时间在[timeStart, timeFinish)内的元素为止
	 * 
	 * @param mIValues
	 * @param timeFinish
	 * @param timeStart
	 */
	public static void clipMedians(List<IValue> mIValues, long timeFinish, long timeStart) {
		// Walks from the end, collecting entries until one has currentTime in [timeStart,
		// timeFinish); entries before it stay even if they are out of range. Example: times 1, 5,
		// 9 with range [4, 8) removes 9 and keeps 1 and 5. Note that timeFinish comes before
		// timeStart in the parameters.
		if (mIValues.size() == 0) {
			return;
		}
		List<IValue> medianShouldRemove = new ArrayList<IValue>();
		// If no entry is in range, every entry is collected; a null time always counts as out of
		// range.
		for (int i = mIValues.size() - 1; i >= 0; i--) {
			IValue iv = mIValues.get(i);
			Date ivCurrentTime = iv.getCurrentTime();
			// 遇到时间落在截取范围内的元素即停止，之前的元素都保留
			if (ivCurrentTime != null && ivCurrentTime.getTime() < timeFinish
					&& ivCurrentTime.getTime() >= timeStart) {
				break;
			}
			medianShouldRemove.add(iv);
		}
		// removeAll drops every element equal to a collected one, not only the tail positions.
		mIValues.removeAll(medianShouldRemove);
	}
	
	/**
	 * 解析获得持久化的median
	 * 
	 * @return
	 */
	public static List<IValue> getMedian(SensorBean sensor) {
		// Returns null for a null sensor, a missing or unreadable file, another sensor's file or a JSON error.
		// Otherwise returns a time-sorted list.
		System.currentTimeMillis();
		if (sensor == null) {
			return null;
		}
		File medianFile = getMedianFile();
		if(!medianFile.exists()){
			return null;
		}
		String nullableJsonAsStr = IOUtil.readString(medianFile);
		if (nullableJsonAsStr == null) {
			return null;
		}
		List<IValue> list = new ArrayList<IValue>();
		try {
			JSONObject jsonObject2 = new JSONObject(nullableJsonAsStr);
			// getString throws if the key is missing, which lands in the catch below and yields
			// null.
			String sensorId = jsonObject2.getString(key_sensor); 
			if(!sensorId.equals(sensor.device.getName()+"_"+sensor.sensor_id)){
				return null;		//如果sensor不符，返回null，说明这个文件是其他传感器的calc
			}
			String jasonSortedMedians = jsonObject2.getString(key_medians);
			JSONArray jsonArray = new JSONArray(jasonSortedMedians);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonIv = jsonArray.getJSONObject(i);
				// currentTime and current are required; getLong and getDouble throw when they are
				// absent, and the whole read returns null.
				Date currentTime2 = new Date(jsonIv.getLong("currentTime"));
				IValue iv2 = new IValue(currentTime2, jsonIv.getDouble("current"));
				// Each optional field missing from the entry becomes null, except bgCurrent, which
				// is read as an int and defaults to 0.
				if (jsonIv.has("I0")) {
					iv2.setI0(jsonIv.getDouble("I0"));
				} else {
					iv2.setI0(null);
				}
				if (jsonIv.has("I1")) {
					iv2.setI1(jsonIv.getDouble("I1"));
				} else {
					iv2.setI1(null);
				}
				if (jsonIv.has("I2")) {
					iv2.setI2(jsonIv.getDouble("I2"));
				} else {
					iv2.setI2(null);
				}
				if (jsonIv.has("I3")) {
					iv2.setI3(jsonIv.getDouble("I3"));
				} else {
					iv2.setI3(null);
				}
				if (jsonIv.has("I4")) {
					iv2.setI4(jsonIv.getDouble("I4"));
				} else {
					iv2.setI4(null);
				}
				if (jsonIv.has("bg")) {
					iv2.setBg(jsonIv.getDouble("bg"));
				} else {
					iv2.setBg(null);
				}
				if (jsonIv.has("bgCurrent")) {
					iv2.setBgCurrent(jsonIv.getInt("bgCurrent"));
				} else {
					iv2.setBgCurrent(0);
				}
				if (jsonIv.has("k")) {
					iv2.setK(jsonIv.getDouble("k"));
				} else {
					iv2.setK(null);
				}
				if (jsonIv.has("rf")) {
					iv2.setRf(jsonIv.getDouble("rf"));
				} else {
					iv2.setRf(null);
				}
				if (jsonIv.has("rfTime")) {
					iv2.setRfTime(new Date(jsonIv.getLong("rfTime")));
				} else {
					iv2.setRfTime(null);
				}
				list.add(iv2);
			}
			// Uses the same time ordering as addMedian, so the result is ordered even if the file
			// was not.
			Collections.sort(list, new Comparator<IValue>() {
				@Override
				public int compare(IValue lhs, IValue rhs) {
					int res = 1;
					if (lhs.getCurrentTime() != null
							&& rhs.getCurrentTime() != null) {
						if (lhs.getCurrentTime().before(rhs.getCurrentTime())) {
							res = -1;
						} else if (lhs.getCurrentTime()
								.after(rhs.getCurrentTime())) {
							res = 1;
						} else {
							res = 0;
						}
					}
					return res;
				}
			});// 读取median时,先把median列表按时间顺序重新排序
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException.
		return null;
	}

	/**
	 * 遍历持久的mIValues列表
	 * @param list
	 */
	public static void logMedians(List<IValue> list){
		if(list == null || list.size() == 0){
			return;
		}
		for(IValue iv : list){
		}
	}
	
}
