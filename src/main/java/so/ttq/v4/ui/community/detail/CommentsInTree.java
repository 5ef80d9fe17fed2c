/*
 * Pairs a nested reply with the index passed to appendTreeComments in PostedDetailViewModel.
 */
package so.ttq.v4.ui.community.detail;

import so.ttq.v4.domain.bis.community.TreeComments;

class CommentsInTree {
    int index;
    TreeComments comments;

    CommentsInTree(int index, TreeComments comments) {
        this.index = index;
        this.comments = comments;
    }
}
