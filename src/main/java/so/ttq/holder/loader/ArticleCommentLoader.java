/*
 * Pages through the comments of one article. Each load requests the current page for articleID.
 * The page number moves forward only when the request succeeds, so a failed page is asked for
 * again on the next load.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;

import so.ttq.domain.bean.other.WebCommentBean;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetWebCommentProtocol;

public class ArticleCommentLoader  extends TBaseLoadMoreHolder<WebCommentBean> {


	private String articleID;
	private int page = 1;

	public ArticleCommentLoader(Context context,
			LoadMoreAdapter<WebCommentBean> adapter, String articleID) {
		super(context, adapter);
		this.articleID = articleID;
	}

	@Override
	protected BaseLoadMoreHolder<WebCommentBean, RelativeLayout>.Result load(LoadMoreAdapter<WebCommentBean> adapter) {
		GetWebCommentProtocol protocol = new GetWebCommentProtocol(mContext,page,articleID);
		boolean result = protocol.submit();
		
		if(result){
			page++;
		}
		
		return check(result, protocol.getData());
	}

	@Override
	public void reset() {
		// The page is cleared before the base reset, so the next load starts again from the first
		// page.
		page = 1;
		super.reset();
	}
}
