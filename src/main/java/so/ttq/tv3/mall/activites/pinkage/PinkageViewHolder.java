/*
 * Looks up the views of one pinkage card item once and exposes setters for its texts and price
 * colors, so callers such as PinkageHistoryHolder never use view ids directly.
 */
package so.ttq.tv3.mall.activites.pinkage;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import so.ttq.R;

class PinkageViewHolder {
	private final View moneyBackgroundView;
	private final TextView titleTv;
	private final TextView titleDescriptionTv;
	private final TextView descriptionTv;
	private final TextView oldPriceTv;
	private final TextView newPriceTv;
	private final TextView newPriceUnitTv;
	private final View rootView;

	PinkageViewHolder(View rootView) {
		this.rootView = rootView;
		moneyBackgroundView = rootView.findViewById(R.id.app_item_group);
		titleTv = rootView.findViewById(R.id.app_item_title_tv);
		titleDescriptionTv = rootView.findViewById(R.id.app_item_title_description_tv);
		descriptionTv = rootView.findViewById(R.id.app_item_description_tv);
		oldPriceTv = rootView.findViewById(R.id.app_item_old_price_tv);
		newPriceTv = rootView.findViewById(R.id.app_item_new_price_tv);
		newPriceUnitTv = rootView.findViewById(R.id.app_item_new_price_unit_tv);
	}


	/**
	 * Only a GradientDrawable background is tinted through setColor; a missing background or any
	 * other drawable type leaves the view unchanged.
	 */
	void setMoneyBackground(int color) {
		Drawable background = moneyBackgroundView.getBackground();
		if (background == null) {
			return;
		}
		if (background instanceof GradientDrawable) {
			((GradientDrawable) background).setColor(color);
		}
	}

	/**
	 * One color is applied to the old price, the new price and the price unit together, so the
	 * validity label shown in the old-price view matches the price.
	 */
	void setMoneyTextColor(int color) {
		newPriceUnitTv.setTextColor(color);
		newPriceTv.setTextColor(color);
		oldPriceTv.setTextColor(color);
	}

	/**
	 * Gives callers the old-price view itself, for changes that the show methods don't cover.
	 */
	TextView getOldPriceTv() {
		return oldPriceTv;
	}

	void showOldPrice(final String price) {
		oldPriceTv.setText(price);
	}

	void showNewPrice(final String price) {
		newPriceTv.setText(price);
	}

	void showTitleDescription(final String description) {
		titleDescriptionTv.setText(description);
	}

	void showTitle(final String title) {
		titleTv.setText(title);
	}

	void showDescription(final String description) {
		descriptionTv.setText(description);
	}
}
