/*
 * Fetches a glucose meter's records one page at a time for a load-more list. Each load submits
 * GetBgmSugarDataProtocol with the stored meter id and current page; on success it parses the
 * returned data string and moves to the next page.
 */
package so.ttq.tv3.hardware.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.domain.bean.record.RecordBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.tv3.hardware.protocol.GetBgmSugarDataProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class BgDeviceRecordLoader extends TBaseLoadMoreHolder<RecordBean> {
    private long bgmID;
    /**
     * Starts at 1 and only advances after a successful response, so a failed request asks for the
     * same page again on the next load.
     */
    private int page=1;

    protected BgDeviceRecordLoader(Context context, LoadMoreAdapter<RecordBean> adapter, long bgmID) {
        super(context, adapter);
        this.bgmID = bgmID;
    }

    @Override
    protected BaseLoadMoreHolder<RecordBean, RelativeLayout>.Result load(LoadMoreAdapter<RecordBean> adapter) {
        GetBgmSugarDataProtocol getBgmSugarDataProtocol =new GetBgmSugarDataProtocol(bgmID,page);
        try {
           AppDataParcel appDataParcel= (AppDataParcel) getBgmSugarDataProtocol.submit();
           if (appDataParcel.isSucceed()){
               List<RecordBean> data= getBgmSugarDataProtocol.parseData(appDataParcel.getDataString());
               // Advanced before returning so the following load requests the next page.
               page++;
               return check(true, data);
           }
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
        }
        // Reached when the response reports failure or the protocol throws; null data goes to
        // check with the same true flag used on success.
        return check(true, null);
    }
}
