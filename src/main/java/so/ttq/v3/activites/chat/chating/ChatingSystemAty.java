/*
 * Hosts a chat room screen made of a message-list fragment and an edit-tool fragment. The list
 * fragment is wired to a ChatingPresenter built from the room id, the current user id and optional
 * preset content. Edits from the tool arrive through onEdit, are turned into typed message content
 * and are handed to that presenter to send. The presenter also drives the options menu, the jump
 * to chat settings and the title through onChangeTitle. The edit-tool presenter, when set, can
 * take the back key.
 */
package so.ttq.v3.activites.chat.chating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.utils.AppWebUtil;
import so.ttq.v3.activites.chat.chatsettings.ChatSettingsAty;
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory;
import so.ttq.v3.activites.edit.EditContentBean;
import so.ttq.v3.activites.edit.EditToolContarct;
import so.ttq.v3.activites.edit.EditToolPresenterFactory;
import so.ttq.v3.activites.edit.OnEditToolCallback;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.database.chat.ChatRoomEntity;

public class ChatingSystemAty extends AppActivity implements OnEditToolCallback, OnTitleCallback {
    /**
     * Fragment tags and extra keys are prefixed with the class's canonical name so they don't
     * clash with other screens' keys; the tags let a recreated activity find its fragments again.
     */
    static final String PAGE_TAG_EDIT = ChatingSystemAty.class.getCanonicalName() + ".PageTag:Edit";
    static final String PAGE_TAG_CHATING = ChatingSystemAty.class.getCanonicalName() + ".PageTag:Chating";
    static final String DATA_ROOMID = ChatingSystemAty.class.getCanonicalName() + ".Data:RoomId";
    static final String DATA_USERID = ChatingSystemAty.class.getCanonicalName() + ".Data:UserId";
    static final String DATA_CONTENT_JSON = ChatingSystemAty.class.getCanonicalName() + ".Data:ContentJson";
    static final String DATA_CONTENT_TYPE = ChatingSystemAty.class.getCanonicalName() + ".Data:ContentType";

    private long mRoomId, mUserId;
    /**
     * -1 and null mean no preset content; they are read only from the launching intent, never from
     * saved state.
     */
    private int mContentType = -1;
    private String mContentJson = null;//内容
    private EditToolContarct.Presenter mEditToolPresenter;
    private ChatingContarct.Presenter mChatListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.v3_activity_chating);
        // A recreated activity gets its fragments back from the fragment manager, so it only
        // re-finds the list fragment by tag and builds a new presenter for it; mContentType and
        // mContentJson keep their defaults of -1 and null here.
        if (null != savedInstanceState) {
            //页面意外关闭，重建流程
            this.mRoomId = savedInstanceState.getLong(DATA_ROOMID);
            this.mUserId = savedInstanceState.getLong(DATA_USERID);
            final Fragment chatingFgmt = this.getSupportFragmentManager().findFragmentByTag(PAGE_TAG_CHATING);
            this.mChatListPresenter = this.initChatingPresenter(chatingFgmt);
        } else {
            //正常打开页面的初始化流程
            final Intent intent = this.getIntent();
            //房间id
            this.mRoomId = intent.getLongExtra(DATA_ROOMID, -1);
            // The user id always comes from the logged-in member, not from the intent;
            // createIntent puts only the room id, so the content type and JSON extras are present
            // only if a caller adds them.
            this.mUserId = Config.User.memberID();
            this.mContentType = intent.getIntExtra(DATA_CONTENT_TYPE, -1);
            this.mContentJson = intent.getStringExtra(DATA_CONTENT_JSON);
            //创建fragment
            final Fragment chatingFgmt = Fragment.instantiate(this, ChatingFgmt.class.getCanonicalName());
            final Fragment editToolFgmt = Fragment.instantiate(this, TTQCustomerIntoFgmt.class.getCanonicalName());
            // The presenter is built before the commit because it reads the fields set just above.
            this.mChatListPresenter = this.initChatingPresenter(chatingFgmt);
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.id_list, chatingFgmt, PAGE_TAG_CHATING)
                    .replace(R.id.id_edit, editToolFgmt, PAGE_TAG_EDIT)
                    .commit();
        }
    }


    /**
     * The fragment must implement EditToolContarct.View or the cast throws ClassCastException.
     */
    EditToolContarct.Presenter initEditToolPresenter(Fragment editToolFgmt) {
        return EditToolPresenterFactory.DEFAULT_FACTORY.createPresenter((EditToolContarct.View) editToolFgmt);
    }

    /**
     * Reads mRoomId, mUserId, mContentType, mContentJson and mEditToolPresenter at call time, so
     * those fields must be set first; the fragment must implement ChatingContarct.View or the cast
     * throws.
     */
    ChatingContarct.Presenter initChatingPresenter(Fragment chatingFragment) {
        return new ChatingPresenter((ChatingContarct.View) chatingFragment,
                new ChatingMoled(mRoomId, mUserId, mContentType,
                        mContentJson), mEditToolPresenter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the two ids are saved; they are what onCreate reads back on recreation.
        outState.putLong(DATA_ROOMID, this.mRoomId);
        outState.putLong(DATA_USERID, this.mUserId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 仅当房间类型为1时显示菜单
        if (this.mChatListPresenter.chatingRoomType() == 1)
            getMenuInflater().inflate(R.menu.v3_menu_chatmssagelist, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Picks the first user whose tag differs from the current member's tag, the other side of
        // the chat: with users tagged [own, B, C] it picks B. Settings open with that user's id
        // and the relation entity kept under the current member's tag; with no other user the item
        // is left unhandled and false is returned.
        if (item.getItemId() == R.id.id_menu_1) {
            //转跳聊天设置
            final String userTag = ChatTransformtorFactory.transformUserTag(Config.User.memberID(), 1);
            final List<ChatingUser> users = this.mChatListPresenter.users();
            ChatingUser chatingUser = null;
            for (int i = 0; i < users.size(); i++) {
                ChatingUser user = users.get(i);
                if (!user.userTag().equals(userTag)) {
                    chatingUser = user;
                    break;
                }
            }

            //发起页面转跳
            if (null != chatingUser) {
                ChatSettingsAty.into(this, chatingUser.userEntity().getUserId(),
                        this.mChatListPresenter.getRel(userTag).relEntity());
                return true;
            } else
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Read into a local before the null check; when the edit tool says it wants the back key,
        // its extended area is hidden and the activity stays open.
        final EditToolContarct.Presenter presenter = this.mEditToolPresenter;
        if (null != presenter && presenter.disposeIsInterceptBackPressed()) {
            mEditToolPresenter.disposeHideExtend();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onEdit(EditContentBean edit) {
        //获取发送类型
        final int chatingMsgType;
        final ChatingMsgContent content;
        // Maps each edit type to a message type code: TEXT 1, IMAGE 2, VOICE 4, VIDEO 5, FILE 6;
        // any other type gives code 0 and no content, so nothing is sent.
        switch (edit.mEditContentType) {
            case TEXT:
                chatingMsgType = 1;
                // For text, mPath is passed as the second constructor argument, which ContentText
                // stores as the quoted message.
                content = new ContentText(edit.mText, edit.mPath);
                break;
            case IMAGE:
                chatingMsgType = 2;
                ContentImage image = new ContentImage();
                // The same local path fills both the source and the thumbnail.
                image.src_file = edit.mPath;
                image.thumb_photo = edit.mPath;
                content = image;
                break;
            case VIDEO:
                chatingMsgType = 5;
                ContentVideo video = new ContentVideo();
                video.src_file = edit.mPath;
                content = video;
                break;
            case VOICE:
                chatingMsgType = 4;
                ContentVoice voice = new ContentVoice();
                voice.src_file = edit.mPath;
                voice.duration = edit.mDuration;
                content = voice;
                break;
            case FILE:
                chatingMsgType = 6;
                ContentFlieTextLink fileLink = new ContentFlieTextLink();
                File file = new File(edit.mPath);
                String exts = file.getName();
                // The extension is everything after the last dot: "report.final.pdf" gives "pdf",
                // while "README" and "notes." both give "".
                exts = exts.contains(".") ? exts.substring(exts.lastIndexOf(".") + 1) : "";
                fileLink.title = file.getName();
                // src_type is 0, the thumbnail URL is chosen by extension, and url holds the local
                // file path.
                fileLink.src_type = 0;
                fileLink.image_url = AppWebUtil.getThumbImageUrl(exts);
                fileLink.url = edit.mPath;
                content = fileLink;
                break;
            default:
                chatingMsgType = 0;
                content = null;
        }
        if (content != null) {
            //执行发送消息的操作
            this.mChatListPresenter.disposeSendNewMsg(content, chatingMsgType);
        }
        // When an edit tool presenter is attached, the edit box is cleared after every edit,
        // including unknown types that sent nothing.
        final EditToolContarct.Presenter editPresenter = this.mEditToolPresenter;
        if (null != editPresenter)
            editPresenter.disposeSetEdit("");
    }

    @Override
    public void disposeStopAi() {
    }

    @Override
    public void onChangeTitle(ChatRoomEntity chatRoomEntity) {
        // The room entity must be non-null; its title replaces the screen title.
        this.setTitleText(chatRoomEntity.getTitle());
    }

    /**
     * Starts the screen with only the room id set; see createIntent.
     */
    public static void into(Context context, long chatRoomId) {
        context.startActivity(ChatingSystemAty.createIntent(context, chatRoomId));
    }

    public static Intent createIntent(Context context, long chatRoomId) {
        Intent intent = new Intent(context, ChatingSystemAty.class);
        intent.putExtra(DATA_ROOMID, chatRoomId);
        return intent;
    }
}
