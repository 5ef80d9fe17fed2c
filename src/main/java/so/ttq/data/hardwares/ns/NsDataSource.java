/*
 * Runs the three NS server calls synchronously on the calling thread. Each call builds a protocol,
 * submits it and turns the returned AppDataParcel into a DataResult based on isSucceed(). Failures
 * carry the parcel's message, and any exception is caught and becomes a Fail with its localized
 * message.
 */
package so.ttq.data.hardwares.ns;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.data.DataResult;

class NsDataSource {

	final DataResult<String> loadUrl() {
		try {
			NsGetUrlProtocol protocol = new NsGetUrlProtocol();
			// If submit() returns something other than an AppDataParcel, the ClassCastException is
			// caught below as a Fail.
			AppDataParcel parcel= (AppDataParcel) protocol.submit();

			if (parcel.isSucceed()) {
				// Gson fills NsUrlResult.url only if the data JSON has a key named url; if it is
				// absent, Success carries null.
				NsUrlResult result = GsonSupport.IMPL
						.parseJson(parcel.getDataString(), NsUrlResult.class);
				return new DataResult.Success<>(result.url);
			} else {
				return new DataResult.Fail<>(parcel.message());
			}
		} catch (Exception e) {
			return new DataResult.Fail<>(e.getLocalizedMessage());
		}
	}

	/**
	 * Uses a raw DataResult whose success carries no value.
	 */
	final DataResult bind(String url, String key) {

		try {
			NsBindProtocol protocol = new NsBindProtocol(url, key);
			AppDataParcel parcel = (AppDataParcel) protocol.submit();

			if (parcel.isSucceed()) {
				return new DataResult.Success<>();
			} else {
				return new DataResult.Fail<>(parcel.message());
			}
		} catch (Exception e) {
			return new DataResult.Fail<>(e.getLocalizedMessage());
		}
	}

	public DataResult unbind() {
		try {
			NsUnBindProtocol protocol = new NsUnBindProtocol();
			AppDataParcel parcel = (AppDataParcel) protocol.submit();

			if (parcel.isSucceed()) {
				return new DataResult.Success<>();
			} else {
				return new DataResult.Fail<>(parcel.message());
			}
		} catch (Exception e) {
			return new DataResult.Fail<>(e.getLocalizedMessage());
		}
	}

	/**
	 * Holds only the url field parsed from the getNSUrl response data.
	 */
	static class NsUrlResult {
		String url;
	}
}
