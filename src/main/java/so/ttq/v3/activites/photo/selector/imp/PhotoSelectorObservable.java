/*
 * Broadcasts a change to Runnable observers, built on the platform Observable's observer list.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.database.Observable;

class PhotoSelectorObservable extends Observable<Runnable> {

    /**
     * Runs each registered observer.
     */
    public void notifyObservers() {
        // Holds the list lock while running each observer in registration order.
        synchronized (mObservers) {
            final int count = mObservers.size();
            for (int i = 0; i < count; i++) {
                mObservers.get(i).run();
            }
        }
    }

    @Override
    public void unregisterObserver(Runnable observer) {
        // The base class throws for a null or never-registered observer; here the exception is
        // printed and ignored.
        try {
            super.unregisterObserver(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerObserver(Runnable observer) {
        // A null or already-registered observer makes the base class throw; here that is printed
        // and ignored.
        try {
            super.registerObserver(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
