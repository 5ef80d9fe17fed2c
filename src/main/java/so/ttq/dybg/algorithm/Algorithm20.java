/*
 * Turns a stream of sensor current readings into rounded glucose values. Each reading becomes an
 * IValue that is temperature-scaled (I1), smoothed against the previous sample (I3) and reduced by
 * a background current (I4). That I4 is then divided by a factor K, or replaced by a reference
 * value. Reference values added through addRef are looked up per reading in rfManager; when it
 * signals that K should be computed, calKValueAlgorithm searches background offsets until I4 over
 * the reference falls in a window. Each processed sample becomes the previous sample for the next
 * call and is appended to calIValue, so the order of calls sets every result.
 */
package so.ttq.dybg.algorithm;

import com.MelviRix.DGMS.algorithm.I4Algorithm;
import com.MelviRix.DGMS.algorithm.Reference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class Algorithm20 implements AlgorithmConstant {

	private ParamX X = new ParamX();// 算法参数
	private IValueManager iValueManager = new IValueManager(); // 算法参数临时管理类
	private ReferenceManager rfManager = new ReferenceManager(); // 参考值临时管理类
	/**
	 * History of every sample stored by calcBloodGlucose or calTest, in call order; calRoc reads
	 * its last three entries and clearClacData trims it.
	 */
	private ArrayList<IValue> calIValue = new ArrayList<IValue>();

	/**
	 * Demo of truncation: 27.46762686567164 prints 27.46, and 24.456 and 24.454 both print 24.45,
	 * because saveNumber drops digits rather than rounding.
	 */
	public static void main(String[] args) {
		Algorithm20 bl = new Algorithm20();
		System.out.println(bl.saveNumber(27.46762686567164d, 2));

		System.out.println(bl.saveNumber(24.456d / 1d, 2));
		System.out.println(bl.saveNumber(24.454d / 1d, 2));
	}

	public Algorithm20() {
		super();
	}

	public IValue getInitParam()

	{
		return iValueManager.getPreIValue();
	}

	/**
	 * Seeds the previous sample that the next reading smooths against; a null, or a sample without
	 * I3, makes the next reading start fresh from I1.
	 */
	public void setInitParam(IValue initParam) {

		iValueManager.setPreIValue(initParam);

	}

	/**
	 * 
	 * @Title: addRef
	 * @Description: 添加参数对象
	 * @param @param rf
	 * @param @param refTime
	 * @return void
	 * @throws
	 */
	public void addRef(Double rf, Date refTime) {
		this.rfManager.addReference(rf, refTime);
	}

	/**
	 * 
	 * @Title: calcBloodGlucose
	 * @Description: 核心算法入口
	 * @param @param vccCurrent
	 * @param @param currentTime
	 * @param @return
	 * @return Double
	 * @throws
	 */
	public Double calcBloodGlucose(double vccCurrent, Date currentTime) {
		// Stays 0 when the current is outside the open interval (30, 680); such readings are
		// neither stored nor made the previous sample, so they leave no trace in later smoothing
		// or trend.
		Double bottleGlose = 0d;

		IValue cur_data = new IValue(currentTime, vccCurrent);

		// 电流超出有效范围时不计算，血糖为0
		if (vccCurrent < 680 && vccCurrent > 30) {

			// Runs before the isCalK and isWaitCalK checks below so they see the reference state
			// for this reading's time.
			this.rfManager.findReference(currentTime);// 参考值对象处理缓存数据
			
			if (rfManager.isCalK())// 检测K值
			{
				cur_data = calKValueAlgorithm(cur_data); // I4选择过程
			} else {
				cur_data = I4Algorith(cur_data);// I4中间变量
			}


			// A reading that just computed K, or one waiting to, reports the reference value
			// itself; otherwise I4/K is used, and with no K yet the value stays 0.
			if (rfManager.isCalK()) {
				bottleGlose = rfManager.getRefValue().getValue();
			} else if (rfManager.isWaitCalK()) {
				bottleGlose = rfManager.getRefValue().getValue();
				cur_data.setRfTime(rfManager.getRefValue().getTime());
				cur_data.setRf(rfManager.getRefValue().getValue());
			}

			else if (cur_data.getK() != null)// 一个采样周期内未更新参考值，此时可能K值有变化，需重新计算
			{

				bottleGlose = cur_data.getI4() / cur_data.getK();

			}

			// One-decimal half-up rounding, e.g. 5.25 becomes 5.3; the rounded value is what later
			// readings and calRoc see.
			bottleGlose = roundDouble(bottleGlose, 1);
			cur_data.setBg(bottleGlose);
			// Stored as the previous sample before being appended, so the next call's smoothing
			// and calRoc both use it.
			iValueManager.setPreIValue(cur_data);

			calIValue.add(cur_data);

			if (cur_data.getRfTime() != null)
				dateformate(cur_data.getRfTime());
		}
		return bottleGlose;
	}
	
	

	/**
	 * Same pipeline as calcBloodGlucose but without the current range guard: out-of-range readings
	 * are still smoothed, stored and made the previous sample, and only their output is forced to
	 * 0 after rounding. Prints one tab-separated row per reading.
	 */
	public IValue calTest(double vccCurrent, Date currentTime) {
		
		Double bottleGlose = 0d;

		IValue cur_data = new IValue(currentTime, vccCurrent);
		

			this.rfManager.findReference(currentTime);// 参考值对象处理缓存数据
			
			if (rfManager.isCalK())// 检测K值
			{
				cur_data = calKValueAlgorithm(cur_data); // I4选择过程
			} else {
				cur_data = I4Algorith(cur_data);// I4中间变量
			}


			if (rfManager.isCalK()) {
				bottleGlose = rfManager.getRefValue().getValue();
			} else if (rfManager.isWaitCalK()) {
				bottleGlose = rfManager.getRefValue().getValue();
				cur_data.setRfTime(rfManager.getRefValue().getTime());
				cur_data.setRf(rfManager.getRefValue().getValue());
			}

			else if (cur_data.getK() != null)// 一个采样周期内未更新参考值，此时可能K值有变化，需重新计算
			{
 
				bottleGlose = cur_data.getI4() / cur_data.getK();

			}

			bottleGlose = roundDouble(bottleGlose, 1);
			if(vccCurrent>=680||vccCurrent<=30)
			bottleGlose = 0d;
			
			cur_data.setBg(bottleGlose);
 
			iValueManager.setPreIValue(cur_data);

			calIValue.add(cur_data);

		 
		String time="";
		if(cur_data.getRfTime()!=null)
			time=	dateformate(cur_data.getRfTime());
 		System.out.println(cur_data.getI0() + "\t" + cur_data.getI1() + "\t" + cur_data.getI2() + "\t" + cur_data.getI3()+ "\t" + cur_data.getI4()
	 +" \t " 
			+ cur_data.getK() + "\t " +cur_data.getRf() + "\t" + cur_data.getBg() + "\t"
			+ cur_data.getCurrent() + "\t" + dateformate(cur_data.getCurrentTime())+ "\t" + cur_data.getRf() + " \t" +time );
		return cur_data;
	}

	/**
	 * 
	 * @Title: calKValueAlgorithm
	 * @Description: 根据范围循环调节I4
	 * @param @param cur_data
	 * @param @return
	 * @return IValue
	 * @throws
	 */
	private IValue calKValueAlgorithm(IValue cur_data) {
		// Tries background offsets in steps: I4_40 first, kept if K is within the FIRST window;
		// then I4_20 if too low or I4_60 if too high, checked against the SECOND window; then I4_0
		// or I4_80, checked against the open MORE_THAN_SENCOND window. K is truncated to two
		// decimals when accepted.
		Double bottleGlose = 0d;// 瓶数值
		bottleGlose = calI4ForK(cur_data).getK();// 原始算法算到的中间变量
		I4Algorithm i4Algo = null;
		if (bottleGlose >= MIN_FIRST_BG_VALUE && bottleGlose <= MAX_FIRST_BG_VALUE)// 维持原轨
		{
			cur_data.setK(this.saveNumber(bottleGlose, 2));
			cur_data.setBgCurrent(I4Algorithm.I4_40.getValue());
			return cur_data;
		}

		if (bottleGlose < MIN_FIRST_BG_VALUE) {
			cur_data.setI4(cur_data.getI3() - I4Algorithm.I4_20.getValue());

			bottleGlose = (double) saveNumber(Double.valueOf(cur_data.getI4() / rfManager.getRefValue().getValue()),
					2);// 计算瓶数值

			i4Algo = I4Algorithm.I4_20;

		} else if (bottleGlose > MAX_FIRST_BG_VALUE) {
			cur_data.setI4(cur_data.getI3() - I4Algorithm.I4_60.getValue());

			bottleGlose = (double) saveNumber(Double.valueOf(cur_data.getI4() / rfManager.getRefValue().getValue()),
					2);// 计算瓶数值

			i4Algo = I4Algorithm.I4_60;

		}

		if (bottleGlose >= MIN_SECOND_BG_VALUE && bottleGlose <= MAX_SECOND_BG_VALUE) {
			cur_data.setK(this.saveNumber(bottleGlose, 2));
			cur_data.setBgCurrent(i4Algo.getValue());
			return cur_data;
		}

		if (bottleGlose < MIN_SECOND_BG_VALUE) {
			cur_data.setI4(cur_data.getI3() - I4Algorithm.I4_0.getValue());

			bottleGlose = (double) saveNumber(Double.valueOf(cur_data.getI4() / rfManager.getRefValue().getValue()),
					2);// 计算瓶数值

			i4Algo = I4Algorithm.I4_0;

		} else if (bottleGlose > MAX_SECOND_BG_VALUE) {
			cur_data.setI4(cur_data.getI3() - I4Algorithm.I4_80.getValue());

			bottleGlose = (double) saveNumber(Double.valueOf(cur_data.getI4() / rfManager.getRefValue().getValue()),
					2);// 计算瓶数值

			i4Algo = I4Algorithm.I4_80;

		}
		if (bottleGlose > MIN_MORE_THAN_SENCOND_K && bottleGlose < MAX_MORE_THAN_SENCOND_K) {
			cur_data.setK(this.saveNumber(bottleGlose, 2));
			cur_data.setBgCurrent(i4Algo.getValue());
			return cur_data;
		}

		// When no window accepts, I4 holds the last tried offset, K keeps the unrounded first
		// ratio set by calI4ForK, and bgCurrent stays at I4_40.
		return cur_data;
	}

	/**
	 * 
	 * @Title: calI4ForK
	 * @Description: 调用I4算法
	 * @param @param cur_data
	 * @param @return
	 * @return IValue
	 * @throws
	 */
	private IValue calI4ForK(IValue cur_data) {
		cur_data = I4AlgorithForK(cur_data);

		// K here is I4 divided by the current reference value, so this needs rfManager to hold
		// one.
		cur_data.setK(cur_data.getI4() / rfManager.getRefValue().getValue());
		return cur_data;
	}

	/**
	 * 
	 * @Title: I4Algorith
	 * @Description: 用于正常情况下I4的获取
	 * @param @param cur_data
	 * @param @return
	 * @return IValue
	 * @throws
	 */
	private IValue I4Algorith(IValue cur_data) {
		IValue pre_data = iValueManager.getPreIValue();

		// 构造当前样本指标

		cur_data.setI0(cur_data.getCurrent());
		// I1 scales the raw current I0 by a linear factor of CURR_TEMPERATURE minus X.X2, weighted
		// by X.X1.
		cur_data.setI1(cur_data.getI0() * (X.X1 * (AlgorithmConstant.CURR_TEMPERATURE - X.X2) + 1));

		if (pre_data != null && pre_data.getI3() != null) {
			// Exponential smoothing: X.X4 of the new I1 plus the rest of the previous I3; the
			// background current, K and a nonzero reference carry over from the previous sample.
			cur_data.setI3(X.X4 * cur_data.getI1() + (1 - X.X4) * pre_data.getI3());
			cur_data.setBgCurrent(pre_data.getBgCurrent());
			cur_data.setK(pre_data.getK());
			if (pre_data.getRf() != null && pre_data.getRf() != 0d) {
				cur_data.setRf(pre_data.getRf());
				cur_data.setRfTime(pre_data.getRfTime());
			}

		} else {
			// With no previous I3 the reading starts fresh: no smoothing and the default I4_40
			// background.
			cur_data.setBgCurrent(I4Algorithm.I4_40.getValue());
			cur_data.setI3(cur_data.getI1());
		}
		cur_data.setI4(cur_data.getI3() - cur_data.getBgCurrent());

		return cur_data;
	}

	/**
	 * 
	 * @Title: I4AlgorithForK
	 * @Description: 用于计算K服务的I4
	 * @param @param cur_data
	 * @param @return
	 * @return IValue
	 * @throws
	 */
	private IValue I4AlgorithForK(IValue cur_data) {
		IValue pre_data = iValueManager.getPreIValue();

		// 构造当前样本指标

		cur_data.setI0(cur_data.getCurrent());
		cur_data.setI1(cur_data.getI0() * (X.X1 * (AlgorithmConstant.CURR_TEMPERATURE - X.X2) + 1));

		if (pre_data != null && pre_data.getI3() != null) {
			cur_data.setI3(X.X4 * cur_data.getI1() + (1 - X.X4) * pre_data.getI3());
			cur_data.setBgCurrent(pre_data.getBgCurrent());
			cur_data.setK(pre_data.getK());// 设置K值
			if (pre_data.getRf() != null && pre_data.getRf() != 0d) {
				cur_data.setRf(pre_data.getRf());
				cur_data.setRfTime(pre_data.getRfTime());
			}

			// Unlike I4Algorith, the K search always starts from the I4_40 background, overriding
			// the value carried from the previous sample.
			cur_data.setBgCurrent(I4Algorithm.I4_40.getValue());

		} else {
			cur_data.setBgCurrent(I4Algorithm.I4_40.getValue());
			cur_data.setI3(cur_data.getI1());
		}
		cur_data.setI4(cur_data.getI3() - cur_data.getBgCurrent());

		return cur_data;
	}

	/**
	 * 
	 * @Title: roundDouble
	 * @Description: 四舍五入方法
	 * @param @param s
	 * @param @param v
	 * @param @return
	 * @return Double
	 * @throws
	 */
	private Double roundDouble(double s, int v) {
		Double result = null;
		try {
			double d = Math.pow(10, v);
			// floor(x + 0.5) rounds halves up, also for negatives: -2.25 to one place gives
			// floor(-22.0)/10 = -2.2.
			result = Math.floor(s * d + 0.5d) / d;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 
	 * @Title: dateformate
	 * @Description: 格式化时间
	 * @param @param date
	 * @param @return
	 * @return String
	 * @throws
	 */
	private String dateformate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return format.format(date);

	}

	/**
	 * Drops samples timed strictly after currentDate, collecting them first so the list is not
	 * changed while iterating. It then makes the newest remaining sample the previous one; if none
	 * remain, the previous sample is left as it was.
	 */
	public void clearClacData(Date currentDate) {
		if (this.calIValue != null && this.calIValue.size() > 0) {
			Iterator<IValue> ite = calIValue.iterator();
			ArrayList<IValue> removeList = new ArrayList<IValue>();
			while (ite.hasNext()) {
				IValue data = ite.next();
				if (data.getCurrentTime().after(currentDate)) {
					removeList.add(data);
				}
			}
			calIValue.removeAll(removeList);
		}

		if (this.calIValue != null && this.calIValue.size() > 0) {
			this.iValueManager.setPreIValue(this.calIValue.get(this.calIValue.size() - 1));
		}
	}

	/**
	 * 
	 * @Title: calRoc
	 * @Description: 计算趋势
	 * @param @return
	 * @return int
	 * @throws
	 */
	public int calRoc() {

		if (this.calIValue == null)
			return 0;
		int len = this.calIValue.size();

		// Needs at least three samples, and any zero output among the last three (e.g. an
		// out-of-range reading from calTest) gives 0.
		if (len == 0 || len <= 2)
			return 0;

		double first = this.calIValue.get(len - 3).getBg();
		double second = this.calIValue.get(len - 2).getBg();
		double third = this.calIValue.get(len - 1).getBg();
		if (first == 0d || second == 0d || third == 0d)
			return 0;

		// Weighted slope of the last two steps, with the newer step weighted 0.7. Outputs 5.0,
		// 5.3, 6.2 give 0.1*0.3 + 0.3*0.7 = 0.24, so code 1; codes run from 1 (rising fastest) to
		// 5 (falling fastest), with 3 for flat.
		double roc = ((second - first) / 3) * 0.3 + ((third - second) / 3) * 0.7;

		if (roc >= 0.10) {// 递增
			return 1;
		} else if (roc > 0.05 && roc < 0.10) {
			return 2;
		} else if (roc >= -0.05 && roc <= 0.05) {
			return 3;
		} else if (roc > -0.1 && roc < -0.05) {
			return 4;
		} else if (roc <= -0.1) {
			return 5;
		}

		return 0;

	}

	/*
	 * 按指定位数截断小数
	 */
	public double saveNumber(double s, int v) {
		Double result = null;
		try {
			double d = Math.pow(10, v);
			// Truncates with floor, so negatives move down: -1.234 to two places gives -1.24.
			result = Math.floor(s * d) / d;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

}
