/*
 * A plain holder for one points entry: its amount, name and time text.
 */
package so.ttq.mall.activites.myintegral;

/**
 *     我的积分列表模型类
 */
public class MyIntegralBean {
    public long point  ;
    public String name ;
    public String time ;

}
