/*
 * Builds the addShareBG POST that publishes a share. editRequest sets 30-second timeouts and adds
 * the share's flags, blood-sugar list, video, vote, photo and mention fields from a
 * SendShareEntry. When both posted_id and publisher_id are positive, the share is sent as a
 * re-share: content is wrapped around the post link and the publisher is appended to the mention
 * list. fill is a static helper that adds a local file as a stream parameter only if it exists.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.utils.THintUtil;

/**
 * 发送分享
 */
public class SendShareProtocol extends TtqPrivatePostProtocol<SendShareEntry, Object> {
    /**
     * 图片路径
     */
    private List<String> photos;

    public SendShareProtocol(SendShareEntry shareBean, Context context,
                             List<String> photos) {
        super(context, shareBean);
        this.photos = photos;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.setConnectTimeOut(1000 * 30);
        edit.setReadTimeOut(1000 * 30);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "addShareBG"));
        edit.addTextParameter(DefualtTextParameter.newInstance("codeID", mBean.codeId));
        edit.addTextParameter(DefualtTextParameter.newInstance("isAnonymous", mBean.isAnonymous));
        edit.addTextParameter(DefualtTextParameter.newInstance("isShareBG", mBean.isShareBG));
        edit.addTextParameter(DefualtTextParameter.newInstance("topicID", mBean.topicId));
        edit.addTextParameter(DefualtTextParameter.newInstance("isHide", mBean.isHide));
        if (mBean.cateId > 0) {
            edit.addTextParameter(DefualtTextParameter.newInstance("cateId", mBean.cateId));
        }

        // Reverses mBean.bglist in place, so the caller's list changes order and a second
        // editRequest call would flip it back. Each record adds one value to each of six array
        // parameters, so index i of bgID[] matches index i of the others.
        if (mBean.bglist.size() != 0) {
            Collections.reverse(mBean.bglist);
            for (int i = 0; i < mBean.bglist.size(); i++) {
                ShareBloodSugarBean b = mBean.bglist.get(i);
                edit.addTextParameter(DefualtTextParameter.newInstance("bgID[]", b.recordId));
                edit.addTextParameter(DefualtTextParameter.newInstance("bloodGlucose[]", b.bloodSugarValue()));
                edit.addTextParameter(DefualtTextParameter.newInstance("bgCheckStatus[]", b.measurePoint));
                edit.addTextParameter(DefualtTextParameter.newInstance("bgStatus[]", b.bgStatus));
                edit.addTextParameter(DefualtTextParameter.newInstance("dateline[]", b.dateline() / 1000));
                edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulin[]", b.fastingInsulin));
            }
        }

        // 艾特用户id
        StringBuffer value = new StringBuffer();
        // Skips the publisher's own id when publisher_id is positive. The separator before a
        // skipped last id remains, e.g. ids [5, 9] with publisher 9 give "5,".
        if (mBean.atUserIDs.size() != 0) {
            for (int i = 0; i < mBean.atUserIDs.size(); i++) {
                if (mBean.publisher_id > 0
                        && mBean.atUserIDs.get(i).equals(String.valueOf(mBean.publisher_id)))
                    continue;
                value.append(mBean.atUserIDs.get(i));
                if (i != mBean.atUserIDs.size() - 1)
                    value.append(",");
            }

        }
        // Makes sure a separator precedes publisher_id in the re-share branch: "5" becomes "5,",
        // and the re-share then sends "5,9".
        if (!TextUtils.isEmpty(value) && !value.toString().endsWith(",") && mBean.publisher_id > 0) {
            value.append(",");
        }

        // Video id, duration and category are sent together, and only when videoId is non-empty.
        if (!TextUtils.isEmpty(mBean.videoId)) {
            edit.addTextParameter(DefualtTextParameter.newInstance("videoId", mBean.videoId));
            edit.addTextParameter(DefualtTextParameter.newInstance("duration", mBean.videoDuration));
            edit.addTextParameter(DefualtTextParameter.newInstance("videoCateId", mBean.videoCateId));
        }
        // meal_recipes_id and, further down, shareIcon are always sent, whatever their value.
        edit.addTextParameter(DefualtTextParameter.newInstance("meal_recipes_id", mBean.mealRecipesId));

        if (photos != null && photos.size() > 0) {
            // Turns "[a, b]" into "a,b" by cutting the brackets and removing all spaces.
            String str = photos.toString();
            edit.addTextParameter(DefualtTextParameter.newInstance("pictures", str.substring(1,
                    str.length() - 1).replace(" ", "")));
        }
        // shareOptionType is "1" when voteIsMore is true and "0" otherwise. Both vote fields are
        // sent only with a non-empty voteListJson.
        if (!TextUtils.isEmpty(mBean.voteListJson)) {
            edit.addTextParameter(DefualtTextParameter.newInstance("shareOption", mBean.voteListJson));
            edit.addTextParameter(DefualtTextParameter.newInstance("shareOptionType", mBean.voteIsMore ? "1" : "0"));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("shareIcon", mBean.shareIcon));
        // 扩散分享
        if (mBean.posted_id > 0 && mBean.publisher_id > 0) {
            // like carries the re-shared post id, content places posted_url and the text into the
            // format string, and atMemberList ends with publisher_id.
            edit.addTextParameter(DefualtTextParameter.newInstance("like", mBean.posted_id));
            edit.addTextParameter(DefualtTextParameter.newInstance("content", String.format("的分享：[分享链接##%s] %s", mBean.posted_url, mBean.content)));
            edit.addTextParameter(DefualtTextParameter.newInstance("atMemberList", value.append(mBean.publisher_id).toString()));
        } else {
            // For a plain share, content is sent unchanged and atMemberList is the joined id
            // string, which may be empty.
            edit.addTextParameter(DefualtTextParameter.newInstance("content", mBean.content));
            edit.addTextParameter(DefualtTextParameter.newInstance("atMemberList", value.toString()));
        }
    }

    /**
     * Adds nothing when no file exists at path; an existing file is added under key.
     */
    public static void fill(RequestEdit edit, String path, String key) {
        File file = new File(path);
        if (file.exists()) {
            Parameter.StreamParamter image = DefualtSreamParamter.newInstance(key, file);
            // 判断是否是GIF动画
            if (path.endsWith(".gif")) {
                try {
                    if (image.value().available() > Integer.MIN_VALUE) {
                        THintUtil.t("GIF图片过大！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            edit.addStreamParameter(image);
        }
    }
}
