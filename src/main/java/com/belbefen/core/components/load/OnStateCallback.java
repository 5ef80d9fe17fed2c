/*
 * Shared state callback for UI consoles and listeners, wrapped by InnerObserver.
 */
package com.belbefen.core.components.load;

interface OnStateCallback {

	void onStateChange(int stateCode);
}
