/*
 * Fetches member info with a getInfo request whose opItem is a bit mask, then parses the first
 * element of the reply's data array into a type chosen by that mask. The constructor is private,
 * so only the five factories can pick a mask, and each one matches a case in parseData. The
 * factories return the raw type, which lets the caller choose Bean. The cast in parseData is
 * unchecked, so a mismatch only fails where the caller uses the value.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.analysis.obj.BloodSugarTargetParser;
import so.ttq.analysis.obj.ParseOwnerOfPatient;
import so.ttq.analysis.obj.ParseVisitorOfPatient;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 个人信息
 */
@SuppressWarnings("unchecked")
public class GetInfoProtocol<Bean> extends TtqPrivateGetProtocol<Long, Bean> {
    /**
     * Each single flag is one bit from 0x1 to 0x4000. OPTION_OWNER_ALL_INFO sets all fifteen bits,
     * 0x7FFF. OPITEM_VISITOR_ALL_INFO is 0x28FF, leaving out OPITEM_Other, OPITEM_YY,
     * OPITEM_OTHER_02, OPITEM_RECORD_ITEM_SORT and OPTION_REGISTER_TIME.
     */
    private static final int OPITEM_ALL_COUNT = 0x1,
            OPITEM_PLAN = 0x2,
            OPITEM_BG_TARGET = 0x04,
            OPITEM_INFO = 0x08,
            OPITEM_PHONE = 0x10,
            OPITEM_BIRTHDAY = 0x20,
            OPITEM_LICH = 0x40,
            OPITEM_GPS = 0x80,
            OPITEM_Other = 0x100,
            OPITEM_YY = 0x200,
            OPITEM_OTHER_02 = 0x400,
            OPTION_LEVEL = 0x800,
            OPITEM_RECORD_ITEM_SORT = 0x1000,
            OPTION_LOCTION_ON = 0x2000,
            OPTION_REGISTER_TIME = 0x4000,
            OPTION_OWNER_ALL_INFO = OPITEM_ALL_COUNT |
                    OPITEM_PLAN |
                    OPITEM_BG_TARGET |
                    OPITEM_INFO |
                    OPITEM_PHONE |
                    OPITEM_BIRTHDAY |
                    OPITEM_LICH |
                    OPITEM_GPS |
                    OPITEM_Other |
                    OPITEM_YY |
                    OPITEM_OTHER_02 |
                    OPTION_LEVEL |
                    OPITEM_RECORD_ITEM_SORT |
                    OPTION_LOCTION_ON |
                    OPTION_REGISTER_TIME,
            OPITEM_VISITOR_ALL_INFO = OPITEM_ALL_COUNT |
                    OPITEM_PLAN |
                    OPITEM_BG_TARGET |
                    OPITEM_INFO |
                    OPITEM_PHONE |
                    OPITEM_BIRTHDAY |
                    OPITEM_LICH |
                    OPITEM_GPS |
                    OPTION_LEVEL |
                    OPTION_LOCTION_ON;
    private final int opItem;


    private GetInfoProtocol(Context context, long memberID, int opItem) {
        super(context, memberID);
        this.opItem = opItem;
    }

    /**
     * Uses the member ID returned by Config.User.memberID() instead of a passed-in one.
     */
    public static GetInfoProtocol newOwnerAllInfoProtocol(Context context) {
        return new GetInfoProtocol(context, Config.User.memberID(), OPTION_OWNER_ALL_INFO);
    }

    public static GetInfoProtocol newVisitorAllInfoProtocol(Context context, long visitorID) {
        return new GetInfoProtocol(context, visitorID, OPITEM_VISITOR_ALL_INFO);
    }

    public static GetInfoProtocol newAllCountInfoProtocol(Context context, long memberID) {
        return new GetInfoProtocol(context, memberID, OPITEM_ALL_COUNT);
    }

    public static GetInfoProtocol newBgTargetProtocol(Context context, long memberID) {
        return new GetInfoProtocol(context, memberID, OPITEM_BG_TARGET);
    }

    public static GetInfoProtocol newRegisterTimeProtocol(Context context, long memberID) {
        return new GetInfoProtocol(context, memberID, OPTION_REGISTER_TIME);
    }

    @Override
    protected Bean parseData() {
        try {
            // An empty data array makes getJSONObject(0) throw JSONException, so the result is
            // null.
            JSONObject obj = new JSONObject(mResponse.content()).getJSONArray("data").getJSONObject(0);
            // The switch compares the whole mask, so only the five exact values have cases. Any
            // other value throws IllegalArgumentException, which the JSONException catch does not
            // stop.
            switch (opItem) {
                case OPITEM_ALL_COUNT://分享、围观、病友数量
                    return (Bean) parserCount(obj);
                case OPITEM_BG_TARGET://血糖目标范围
                    return (Bean) new BloodSugarTargetParser().parse(ParseObject.parseJSONObject(obj, "bg_target_range"));
                case OPTION_REGISTER_TIME:
                    // Gives a String, so the caller's Bean must be String for this mask.
                    return (Bean) obj.optString("reg_time");
                case OPTION_OWNER_ALL_INFO:
                    return (Bean) new ParseOwnerOfPatient().parse(obj);
                case OPITEM_VISITOR_ALL_INFO:
                    return (Bean) new ParseVisitorOfPatient().parse(obj);
                default:
                    throw new IllegalArgumentException("error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns counts in a fixed order: index 0 is share_bg_count, 1 is fans_count and 2 is
     * friend_count, with 0 passed as each fallback.
     */
    private int[] parserCount(JSONObject data) {
        int[] temp = new int[3];
        temp[0] = ParseObject.parseInt(data, "share_bg_count", 0);
        temp[1] = ParseObject.parseInt(data, "fans_count", 0);//围观数
        temp[2] = ParseObject.parseInt(data, "friend_count", 0);//病友数
        return temp;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getInfo"));
        // mBean is the member ID from the factory; for the owner mask, opItem goes out as 32767.
        request.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("opItem", opItem));
    }

}
