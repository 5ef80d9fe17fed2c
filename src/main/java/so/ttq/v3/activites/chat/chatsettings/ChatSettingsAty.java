/*
 * Hosts the chat settings page, wiring a ChatSettingsFgmt to a ChatSettingsPresenter backed by a
 * ChatSettingsMoled. The user id and chat relation arrive through static fields that into sets
 * before starting the activity, not through intent extras. onCreate builds the model from them,
 * onSaveInstanceState copies them into the bundle, and onDestroy clears them.
 */
package so.ttq.v3.activites.chat.chatsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.utils.ActionBarUtils;

public class ChatSettingsAty extends AppActivity{
    static final String PAGE_TAG = ChatSettingsAty.class.getCanonicalName() + ".PageTAG";
    static final String DATA_USERID = ChatSettingsAty.class.getCanonicalName() + ".Data:UserEntity";
    static final String DATA_USER_RELENTITY = ChatSettingsAty.class.getCanonicalName() + ".Data:UserRelEntity";
    private ChatSettingsContarct.Presenter mPresenter;
    /**
     * Shared across instances and read by onCreate; null, with the id at -1, after any onDestroy.
     */
    static ChatRelEntity staticCacheChatRelEntity;
    static long staticCacheUserId;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here is why recreation must read the bundle: the old instance's onDestroy runs
        // before the new instance's onCreate.
        staticCacheChatRelEntity = null;
        staticCacheUserId = -1;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong(DATA_USERID, staticCacheUserId);
        outState.putParcelable(DATA_USER_RELENTITY, staticCacheChatRelEntity);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_aty_chatsettings);
        ActionBarUtils.initToolbarAndSetTitleText(this, "聊天设置");
        if(savedInstanceState == null){
            // First launch: a fresh fragment is bound to a new presenter and added under PAGE_TAG
            // so it can be found after recreation.
            Fragment fgmt = Fragment.instantiate(this, ChatSettingsFgmt.class.getCanonicalName());
            mPresenter = new ChatSettingsPresenter((ChatSettingsContarct.View)fgmt, new ChatSettingsMoled(staticCacheUserId, staticCacheChatRelEntity));
            getSupportFragmentManager().beginTransaction().replace(R.id.v3_chatsettings_frame, fgmt, PAGE_TAG).commit();
        }else{
            staticCacheUserId = savedInstanceState.getLong(DATA_USERID);
            staticCacheChatRelEntity = savedInstanceState.getParcelable(DATA_USER_RELENTITY);
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up by tag and given a new presenter instead of being added twice.
            Fragment fgmt = getSupportFragmentManager().findFragmentByTag(PAGE_TAG);
            mPresenter = new ChatSettingsPresenter((ChatSettingsContarct.View)fgmt, new ChatSettingsMoled(staticCacheUserId, staticCacheChatRelEntity));
        }
    }

    public static void into(Context context, long userId, ChatRelEntity chatRelEntity){
        Intent intent = new Intent(context, ChatSettingsAty.class);
        // Needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        staticCacheUserId = userId;
        staticCacheChatRelEntity = chatRelEntity;
        context.startActivity(intent);
    }
}
