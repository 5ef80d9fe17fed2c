/*
 * Requests shared posts through the server's getShareBG method with opItem 4. It parses the
 * reply's "data" array into NewShareBean objects with NewSharesParser, which takes the inherited
 * context. The Long bean named memberId is sent as lastID, and parentId and cateId are passed
 * through as strings. A JSON failure returns null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.NewSharesParser;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetFocuseProtocol extends TtqPrivateGetProtocol<Long,List<NewShareBean>> {
    private String parentId;
    private String cateId;

    public GetFocuseProtocol(Long memberId, Context context, String parentId,String cateId) {
        // The memberId argument becomes the bean, which editRequest sends as lastID rather than as
        // memberID.
        super(context, memberId);
        this.parentId =parentId;
        this.cateId =cateId;
    }

    @Override
    protected List<NewShareBean> parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            JSONArray owener = jsonObject.getJSONArray("data");

            // The parser is given the context inherited from the base class.
            return  new NewSharesParser(context).parse(owener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getShareBG"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 4));
        edit.addTextParameter(DefualtTextParameter.newInstance("lastID", mBean.longValue()));
        // Both strings are sent as given, and this class does not check either one.
        edit.addTextParameter(DefualtTextParameter.newInstance("parentId", parentId));
        edit.addTextParameter(DefualtTextParameter.newInstance("cateId", cateId));
    }
}
