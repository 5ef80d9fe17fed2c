/*
 * Turns one comment object into a NewShareCommentBean. It fills the plain fields, converts the
 * text through the emoji helper, and attaches pictures and mentioned users when their arrays are
 * present. The Context from the constructor is used only for that emoji conversion, so it must be
 * supplied before parse runs.
 */
package so.ttq.analysis.obj;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import so.ttq.analysis.array.NewShareNicesParser;
import so.ttq.analysis.array.PicturesParser;
import so.ttq.domain.bean.share.NewShareCommentBean;
import so.ttq.domain.bean.share.NewShareNiceBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.utils.AnalysisEmojiUtil;

/**
 * ClassName : NewShareCommentParser.java
 * Description : 我的主页-曝光内容-评论
 */
public class NewShareCommentParser extends ParseObject<NewShareCommentBean> {

    /**
     * Needed by AnalysisEmojiUtil.getExpressionString when the content is converted in parse.
     */
    private Context context;
    private PicturesParser picer = new PicturesParser();
    private NewShareNicesParser nicer = new NewShareNicesParser();

    public NewShareCommentParser(Context context) {
        this.context = context;

    }

    @Override
    public NewShareCommentBean parse() {

        NewShareCommentBean newShareCommentBean = new NewShareCommentBean();
        newShareCommentBean.receive_nickname = getString("receive_nickname");
        newShareCommentBean.id = getLong("id");
        // Stored as read, without the ×1000 scaling the other add_time readers in this package
        // apply.
        newShareCommentBean.dateTime = getLong("add_time");
        newShareCommentBean.content = AnalysisEmojiUtil.getExpressionString(context,
                getString("content"));
        newShareCommentBean.memberId = getLong("member_id");
        newShareCommentBean.nickname = getString("nickname");
        newShareCommentBean.parentId = getLong("parent_id");
        newShareCommentBean.receiveMemberId = getLong("receive_member_id");
        newShareCommentBean.shareId = getLong("share_id");
        newShareCommentBean.rc_code = getString("rc_code");

        // picList and atMeList are each guarded, so when a key is absent the matching field keeps
        // the value the new bean started with.
        if (getJSONArray("picList")!=null){
            newShareCommentBean.picList  = picer.parse(getJSONArray("picList"));
        }

        if (getJSONArray("atMeList")!=null){
            List<NewShareNiceBean> atMeBeans = nicer.parse(getJSONArray("atMeList"));
            // A List<NewShareNiceBean> is not a List<NiceEntry>, so the elements are moved across
            // one by one.
            List<NiceEntry> atMeBeanList = new ArrayList<>();
            for (NiceEntry atMeBean : atMeBeans) {
                atMeBeanList.add(atMeBean);
            }

            newShareCommentBean.atMeBeanList  = atMeBeanList;
        }
        return newShareCommentBean;
    }
}
