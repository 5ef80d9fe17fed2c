/*
 * Requests record data for one member through the server's getBgData method and turns the first
 * object of the reply's "data" array into a TableDataPackBean. Instances come only from
 * newInstance. It passes the member id as the bean and a millisecond time, which editRequest sends
 * in seconds along with the fixed opItem, mode and days values. A parsing failure gives null
 * instead of an exception.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.obj.TableDataPackParser;
import so.ttq.domain.bean.record.TableDataPackBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取记录
 */
public class GetBGDataProtocol extends TtqPrivateGetProtocol<Long,TableDataPackBean> {

    /**
     * 1<<4 is 16, the value sent as mode.
     */
    private int mMode=1<<4;
    private final int opItem=1;
    private final long dateTime;
    /**
     * Sent as days; nothing in this class changes it from 15.
     */
    private int days=15;

    private GetBGDataProtocol(Context context, Long bean, long dateline) {
        super(context, bean);
        dateTime=dateline;
    }
    public static GetBGDataProtocol newInstance(Context context, long bean, long dateline) {
        return new GetBGDataProtocol(context,bean,dateline);
    }

    @Override
    protected TableDataPackBean parseData() {
        TableDataPackBean result = null;
        try {
            JSONArray data = new JSONObject(mResponse.content()).getJSONArray("data");
            // Only element 0 is read; any further elements of "data" are ignored.
            JSONObject target = data.getJSONObject(0);
            LogManager.e("target:::"+mResponse.content());
            result= new TableDataPackParser().parse(target);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException|NullPointerException e){
        }
        return result;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getBgData"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem",opItem));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("mode",mMode));
        // Integer division drops the milliseconds, e.g. a dateTime of 1,699,999,999,999 becomes
        // 1,699,999,999.
        edit.addTextParameter(DefualtTextParameter.newInstance("dateTime",(dateTime/1000L)));
        edit.addTextParameter(DefualtTextParameter.newInstance("days", days));
    }
}
