/*
 * Requests a member's records with getBgList and parses the data array into RecordBean objects.
 * The Long bean is the memberID, and the mode picks the query: 16 sends days, 0 sends page and
 * pageSize, and any other mode, such as the default 64, sends neither. The constructors differ
 * only in which of mode, days, page and pageSize they set.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.analysis.array.RecordsParser;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetAllRecordProtocol extends TtqPrivateGetProtocol<Long, List<RecordBean>> {

    private int mMode;
    private int mDays;
    private int mPage;
    private int mPageSize;

    public GetAllRecordProtocol(Context context, Long aLong) {
        super(context, aLong);
        // Default mode 64 adds neither days nor paging parameters.
        mMode = 64;
        mDays = 0;
        mPage = 1;//当前页
        mPageSize = 15;//分页大小
    }

    /**
     * Paging constructor; page and limit are sent only when mode is 0, e.g. mode 0, page 2, limit
     * 15 sends page=2 and pageSize=15.
     */
    public GetAllRecordProtocol(Context context, Long memberID, int mode, int page, int limit) {
        super(context, memberID);
        mDays = 0;
        mMode = mode;
        mPage = page;
        mPageSize = limit;

    }

    /**
     * days is sent only when mode is 16; the page defaults set here are then not sent.
     */
    public GetAllRecordProtocol(Context context, Long aLong, int mode, int days) {
        super(context, aLong);
        mPage = 1;//当前页
        mPageSize = 15;//分页大小
        mMode = mode;
        mDays = days;

    }

    /**
     * Uses Config.User.memberID() as the member with the default mode 64 settings.
     */
    public GetAllRecordProtocol(Context context) {
        this(context, Long.valueOf(Config.User.memberID()));
    }

    @Override
    protected List<RecordBean> parseData() {

        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());

            // getJSONArray throws if data is missing or not an array, and the method then returns
            // null.
            JSONArray data = jsonObject.getJSONArray("data");
            return new RecordsParser().parse(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getBgList"));
        // mBean is unboxed, so a null member ID fails here.
        request.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("mode", mMode));
        // 模式 16 按天数查询，模式 0 分页查询
        if (mMode == 16) {
            request.addTextParameter(DefualtTextParameter.newInstance("days", mDays));
        } else if (mMode == 0) {
            request.addTextParameter(DefualtTextParameter.newInstance("page", mPage));
            request.addTextParameter(DefualtTextParameter.newInstance("pageSize", mPageSize));
        }
    }
}
