/*
 * Model for the chat settings page, holding one user id and the chat relation with that user. Each
 * action looks up its callback by tag and runs its work in a background MvpTask. initalize fetches
 * the visitor's profile and shield state, saveShieldState posts the change and on success updates
 * and stores the relation locally, and inform submits a report. The relation object is the one
 * ChatSettingsAty passes in, so its changed state is visible through that activity's static field
 * too.
 */
package so.ttq.v3.activites.chat.chatsettings;

import java.util.ArrayList;

import so.ttq.AppAgentX;
import so.ttq.domain.bean.user.VisitorOfPatientBean;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.v3.activites.chat.ChatUserInRoomStates;
import so.ttq.v3.activites.main.IconStringBuild;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.protocols.SetReportProtocol;

class ChatSettingsMoled extends MvpMoled implements ChatSettingsContarct.Moled{
    private final long mUserId;
    private final ChatRelEntity mRelEntity;
    /**
     * Empty until initalize's background work has fetched the profile.
     */
    private String iconPath = "";

    public ChatSettingsMoled(long userId, ChatRelEntity relEntity){
        mUserId = userId;
        mRelEntity = relEntity;
    }

    @Override
    public void initalize() {
        MvpCallback callback = findCallbackByTag(CALLBACK_INITALIZE);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask callbackTask) {
                GetInfoProtocol infoProtocol = GetInfoProtocol.newVisitorAllInfoProtocol(AppAgentX.getApplication(),mUserId);
                infoProtocol.submit();
                VisitorOfPatientBean patientBean = (VisitorOfPatientBean) infoProtocol.getData();
                // Filled by one of two formatter calls: a nonzero apply_role_status passes
                // getApplyRoleStatus with false, while zero passes getIdentity with true.
                CharSequence charSequence = null;
                //根据用户身份判断是否是未创建即可（根据获得详情接口里的apply_role_status）
                if(patientBean.apply_role_status != 0){
                    charSequence = IconStringBuild.buildStringInfo03(AppAgentX.getApplication(),
                            patientBean.getBirthday(),patientBean.getPlan(),
                            patientBean.getApplyRoleStatus(),false, patientBean.patient_year);
                }else{
                    charSequence = IconStringBuild.buildStringInfo03(AppAgentX.getApplication(),
                            patientBean.getBirthday(),patientBean.getPlan(),
                            patientBean.getIdentity(),true, patientBean.patient_year);
                }
                iconPath = patientBean.getIconPath();
                String nickname = patientBean.getNickName();
                // The shield state comes from the local relation, not from the fetched profile.
                boolean isShield = ChatUserInRoomStates.isShield(mRelEntity.getInRoomState());
                callbackTask.setResult(1);
                // The Presenter must read this array by position: icon path, nickname, shield
                // flag, info text, gender.
                callbackTask.setData(new Object[]{iconPath, nickname, isShield, charSequence, patientBean.getGender()});
            }
        });
    }

    @Override
    public String getIconPath() {
        return iconPath;
    }

    @Override
    public void saveShieldState(final boolean isShield) {
        // Returns without calling any callback when the state would not change, so no request is
        // sent.
        if(isShield == ChatUserInRoomStates.isShield(mRelEntity.getInRoomState())){
            //相同就不往后处理了
            return;
        }
        MvpCallback callback = findCallbackByTag(CALLBACK_SAVE_SHIELD_STATE);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask callbackTask) throws Exception {
                // 2 shields and -2 unshields; on success the same value is merged into the local
                // state.
                AppDataParcel dataParcel = (AppDataParcel) new AlterChatMemberStateProtocol(
                        mRelEntity.getRoomId(), isShield ? 2 : -2).submit();
                callbackTask.setAppDataParcel(dataParcel);
                if(dataParcel.isSucceed()){
                    int inRoomState = ChatUserInRoomStates.mergeState(mRelEntity.getInRoomState(),
                            isShield ? 2 : -2);
                    //成功后,我们本地也需要对样式进行改变
                    mRelEntity.setInRoomState(inRoomState);
                    // The chat store is looked up by its registered tag string.
                    LocalChatApi chatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
                    ArrayList<ChatRelEntity> mSaveCache = new ArrayList<>();
                    mSaveCache.add(mRelEntity);
                    chatApi.saveChatRels(mSaveCache);
                    callbackTask.setData(new Object[]{isShield});
                }else{
                    // On failure the data holds the opposite of the requested value, which is the
                    // unchanged state.
                    callbackTask.setData(new Object[]{!isShield});
                }
            }
        });
    }

    @Override
    public void inform(final int type, final String text) {
        MvpCallback callback = findCallbackByTag(CALLBACK_INFORM);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask callbackTask) throws Exception {
                // Reports against this chat room and user; the server's message is passed on to
                // the callback.
                AppDataParcel parcel = (AppDataParcel) SetReportProtocol
                        .createChatInform(mRelEntity.getRoomId(), mUserId, type, text).submit();
                callbackTask.setAppDataParcel(parcel);
                callbackTask.setMessage(parcel.message());
            }
        });
    }

    @Override
    public long getUserId() {
        return mUserId;
    }
}
