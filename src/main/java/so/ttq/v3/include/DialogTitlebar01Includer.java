/*
 * Binds a dialog's top title bar: a title text plus left cancel and right commit buttons, found by
 * id under the dialog root. Builder.build creates the hidden implementation and initializes it.
 * Its factory method is named build, while the sibling includers use get.
 */
package so.ttq.v3.include;

import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

/**
 * 弹框顶部标题栏 01
 */

public interface DialogTitlebar01Includer extends Includer {

    void showTitle(String text);
    void showLeft(String text);
    void showRight(String text);

    void setClickListener(ClickListener clicklistener);

    interface ClickListener {

        void clickLeft();

        void clickRight();
    }

    public final class Builder {
        private Builder(){}
        public static DialogTitlebar01Includer build(View view){
            final DialogTitlebar01Includer db = new InnerImp();
            db.initialize(view);
            return db;
        }

        private static class InnerImp implements DialogTitlebar01Includer, View.OnClickListener {

            private TextView mTitle;
            private TextView mRight;
            private TextView mLeft;

            private ClickListener mClickListener;

            public void initialize(View dialogRootView) {
                mTitle = (TextView) V.$(dialogRootView, R.id.v3_dialog_title);
                // These are the same ids DialogOptionalbar02Includer uses for its left and right
                // buttons.
                mRight = (TextView) V.$(dialogRootView, R.id.v3_dialog_commit);
                mLeft = (TextView) V.$(dialogRootView, R.id.v3_dialog_cancal);
                // Only the two buttons get this click handler, so the title does not report clicks
                // through this class.
                mLeft.setOnClickListener(this);
                mRight.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    // Commit maps to clickRight and cancel to clickLeft. While no listener is set,
                    // clicks are dropped.
                    if (view.getId() == R.id.v3_dialog_commit) mClickListener.clickRight();
                    else if (view.getId() == R.id.v3_dialog_cancal) mClickListener.clickLeft();
                }
            }

            public void setClickListener(ClickListener clicklistener) {
                mClickListener = clicklistener;
            }

            public void showTitle(String text) {
                // No color variant exists for these setters, and a null text shows as the word
                // null.
                mTitle.setText(""+text);
            }

            @Override
            public void showLeft(String text) {
                mLeft.setText(""+text);
            }

            @Override
            public void showRight(String text) {
                mRight.setText(""+text);
            }
        }
    }

}
