// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.databinding.ViewKeyboardReplyXhsBinding;
import so.ttq.domain.bean.share.PictureBean;
import so.ttq.domain.bean.share.ShareDetailCommentBean;
import so.ttq.domain.bean.share.ShareDetailNiceBean;

/**
 * Stand-in for the customised emoticons keyboard's ReplyXhsEmoticonsKeyBoard (keyboard.*, no
 * source here): the comment bar of layout view_keyboard_reply_xhs, whose image, @, link and
 * collect buttons go to the OptionEvent listener; the local comment also carries the mentions
 * and pictures.
 */
public class ReplyXhsEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {
    public interface OptionEvent {
        void imgClick();

        void atClick();

        void linkClick();

        void collectClick();
    }

    private OptionEvent mOptionEvent;

    public ReplyXhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateKeyboardBar(LayoutInflater inflater) {
        ViewKeyboardReplyXhsBinding bar = ViewKeyboardReplyXhsBinding.inflate(inflater, this, true);
        init(bar.getRoot(), bar.etChat, bar.btnSend, bar.btnFace, bar.lyKvml);
        bar.btnImg.setOnClickListener(v -> { if (mOptionEvent != null) mOptionEvent.imgClick(); });
        bar.btnAt.setOnClickListener(v -> { if (mOptionEvent != null) mOptionEvent.atClick(); });
        bar.btnLink.setOnClickListener(v -> { if (mOptionEvent != null) mOptionEvent.linkClick(); });
        bar.btnCollect.setOnClickListener(v -> { if (mOptionEvent != null) mOptionEvent.collectClick(); });
    }

    public void setOptionEventListening(OptionEvent optionEvent) {
        mOptionEvent = optionEvent;
    }

    /**
     * The comment just sent, with one mention per entry of atUsers ("@name" to member id) and the
     * local paths of its pictures.
     */
    public ShareDetailCommentBean setListData(long id, SpannableStringBuilder content, long shareId,
                                              HashMap<String, String> atUsers, List<String> pictures) {
        ShareDetailCommentBean data = createComment(id, content, shareId);
        for (Map.Entry<String, String> at : atUsers.entrySet()) {
            ShareDetailNiceBean user = new ShareDetailNiceBean();
            user.nickName = at.getKey().startsWith("@") ? at.getKey().substring(1) : at.getKey();
            user.memberId = Long.parseLong(at.getValue());
            user.shareId = shareId;
            data.atuserInfoBeanList.add(user);
        }
        for (String path : pictures) {
            PictureBean picture = new PictureBean();
            picture.sPhoto = path;
            data.pictureBeanList.add(picture);
        }
        return data;
    }
}
