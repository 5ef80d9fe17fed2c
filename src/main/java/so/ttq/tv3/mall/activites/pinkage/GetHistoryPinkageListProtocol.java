/*
 * Describes a private GET request whose only added argument is the method name, plus the classes
 * the response parses into.
 */
package so.ttq.tv3.mall.activites.pinkage;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 包邮券记录: the member's past free-shipping cards. The whole response parses into NetResult.
 */
public class GetHistoryPinkageListProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        // This method value is the one argument this request adds.
        textArguments.add(ArgumentsFatory.create("method", "getHistoryPinkageList"));
    }

    public static class NetResult {
        /**
         * Nested lists: the outer list holds groups and each inner list holds the cards of one
         * group, in response order.
         */
        public List<List<PinkageInfo>> data;
    }

    public static class PinkageInfo {
        public String title;
        public String desc;
        /** seconds */
        public long add_time;
        public String total_free;
        /** 0 = still valid */
        public int is_expire;
        public String background_color;
        public String font_color;
    }
}
