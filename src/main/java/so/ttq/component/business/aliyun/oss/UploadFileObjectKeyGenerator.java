/*
 * Builds storage object keys from a file name by joining a fixed prefix, the current day, a random
 * UUID and the name's extension.
 */
package so.ttq.component.business.aliyun.oss;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

class UploadFileObjectKeyGenerator implements ObjectKeyGenerator<String>{

	private final SimpleDateFormat fotmat = new SimpleDateFormat("yyyyMMdd");

	@Override
	public String generate(String input) {
		long crateAt = Calendar.getInstance().getTimeInMillis();

		// The input must contain a dot, because lastIndexOf returns -1 otherwise and substring(-1)
		// throws; for "photo.png" the key is tq/ad/, then the yyyyMMdd date, then a slash, a UUID
		// and ".png".
		return "tq/ad/" + fotmat.format(crateAt)
				+ "/" + UUID.randomUUID().toString()
				+ input.substring(input.lastIndexOf("."));
	}

}
