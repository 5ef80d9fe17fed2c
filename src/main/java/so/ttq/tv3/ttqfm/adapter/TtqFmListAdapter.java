/*
 * Backs a paged ListView of FM items. Each row is drawn by a TtqFmListHolder that shares this
 * adapter and the MusicService. Further pages come from a TtqFmListLoader bound to the topic id.
 * The adapter also stores the url marked as playing.
 */
package so.ttq.tv3.ttqfm.adapter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.tv3.ttqfm.bean.FmRecommendBean;

public class TtqFmListAdapter extends BaseLoadAdapter<FmRecommendBean> {

    /**
     * Holds only the most recently created holder; each getDefualtHolder call replaces it.
     */
    private TtqFmListHolder holder;
    private String id;
    private String mus_url;

    private MusicService service;

    public TtqFmListAdapter(Context context, ListView listView, MusicService service, List<FmRecommendBean> data, String id) {
        super(context, listView, data);
        this.id=id;
        this.service = service;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
         holder = new TtqFmListHolder(context,this, service);
        return holder;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new TtqFmListLoader(mContext,this,id);
    }

    /**
     * Holders compare this value with their item url in refresh, so only rows refreshed after this
     * call reflect the new playing url.
     */
    public void setMusUrl(String url){
        this.mus_url=url;
    }
    public String getMus_url(){
        return mus_url;
    }

}
