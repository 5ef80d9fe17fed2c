/*
 * Supplies the lecture list of one topic. Each row gets a fresh SweetClassListHolder, and the
 * load-more holder is given this adapter and the topic id passed to the constructor.
 */
package so.ttq.tv3.sweetclass.adapter;

import android.content.Context;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.tv3.sweetclass.protocol.SweetClassLoadHolder;

public class SweetListAdapter extends BaseLoadAdapter {
  private String topicId;

  public SweetListAdapter(Context context, ListView listView, List data, String topicId) {
    super(context, listView, data);
    this.topicId = topicId;
  }

  @Override protected BasePostionHolder getDefualtHolder(Context context) {
    return new SweetClassListHolder(context);
  }

  @Override protected BaseLoadMoreHolder getLoadHolder() {
    return new SweetClassLoadHolder(mContext, this, topicId);
  }
}
