/*
 * Callback that receives a result code and a data Bundle.
 */
package com.inuker.bluetooth.library.service;

import android.os.Bundle;

public interface IResponse {

	void onResponse(int code, Bundle data);
}
