/*
 * Pages through a topic's lectures for a load-more list: each load asks GetLectureListProtocol for
 * the next page and hands the parsed list to check.
 */
package so.ttq.tv3.sweetclass.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * Loads the lectures of one topic page by page.
 */
public class SweetClassLoadHolder extends TBaseLoadMoreHolder<SweetClassBean> {
    private String topicId;
    /**
     * The last page loaded successfully; it starts at 0, so the first request is for page 1.
     */
    private int page;

    public SweetClassLoadHolder(Context context, LoadMoreAdapter<SweetClassBean> adapter, String topicId) {
        super(context, adapter);
        this.topicId = topicId;
    }

    @Override
    protected Result load(LoadMoreAdapter<SweetClassBean> adapter) {
        page++;
        try {
            AppDataParcel parcel = (AppDataParcel) new GetLectureListProtocol(topicId, page).submit();
            if (parcel.isSucceed()) {
                List<SweetClassBean> list = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<SweetClassBean>>() {
                }.getType());
                return check(true, list);
            }
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
        }
        // Reached on a failed reply or a ProtocolException: the counter steps back, so the next
        // load asks for the same page again.
        page--;
        return check(false, null);
    }
}
