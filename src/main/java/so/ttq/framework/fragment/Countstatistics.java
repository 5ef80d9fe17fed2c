/*
 * Sorts readings into low, high and within-range counts against two bounds, and keeps the running
 * totals in this instance.
 */
package so.ttq.framework.fragment;

public class Countstatistics {
    private int lowCount = 0;
    private int heightCount = 0;
    private int qualifiedCount = 0;

    /**
     * 统计
     *
     * @param bloodEntity        值
     * @param SeriousLowFastin   偏低
     * @param SeriousHighFastin  偏高
     */
    public void statistics(double bloodEntity, double SeriousLowFastin, double SeriousHighFastin) {
        // A reading of exactly 0 is ignored and changes no counter.
        if (bloodEntity == 0) {
            return;
        }
        // Both bounds count as within range. With bounds 3.9 and 7.0: 3.8 is low, 3.9 and 7.0 are
        // qualified, and 7.1 is high.
        if (bloodEntity<SeriousLowFastin){
            accumulationLow();
        }else if (bloodEntity > SeriousHighFastin){
           accumulationHeight();
        }else{
            accumulationQualified();
        }
    }

    /**
     * 正常计数器+1
     */
    private void accumulationQualified(){
        qualifiedCount++;
    }

    /**
     * 偏高计数器+1
     */
    private void accumulationHeight(){
        heightCount++;
    }

    /**
     * 偏低计数器+1
     */
    private void accumulationLow(){
        lowCount++;
    }

    public int getHeightCount() {
        return heightCount;
    }

    public int getLowCount() {
        return lowCount;
    }

    public int getQualifiedCount() {
        return qualifiedCount;
    }
}
