/*
 * Hosts the personal chat room list. It always puts a new ChatPersonalFgmt in the frame and
 * connects it to a ChatRoomsPresenter backed by a ChatPersonalModel for room type 1. When it is
 * started from intoChatAct's intent and no fragment exists yet, it first opens the chat screen for
 * the given id.
 */
package so.ttq.v4.ui.chatPersonal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import so.ttq.R;
import so.ttq.databinding.ActivityPersonalChatBinding;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.msgs.ChatRoomsContarct;
import so.ttq.v3.activites.chat.msgs.ChatRoomsPresenter;
import so.ttq.v4.base.BaseActivity_V4;

/**
 * v4个人聊天
 */
public class PersonalChatActivity extends BaseActivity_V4 {

    private ActivityPersonalChatBinding binding;

    private ChatRoomsContarct.Presenter mPresenter;

    public static String PAGE_TAG = "ChatPersonalFgmt";
    private int[] mChatRoomTypes;

    public static Intent createIntent(Context context) {
        return new Intent(context, PersonalChatActivity.class);
    }

    /**
     * The intent carries the isToChatAct flag and the chat id, which initData reads back.
     */
    public static Intent intoChatAct(Context context,long im_chat_id) {
        Intent intent = new Intent(context, PersonalChatActivity.class);
        intent.putExtra("isToChatAct",true);
        intent.putExtra("im_chat_id",im_chat_id);
        return intent;
    }

    @Override
    public View initView() {
        binding = ActivityPersonalChatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        boolean isToChatAct = getIntent().getBooleanExtra("isToChatAct", false);
        // On recreation, the fragment already exists under PAGE_TAG, so the chat screen is opened
        // only on the first start and not again.
        if (isToChatAct && getSupportFragmentManager().findFragmentByTag(PAGE_TAG) == null){
            // The id defaults to 0 when the extra is missing.
            long im_chat_id = getIntent().getLongExtra("im_chat_id", 0);
            startActivity(ChatingAty.createIntent(this,im_chat_id));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(PAGE_TAG);

        // The fragment found above is overwritten, so a new instance always replaces whatever is
        // in the frame.
        fragment = Fragment.instantiate(this, ChatPersonalFgmt.class.getCanonicalName(), null);

        fragmentManager.beginTransaction()
                .replace(R.id.v3_chatroomlist_frame, fragment, PAGE_TAG)
                .commit();
        mChatRoomTypes = new int[1];
        //--聊天室类型1=个人
        mChatRoomTypes[0] = 1;
        // The new fragment is cast to the view interface and paired with a model that is limited
        // to personal rooms.
        mPresenter = new ChatRoomsPresenter((ChatRoomsContarct.View) fragment,
                new ChatPersonalModel(mChatRoomTypes));
    }
}
