/*
 * Shows one article category as a lazily loaded, paged list: a header banner of photos, then the
 * articles, then a footer. The first page loads only once both onViewCreated and
 * setUserVisibleHint(true) have run, in either order. Later pages load when the adapter binds a
 * row near the end. getAllArticle fetches a page in a task handed to ThreadUtil.execute and posts
 * the list changes to the UI thread. There, on page 1, up to three leading items become banner
 * photos and the rest are appended to articles. The fields page, isLoading and hasMore are shared
 * between that task and the UI, and they stop loading once a page comes back empty or the activity
 * is gone.
 */
package so.ttq.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.adapter.imp.CycleViewPager2;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.domain.info.HomeArticleInfo;
import so.ttq.domain.info.HomePhotoInfo;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.protocol.iprivate.get.GetArticleListProtocol;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class ArticleCategoryFragment extends AppFragment {
    private static final String TAG = "ArticleCategoryFragment";
    /**
     * Argument key for the category type. newInstance writes it and onCreate reads it back; with
     * no arguments, type stays 0.
     */
    public static final String DATA_TYPE = ArticleCategoryFragment.class.getCanonicalName() + ".type";
    /**
     * View types returned by ArticleAdapter.getItemViewType. The header is always position 0, the
     * footer is the last position, and every position between them is an article.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Puts the category type into the arguments bundle instead of a constructor, so it comes back
     * when the fragment is re-created.
     */
    public static ArticleCategoryFragment newInstance(long type) {
        ArticleCategoryFragment frg = new ArticleCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DATA_TYPE, type);
        frg.setArguments(bundle);
        return frg;
    }

    public long type;

    /**
     * Last page number requested. getAllArticle raises it before each request and lowers it again
     * if the request fails, so the first successful request is page 1.
     */
    public int page;

    public RecyclerView mRecyclerView;
    public ArticleAdapter mArticleAdapter;

    /**
     * isLoading blocks a second request while one is running. hasMore goes false for good once a
     * page returns nothing, so no later bind or visibility change loads again.
     */
    public volatile boolean isLoading = false;
    public volatile boolean hasMore = true;

    /**
     * photos feeds the header banner; it holds at most three items and is filled only from page 1.
     * articles holds every other row in load order.
     */
    public List<HomePhotoInfo> photos = new ArrayList<HomePhotoInfo>();
    public List<HomeDisplayEntry> articles = new ArrayList<HomeDisplayEntry>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getLong(DATA_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against the
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.article_category_page,null);
        mRecyclerView = view.findViewById(R.id.rcv_articles);
        mArticleAdapter = new ArticleAdapter();
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mArticleAdapter);



        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view ready; if the fragment was already marked visible, isCanLoadData starts
        // the first load now.
        isInitView = true;
        isCanLoadData();
    }
    /**
     * 标志位，标志Fragment已经初始化完成。
     */
    private boolean isInitView = false;
    /**
     * 是否对用户可见
     */
    private boolean isVisiable = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible counts; hiding the page leaves isVisiable as it is.
        if (isVisibleToUser) {
            isVisiable = true;
            isCanLoadData();
        }
    }

    /**
     * Starts the first load only when both flags are set, then clears both so later visibility
     * changes do not reload. Further pages come only from the adapter's bind-time trigger.
     */
    private void isCanLoadData() {
        if (isInitView && isVisiable) {
            getAllArticle();
            isVisiable = false;
            isInitView = false;
        }
    }

    public void getAllArticle() {
        // Returns at once while a request is running or after the list has ended.
        if (isLoading || !hasMore) {
            return;
        }
        isLoading = true;

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Example: after two loaded pages, page is 2 and this request asks for page 3. A
                // failure puts page back to 2, so the next call retries page 3.
                page++;
                GetArticleListProtocol protocol = new GetArticleListProtocol(getContext(), page, type);
                boolean success = protocol.submit();
                if (!success) {
                    page--;
                }
                // isLoading is cleared before the UI update runs, so a bind during that gap may
                // start the next page request.
                isLoading = false;
                if (success) {
                    final List data = (List) protocol.getData();
                    // An empty or null page, or a missing activity, ends paging by setting hasMore
                    // to false.
                    if (data != null && data.size() > 0) {
                        if(getActivity()!=null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On page 1 the first up-to-three items are cast to
                                    // HomePhotoInfo for the banner and removed from data, so they
                                    // are not shown again as articles. Example: 10 items give 3
                                    // photos and 7 articles; 2 items give 2 photos and no
                                    // articles.
                                    if (page == 1) {
                                        int len = data.size();

                                        photos.clear();
                                        if (len <= 3) {
                                            photos.addAll(data);
                                        } else if (len > 3) {
                                            photos.add((HomePhotoInfo) data.get(0));
                                            photos.add((HomePhotoInfo) data.get(1));
                                            photos.add((HomePhotoInfo) data.get(2));
                                        }
                                        data.removeAll(photos);
                                    }
                                    // Removing equal entries first keeps an item that comes back
                                    // on a later page from appearing twice; the new copy goes to
                                    // the end.
                                    articles.removeAll(data);
                                    articles.addAll(data);
                                    mArticleAdapter.notifyDataSetChanged();
                                }
                            });
                        }else{
                            hasMore = false;
                        }
                    } else {
                        hasMore = false;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isVisiable=false;
    }
    /**
     * Maps positions to rows: 0 is the banner, 1 to articles.size() are articles at index
     * position-1, and the last position is the footer.
     */
    class ArticleAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Returns null for a view type other than the three constants; getItemViewType only
            // produces those three.
            RecyclerView.ViewHolder holder = null;
            if (viewType == TYPE_ARTICLE) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_article_list3, viewGroup, false);
                holder = new ArticleHolder(view);
            } else if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.header_banner_article_list, viewGroup, false);
                holder = new HeadHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.footer_no_more, viewGroup, false);
                holder = new FootHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            int type = getItemViewType(i);
            if (type == TYPE_HEADER) {
                HeadHolder holder = (HeadHolder) viewHolder;
                holder.mCycleViewPager.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.mCycleViewPager.setData(photos);

            } else if (type == TYPE_ARTICLE) {
                // Offset by one because position 0 is the header.
                final HomeArticleInfo homeArticleInfo = (HomeArticleInfo) articles.get(i-1);
                ArticleHolder holder = (ArticleHolder) viewHolder;
                holder.title.setText(homeArticleInfo.title());
                // A null photoUrl clears the image so a recycled holder does not show the previous
                // article's picture; the tag text is cleared the same way below.
                if (homeArticleInfo.photoUrl() != null) {
                    GlideHelper.displayRoundCornerImgAtlist(getContext(), homeArticleInfo.photoUrl(), holder.pic, .05f);
                } else {
                    holder.pic.setImageDrawable(null);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the click as a user action with the article id before opening
                        // the article page.
                        ActionEntryHelper.INSTANCE.addUserAction(
                            ActionSourceType.OTHER,
                            homeArticleInfo.id(),
                            PageCode.ARTICLE_PAGE,
                            ActionCode.ARTICLE_PAGE_CLICK_ENTER_ARTICLE
                        );
                        WebActivityTest.articleInto(getContext(), homeArticleInfo.clickUrl(), homeArticleInfo.title(), "" + homeArticleInfo.id(), "1");
                    }
                });

                if(!TextUtils.isEmpty(homeArticleInfo.getTag())){

                    holder.tag.setText("#"+homeArticleInfo.getTag());
                }else{
                    holder.tag.setText("");
                }

                holder.count.setText(homeArticleInfo.viewCount()+"阅读数");
                holder.reply_count.setText(homeArticleInfo.replyCount()+"回复");
            }

            // Binding either of the last two positions requests the next page. Example: with 9
            // rows, binding position 7 or 8 calls getAllArticle, which ignores the call while
            // loading or after the end.
            if (i >= getItemCount() - 2) {
                getAllArticle();
            }
        }


        @Override
        public int getItemCount() {
            // With no articles and no photos the count is 0. With 7 articles the count is 9 and the
            // footer is at 8; with photos only, the header and the footer show.
            int len = articles.size();
            if (len == 0 && photos.isEmpty()) {
                return 0;
            } else {
                return len + 2;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ARTICLE;
            }
        }

    }


    /**
     * Holds the views of one article row, looked up once when the holder is created.
     */
    class ArticleHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;

        TextView tag;
        TextView count;
        TextView reply_count;

        public ArticleHolder(@NonNull View itemView) {
            super(itemView);
            pic = ViewUtil.$(itemView,R.id.pic);
            title = ViewUtil.$(itemView,R.id.tv_title);
            tag = ViewUtil.$(itemView,R.id.tvw_tag);
            count = ViewUtil.$(itemView,R.id.tvw_read_count);
            reply_count = ViewUtil.$(itemView,R.id.tvw_reply_count);
        }
    }

    /**
     * Holds the banner pager; onBindViewHolder hands it the photos list on each bind.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        CycleViewPager2 mCycleViewPager;

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            mCycleViewPager = ViewUtil.$(itemView,R.id.cvp_banner);

        }
    }


    /**
     * The footer has no bound data, so the holder keeps only its item view.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
