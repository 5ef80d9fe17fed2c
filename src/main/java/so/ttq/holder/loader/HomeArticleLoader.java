/*
 * Loads the home screen's display entries for a load-more list. load sends a home-article request,
 * parses the returned text into entries, and passes the submit outcome and the parsed list to
 * check, which builds the inherited holder's result. No page or cursor is kept between calls, so
 * every call sends the same request.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import java.util.List;

import so.ttq.analysis.array.HomeDisplaysParser;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetPushProtocol;

public class HomeArticleLoader extends TBaseLoadMoreHolder<HomeDisplayEntry> {

    public HomeArticleLoader(Context context, LoadMoreAdapter<HomeDisplayEntry> adapter) {
        super(context, adapter);
    }

    @Override
    protected BaseLoadMoreHolder<HomeDisplayEntry, RelativeLayout>.Result load(LoadMoreAdapter<HomeDisplayEntry> adapter) {
        GetPushProtocol protocol = GetPushProtocol.getHomeArticle(mContext);
        boolean submit = protocol.submit();
        String result = protocol.getData();
        List<HomeDisplayEntry> data = new HomeDisplaysParser().parse(result);
        return check(submit, data);
    }
}
