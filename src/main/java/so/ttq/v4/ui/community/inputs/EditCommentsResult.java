/*
 * Holds what a successful comment send returns, a Comments and a TreeComments, which
 * EditCommentsAty packs into its result intent.
 */
package so.ttq.v4.ui.community.inputs;

import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.domain.bis.community.TreeComments;

public class EditCommentsResult {
    private TreeComments treeComments;
    private Comments comments;

    /**
     * The arguments run comments first, the reverse of the field order.
     */
    public EditCommentsResult(Comments comments, TreeComments treeComments) {
        this.treeComments = treeComments;
        this.comments = comments;
    }

    public TreeComments getTreeComments() {
        return treeComments;
    }

    public void setTreeComments(TreeComments treeComments) {
        this.treeComments = treeComments;
    }

    public Comments getComments() {
        return comments;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }
}
