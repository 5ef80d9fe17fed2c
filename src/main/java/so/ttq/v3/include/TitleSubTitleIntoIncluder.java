/*
 * Holds an item layout's title and subtitle text views and sets their text.
 */
package so.ttq.v3.include;

import android.view.View;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v3.ui.includers.BasicsIncluder;

public class TitleSubTitleIntoIncluder extends BasicsIncluder {

    /**
     * The field initializers below run after super(rootView) returns, so findViewById is called
     * once the base constructor has finished.
     */
    public TitleSubTitleIntoIncluder(View rootView) {
        super(rootView);
    }

    //标题
    public final TextView titleTv = (TextView) findViewById(R.id.app_item_title_tv);
    //子标题
    public final TextView subTitleTv = (TextView) findViewById(R.id.app_item_subtitle_tv);

    public void showTitle(String title) {
        titleTv.setText(title);
    }

    public void showSubTitle(String subTitle) {
        subTitleTv.setText(subTitle);
    }

}
