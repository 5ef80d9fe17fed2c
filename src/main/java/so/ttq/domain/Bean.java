package so.ttq.domain;

/**
 * 解析得到的数据对象: clean() 由原始字段算出显示用的值, getInfo() 给出只读视图
 *
 * @param <I> 只读视图的类型
 */
public interface Bean<I> {

    void clean();

    I getInfo();
}
