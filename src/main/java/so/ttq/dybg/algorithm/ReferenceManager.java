/*
 * Keeps reference readings ordered by time and matches a reading time to the earliest reference
 * one to three whole minutes before it. kCount tracks matches: a match sets it to 2 and every miss
 * lowers it by one. So isWaitCalK holds until the second miss after a match, and isCalK holds at
 * that second miss.
 */
package so.ttq.dybg.algorithm;

import com.MelviRix.DGMS.algorithm.Reference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * @Description: 参考值管理类， 在需要的时候去找参考值；
 * 
 */
public class ReferenceManager {

	private List<Reference> refList = new ArrayList<Reference>(); // 参考值列表

	private Reference curReference = null; // 当前参考值
	/**
	 * Starts at -1, so isCalK and isWaitCalK stay false until the first match.
	 */
	private int kCount = -1; // 校k的计数值

	public Reference getRefValue() {
		return curReference;
	}

	/**
	 * 添加参考值
	 * 
	 * @param value
	 * @param time
	 */
	public void addReference(double value, Date time) {
		Reference reference = new Reference(value, time);

		// Duplicates are judged by exact millisecond time only; a second reference at the same
		// time is dropped even if its value differs.
		if (!isExist(reference))
			refList.add(reference);

		// 排序下
		Collections.sort(refList, new Comparator<Reference>() {
			public int compare(Reference b1, Reference b2) {
				if (b1.getTime().after(b2.getTime()))
					return 1;
				else {
					return -1;
				}
			}
		});
	}

	/**
	 * bgRef是否已经存在于刚表
	 * 
	 * @param bgRef
	 * @return
	 */
	private boolean isExist(Reference bgRef) {
		for (Reference reference : refList) {
			if (reference.getTime().getTime() == (bgRef.getTime().getTime())) {
				return true;
			}
		}

		return false;
	}

	public boolean isCalK() {
		return kCount == 0;
	}

	public boolean isWaitCalK() {

		return kCount == 2 || kCount == 1;
	}

	public static void main(String[] args) {
		ReferenceManager manager = new ReferenceManager();

		manager.addReference(3, StringToDate("2015/12/30 16:00:00"));
		manager.addReference(1, StringToDate("2015/12/30 14:00:00"));
		manager.addReference(2, StringToDate("2015/12/30 15:00:00"));

		Reference ref = manager.findReference(StringToDate("2015/12/30 14:01:00"));

		if (ref != null)
			System.out.println(ref.getValue());
		else {
			System.out.println("not");
		}
	}

	/**
	 * 查找参考值，匹配规则：以脉冲的读值时间为基准时间，当前时间与参考值时间差（时间差=基准时间-参考值时间，单位为分钟）为（0，3]分钟。
	 * 
	 * @param curTime
	 * @return Reference
	 */
	public Reference findReference(Date curTime) {
		long timeDifference;
		for (Reference ref : refList) {
			// 时间差
			timeDifference = (curTime.getTime() - ref.getTime().getTime()) / 60000;

			// The list is ascending, so once a reference is at or after curTime no later one can
			// match. Differences are truncated to whole minutes: 30 s gives 0 and misses, while 3
			// min 59 s gives 3 and matches.
			if (timeDifference <= 0) {
				kCount--;
				return null;
			}

			if (timeDifference <= 3) {
				kCount = 2;
				curReference = ref;
				return ref;
			}
		}

		kCount--;

		return null;
	}

	/**
	 * 将日期字符串转化为Date类型
	 * 
	 * @param str
	 * @return
	 */
	public static Date StringToDate(String str) {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		Date d = null;
		try {
			d = formatter.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return d;
	}
}
