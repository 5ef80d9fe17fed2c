/*
 * Reports the end of an upload to one registered listener: the request ids on success, or a
 * message on failure.
 */
package so.ttq.component.business.aliyun.oss;

import java.util.List;

public interface UploadCarrier {

	void setOnCompletedListener(OnCompletedListener listener);

	interface OnCompletedListener {
		void onSucceed(List<String> requestIds);
		void onFailure(String message);
	}
}
