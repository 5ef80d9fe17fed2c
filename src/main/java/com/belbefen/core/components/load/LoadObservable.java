/*
 * Observable that LoadConsole can mark and notify, delivering each int state code to an
 * OnStateCallback.
 */
package com.belbefen.core.components.load;

import java.util.Observable;
import java.util.Observer;

class LoadObservable extends Observable{

    @Override
    public synchronized void setChanged() {
        // Widened to public because Observable declares setChanged protected.
        super.setChanged();
    }

    static class InnerObserver implements Observer {

        private final OnStateCallback listener;

        InnerObserver(final OnStateCallback listener) {
            this.listener = listener;
        }

        @Override
        public void update(final Observable o, final Object arg) {
            // The argument is the boxed state from notifyObservers; anything other than an Integer
            // fails this cast.
            int stateCode = (int) arg;
            listener.onStateChange(stateCode);
        }
    }
}
