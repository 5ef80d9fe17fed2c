/*
 * Holds the state for a part view: a banner source, the first team from the service chat list with
 * its first chat flagged has_peflow, and the result of preparing one chat room. Loads run on
 * ThreadKit worker threads and deliver results through postValue, so observers receive them on the
 * main thread. getTeamChatGroup must be called before doLoadChatGroup, and getCheckChatResult
 * before doCheckChat, because the worker methods post to the fields those getters create.
 */
package so.ttq.ui.viewmodels;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.core.kits.Toasts;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.framework.fragment.protocol.GetServiceChatListProtocol;
import so.ttq.net.sources.TeamSource;
import so.ttq.net.sources.WenYiBannarSource;
import so.ttq.v3.activites.chat.reader.ChatReaderService;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.base.AppViewModel;

public class WenYiPartViewModel extends AppViewModel {

    private final MutableLiveData<WenYiBannarSource> mWenYiBannarData = new MutableLiveData<>();
    /**
     * Created lazily by getTeamChatGroup and null until then; internalLoadChatGroup posts to it
     * directly.
     */
    private MutableLiveData<TeamSourceWapper> teamChatSourceData;
    /**
     * Holds whichever LiveData getCheckChatResult created last, and internalCheckChat posts to
     * that one, so observers of an earlier instance receive nothing further.
     */
    private MutableLiveData<TeamSource.ChatSource> mCurrentChatSource;

    public WenYiPartViewModel(Application application) {
        super(application);
    }

    public static class TeamSourceWapper{
        public TeamSource team;
        public TeamSource.ChatSource chat;
        /**
         * True only when a chat with has_peflow equal to 1 was found; otherwise chat stays null
         * and this stays false.
         */
        public boolean isPerflow;
    }

    public LiveData<TeamSourceWapper> getTeamChatGroup(){
        if (teamChatSourceData == null) {
            teamChatSourceData = new MutableLiveData<TeamSourceWapper>();
        }
        return teamChatSourceData;
    }

    public void doLoadChatGroup(){
        ThreadKit.execute(()->{
            internalLoadChatGroup();
        });
    }

    /**
     * Runs on a worker thread. Posts a wrapper when the call succeeds and the list is non-empty,
     * and posts null on failure, an empty list or any exception. Example: if the first team's
     * chats have flags 0, 1, 1, the result is team = first team, chat = the second chat, isPerflow
     * = true.
     */
    private void internalLoadChatGroup() {
        try {
            AppDataParcel dp = (AppDataParcel) new GetServiceChatListProtocol(1).submit();
            if(dp.isSucceed()){
                Log.e("TAG", "internalLoadChatGroup: " + dp.getDataString());
                List<TeamSource> source = GsonSupport.IMPL.parseJson(dp.getDataString(), new TypeToken<List<TeamSource>>(){}.getType());
                if(source.size() > 0){
                    TeamSourceWapper wapper = new TeamSourceWapper();
                    wapper.team = source.get(0);
                    // Only the first team is inspected, and the loop stops at the first match, so
                    // later flagged chats are ignored; a null chat_list throws and ends in the
                    // catch, which posts null.
                    for(TeamSource.ChatSource chat : source.get(0).chat_list){
                        if(chat.has_peflow == 1){
                            wapper.chat = chat;
                            wapper.isPerflow = true;
                            break;
                        }
                    }
                    teamChatSourceData.postValue(wapper);
                    return;
                }
            }
            teamChatSourceData.postValue(null);
        } catch (Exception e) {
            e.printStackTrace();
            teamChatSourceData.postValue(null);
        }
    }

    public void doCheckChat(TeamSource.ChatSource source) {
        ThreadKit.execute(()->{
            internalCheckChat(source);
        });
    }

    /**
     * Makes two blocking calls in sequence: the room profile, then the room users. The second runs
     * only if the first returns true. Either failure posts null and shows a toast; success posts
     * the same source back.
     */
    private void internalCheckChat(TeamSource.ChatSource source) {
        LocalChatApi chatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        if(!ChatReaderService.syncPerformGetRoomProfile(chatApi, source.chat_id, 3)){
            mCurrentChatSource.postValue(null);
            Toasts.show(getApplication(), "错误1，重新尝试");
            return;
        }
        if(!ChatReaderService.syncPerformGetRoomUsers(chatApi, source.chat_id)){
            mCurrentChatSource.postValue(null);
            Toasts.show(getApplication(), "错误2，重新尝试");
            return;
        }
        mCurrentChatSource.postValue(source);
    }

    // 每次调用都会创建新的结果数据
    public LiveData<TeamSource.ChatSource> getCheckChatResult() {
        return mCurrentChatSource = new MutableLiveData<TeamSource.ChatSource>();
    }

    /**
     * Unlike the check result, the banner LiveData is created once, so every observer sees every
     * value posted by setWenYiBannarSource.
     */
    public LiveData<WenYiBannarSource> getBannerData(){
        return mWenYiBannarData;
    }

    public void setWenYiBannarSource(WenYiBannarSource source){
        mWenYiBannarData.postValue(source);
    }


}
