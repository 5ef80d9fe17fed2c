/*
 * A load-state view for the pinkage history screen that hands the view animator to
 * InCommonUseLoadIncluder and adds no behavior of its own.
 */
package so.ttq.tv3.mall.activites.pinkage;

import android.view.View;

import com.belbefen.core.components.loader.InCommonUseLoadIncluder;

class PinkageHistoryLoadIncluder extends InCommonUseLoadIncluder {

	public PinkageHistoryLoadIncluder(View viewAnimator) {
		super(viewAnimator);
	}

	@Override
	protected void initChildViews(View view) {
		super.initChildViews(view);
	}
}
