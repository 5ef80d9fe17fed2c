/*
 * List adapter for interaction records with paging. It takes the list view and initial data, and
 * supplies ArticleMutuallyListLoader as the load-more footer and ArticleMutuallyListHolder for
 * rows. Each new row holder gets a callback that passes reply clicks on to the listener set
 * through setShowKeyBorde, so a click travels from holder to adapter to fragment to activity.
 */
package so.ttq.v3.activites.articles;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.v3.helper.imageload.ImageHelper;

class ArticleMutuallyListAdapter extends LoadMoreAdapter<ArticleEntity> {
    private ShowKeyBorde showKeyBorde;
    /**
     * Only the most recently created row holder is kept; each getDefualtHolder call overwrites it.
     */
    private ArticleMutuallyListHolder articleMutuallyListHolder;

    public ArticleMutuallyListAdapter(Context context, ListView listView,
                                      List<ArticleEntity> array, final ImageHelper imageHelper) {
        super(context, listView, array);
        this.imageHelper = imageHelper;
    }


    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new ArticleMutuallyListLoader(mContext, this);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // All rows share the one imageHelper for loading avatars.
        articleMutuallyListHolder = new ArticleMutuallyListHolder(mContext, imageHelper);
        articleMutuallyListHolder.setShowKeyBorde(new ArticleMutuallyListHolder.ShowKeyBorde() {
            @Override
            public void showKey(long article, long receiveMember, long parent, String replyName) {
                // The listener is read at click time, not when the holder is created, so holders
                // built before setShowKeyBorde still pass clicks on once it is set. With no
                // listener, clicks are dropped.
                if (showKeyBorde != null) {
                    showKeyBorde.showKey(article,receiveMember,parent,replyName);
                }
            }

            @Override
            public void hideKeyBoder() {
                if (showKeyBorde != null) {
                    showKeyBorde.hideKeyBoder();
                }
            }
        });
        return articleMutuallyListHolder;
    }

    private final ImageHelper imageHelper;

    public void setShowKeyBorde(ShowKeyBorde showKeyBorde) {
        this.showKeyBorde = showKeyBorde;
    }

    public interface ShowKeyBorde {
        void showKey(long article, long receiveMember, long parent, String replyName);
        void hideKeyBoder();
    }
}
