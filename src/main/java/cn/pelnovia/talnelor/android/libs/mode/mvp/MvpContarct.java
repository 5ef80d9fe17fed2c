/*
 * Declares the view, presenter and model roles of an MVP setup, a model that keeps callbacks by
 * tag, and a dispatcher task that carries the callback it reports to.
 */
package cn.pelnovia.talnelor.android.libs.mode.mvp;

import cn.pelnovia.talnelor.android.libs.thread.ThreadDispatcher;

public interface MvpContarct {

    interface View<P extends Presenter> {
        P getPresenter();

        void setPresenter(P presenter);
    }

    interface Presenter {
        void destroy();
    }

    interface Moled<Callback> {
        void registerCallback(String tag, Callback callback);

        void unregisterCallback(String tag);

        Callback findCallbackByTag(String tag);

        void destroy();
    }

    abstract class Task<Callback> extends ThreadDispatcher.Task {
        private final Callback mCallback;

        public Task(Callback weakedReferenceCallback) {
            mCallback = weakedReferenceCallback;
        }

        /**
         * Returns the object passed to the constructor, unchanged.
         */
        protected final Callback callback() {
            return mCallback;
        }

    }
}
