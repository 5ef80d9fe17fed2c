/*
 * Wraps a dialog's two bottom buttons, cancel on the left (R.id.v3_dialog_cancal) and commit on
 * the right (R.id.v3_dialog_commit). Builder.get builds the hidden implementation and binds it to
 * the dialog root view. One shared click handler then routes each click by view id to the
 * listener's left or right callback.
 */
package so.ttq.v3.include;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

/**
 * 弹框底部按钮区 02
 */

public interface DialogOptionalbar02Includer extends Includer{

    void showLeft(String text);
    void showRight(String text);
    void showLeft(String text, int color);
    void showRight(String text, int color);

    void setClickListener(ClickListener mClickListener);

    interface ClickListener {
        void onClickLeft();
        void onClickRight();
    }

    public final class Builder {
        private Builder(){}
        public static DialogOptionalbar02Includer get(View view){
            final DialogOptionalbar02Includer db = new InnerImp();
            db.initialize(view);
            return db;
        }

        private static class InnerImp implements DialogOptionalbar02Includer, View.OnClickListener {

            private TextView mRight;
            private TextView mLeft;

            private ClickListener mClicklistener;

            public void initialize(View dialogRootView) {
                mRight = (TextView) V.$(dialogRootView, R.id.v3_dialog_commit);
                mLeft = (TextView) V.$(dialogRootView, R.id.v3_dialog_cancal);
                // Both buttons share this object as their click listener, so onClick has to tell
                // them apart by view id.
                mRight.setOnClickListener(this);
                mLeft.setOnClickListener(this);
            }

            public void showLeft(String text) {
                // A null text is shown as the word null because of the string concatenation.
                mLeft.setText(""+text);
            }
            /**
             * The color is set before the text and stays on the view, so later showLeft(text)
             * calls change only the text.
             */
            public void showLeft(String text, @ColorInt int color) {
                mLeft.setTextColor(color);
                showLeft(text);
            }

            public void showRight(String text) {
                mRight.setText(""+text);
            }

            @Override
            public void showRight(String text, int color) {
                mRight.setTextColor(color);
                showRight(text);
            }

            public void setClickListener(ClickListener mClicklistener) {
                this.mClicklistener = mClicklistener;
            }

            @Override
            public void onClick(View view) {
                // Routing uses the same ids as initialize. A click is ignored when no listener is
                // set or when the view id matches neither button.
                if (mClicklistener != null) {
                    if (view.getId() == R.id.v3_dialog_cancal) mClicklistener.onClickLeft();
                    else if (view.getId() == R.id.v3_dialog_commit) mClicklistener.onClickRight();
                }
            }
        }
    }

}
