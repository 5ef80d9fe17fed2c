/*
 * Parses member-list JSON text into DataSource records through GsonSupport, using an array parser
 * for a list and the nested ChatUserDataSourceParser for a single object.
 */
package so.ttq.v3.activites.chat.reader;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.v3.parser.BasisJsonArrayParser;
import so.ttq.v3.parser.BasisJsonObjectParser;
import so.ttq.v3.parser.GsonSupport;

class ChatUserDataSourcesParser extends BasisJsonArrayParser<List<ChatUserDataSourcesParser.DataSource>> {

    @Override
    protected List<DataSource> performParse() {
        // The anonymous TypeToken subclass keeps the generic List<DataSource> type at runtime so
        // the elements are built as DataSource rather than raw maps.
        return GsonSupport.IMPL.parseJson(getDataSourceString(),
                new TypeToken<List<DataSource>>() {
                }.getType());
    }

    /**
     * Fields are filled from the parsed JSON and read directly by ChatTransformtorFactory, which
     * builds user and relation entities from them.
     */
    static class DataSource{
        long account_id;
        int account_chat_mark;
        int account_type;
        int account_chat_status;
        String account_avatar;
        String account_nickname;
        String vip_level;
    }
    static class ChatUserDataSourceParser extends BasisJsonObjectParser<DataSource> {

        @Override
        protected DataSource performParse() {
            return GsonSupport.IMPL.parseJson(getDataSourceString(), DataSource.class);
        }
    }

}
