/*
 * Base for a chat row's sub-modules: each keeps the row view and the item the holder last set, and
 * redraws itself in refresh().
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;

abstract class AbstarctModule {

	private final View rootView;
	private ChatingMsgItem mItem;

	AbstarctModule(View rootView) {
		this.rootView = rootView;
	}

	public void set(ChatingMsgItem item) {
		this.mItem = item;
	}

	public ChatingMsgItem get() {
		return mItem;
	}

	public abstract void refresh();

}
