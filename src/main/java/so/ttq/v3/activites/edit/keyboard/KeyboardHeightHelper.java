/*
 * Measures the soft keyboard height once and shares it through a static cache backed by shared
 * preferences, where -1 means not yet measured. DefaultImpl loads the stored value when it is
 * constructed. Only while the height is unknown does it listen to global layouts of the activity's
 * decor view, asking the strategy on each pass. The first positive height removes that listener,
 * is saved and cached, and is handed to every queued listener, after which the queue is emptied.
 * Listeners registered once a height is known are called at once instead of queued.
 */
package so.ttq.v3.activites.edit.keyboard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public interface KeyboardHeightHelper {

    boolean isCalcKeyboardHeight();

    int getKeyboardHeight();

    void registerOnGetKeyboardHeightListener(KeyboardHeightHelper.OnGetKeyboardHeightListener listener);

    interface OnGetKeyboardHeightListener {
        void onGetKeyboardHeight(int keyboardInfo);
    }

    class DefaultImpl implements KeyboardHeightHelper,ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Returned by getKeyboardHeight while nothing is stored; it is never cached or saved, so
         * isCalcKeyboardHeight stays false.
         */
        static final int DEFAULT_KEYBOARD_HEIGHT=747;
        static final String KEY_KEYBOARD_HEIGHT = "KeyboardInfo.Height";

        //cache keyboard height
        static int mCacheKeyboardHeight;
        private final Activity mActivity;
        private final SharedPreferences mSharedPreferences;
        private final List<OnGetKeyboardHeightListener> mOnGetKeyboardHeightListener = new ArrayList<>();
        private final KeyBoardHeightStrategy mStrategy=new DefaultKeyBoardHeightStrategy();

        public DefaultImpl(Activity activity) {
            this.mActivity = activity;
            this.mSharedPreferences = activity.getSharedPreferences("keyboardInfo", 0);
            // The cache is static, so each new instance overwrites the value seen by all others
            // with what is stored.
            mCacheKeyboardHeight = loadFromLocal();
            if (!isCalcKeyboardHeight()){
                activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }

        @Override
        public int getKeyboardHeight() {
            // A -1 cache is rechecked against storage on each call, which picks up a height that
            // another instance saved later.
            if (-1==mCacheKeyboardHeight){
                int h=loadFromLocal();
                if (-1==h){
                    return DEFAULT_KEYBOARD_HEIGHT;
                }
                mCacheKeyboardHeight=h;
            }
            return mCacheKeyboardHeight;
        }

        @Override
        public boolean isCalcKeyboardHeight() {
            return -1!=mCacheKeyboardHeight;
        }

        @Override
        public void registerOnGetKeyboardHeightListener(OnGetKeyboardHeightListener listener) {
            if (isCalcKeyboardHeight()){
                listener.onGetKeyboardHeight(mCacheKeyboardHeight);
            }else {
                mOnGetKeyboardHeightListener.add(listener);
            }
        }

        @Override
        public void onGlobalLayout() {
            int h=mStrategy.calcKeyBoardHeight(new Object[]{mActivity});
            // A zero or negative result means no keyboard was measured, so the listener stays
            // attached for the next layout pass.
            if (h>0){
                mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                saveToLocal(h);
                this.mCacheKeyboardHeight=h;
                for (int i=0,len=this.mOnGetKeyboardHeightListener.size();i<len;i++){
                    try{
                        this.mOnGetKeyboardHeightListener.get(i).onGetKeyboardHeight(h);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Clearing after the loop drops the listeners served here; an exception from one
                // is printed and does not stop the rest.
                this.mOnGetKeyboardHeightListener.clear();
            }
        }

        int loadFromLocal() {
            return mSharedPreferences.getInt(KEY_KEYBOARD_HEIGHT, -1);
        }

        void saveToLocal(int height){
            // commit() writes synchronously on the calling thread, which for a layout callback is
            // the UI thread.
            mSharedPreferences.edit().putInt(KEY_KEYBOARD_HEIGHT,height).commit();
        }

    }

}
