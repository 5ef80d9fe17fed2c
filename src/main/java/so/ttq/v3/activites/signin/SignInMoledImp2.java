/*
 * Loads sign-in data on background MVP tasks and hands it to callbacks found by tag. load makes
 * four requests in sequence (user info, tasks, history, lucky draw), storing each response on the
 * task and stopping at the first failure. Only when all four succeed does it set a four-element
 * array in that fixed order, which the receiver reads by position. signIn fetches only the sign
 * history and returns it as a one-element array.
 */
package so.ttq.v3.activites.signin;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

class SignInMoledImp2 extends MvpMoled implements SignInContract2.Moled {

    private int draw_count;

    @Override
    public void load() {
        // The callback that receives the result is found by this tag string.
        MvpCallback callback = findCallbackByTag("Callback.Load");
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(MvpTask.CallbackTask task) throws Exception {
                // 1.加载用户信息
                AppDataParcel parcel = new GetSignInInfoProtocol2().submit();
                // The parcel is stored before the success check, so on an early return the task
                // carries the failed response and no data.
                task.setAppDataParcel(parcel);
                if (!parcel.isSucceed()) {
                    return;
                }//请求失败
                GetSignInInfoProtocol2.Parcel userParcel = GetSignInInfoProtocol2.analysis(parcel);

                // 2.加载签到任务信息
                parcel = new GetSigninTaskInfoProtocol().submit();
                task.setAppDataParcel(parcel);
                if (!parcel.isSucceed()) {
                    return;
                }
                // The parsed tasks are passed through rinse before use.
                final AllTaskBean tasksParcel = new AllTaskParser().parse(parcel.dataSource()).rinse();

                // 3.加载签到历史信息
                parcel = new GetSigninHistoryInfoProtocol().submit();
                task.setAppDataParcel(parcel);
                if (!parcel.isSucceed()) {
                    return;
                }
                // The anonymous TypeToken subclass keeps the generic List<SignHistoryBean> type,
                // which erasure would otherwise lose for Gson.
                TypeToken<List<SignHistoryBean>> type = new TypeToken<List<SignHistoryBean>>() {
                };
                List<SignHistoryBean> historyParcel = GsonSupport.IMPL.parseJson(parcel.getDataString(), type.getType());

                // 4.获取幸运抽奖信息
                parcel = new GetDailyLuckyDrawProtocol().submit();
                task.setAppDataParcel(parcel);
                if (!parcel.isSucceed()) {
                    return;
                }
                TypeToken<DailyLuckyDrawBean> typeld = new TypeToken<DailyLuckyDrawBean>() {
                };
                DailyLuckyDrawBean dailyLuckyDrawBean = GsonSupport.IMPL.parseJson(parcel.getDataString(), typeld.getType());

                // Order matters: user info, tasks, history, lucky draw.
                task.setData(new Object[]{userParcel, tasksParcel, historyParcel,dailyLuckyDrawBean});
            }
        });
    }


    @Override
    public void signIn() {

        // Uses a separate callback tag from load, so sign-in results go to their own handler.
        MvpCallback callback = findCallbackByTag("Callback.Signin");
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(MvpTask.CallbackTask task) throws Exception {
                // 1.加载签到历史信息
                AppDataParcel parcel = new GetSigninHistoryInfoProtocol().submit();
                task.setAppDataParcel(parcel);
                if (!parcel.isSucceed()) {
                    return;
                }
                TypeToken<List<SignHistoryBean>> type = new TypeToken<List<SignHistoryBean>>() {};
                List<SignHistoryBean> historyParcel = GsonSupport.IMPL.parseJson(parcel.getDataString(), type.getType());

                // Wrapped in an array like load's result, with the history as its only element.
                task.setData(new Object[]{historyParcel});
            }
        });
    }

}
