package cn.pelnovia.talnelor.t.tools.parse;

/**
 * 描述:可解析接口
 */
public interface Parser<Data> {
    /**
     * 解析结果
     */
    Data parse();
}
