/*
 * Runs one page of a paged order list, binding a MyOrderAdapter to the page's ListView and a
 * no-data image. The pages share state through the fragment list held by viewPageAdapter. When a
 * child activity returns a result, this page finds the order with the matching sn in its siblings
 * and removes it, rewrites its status, or copies it onto another page. setAdapter must be called
 * before those cross-page methods, and each sibling must have passed onViewCreated so that
 * getMyOrderAdapter is non-null.
 */
package so.ttq.tv3.mall.activites.myOrder.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.R;
import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;
import so.ttq.tv3.mall.activites.myOrder.adapter.MyOrderAdapter;
import so.ttq.tv3.mall.activites.myOrder.adapter.MyOrderViewPageAdapter;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class MyOrderViewPageFragment extends V3BasisFragment {

    private MyOrderAdapter myOrderAdapter;
    private ListView mListview;
    private Activity context;
    private MyOrderViewPageAdapter viewPageAdapter;
    private int position;
    private ImageView imageView_nodata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is captured before super.onCreate, so later cross-page updates can post
        // work to the UI thread through it.
        context = getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_order_viewpage, null);
        // A Bundle of arguments must have been set on the fragment; without a "position" entry,
        // the page index defaults to -1.
        position = getArguments().getInt("position", -1);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview = (ListView) view.findViewById(R.id.id_listview_01);
        imageView_nodata = (ImageView) view.findViewById(R.id.id_imageview_nodata);
        // The page at index 3 is passed to the adapter as 4, while every other index passes
        // through unchanged.
        if (position == 3) {
            position = 4;
        }
        // The adapter starts with null data and receives this fragment, so getData() may stay null
        // until it loads.
        myOrderAdapter = new MyOrderAdapter(context, mListview, null, this, position, imageView_nodata);
    }

    /**
     * This holds the shared fragment list; delOrder, editAllOrder, editOrder and editFinishhOrder
     * all read it.
     */
    public void setAdapter(MyOrderViewPageAdapter viewPageAdapter) {
        this.viewPageAdapter = viewPageAdapter;
    }

    public MyOrderAdapter getMyOrderAdapter() {
        return myOrderAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 21, a missing "status" extra reads as -1, matches no branch and does
        // nothing. Status 1 traces to removal from page 1 onward, then status 4 set on page 0.
        // Statuses 5 to 7 remove the order from every page, page 0 included.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            if (data.getIntExtra("status", -1) == 0) {
                delOrder(data.getStringExtra("sn"), 1);
                editAllOrder(data.getStringExtra("sn"), 5);
            } else if (data.getIntExtra("status", -1) == 1 || data.getIntExtra("status", -1)
                    == 2) {
                delOrder(data.getStringExtra("sn"), 1);
                editAllOrder(data.getStringExtra("sn"), 4);
            } else if (data.getIntExtra("status", -1) == 3) {
                delOrder(data.getStringExtra("sn"), 1);
                editAllOrder(data.getStringExtra("sn"), 3);
                // Only this page's no-data image is hidden here; the sibling pages are handled
                // inside delOrder.
                imageView_nodata.setVisibility(View.GONE);
            } else if (data.getIntExtra("status", -1) == 5
                    || data.getIntExtra("status", -1) == 6
                    || data.getIntExtra("status", -1) == 7) {
                delOrder(data.getStringExtra("sn"), 0);
            } else if (data.getIntExtra("status", -1) == 4) {
                editFinishhOrder(data.getStringExtra("sn"), 4);
            }
        } else if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            // Request 23 always marks the order finished and copies it to page 4, without looking
            // at any status extra.
            editFinishhOrder(data.getStringExtra("sn"), 4);
        }
    }

    /**
     * page is the first index scanned, so passing 1 leaves page 0 untouched. The call can arrive
     * from a non-UI thread, so the view update is run directly on the UI thread or posted to it.
     */
    public void delOrder(String sn, int page) {
        for (int j = page; j < viewPageAdapter.getCount(); j++) {
            // The cast assumes that every entry in the shared list is a MyOrderViewPageFragment.
            final MyOrderViewPageFragment pageFragment = (MyOrderViewPageFragment) viewPageAdapter.getFragment().get(j);
            final MyOrderAdapter adapter = pageFragment.getMyOrderAdapter();
            if (adapter.getData() != null) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (sn.equals(adapter.getData().get(i).order_sn)) {
                        adapter.remove(adapter.getData().get(i));
                        if(ThreadKit.currentThreadIsUi()){
                            // The order is already removed, so showLoadView judges the list by
                            // its current size.
                            showLoadView(pageFragment, adapter, 0);
                        }else {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoadView(pageFragment, adapter, 0);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    public void editAllOrder(String sn, int status) {
        // Page 0 keeps the order and only has its status rewritten in place, and runOnUiThread
        // runs the refresh at once when already on the UI thread.
        final MyOrderAdapter finalAdapter = ((MyOrderViewPageFragment) viewPageAdapter.getFragment().get(0)).getMyOrderAdapter();
        if (finalAdapter.getData() != null) {
            for (int i = 0; i < finalAdapter.getData().size(); i++) {
                if (sn.equals(finalAdapter.getData().get(i).order_sn)) {
                    finalAdapter.getData().get(i).status = status;
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finalAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    /**
     * The source page is fixed at index 1; a matching bean is removed there, restamped with the
     * new status, and appended to page pageIndex.
     */
    public void editOrder(String sn, int pageIndex, int status) {
        MyOrderViewPageFragment pageFragment = (MyOrderViewPageFragment) viewPageAdapter.getFragment().get(1);
        MyOrderAdapter myOrderAdapter = pageFragment.getMyOrderAdapter();
        if (myOrderAdapter.getData() != null) {
            for (int i = 0; i < myOrderAdapter.getData().size(); i++) {
                if (sn.equals(myOrderAdapter.getData().get(i).order_sn)) {
                    MyOrderBean bean = myOrderAdapter.getData().get(i);
                    myOrderAdapter.remove(bean);
                    bean.status = status;
                    // If pageIndex is outside the fragment list, the bean is only removed and is
                    // not added anywhere.
                    if (viewPageAdapter.getFragment().size() > pageIndex) {
                        MyOrderViewPageFragment pageFragment2 = (MyOrderViewPageFragment) viewPageAdapter
                                                                    .getFragment().get
                                                                    (pageIndex);
                        MyOrderAdapter myOrderAdapter1 = pageFragment2.getMyOrderAdapter();
                        showLoadView(pageFragment2, myOrderAdapter1, 1);
                        myOrderAdapter1.addData(bean);
                    }
                }
            }
        }
    }

    /**
     * The status is always set to 4; pageIndex only chooses the page that receives the bean.
     */
    public void editFinishhOrder(String sn, int pageIndex) {
        MyOrderAdapter myOrderAdapter = ((MyOrderViewPageFragment) viewPageAdapter.getFragment().get(0)).getMyOrderAdapter();
        if (myOrderAdapter.getData() != null) {
            for (int i = 0; i < myOrderAdapter.getData().size(); i++) {
                if (sn.equals(myOrderAdapter.getData().get(i).order_sn)) {
                    MyOrderBean bean = myOrderAdapter.getData().get(i);
                    bean.status = 4;
                    myOrderAdapter.notifyDataSetChanged();
                    if (viewPageAdapter.getFragment().size() > pageIndex) {
                        MyOrderViewPageFragment pageFragment2 = (MyOrderViewPageFragment) viewPageAdapter.getFragment().get
                                (pageIndex);
                        MyOrderAdapter myOrderAdapter1 = pageFragment2.getMyOrderAdapter();
                        showLoadView(pageFragment2, myOrderAdapter1, 1);
                        // The same bean object now sits on both page 0 and the destination page,
                        // so a later status change to it shows on both.
                        myOrderAdapter1.addData(bean);
                    }
                }
            }
        }
    }

    /**
     * i is the pending change in row count: 0 after a removal, +1 before an add.
     */
    private void showLoadView(MyOrderViewPageFragment pageFragment, MyOrderAdapter finalAdapter, int i) {
        // With 1 row left after a removal (i=0), the sum is 1, so the image is hidden; with 0 rows
        // before an add (i=1), the sum is also 1 and the image is hidden.
        if (finalAdapter != null && finalAdapter.getData() != null && (finalAdapter.getData().size() + i) <= 0) {
            pageFragment.imageView_nodata.setVisibility(View.VISIBLE);
        } else {
            pageFragment.imageView_nodata.setVisibility(View.GONE);
        }
        // The load view needs at least 2 counted rows: 1 row with i=0 hides it, and 1 row with i=1
        // shows it.
        if (finalAdapter != null && finalAdapter.getData() != null && (finalAdapter.getData().size() + i) < 2) {
            finalAdapter.getLoadView().setVisibility(View.GONE);
        } else {
            finalAdapter.getLoadView().setVisibility(View.VISIBLE);
        }
    }
}
