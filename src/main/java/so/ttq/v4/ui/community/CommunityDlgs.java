/*
 * Shows a list picker of actions for a post or a comment. The author, decided by comparing the
 * publisher id with the current member id, gets copy and delete. Anyone else gets copy and report.
 * The chosen value is dispatched in order. Copy puts the text on the clipboard and shows a toast.
 * Delete opens the matching delete dialog, whose listener forwards to OnPostedDeletedListener.
 * Report opens ReportDlgFgmt with the matching report type. The three methods differ only in where
 * the id, the publisher id and the text come from, and in the delete dialog and report type they
 * use.
 */
package so.ttq.v4.ui.community;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import so.ttq.Config;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.domain.bis.community.Posted;
import so.ttq.v4.ui.dlgs.awaits.del_comments.AwaitDelCommentsDlgFgmt;
import so.ttq.v4.ui.dlgs.awaits.del_posted.AwaitDelPostedDlgFgmt;
import so.ttq.v4.ui.dlgs.listpicker.ActionInList;
import so.ttq.v4.ui.dlgs.listpicker.ListPickerDlgFgmt;
import so.ttq.v4.ui.dlgs.report.ReportDlgFgmt;
import so.ttq.v4.ui.dlgs.report.ReportType;

public abstract class CommunityDlgs {

    /**
     * Action values shared by all three pickers. The comment pickers reuse these POSTED values.
     */
    public static final int VALUE_POSTED_COPY = 1;
    public static final int VALUE_POSTED_DEL = 2;
    public static final int VALUE_POSTED_REPORT = 3;

    /**
     * With a private constructor on an abstract class, the class cannot be instantiated; only its
     * static methods are used.
     */
    private CommunityDlgs() {
    }

    public static void showPostedListPicker(Context context, FragmentManager fm, final Posted posted
            , final OnPostedDeletedListener listener) {
        ActionInList[] actions;
        // Only the post's author is offered delete. Everyone else gets report in the second slot.
        if (posted.getPublisher().getId() == Config.User.memberID()) {
            actions = new ActionInList[]{
                    new ActionInList("复制", VALUE_POSTED_COPY), new ActionInList("删除", VALUE_POSTED_DEL)};
        } else {
            actions = new ActionInList[]{
                    new ActionInList("复制", VALUE_POSTED_COPY), new ActionInList("举报", VALUE_POSTED_REPORT)};
        }
        ListPickerDlgFgmt fgmt = ListPickerDlgFgmt.newInstance(actions);
        // Each branch returns, so one selection runs only one action.
        fgmt.setListener(list -> {
            if (VALUE_POSTED_COPY == list.getValue()) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, posted.getText());
                cm.setPrimaryClip(mClipData);
				Toasts.show(context,"复制成功");
                return;
            }
            if (VALUE_POSTED_DEL == list.getValue()) {
                // The method reference is evaluated here, so a null listener throws
                // NullPointerException when delete is chosen. Copy and report don't use the
                // listener.
                AwaitDelPostedDlgFgmt.newInstace(posted.getId()).setListener(listener::onDeletePosted).show(fm, null);
                return;
            }
            if (VALUE_POSTED_REPORT == list.getValue()) {
                // The report carries the type, the post id, the publisher id and the text.
                ReportDlgFgmt.newInstance(ReportType.POSTED, posted.getId(), posted.getPublisher().getId(), posted.getText()).show(fm, null);
                return;
            }
        });
        fgmt.show(fm, null);

    }
    /**
     * Same flow for a Comments object. It uses the comment delete dialog and the POSTED_COMMENT
     * report type. Note that the parameter order differs from showPostedListPicker.
     */
    public static void showCommentsListPicker(Context context,
            final Comments comments, FragmentManager fm, final OnPostedDeletedListener listener) {
        ActionInList[] actions;
        if (comments.getPublisher().getId() == Config.User.memberID()) {
            actions = new ActionInList[]{
                    new ActionInList("复制", VALUE_POSTED_COPY), new ActionInList("删除", VALUE_POSTED_DEL)};
        } else {
            actions = new ActionInList[]{
                    new ActionInList("复制", VALUE_POSTED_COPY), new ActionInList("举报", VALUE_POSTED_REPORT)};
        }
        ListPickerDlgFgmt fgmt = ListPickerDlgFgmt.newInstance(actions);
        fgmt.setListener(list -> {
            if (VALUE_POSTED_COPY == list.getValue()) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, comments.getText());
                cm.setPrimaryClip(mClipData);
				Toasts.show(context,"复制成功");
                return;
            }
            if (VALUE_POSTED_DEL == list.getValue()) {
                AwaitDelCommentsDlgFgmt.newInstace(comments.getId()).setListener(listener::onDeletePosted).show(fm, null);
                return;
            }
            if (VALUE_POSTED_REPORT == list.getValue()) {
                ReportDlgFgmt.newInstance(ReportType.POSTED_COMMENT, comments.getId(), comments.getPublisher().getId()
                        , comments.getText()).show(fm, null);
                return;
            }

        });
        fgmt.show(fm, null);

    }

    /**
     * Same as showCommentsListPicker, but takes the comment's id, publisher id and text directly
     * for callers that don't have a Comments object.
     */
    public static void showCommentsListPicker2(Context context, long commentId, long commentPublisherId
            , String commentContent, FragmentManager fm, final OnPostedDeletedListener listener) {
        ActionInList[] actions;
        if (commentPublisherId == Config.User.memberID()) {
            actions = new ActionInList[]{
                    new ActionInList("复制", VALUE_POSTED_COPY), new ActionInList("删除", VALUE_POSTED_DEL)};
        } else {
            actions = new ActionInList[]{
                    new ActionInList("复制", VALUE_POSTED_COPY), new ActionInList("举报", VALUE_POSTED_REPORT)};
        }
        ListPickerDlgFgmt fgmt = ListPickerDlgFgmt.newInstance(actions);
        fgmt.setListener(list -> {
            if (VALUE_POSTED_COPY == list.getValue()) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, commentContent);
                cm.setPrimaryClip(mClipData);
				Toasts.show(context,"复制成功");
                return;
            }
            if (VALUE_POSTED_DEL == list.getValue()) {
                AwaitDelCommentsDlgFgmt.newInstace(commentId).setListener(listener::onDeletePosted).show(fm, null);
                return;
            }
            if (VALUE_POSTED_REPORT == list.getValue()) {
                ReportDlgFgmt.newInstance(ReportType.POSTED_COMMENT, commentId, commentPublisherId
                        , commentContent).show(fm, null);
                return;
            }

        });
        fgmt.show(fm, null);

    }


    /**
     * Called through the delete dialog's listener. The callback carries no arguments.
     */
    public interface OnPostedDeletedListener {

        void onDeletePosted();

    }

}
