/*
 * Parses the JSON object returned for a chat file upload into its id, duration, file hash and
 * source file.
 */
package so.ttq.v3.activites.chat.reader;

import so.ttq.v3.parser.BasisJsonObjectParser;
import so.ttq.v3.parser.GsonSupport;

public class ChatRoomUploadFileParser extends
		BasisJsonObjectParser<ChatRoomUploadFileParser.DataSource> {

	@Override
	protected DataSource performParse() {
		return GsonSupport.IMPL.parseJson(getDataSourceString(),
				DataSource.class);
	}

	public static class DataSource {
		public long duration ;
		public String file_hash;
		public long id;
		public String src_file;
	}
}
