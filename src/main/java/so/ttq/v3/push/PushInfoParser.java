/*
 * Turns a push payload into PushInfo in two steps: parseJson maps the whole source onto
 * PushEntityDataSource, then rinse copies it into a PushEntity under the app's field names.
 */
package so.ttq.v3.push;

import so.ttq.v3.domain.Rinseable;
import so.ttq.v3.parser.BasisJsonObjectParser;
import so.ttq.v3.parser.GsonSupport;

public class PushInfoParser extends BasisJsonObjectParser<PushInfo> {

    @Override
    protected PushInfo performParse() {
        PushEntityDataSource pushEntityDataSource = GsonSupport.IMPL.parseJson(getDataSourceString(), PushEntityDataSource.class);
        // The "extra" entry is read separately as a string and replaces whatever parseJson put in
        // extraString.
        pushEntityDataSource.extraString = getString("extra");
        return pushEntityDataSource.rinse();
    }

    private static class HintDataSource {
        String content;
        String title;
        String image_url;
        String url;
    }

    /**
     * pushType, opItem and showType are carried over as moduleCode, settings and hintType.
     */
    private static class PushEntityDataSource implements Rinseable<PushInfo> {
        long receiveMemberID;
        int pushType;
        HintDataSource showData;
        int opItem;
        int showType;
        boolean notification;
        long expiredAt;
        String extraString;
        String requestId;
        String channel_id;
        String channel_name;

        @Override
        public PushInfo rinse() {
            PushEntity pushEntity = new PushEntity();
            pushEntity.receiveMemberID = receiveMemberID;
            pushEntity.expiredAt = expiredAt;
            pushEntity.moduleCode = pushType;
            pushEntity.moduleJsonString = extraString;
            pushEntity.settings = opItem;
            pushEntity.notification = notification;
            pushEntity.requestId = requestId;
            pushEntity.channel_id = channel_id;
            pushEntity.channel_name = channel_name;
            // Without showData no HintEntity is made, so hintInfo stays null and showType is
            // dropped.
            if (null != showData) {
                HintEntity hint = new HintEntity();
                hint.hintType = showType;
                hint.content = showData.content;
                hint.title = showData.title;
                hint.image_url = showData.image_url;
                hint.url = showData.url;
                pushEntity.hintInfo = hint;
            }
            return pushEntity;
        }
    }

}
