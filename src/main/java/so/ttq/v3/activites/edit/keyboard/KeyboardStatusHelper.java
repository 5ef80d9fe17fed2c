/*
 * Tracks whether the soft keyboard is open by rerunning the height strategy on every global layout
 * of the activity's decor view and treating a positive height as open. Listeners are told only on
 * a transition, so repeated layouts with the same state send nothing. The starting state comes
 * from the constructor, and destroy() detaches the layout listener and drops all listeners.
 */
package so.ttq.v3.activites.edit.keyboard;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public interface KeyboardStatusHelper {

    void registerOnKeyboardStatusChangeListener(KeyboardStatusHelper.OnKeyboardStatusChangeListener l);

    void unregisterOnKeyboardStatusChangeListener(KeyboardStatusHelper.OnKeyboardStatusChangeListener l);

    void destroy();

    boolean isOpen();

    interface OnKeyboardStatusChangeListener {
        void onkeyboardStatusChange(boolean open);
    }

    class DefaultImpl implements KeyboardStatusHelper, ViewTreeObserver.OnGlobalLayoutListener {

        private final List<KeyboardStatusHelper.OnKeyboardStatusChangeListener> mOnKeyboardStatsuChangeListeners = new ArrayList<>();
        private final Activity mActivity;
        private final KeyBoardHeightStrategy mCalcStrategy = new DefaultKeyBoardHeightStrategy();

        private boolean isOpen;

        public DefaultImpl(Activity context, boolean show) {
            this.mActivity = context;
            this.isOpen = show;
            // Attached at construction, so a layout pass can fire before any listener is
            // registered; destroy() must run to detach it.
            context.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public synchronized void registerOnKeyboardStatusChangeListener(OnKeyboardStatusChangeListener l) {
            this.mOnKeyboardStatsuChangeListeners.add(l);
        }

        @Override
        public synchronized void unregisterOnKeyboardStatusChangeListener(OnKeyboardStatusChangeListener l) {
            this.mOnKeyboardStatsuChangeListeners.remove(l);
        }

        @Override
        public synchronized void destroy() {
            this.mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.mOnKeyboardStatsuChangeListeners.clear();
        }

        @Override
        public boolean isOpen() {
            return this.isOpen;
        }

        /**
         * Runs under the same lock as register and unregister, so another thread cannot change the
         * list mid-loop.
         */
        synchronized void notifyStatusChangeListener(boolean open) {
            for (int i = 0; i < this.mOnKeyboardStatsuChangeListeners.size(); i++) {
                this.mOnKeyboardStatsuChangeListeners.get(i)
                        .onkeyboardStatusChange(open);
            }
        }

        @Override
        public void onGlobalLayout() {
            int h = this.mCalcStrategy.calcKeyBoardHeight(new Object[]{this.mActivity});

            if (h > 0) {//show
                // The flag is flipped before notifying, so a listener calling isOpen() sees the
                // new state.
                if (!isOpen) {
                    isOpen = true;
                    notifyStatusChangeListener(true);
                }
            } else {
                if (isOpen) {
                    isOpen = false;
                    notifyStatusChangeListener(false);
                }
            }
        }

    }
}
