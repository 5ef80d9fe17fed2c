/*
 * Parses a JSON array of chat messages into DataSource objects. performParse walks the array by
 * index and hands each element to one shared ChatMsgDataSourceParser. That parser lets Gson map
 * the object's keys onto DataSource fields, then sets contentSource, thought_content and
 * quote_text by hand from the same object.
 */
package so.ttq.v3.activites.chat.reader;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.parser.BasisJsonArrayParser;
import so.ttq.v3.parser.BasisJsonObjectParser;
import so.ttq.v3.parser.GsonSupport;

public class ChatMsgDataSourcesParser extends BasisJsonArrayParser<List<ChatMsgDataSourcesParser.DataSource>> {
    private ChatMsgDataSourceParser mItemParser;

    public ChatMsgDataSourcesParser() {
        super();
        mItemParser = new ChatMsgDataSourceParser();
    }

    @Override
    protected List<ChatMsgDataSourcesParser.DataSource> performParse() {
        List<ChatMsgDataSourcesParser.DataSource> ds = new ArrayList<>();
        // Output order and size match the array, and each element is parsed on its own by the same
        // item parser instance.
        for (int i = 0; i < getDataSource().length(); i++) {
            ds.add(mItemParser.parse(getObject(i)));
        }
        return ds;
    }

    static class ChatMsgDataSourceParser extends BasisJsonObjectParser<ChatMsgDataSourcesParser.DataSource> {
        public ChatMsgDataSourceParser() {
            super();

        }

        @Override
        protected ChatMsgDataSourcesParser.DataSource performParse() {
            // contentSource is then taken from the content key as a string, while the content
            // field keeps whatever Gson built for it.
            ChatMsgDataSourcesParser.DataSource m = GsonSupport.IMPL.parseJson(getDataSourceString(), ChatMsgDataSourcesParser.DataSource.class);
            m.contentSource = getString("content");
            m.thought_content = getString("thought_content");

            //格式关联消息的格式化问题
            if (TextUtils.isEmpty(getString("quote_msg")) || TextUtils.equals("null", getString("quote_msg"))) {
                m.quote_text = "";
            } else {
                m.quote_text = getString("quote_msg");
            }

            return m;
        }
    }

    /**
     * Field names mirror the message JSON keys because Gson maps them by name; contentSource and
     * quote_text are set or overwritten by the item parser instead.
     */
    public static class DataSource {
        public JSONObject follow_ask_content;
        public int        is_follow_ask;
        public long       quotemsg_id;

        /**
         * 实体数据主键
         */
        public long id;
        /**
         * 服务器ID
         */
        public long chat_id;
        /**
         * 发送者
         */
        public long sender_id;

        public String chat_type;
        /**
         * 发送者
         */
        public int sender_type;

        /**
         * 内容类型 0 普通 1图片 2音频文件 3 路演纪要 4文件
         */
        public int content_type;
        /**
         * 内容
         */
        public String contentSource;

        /** 媒体文件流容器 */
        public Object content;

        //音频媒体
        public String code_id;

        public String thought_content;

        /**
         * 消息发送状态 0-发送成功 1-发送类型失败(仅限本地处理) 2-消息别删除  3-消息阅读完(仅限本地处理)
         */
        public int    status;
        public int is_robot;
        public int    recognize_type;
        public String read_user;
        public long   add_time;

        /** 关联节点信息  */
        public String quote_text;

        public String image_list;
        public String user_count;

        /**
         * 流是否被停止输出，1是被停止了
         */
        public int is_stream_stop;
    }
}
