package so.ttq.domain;

/**
 * 显示用的只读视图 (domain.info 下各接口的父接口), 由对应的 Bean 通过 getInfo() 给出
 */
public interface Info {
}
