/*
 * Loads "at me" entries of type atMeType, using the dateTime of the adapter's last item as a
 * cursor. The cursor is 0 when the adapter is empty. Each load stores the protocol's isNew flag.
 * While that flag is set, loadMore does nothing and the completion state shows a different error
 * text. A click clears the flag before the base handling.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.R;
import so.ttq.domain.bean.share.AtMeBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetAtMeProtocol;

public class AtMeLoader extends TBaseLoadMoreHolder<AtMeBean> {

	private ImageView no_data;
	private String atMeType;
	private boolean isNew = false;

	public AtMeLoader(Context context,
			LoadMoreAdapter<AtMeBean> adapter,ImageView no_data,String atMeType) {
		super(context, adapter);
		this.no_data = no_data;
		this.atMeType = atMeType;
	}

	@Override
	protected BaseLoadMoreHolder<AtMeBean, RelativeLayout>.Result load(final LoadMoreAdapter<AtMeBean> adapter) {
		long dateTime = 0;
		try {
			// With an empty adapter, lastData can throw either exception; both are caught, so
			// dateTime stays 0 and the first page is requested.
			dateTime = adapter.lastData().dateTime;
		} catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
			LogManager.d("loader", "AtMeLoader->" + e.getMessage());
		}
		final GetAtMeProtocol protocol = new GetAtMeProtocol(mContext,
				dateTime, atMeType);
		boolean result = protocol.submit();
		isNew = protocol.isNew();
		BaseLoadMoreHolder<AtMeBean, RelativeLayout>.Result r = check(result, protocol.getData());

		// A cursor of 0 marks the first page, so only then is the list swapped with no_data on the
		// UI thread depending on whether any entries came back.
		if (dateTime == 0) {
			no_data.post(new Runnable() {
				@Override
				public void run() {
					if (protocol.getData() != null
							&& protocol.getData().size() > 0) {
						getView().setVisibility(View.VISIBLE);
						no_data.setVisibility(View.GONE);
					} else {
						getView().setVisibility(View.GONE);
						no_data.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		return r;
	}

	@Override
	protected void changeStatusComplete() {
		// The error text is chosen by isNew, and the error state is set before the base completion
		// runs.
		if (isNew) {
			((TextView)error).setText(R.string.text_atme_ierror);
		} else {
			((TextView)error).setText(R.string.edit_neterror);
		}
		changeStatusError();
		super.changeStatusComplete();
	}

	@Override
	public void onClick(View v) {
		if (isNew) {
			// Clearing the flag here lets later loadMore calls go through again.
			isNew = false;
		}
		super.onClick(v);
	}


	@Override
	public void loadMore() {
		// No further pages are requested while isNew is set.
		if(isNew){
			return;
		}
		super.loadMore();
	}

}
