/*
 * Contract for objects whose text comment can be read and written.
 */
package cn.pelnovia.talnelor.t.tools.other.comment;

/**
 * 描述:可备注接口
 */
public interface SSTCommentable {
    String TAG = "Comment";
    /**
     * 读取备注
     */
    String readComment();

    /**
     * 写入备注
     */
    void writeComment(String comment);

}
