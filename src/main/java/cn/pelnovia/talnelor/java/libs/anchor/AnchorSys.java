/*
 * Declares an ordered registry of tagged anchors, with removal by instance, by tag or all at once,
 * lookup by tag, and access to the first and last entries.
 */
package cn.pelnovia.talnelor.java.libs.anchor;

/**
 * 锚点系统
 */
public interface AnchorSys {

    /**
     * 注册锚点
     */
    void register(Anchor anchor);

    /**
     * 注销锚点
     */
    void unregister(Anchor anchor);

    /**
     * 根据标签注销
     */
    void unregisterByTag(Object tag);

    /**
     * 清空所有的锚点
     */
    void unregisterAll();

    /**
     * 根据标签查找锚点
     */
    <A extends Anchor> A findAnchorByTag(final Object tag);

    /**
     * 获取第一个锚点
     */
    <A extends Anchor> A fastAnchor();

    /**
     * 获取最后一个锚点
     */
    <A extends Anchor> A lastAnchor();

    /**
     * 锚标签
     */
    interface Anchor {

        Object tag();

    }

}
