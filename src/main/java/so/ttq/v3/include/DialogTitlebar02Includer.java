/*
 * Binds only the title text of a dialog's top bar, found by R.id.v3_dialog_title. Builder.get
 * creates and initializes the hidden implementation, and it exposes no click handling.
 */
package so.ttq.v3.include;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

/**
 * 弹框顶部标题栏 02
 */

public interface DialogTitlebar02Includer extends Includer {

    void showTitle(String text);
    void showTitle(String text, int color);

    public final class Builder {
        private Builder(){}
        public static DialogTitlebar02Includer get(View view){
            final DialogTitlebar02Includer db = new InnerImp();
            db.initialize(view);
            return db;
        }

        private static class InnerImp implements DialogTitlebar02Includer {

            private TextView mTitle;

            public void initialize(View dialogRootView) {
                mTitle = (TextView) V.$(dialogRootView, R.id.v3_dialog_title);
            }

            public void showTitle(String text) {
                // Unlike the sibling includers, the text is passed as it is, so a null goes
                // straight to TextView.setText, which shows an empty title.
                mTitle.setText(text);
            }

            public void showTitle(String text, @ColorInt int color) {
                mTitle.setTextColor(color);
                showTitle(text);
            }
        }
    }

}
