/*
 * Wraps a dialog's single bottom finish button, found by R.id.v3_dialog_finish. Builder.get
 * creates the hidden implementation and initializes it on the dialog root view. Callers then set
 * the text, an optional color and a finish listener.
 */
package so.ttq.v3.include;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

/**
 * 弹框底部按钮区 01
 */

public interface DialogOptionalbar01Includer extends Includer{

    void showFinishText(String text);
    void showFinishText(String text, int color);

    void setClickListener(ClickListener callListener);

    interface ClickListener {
        void onCallFinish();
    }

    public final class Builder {
        private Builder(){}
        public static DialogOptionalbar01Includer get(View view){
            final DialogOptionalbar01Includer db = new InnerImp();
            db.initialize(view);
            return db;
        }

        private static class InnerImp implements DialogOptionalbar01Includer, View.OnClickListener {

            private TextView mFinish;
            private ClickListener mClickListener;

            public void initialize(View dialogRootView) {
                // mFinish is assigned only here, so initialize must run before any show call. The
                // object acts as its own click handler.
                mFinish = (TextView) V.$(dialogRootView, R.id.v3_dialog_finish);
                mFinish.setOnClickListener(this);
            }

            public void showFinishText(String text) {
                // Concatenating with an empty string turns a null text into the word null.
                mFinish.setText(""+text);
            }

            public void setClickListener(ClickListener callListener) {
                mClickListener = callListener;
            }

            @Override
            public void showFinishText(String text, @ColorInt int color) {
                mFinish.setTextColor(color);
                showFinishText(text);
            }

            @Override
            public void onClick(View view) {
                // Clicks that arrive while no listener is set are dropped.
                if (mClickListener != null) mClickListener.onCallFinish();
            }
        }
    }

}
