/*
 * Footer holder that fetches the next page of interaction records for the adapter. load runs the
 * list protocol with the add_time of the adapter's last item as the cursor, parses the JSON list
 * and passes it to check with a success flag. The isNew flag blocks loadMore while it is set and
 * decides which error text the footer shows.
 */
package so.ttq.v3.activites.articles;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

class ArticleMutuallyListLoader extends TBaseLoadMoreHolder<ArticleEntity> {
    /**
     * While true, loadMore returns at once; a footer click resets it to false.
     */
    private boolean isNew = false;

    public ArticleMutuallyListLoader(Context context, LoadMoreAdapter<ArticleEntity> mAdapter) {
        super(context, mAdapter);
    }

    @Override
    protected BaseLoadMoreHolder.Result load(LoadMoreAdapter<ArticleEntity> mAdapter) {
        ReadArticleReplyListProtocol protocol = null;
        List<ArticleEntity> array = null;
        long time = 0;
        try {
            // If reading the last item throws, for example because there is none, time stays 0,
            // the same cursor the refresh path sends for the first page.
            try {
                time = mAdapter.lastData().add_time;
            } catch (Exception e) {
            }
            protocol = new ReadArticleReplyListProtocol(time);
            // Only Protocol.ProtocolException is caught, and it is reported as check(false, array)
            // with array still null. Other exceptions, such as a failed cast, propagate.
            AppDataParcel adp = AppDataParcel.class.cast(protocol.submit());
            array = (List<ArticleEntity>) GsonSupport.IMPL.parseJson(adp.getDataString(), new TypeToken<List<ArticleEntity>>() {
            }.getType());
            return check(true, array);
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
            return check(false, array);
        }
    }


    @Override
    protected void changeStatusComplete() {

        // The error text is set before changeStatusError and the base completion run, so the right
        // message is in place when the error view shows.
        if (isNew) {
            ((TextView) error).setText(R.string.text_atme_ierror);
        } else {
            ((TextView) error).setText(R.string.edit_neterror);
        }

        changeStatusError();
        super.changeStatusComplete();
    }

    @Override
    public void onClick(View v) {
        // Clearing isNew before the base handler runs lets the footer load again.
        if (isNew) {
            isNew = false;
        }
        super.onClick(v);
    }

    @Override
    public void loadMore() {
        if (isNew) {
            return;
        }
        super.loadMore();
    }
}
