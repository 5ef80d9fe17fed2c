/*
 * Model for the interaction list's refresh. handleRefresh finds the callback registered under
 * CALLBACK_REFRESH and runs a background task that requests the first page and stores the parsed
 * record list as the task's data. The task also keeps the raw parcel, so the callback can see a
 * failed request.
 */
package so.ttq.v3.activites.articles;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

class ArticleMutuallyListMoled extends MvpMoled implements ArticleMutuallyListContarct.Moled {
    @Override
    public void handleRefresh() {
        MvpCallback callback = findCallbackByTag(CALLBACK_REFRESH);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) throws Exception {
                // Cursor 0 asks for the first page, unlike the loader, which passes the last
                // item's add_time.
                ReadArticleReplyListProtocol ap = new ReadArticleReplyListProtocol(0);
                AppDataParcel data = AppDataParcel.class.cast(ap.submit());
                task.setAppDataParcel(data);
                // The JSON is parsed only on success; on failure no data is set and the callback
                // gets only the parcel.
                if (data.isSucceed()) {
                    List<ArticleEntity> array = (List<ArticleEntity>) GsonSupport.IMPL.parseJson(data.getDataString(), new TypeToken<List<ArticleEntity>>() {
                    }.getType());
                    task.setData(new Object[]{array});
                }
            }
        });
    }
}
