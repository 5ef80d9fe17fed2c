/*
 * Loads one page of audience messages for a lecture in the background: it submits
 * GetAudienceMsgProtocol with the constructor's start id, direction and page size plus the
 * isQuestion filter, and parses a successful response into a LiveWapper. The parsed page is kept
 * in wapper, so onStartLoading forces a fetch only while nothing has been loaded.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import so.ttq.v3.activites.voicelessons.protocol.GetAudienceMsgProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * Class  DiscussionLoader
 * desc 听众消息装载器
 */
class DiscussionLoader extends AsyncTaskLoader {

    private final long lectureId;
    private final long startId;
    private final int direction;
    private final int pageSize;
    /**
     * Stays 0 unless setIsQuestion is called before the load starts.
     */
    private long isQuestion;

    public DiscussionLoader(Context context, long lectureId, int direction, long startId, int pageSize) {
        super(context);
        this.lectureId = lectureId;
        this.direction = direction;
        this.startId = startId;
        this.pageSize = pageSize;
    }

    public void setIsQuestion(long isQuestion) {
        this.isQuestion = isQuestion;
    }

    private LiveWapper wapper;

    @Override
    public Object loadInBackground() {
        try {
            AppDataParcel submit = (AppDataParcel) new GetAudienceMsgProtocol(
                    lectureId,
                    startId,
                    direction,
                    0,
                    pageSize,
                    0,
                    isQuestion
            ).submit();
            // A failed response or any exception, including a parse error, yields null and leaves
            // wapper unchanged, so the next start loads again.
            if (submit.isSucceed()) {
                wapper = GsonSupport.IMPL.parseJson(submit.getDataString(), LiveWapper.class);
                return wapper;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        if (wapper == null) {
            forceLoad();
        }
    }
}
