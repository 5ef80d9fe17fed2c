/*
 * Contract for a service that takes a numbered request with a Bundle of parameters and answers
 * through an IResponse.
 */
package com.inuker.bluetooth.library.service;

import android.os.Bundle;

public interface IBluetoothService {

	void callBluetoothApi(int requestId, Bundle params, IResponse response);
}
