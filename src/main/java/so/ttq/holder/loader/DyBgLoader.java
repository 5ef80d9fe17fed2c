/*
 * Loads continuous glucose records one window at a time, moving baseStartTime as it goes. Each
 * load first asks the local device table for the hour ending at baseStartTime, and goes to the
 * network only when that hour has no records. Either way, baseStartTime then moves to one minute
 * before the last returned record's currentTime, which sets where the next window ends.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;

import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetDyBgProtocol;
import so.ttq.utils.TDateUtil;

/**
 * 最新动态血糖
 */
public class DyBgLoader extends TBaseLoadMoreHolder<DybgBean> {

    private final long memberId;
    private List<DybgBean> records;

    /**
     * A shared DAO instance fetched once in the constructor.
     */
    DyBGFromDeviceDaoImpl daoDevice;

    //起始时间为当前时间加3分钟
    private long baseStartTime = TDateUtil.getCurrentMills() + 3 * 60 * 1000;

    private int page = 1;
    private View no_data;

    public DyBgLoader(Context context, LoadMoreAdapter<DybgBean> adapter,
                      long memberId, View no_data) {
        super(context, adapter);
        this.memberId = memberId;
        this.no_data = no_data;

        daoDevice = DyBGFromDeviceDaoImpl.getInstance(mContext);
    }

    @Override
    protected BaseLoadMoreHolder<DybgBean, RelativeLayout>.Result load(final LoadMoreAdapter<DybgBean> adapter) {

        //先检查有无本地数据
        records = daoDevice.findDybgRecords(baseStartTime - (60 * 60 * 1000), baseStartTime);
        if (records == null || records.size() == 0) {
            //无本地数据则去请求网络数据
            final GetDyBgProtocol protocol = new GetDyBgProtocol(mContext, memberId,
                    baseStartTime, 0L, page, 2);
            // If the request fails or returns nothing, baseStartTime is unchanged, so the next
            // load repeats the same window.
            boolean result = protocol.submit();
            records = (List<DybgBean>) protocol.getData();
            if (records != null && records.size() > 0)
                baseStartTime = records.get(records.size() - 1).currentTime - 60 * 1000;
            if (records!=null&&records.size()>0)LogManager.e("size=" + records.size() + ",begin=" + TDateUtil
                    .longformatType1_03(records.get(0).currentTime) + ",end=" + TDateUtil
                    .longformatType1_03(records.get(records.size() - 1).currentTime));
            return check(result, records);
        } else {
            //有本地数据
            baseStartTime = records.get(records.size() - 1).currentTime - 60 * 1000;
            if (records!=null&&records.size()>0)LogManager.e("size=" + records.size() + ",begin=" + TDateUtil
                    .longformatType1_03(records.get(0).currentTime) + ",end=" + TDateUtil
                    .longformatType1_03(records.get(records.size() - 1).currentTime));
            // Local records are always reported as a success, whatever the network state.
            return check(true, records);
        }
    }
}
