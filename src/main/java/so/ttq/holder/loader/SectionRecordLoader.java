/*
 * Loads blood-sugar records page by page from one of two sources, chosen by the member id. An id
 * of -1 reads from the local database engine, and any other id sends a paged remote request.
 * Remote results are cleaned against today's target range, but only when that range could be
 * fetched. Every call reports success to check, whatever the outcome. A failed remote request
 * therefore passes a null list.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import so.ttq.Config;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.TableDataPackBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetAllRecordProtocol;
import so.ttq.protocol.iprivate.get.GetBGDataProtocol;

public class SectionRecordLoader extends TBaseLoadMoreHolder<RecordBean> {

    private long mMemberId;
    private int page;
    private int pageSize;

    public SectionRecordLoader(Context context, LoadMoreAdapter<RecordBean> adapter, long mMemberId) {
        super(context, adapter);
        page = 0;
        // The constructor argument assigned below overwrites this Config value, so mMemberId is
        // always the passed id.
        this.mMemberId = Config.User.memberID();
        // Remote requests ask for 15 records per page.
        pageSize = 15;
        this.mMemberId = mMemberId;
    }

    @Override
    protected BaseLoadMoreHolder<RecordBean, RelativeLayout>.Result load(LoadMoreAdapter<RecordBean> adapter) {
        List<RecordBean> result = null;
        // -1 selects the local database instead of the remote service.
        if (-1L == mMemberId) {

            CoreEngine engine = TTQDBCoreEngine.getInstance();
            result = engine.loadFullRecrodFromPage(page);
            // The local path steps by 10 per call. Successive loads read pages 0, 10, 20 and so on
            // from the engine.
            page += 10;

        } else {
            // The remote pages are 1-based. The shared counter starts at 0 for the local path, so
            // 0 is moved to 1 here before the first request. Later requests go to 2, 3 and so on.
            if (page == 0) {
                page = 1;
            }
            GetAllRecordProtocol recordProtocol = new GetAllRecordProtocol(mContext,
                    mMemberId, 0, page, pageSize);
            boolean result1 = recordProtocol.submit();
            if (result1) {
                result = recordProtocol.getData();
                // The page advances only on success, and result stays null when the submit fails.
                page++;
            }

            // Records are only cleaned when the target range could be loaded
            Calendar todayCalendar = Calendar.getInstance(Locale.getDefault());
            GetBGDataProtocol protocol = GetBGDataProtocol.newInstance(mContext, mMemberId, todayCalendar.getTimeInMillis());
            if (protocol.submit() && protocol.getData() != null) {
                // The returned data is cast to the table pack type so that its target range can be
                // read.
                BloodSugarTargetBean bloodSugarTargetBean = ((TableDataPackBean) protocol.getData()).bg_target_range;

                if (result != null && result.size() > 0) {
                    for (RecordBean orginalDB : result) {
                        // Each record is cleaned first, and then its blood-sugar entry is cleaned
                        // against the fetched target range.
                        orginalDB.clean();
                        orginalDB.bloodSugarEntry.clean(bloodSugarTargetBean);
                    }
                }
            }
        }

        // true is passed even when the remote request failed and result is null.
        return check(true, result);
    }
}
