/*
 * Holds static helpers that wrap LiveData observers; the private constructor stops anyone from
 * creating an instance.
 */
package so.ttq.base;

import androidx.lifecycle.Observer;

public abstract class Observers {

    private Observers() {
    }

    public static class IgnoreNull<T> implements Observer<T> {
        private final Observer<T> observer;

        public IgnoreNull(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            // Null updates are dropped here, so the wrapped observer only receives non-null
            // values.
            if (t != null) {
                this.observer.onChanged(t);
            }
        }
    }
}
