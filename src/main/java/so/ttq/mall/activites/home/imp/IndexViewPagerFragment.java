/*
 * A fragment page that lists goods in a RecyclerView and loads them page by page from a server.
 * The "type" argument picks the mode: "0" gives a two-column grid fed by GetHotGoodsListProtocol,
 * with a header list of middle goods and a footer link; any other value gives a single column fed
 * by GetBottomGoodsListProtocol with search and sort parameters. Each request runs through
 * ThreadUtil.execute, and its result is applied inside runOnUiThread, where the shared
 * getBottomGoods list and the page counter are updated. onCreate must run before onCreateView and
 * setSearchOrsortType, because they use type and dialog.
 */
package so.ttq.mall.activites.home.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.mall.activites.home.GoodsIndexBean;
import so.ttq.mall.activites.home.MallHomeBean;
import so.ttq.mall.activites.home.adapter.IndexGoodAdapter;
import so.ttq.mall.activites.home.adapter.IndexRecyclerViewAdapter;
import so.ttq.mall.activites.home.protocol.GetBottomGoodsListProtocol;
import so.ttq.mall.activites.home.protocol.GetHotGoodsListProtocol;
import so.ttq.mall.activites.home.protocol.GetIndexGoodsListProtocol;
import so.ttq.mall.dialog.ProgressBarDialog;
import so.ttq.mall.weiget.ScrollableHelper;
import so.ttq.ui.weiget.NoScrollListView;

/**
 * getScrollableView hands mRecyclerView to ScrollableHelper as the view that scrolls inside this
 * container.
 */
public class IndexViewPagerFragment extends Fragment implements ScrollableHelper.ScrollableContainer{


    /**
     * Holds the host activity; it is cast to Activity to post results back to the UI thread.
     */
    private Context mContext;
    /**
     * "0" selects the grid and hot-goods path; any other value selects the linear and bottom-goods
     * path.
     */
    private String type;

    PtrClassicFrameLayout ptrClassicFrameLayout;

    private RecyclerView mRecyclerView;
    private RecyclerAdapterWithHF mAdapter;
    private RecyclerView.Adapter recyclerViewAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressBarDialog dialog;

    /**
     * Backing list shared by IndexRecyclerViewAdapter and this fragment; getIndexViewData clears
     * it, and successful loads append to it inside UI-thread callbacks.
     */
    private List<GoodsIndexBean> getBottomGoods=new ArrayList<>();
    private ViewPager mViewPager;
    private TextView footView_all;
    private ImageView imageView_nodata;

    private IndexGoodAdapter indexGoodAdapter;

    /**
     * 1-based page number; load-more increments it before the request and decrements it when the
     * request fails or returns nothing, so the same page is asked for next time (page 3 empty ->
     * back to 2 -> next try asks for 3 again).
     */
    private int page=1;
    /**
     * searchType and sortType are only sent by GetBottomGoodsListProtocol, so they have no effect
     * when type is "0".
     */
    private int searchType=0;
    private int sortType=0;

    /**
     * Created only for type "0"; it stays null otherwise, hence the null check before showing it.
     */
    private View footView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        mContext= getActivity();
        // getArguments() must be non-null and carry "type", otherwise the call here or type.equals
        // later throws.
        type = getArguments().getString( "type" );
        dialog=new ProgressBarDialog(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate( R.layout.fragment_mall_index, null );

        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById( R.id.test_recycler_view_frame);

        // checkCanDoRefresh returning false means a pull never starts a refresh; the frame is used
        // only for load-more and for the refreshComplete calls.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });

        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);

        if(type.equals( "0" )){
            layoutManager = new GridLayoutManager( mContext,2 );
        }else{
            layoutManager = new LinearLayoutManager(mContext);
        }
        mRecyclerView.setLayoutManager( layoutManager );

        imageView_nodata =(ImageView) view.findViewById( R.id.id_imageview_nodata );


        // The inner adapter and the header/footer wrapper both show getBottomGoods; the wrapper is
        // what the RecyclerView gets.
        recyclerViewAdapter= new IndexRecyclerViewAdapter( mContext,getBottomGoods,type );
        mAdapter=new RecyclerAdapterWithHF( recyclerViewAdapter );

        if(type!=null&&type.equals( "0" )){

            // The header list is empty until getHotGoods sets its adapter from a background
            // request.
            NoScrollListView listView = new NoScrollListView( mContext );
            mAdapter.addHeader( listView );

             footView= LayoutInflater.from( mContext ).inflate( R.layout.mall_index_foot_view,null );
             footView_all =(TextView) footView.findViewById( R.id.id_textview_01 );
            footView_all.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Jumps the pager to item getOffscreenPageLimit()+1 (a limit of 1 opens item
                    // 2); setViewPage must have been called before the click.
                    mViewPager.setCurrentItem(mViewPager.getOffscreenPageLimit()+1 );
                }
            } );

            // The footer stays hidden until a load-more for type "0" returns an empty page.
            footView.setVisibility( View.GONE );
            mAdapter.addFooter(  footView);

            getHotGoods(listView);
        }
        mRecyclerView.setAdapter( mAdapter );

        // The dialog is only dismissed by this load; it is shown only in setSearchOrsortType.
        getIndexViewData(dialog);

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getMoreNetData();
            }

        });

        return view;
    }

    /**
     * On success, fills the header list with getMiddleGoods() from the index protocol; on failure
     * the header stays empty.
     */
    private void getHotGoods(final NoScrollListView listView){

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
            GetIndexGoodsListProtocol mGetIndexGoodsListProtocol = new GetIndexGoodsListProtocol( mContext );
            // getData is read only after submit() reports success, on the worker thread, and then
            // used on the UI thread.
            if(mGetIndexGoodsListProtocol.submit()){
            final MallHomeBean mMoled = (MallHomeBean) mGetIndexGoodsListProtocol.getData();
            ((Activity)mContext).runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    indexGoodAdapter = new IndexGoodAdapter( mContext, mMoled.getMiddleGoods() );
                    listView.setAdapter( indexGoodAdapter );
                }
            } );
            }
            }
        });

    }


    /**
     * Restarts from page 1 with an empty list. The dialog is dismissed when the request
     * finishes, whether or not it succeeds.
     */
    private void getIndexViewData(final Dialog dialog){

        // Resetting first makes the results replace the list instead of adding to it.
        page=1;
        getBottomGoods.clear();
        mAdapter.notifyDataSetChanged();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if(type.equals( "0" )){

                    final GetHotGoodsListProtocol getHotGoodsListProtocol=new GetHotGoodsListProtocol( mContext,type ,page);

                    if(getHotGoodsListProtocol.submit()){
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getBottomGoods.addAll( (List<GoodsIndexBean>)getHotGoodsListProtocol.getData());
                                // The no-data image depends on the whole list after the append,
                                // which after the reset equals this page's size.
                                if(getBottomGoods.size()==0){
                                    imageView_nodata.setVisibility( View.VISIBLE );
                                }else{
                                    imageView_nodata.setVisibility( View.GONE );
                                }
                                dialog.dismiss();
                                mAdapter.notifyDataSetChanged();
                                ptrClassicFrameLayout.refreshComplete();
                                // Re-enables load-more, which an earlier empty page may have
                                // answered with loadMoreComplete(false).
                                ptrClassicFrameLayout.setLoadMoreEnable( true );
                                ptrClassicFrameLayout.loadMoreComplete( true );
                            }
                        });
                    }else{
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                ptrClassicFrameLayout.refreshComplete();
                            }
                        });
                    }

                }else{

                    // Same flow as the hot branch, but the goods come from the bean's
                    // getBottomGoods() and the request carries searchType and sortType.
                    final GetBottomGoodsListProtocol getBottomGoodsListProtocol=
                            new GetBottomGoodsListProtocol( mContext,type ,page,2,searchType,sortType);

                    if(getBottomGoodsListProtocol.submit()){
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getBottomGoods.addAll(((MallHomeBean) getBottomGoodsListProtocol.getData()).getBottomGoods());
                                if(getBottomGoods.size()==0){
                                    imageView_nodata.setVisibility( View.VISIBLE );
                                }else{
                                    imageView_nodata.setVisibility( View.GONE );
                                }
                                dialog.dismiss();

                                mAdapter.notifyDataSetChanged();
                                ptrClassicFrameLayout.refreshComplete();
                                ptrClassicFrameLayout.setLoadMoreEnable( true );
                                ptrClassicFrameLayout.loadMoreComplete( true );
                            }
                        });
                    }else{
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                ptrClassicFrameLayout.refreshComplete();
                            }
                        });
                    }
                }
            }
        });
    }

    private void getMoreNetData(){
        // Incremented on the calling thread before the worker starts, so the request asks for the
        // next page.
        page++;

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                if(type.equals( "0" )){

                    final GetHotGoodsListProtocol getHotGoodsListProtocol=new GetHotGoodsListProtocol( mContext,type ,page);

                    if(getHotGoodsListProtocol.submit()){
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // An empty page undoes the increment, shows this fragment's footer
                                // link, hides the frame's own footer and reports no more data.
                                if( ((List) getHotGoodsListProtocol.getData()).size()>0){
                                    getBottomGoods.addAll( (List<GoodsIndexBean>) getHotGoodsListProtocol.getData() );
                                    recyclerViewAdapter.notifyDataSetChanged();

                                    ptrClassicFrameLayout.setLoadMoreEnable( true );
                                    ptrClassicFrameLayout.loadMoreComplete( true );

                                }else{
                                    page--;
                                    if(footView!=null){
                                        footView.setVisibility( View.VISIBLE );
                                    }
                                    ptrClassicFrameLayout.setFootVisibility( false );
                                    ptrClassicFrameLayout.loadMoreComplete( false );

                                }

                            }
                        });
                    }else{
                        // On failure the page is rolled back on the worker thread before the UI
                        // shows the failure state.
                        page--;

                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ptrClassicFrameLayout.setShowFail();
                            }
                        });
                    }

                }else{

                    final GetBottomGoodsListProtocol getBottomGoodsListProtocol=
                            new GetBottomGoodsListProtocol( mContext,type ,page,2,searchType,sortType);

                    if(getBottomGoodsListProtocol.submit()){
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the hot branch, an empty page here only rolls back the
                                // page and reports no more data, without touching any footer.
                                if(((MallHomeBean) getBottomGoodsListProtocol.getData()).getBottomGoods().size()>0){
                                    getBottomGoods.addAll(((MallHomeBean) getBottomGoodsListProtocol.getData()).getBottomGoods());
                                    recyclerViewAdapter.notifyDataSetChanged();
                                    ptrClassicFrameLayout.setLoadMoreEnable( true );
                                    ptrClassicFrameLayout.loadMoreComplete( true );

                                }else{
                                    page--;
                                    ptrClassicFrameLayout.loadMoreComplete( false );

                                }
                            }
                        });
                    }else{
                        page--;

                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ptrClassicFrameLayout.setShowFail();
                            }
                        });
                    }
                }

            }
        });

    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Returns null unless type is "0" and onCreateView has run.
     */
    public TextView getFootView_all(){

        return footView_all;
    }

    /**
     * Provides the pager that the footer click moves; without it that click throws.
     */
    public void setViewPage(ViewPager viewPager){

        mViewPager=viewPager;
    }


    /**
     * Shows the dialog, then stores the new parameters and reloads from page 1; the reload, which
     * later dismisses the dialog, happens only when type is non-null.
     */
    public void setSearchOrsortType(int searchType,int sortType){
        dialog.show();

        if(type!=null){
            this.searchType=searchType;
            this.sortType=sortType;

            getIndexViewData(dialog);
        }


    }


}
