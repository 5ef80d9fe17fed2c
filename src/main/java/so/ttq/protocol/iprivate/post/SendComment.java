/*
 * Builds the deprecated shareReply POST that posts a reply. The content string is the bean, and
 * the share, receiver, reply and code ids, optional photo keys and mentioned user ids come through
 * the constructor. parseData returns the new reply's id from the first data element. fill is a
 * separate static helper that adds a file as a stream parameter under a given key.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 回复
 */
@Deprecated
public class SendComment extends TtqPrivatePostProtocol<String, Long> {

    /**
     * These ids are sent as shareID, receiveMemberID, replyID and codeID in editRequest.
     */
    private long shareid;
    private long receiveMemberID;
    private long replyID;
    private long codeId;
    /**
     * photos holds keys that are joined into the pictures parameter. atUserIDs must be non-null,
     * because editRequest calls size() on it without a check.
     */
    private List<String> photos;
    private List<String> atUserIDs;

    /**
     * 回复
     *
     * @param content   回复内容
     * @param shareid   分享id
     * @param receiveid 被回复id
     * @param replyid   回复id
     * @param codeId    codeID
     */
    public SendComment(Context context, String content, long shareid, long receiveid, long replyid, long codeId, List<String> keys, List<String> atUserIDs) {
        super(context, content);
        this.shareid = shareid;
        this.receiveMemberID = receiveid;
        this.replyID = replyid;
        this.codeId = codeId;
        this.photos = keys;
        this.atUserIDs = atUserIDs;
    }

    @Override
    protected Long parseData() {
        super.parseData();
        // Returns 0 when parsing throws, and -1L is passed to parseLong as the default used when
        // there is no id.
        long resultCode = 0;
        try {
            JSONObject o = new JSONObject(mResponse.content());
            resultCode = ParseObject.parseLong(o.getJSONArray("data").getJSONObject(0), "id", -1L);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "shareReply"));
        edit.addTextParameter(DefualtTextParameter.newInstance("content", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("shareID", shareid));
        edit.addTextParameter(DefualtTextParameter.newInstance("receiveMemberID", receiveMemberID));
        edit.addTextParameter(DefualtTextParameter.newInstance("replyID", replyID));
        edit.addTextParameter(DefualtTextParameter.newInstance("codeID", codeId));
        // Mention ids are comma-joined with no trailing comma, e.g. [12, 34] gives "12,34". An
        // empty list sends no atMemberList at all.
        if (atUserIDs.size() != 0) {
            StringBuffer value = new StringBuffer();
            for (int i = 0; i < atUserIDs.size(); i++) {
                value.append(atUserIDs.get(i));
                if (i != atUserIDs.size() - 1)
                    value.append(",");
            }
            edit.addTextParameter(DefualtTextParameter.newInstance("atMemberList", value.toString()));
        }
        if (photos != null && photos.size() > 0) {
            // List.toString gives "[a, b]"; cutting the brackets and removing all spaces yields
            // "a,b". Any space inside a key is removed as well.
            String str = photos.toString();
            edit.addTextParameter(DefualtTextParameter.newInstance("pictures", str.substring(1, str.length() - 1).replace(" ", "")));
        }
    }

    /**
     * Wraps the file at path as a stream parameter named key, without checking that the file
     * exists.
     */
    public static void fill(RequestEdit edit, String path, String key) {
        Parameter.StreamParamter image = DefualtSreamParamter.newInstance(key, new File(path));
        edit.addStreamParameter(image);
    }
}
