/*
 * Turns raw sensor current readings into blood glucose values rounded to one decimal, one reading
 * per call. Each reading first updates the ReferenceManager through findReference. It is then
 * smoothed by I4Algorith or, on the call where the manager reports isCalK, refitted by
 * calKValueAlgorithm, which chooses the K divisor against the reference value. The resulting
 * record becomes the previous value for the next reading and is appended to a history list, which
 * clearClacData trims and calRoc reads for a trend. References must be added with addRef before
 * the readings they apply to.
 */
package com.MelviRix.DGMS.algorithm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import so.ttq.dybg.algorithm.AlgorithmConstant;
import so.ttq.dybg.algorithm.IValue;
import so.ttq.dybg.algorithm.IValueManager;
import so.ttq.dybg.algorithm.ParamX;

public class Algorithm20 implements AlgorithmConstant {

    // 初始化参数
    private ParamX X = new ParamX();

    /**
     * Holds the previous record, which I4Algorith reads to smooth the next reading. setInitParam
     * lets a caller seed it.
     */
    private IValueManager iValueManager = new IValueManager();

    private ReferenceManager rfManager = new ReferenceManager();

    /**
     * Computed records in call order; clearClacData and calRoc both rely on the last entries being
     * the newest.
     */
    private ArrayList<IValue> calIValue = new ArrayList<>();

    public IValue getInitParam() {
        return iValueManager.getPreIValue();
    }

    public void setInitParam(IValue imanager) {
        iValueManager.setPreIValue(imanager);
    }

    public void addRef(Double value, Date time) {
        rfManager.addReference(value, time);
    }

    public Double calcBloodGlucose(double currentI0, Date currentTime) {
        Double bg = 0.0;
        IValue iVC = new IValue(currentTime, currentI0);
        // Called for its side effect: it updates the manager's countdown and current reference,
        // which both branches below read.
        rfManager.findReference(currentTime);
        IValue iVR;
        if (rfManager.isCalK()) {
            iVR = calKValueAlgorithm(iVC);
        } else {
            iVR = I4Algorith(iVC);
        }

        Double bg_tmp = 0.0;
        // On the calibration call, and on the waiting calls just after a fresh reference, bg is
        // the reference value itself. Waiting records also copy the reference time and value, so
        // later records inherit them through I4Algorith. Otherwise bg is I4 divided by K, and
        // stays 0.0 while no K has been set.
        if (rfManager.isCalK()) {
            bg_tmp = rfManager.getRefValue().getValue();
        } else if (rfManager.isWaitCalK()) {
            bg_tmp = rfManager.getRefValue().getValue();
            iVR.setRfTime(rfManager.getRefValue().getTime());
            iVR.setRf(rfManager.getRefValue().getValue());
        } else {
            if (iVR.getK() != null) {
                bg_tmp = iVR.getI4() / iVR.getK();
            }
        }
        bg = roundDouble(bg_tmp, 1);

        // 当测量值过大或过小时 血糖值记为0
        if (currentI0 >= 680 || currentI0 <= 30) {
            bg = 0.0;
        }
        iVR.setBg(bg);
        iValueManager.setPreIValue(iVR);
        calIValue.add(iVR);
        if(iVR.getRfTime() != null ){
            dateformate(iVR.getRfTime());
        }
        System.out.println(iVR.getCurrent() + "\t" + dateformate(iVR.getCurrentTime()) + "\t" + bg);
        return bg;
    }

    /**
     * Runs the same steps as calcBloodGlucose on the same shared state, but returns the whole
     * record and prints every intermediate value. Mixing the two methods on one instance feeds a
     * single sequence.
     */
    public IValue calTest(double currentI0, Date currentTime) {
        Double bg = 0.0;
        IValue iVC = new IValue(currentTime, currentI0);
        rfManager.findReference(currentTime);
        IValue iVR;
        if (rfManager.isCalK()) {
            iVR = calKValueAlgorithm(iVC);
        } else {
            iVR = I4Algorith(iVC);
        }

        Double bg_tmp = 0.0;
        if (rfManager.isCalK()) {
            bg_tmp = rfManager.getRefValue().getValue();
        } else if (rfManager.isWaitCalK()) {
            bg_tmp = rfManager.getRefValue().getValue();
            iVR.setRfTime(rfManager.getRefValue().getTime());
            iVR.setRf(rfManager.getRefValue().getValue());
        } else {
            if (iVR.getK() != null) {
                bg_tmp = iVR.getI4() / iVR.getK();
            }
        }
        bg = roundDouble(bg_tmp, 1);

        // 当测量值过大或过小时 血糖值记为0
        if (currentI0 >= 680 || currentI0 <= 30) {
            bg = 0.0;
        }
        iVR.setBg(bg);
        iValueManager.setPreIValue(iVR);
        calIValue.add(iVR);

        String str = iVR.getRfTime() == null?"":dateformate(iVR.getRfTime());
        System.out.println(iVR.getI0() + "\t" + iVR.getI1() + "\t" + iVR.getI2() + "\t" + iVR.getI3() + "\t" + iVR.getI4() + " \t " + iVR.getK() + "\t " + iVR.getRf() + "\t" + iVR.getBg() + "\t" + iVR.getCurrent() + "\t" + dateformate(iVR.getCurrentTime()) + "\t" + iVR.getRf() + " \t" + str);
        return iVR;
    }

    /**
     * [推算K算法,初始参数, 当前参数]
     *
     * @param currentParam 当前参数
     * @return [K, bg]
     */
    private IValue calKValueAlgorithm(IValue currentParam) {
        Double K = 0.0;

        // First fit: K is the usual I4 divided by the reference value, and a K within 10 to 20 is
        // kept. For example, I4 150 with reference 10 gives K 15, which is accepted.
        IValue I4_20 = calI4ForK(currentParam);
        K = I4_20.getK();
        if (10 <= K && K <= 20) {
            I4_20.setK(K);
            return I4_20;
        }

        I4Algorithm i4Algorithm = null;
        // Second round: I3 minus the I4_20 offset when K was too low, or minus the I4_60 offset
        // when too high, recomputed against the same reference.
        if (K < 10) {

            I4_20.setI4(I4_20.getI3() - I4Algorithm.I4_20.getValue());
            K = I4_20.getI4() / rfManager.getRefValue().getValue();
            i4Algorithm = I4Algorithm.I4_20;
        } else if (K > 20) {
            I4_20.setI4(I4_20.getI3() - I4Algorithm.I4_60.getValue());
            K = I4_20.getI4() / rfManager.getRefValue().getValue();
            i4Algorithm = I4Algorithm.I4_60;
        }

        // The accepted range widens each round. The offset that passed is stored as bgCurrent, so
        // later readings subtract it in I4Algorith.
        if (7.5 <= K && K <= 25) {
            I4_20.setK(K);
            I4_20.setBgCurrent(i4Algorithm.getValue());
            return I4_20;
        }

        if (K < 7.5) {
            I4_20.setI4(I4_20.getI3() - I4Algorithm.I4_0.getValue());
            K = I4_20.getI4() / rfManager.getRefValue().getValue();
            i4Algorithm = I4Algorithm.I4_0;
        } else if (K > 25) {
            I4_20.setI4(I4_20.getI3() - I4Algorithm.I4_80.getValue());
            K = I4_20.getI4() / rfManager.getRefValue().getValue();
            i4Algorithm = I4Algorithm.I4_80;
        }

        // Last round accepts K only strictly between 2.5 and 40. Otherwise the record keeps the K
        // from the first fit, I4 holds the last difference tried, and bgCurrent keeps its
        // inherited value.
        if (2.5 < K && K < 40) {
            I4_20.setK(K);
            I4_20.setBgCurrent(i4Algorithm.getValue());
        }
        return I4_20;
    }

    /**
     * [推算I4参数获取K, 初始参数, 当前参数]
     *
     * @param currentParam 当前参数
     * @return 含K的参数
     */
    private IValue calI4ForK(IValue currentParam) {
        IValue param=I4Algorith(currentParam);
        // The reference is non-null here, because isCalK can only become true after findReference
        // has matched and stored a reference.
        param.setK(param.getI4() / rfManager.getRefValue().getValue());

        return param;
    }

    /**
     * [算法I4,初始参数, 当前参数]
     *
     * @param currentParam 当前参数
     */
    private IValue I4Algorith(IValue currentParam) {
        IValue preParam = iValueManager.getPreIValue();

        currentParam.setI0(currentParam.getCurrent());

        // I1 scales the raw current by the factor X1 times (32 minus X2) plus 1, taken from the
        // ParamX coefficients.
        currentParam.setI1(currentParam.getI0() * (X.X1 * (32 - X.X2) + 1));

        if (preParam != null && preParam.getI3() != null) {
            // Exponential smoothing with weight X4: with X4 0.5, I1 100 and previous I3 80, the
            // new I3 is 90. Offset, K and a non-zero reference are carried forward from the
            // previous record.
            currentParam.setI3(X.X4 * currentParam.getI1() + (1 - X.X4) * preParam.getI3());
            currentParam.setBgCurrent(preParam.getBgCurrent());
            currentParam.setK(preParam.getK());
            if (preParam.getRf() != null && preParam.getRf() != 0) {
                currentParam.setRf(preParam.getRf());
                currentParam.setRfTime(preParam.getRfTime());
            }

        } else {
            // With no usable previous record, the offset starts at I4_40 and I3 is the unsmoothed
            // I1.
            currentParam.setBgCurrent(I4Algorithm.I4_40.getValue());
            currentParam.setI3(currentParam.getI1());
        }
        // I4 is the smoothed current minus the offset, and the bg formula divides it by K.
        currentParam.setI4(currentParam.getI3() - currentParam.getBgCurrent());

        return currentParam;
    }


    /**
     * @param v     值
     * @param scale 小数位数
     * @return 四舍五入
     */
    private Double roundDouble(double v, int scale) {
        Double value = null;
        try {
            double p = Math.pow(10.0D, scale);
            // Rounds half upward: 5.25 becomes floor(53.0)/10 = 5.3, while -5.25 becomes
            // floor(-52.0)/10 = -5.2.
            value = Math.floor(v * p + 0.5D) / p;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    private String dateformate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }


    /**
     * 清除指定时间之后算好的数据
     */
    public void clearClacData(Date time) {
        // 删除数据 关于处理掉的I0
        if (calIValue != null && calIValue.size() > 0) {
            Iterator<IValue> ito = calIValue.iterator();
            List<IValue> removeIValue = new ArrayList<>();
            while (ito.hasNext()) {
                IValue ivc = ito.next();
                // Only records strictly after the given time are removed; one at exactly that time
                // is kept. They are collected first and removed afterward, so the list is not
                // changed while it is being iterated.
                if (ivc.getCurrentTime().after(time)) {
                    removeIValue.add(ivc);
                }
            }
            calIValue.removeAll(removeIValue);
        }
        // 以剩余的最后一条数据作为前值
        if (calIValue != null && calIValue.size() > 0) {
            // If every record was removed, the previous value is left as it was.
            iValueManager.setPreIValue(calIValue.get(calIValue.size() - 1));
        }
    }

    /**
     * 计算判断ROC趋势 0  没有
     * 1 大幅度上升
     * 2 上升
     * 3 平稳
     * 4 下降
     * 5 大幅度下降
     * @return ROC
     */
    public int calRoc() {
        if(this.calIValue == null){
            return 0;
        }
        int size = this.calIValue.size();
        if(size == 0 || size <= 2){
            return 0;
        }
        // Uses only the three newest records.
        double tmp1 = this.calIValue.get(size - 3).getBg();
        double tmp2 = this.calIValue.get(size - 2).getBg();
        double tmp3 = this.calIValue.get(size - 1).getBg();
        // A zero bg, which comes from an out-of-range current or a reading with no K yet, gives no
        // trend.
        if(tmp1 == 0 || tmp2 == 0 || tmp3 ==0){
            return 0;
        }

        // Weights the older step by 0.3 and the newer step by 0.7. With bg 5.0, 5.0 and 5.1 this
        // gives 0.1/3*0.7 ≈ 0.023, which is steady (3). With 5.0, 5.6 and 6.2 it gives 0.2, a
        // sharp rise (1).
        double temp = ((tmp2 - tmp1)/3*0.3 + (tmp3 - tmp2)/3*0.7);

        // The boundaries are shared: exactly 0.05 or -0.05 counts as steady, 0.1 as a sharp rise
        // and -0.1 as a sharp fall.
        if(temp >= 0.1){
            return 1;
        } else if (temp > 0.05 && temp < 0.1){
            return 2;
        } else if (temp >= -0.05 && temp <=0.05){
            return 3;
        } else if(temp >-0.1 && temp <-0.05){
            return 4;
        } else if(temp <= -0.1){
            return 5;
        }

        return 0;
    }


}
