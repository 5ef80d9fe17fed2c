/*
 * Fragment that shows the interaction list with pull-to-refresh. A swipe calls the presenter's
 * disposeRefresh, and the presenter answers with showItem for the new records and finishRefesh to
 * stop the spinner. Reply clicks from the adapter are passed on to the ShowKeyBorde listener that
 * the activity sets.
 */
package so.ttq.v3.activites.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;

public class ArticleMutuallyListFragment extends MvpFragment<ArticleMutuallyListContarct.Presenter>
        implements ArticleMutuallyListContarct.View {
    private ListView mListView;
    private SwipeRefreshLayout mRefreshView;

    private ShowKeyBorde showKeyBorde;

    private ArticleMutuallyListAdapter mAdapter;
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The presenter is fetched at swipe time, so it must be attached before the user can
            // pull.
            getPresenter().disposeRefresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Image loader bound to this fragment, handed to the adapter for row avatars.
        ImageHelper imageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);
        // Inflated with a null parent, so the inflater does not apply the layout parameters of the
        // layout file's root.
        View root = inflater.inflate(R.layout.fragment_articlemutuallylist, null);
        mListView = (ListView) V.$(root, R.id.id_listview_01);
        mRefreshView = (SwipeRefreshLayout) V.$(root, R.id.articlemutuallylist_refresh);
        // Starts with null data; rows arrive through showItem or through the adapter's own
        // load-more footer.
        mAdapter = new ArticleMutuallyListAdapter(getActivity(), mListView, null, imageHelper);
        mAdapter.setShowKeyBorde(new ArticleMutuallyListAdapter.ShowKeyBorde() {
            @Override
            public void showKey(long article, long receiveMember, long parent, String replyName) {
                // The activity's listener is read on each click, so it may be set after the view
                // is built; until then clicks are ignored.
                if (showKeyBorde != null) {
                    showKeyBorde.showKey(article, receiveMember, parent, replyName);
                }
            }

            @Override
            public void hideKeyBoder() {
                if (showKeyBorde != null) {
                    showKeyBorde.hideKeyBoder();
                }
            }
        });
        mRefreshView.setOnRefreshListener(mOnRefreshListener);
        return root;
    }

    @Override
    public void showItem(List<ArticleEntity> array) {
        // Replaces the adapter's data with the refreshed list.
        mAdapter.setData(array);
    }

    @Override
    public void finishRefesh() {
        mRefreshView.setRefreshing(false);
    }

    public void setShowKeyBorde(ShowKeyBorde showKeyBorde) {
        this.showKeyBorde = showKeyBorde;
    }

    public interface ShowKeyBorde {
        void showKey(long article, long receiveMember, long parent, String replyName);

        void hideKeyBoder();
    }
}
