package cn.pelnovia.talnelor.java.libs.datagroup;

/**
 * 抽象的数据聚合层
 * <p>
 * 功能：数据的存储与读取
 */
public interface AbstarctDataGroup<Data> {

    /**
     * 获取数据
     */
    Data get();

    /**
     * 设置数据
     */
    void set(Data data);
}
