/*
 * Builds daily blood-sugar table rows for a load-more list from one of two sources. A member id of
 * -1 reads from the local database engine. For each call, it walks back one day at a time from the
 * day before the last loaded row, or from today, to the first of that month. Any other id sends a
 * remote request for a window that ends pageSize days further back for each page already loaded.
 * Only the remote path keeps a page counter, and that counter advances only on success.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import so.ttq.Config;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.TableDataPackBean;
import so.ttq.domain.bean.record.TableRowBean;
import so.ttq.domain.entry.TableRowEntry;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetBGDataProtocol;
import so.ttq.utils.TDateUtil;

public class TableRecordLoader extends TBaseLoadMoreHolder<TableRowEntry> {

    private long mMemberId;
    private int page;
    private int pageSize;

    public TableRecordLoader(Context context, LoadMoreAdapter<TableRowEntry> adapter) {
        super(context, adapter);
        page = 0;
        // Without a member id, the loader uses the current user's id from Config.
        mMemberId = Config.User.memberID();
        pageSize = 15;
    }

    public TableRecordLoader(Context context, LoadMoreAdapter<TableRowEntry> adapter , long mMemberId) {
        super(context, adapter);
        page = 0;
        pageSize = 15;
        this.mMemberId = Config.User.memberID();
        // The constructor argument overwrites the Config value just assigned.
        this.mMemberId = mMemberId;
    }

    @Override
    protected BaseLoadMoreHolder<TableRowEntry, RelativeLayout>.Result load(LoadMoreAdapter<TableRowEntry> adapter) {
        // The local path fills this list. The remote path returns it empty only when the request
        // fails.
        List<TableRowEntry> result = new ArrayList<TableRowEntry>();
        if (-1L == mMemberId) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            try {
                TableRowEntry data = adapter.lastData();
                // The last row's dayId is parsed as a yyyyMMdd number, and the walk starts one day
                // earlier.
                long dayId = data.dayId;
                calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse("" + dayId));
                calendar.add(Calendar.DATE, -1);
            } catch (ArrayIndexOutOfBoundsException |NullPointerException e) {
            } catch (ParseException e) {
                // A dayId that does not parse as yyyyMMdd ends the load with an unchecked
                // exception.
                throw new IllegalArgumentException(e);
            }

            CoreEngine engine = TTQDBCoreEngine.getInstance();
            // i counts from the current day of the month down to 1 while the calendar steps back
            // one day per pass, so the walk stops at the month's first day. For example, starting
            // on the 14th produces 14 rows, and the next call continues in the previous month.
            for (int i = calendar.get(Calendar.DATE); i >= 1; i--) {
                long lastDayOfMonth = TDateUtil.formatType0301ToInteger(calendar);
                TableRowBean original = engine.loadTableRowStatistics(
                        lastDayOfMonth);
                // Each row is cleaned before it is added to the result.
                original.clean();
                result.add(original);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
        } else {

            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // The window moves back pageSize days per loaded page. Page 0 uses today, page 1 uses
            // 15 days back, and page 2 uses 30 days back.
            calendar.add(Calendar.DATE, -page * pageSize);

            GetBGDataProtocol protocol = GetBGDataProtocol.newInstance(mContext, mMemberId, calendar.getTimeInMillis());
            if (protocol.submit()) {
                TableDataPackBean dataPackBean = protocol.getData();
                List<TableRowEntry> lstData = dataPackBean.parse2TableRowList(calendar.getTimeInMillis());
                // When more than pageSize rows are parsed, exactly one trailing row is removed.
                // For example, 16 rows become 15.
                if (lstData != null && lstData.size() > pageSize) {
                    lstData.remove(lstData.size() - 1);
                }
                // The page advances only on a successful submit. A failure falls through to
                // check(false) with the empty list.
                page++;
                return check(true, lstData);
            }

            return check(false, result);
        }
        return check(true, result);
    }
}
