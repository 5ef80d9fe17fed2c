/*
 * Loads the user's collected items of type srcType page by page. On the first page it posts to the
 * UI thread to show no_data when nothing came back, and to show this footer only when the page
 * holds more than nine items. The page number moves forward only on success.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetTypeCollectProtocol;

public class CollectListLoader extends TBaseLoadMoreHolder<MyCollectBean> {

	private long srcType;
	private int page = 1;
	private ImageView no_data;

	public CollectListLoader(Context context,
			LoadMoreAdapter<MyCollectBean> adapter, long srcType, ImageView no_data) {
		super(context, adapter);
		this.srcType = srcType;
		this.no_data=no_data;
	}

	@Override
	protected BaseLoadMoreHolder<MyCollectBean, RelativeLayout>.Result load(LoadMoreAdapter<MyCollectBean> adapter) {
		final GetTypeCollectProtocol getTypeCollectProtocol = new GetTypeCollectProtocol(
				mContext, srcType, page);
		boolean result = getTypeCollectProtocol.submit();

		if(page == 1){
			no_data.post(new Runnable() {
				@Override
				public void run() {
					if (getTypeCollectProtocol.getData()!=null && getTypeCollectProtocol.getData().size()>0){
						no_data.setVisibility(View.GONE);
					}else {
						no_data.setVisibility(View.VISIBLE);
					}

					// For example, 10 items show the footer and 9 hide it; an empty or null list
					// shows no_data and hides the footer.
					if (getTypeCollectProtocol.getData() != null && getTypeCollectProtocol.getData().size()>9){
						getView().setVisibility(View.VISIBLE);
					}else{
						getView().setVisibility(View.GONE);
					}

				}
			});
		}

		if (result) {
			page++;
		}
		return check(result, getTypeCollectProtocol.getData());
	}

	@Override
	public void reset() {
		// The page is cleared before the base reset, so the next load asks for page 1 again.
		page = 1;
		super.reset();
	}
}
