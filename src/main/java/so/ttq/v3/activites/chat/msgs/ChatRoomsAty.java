package so.ttq.v3.activites.chat.msgs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class ChatRoomsAty extends AppActivity {

  static final String DATA_TYPES = "so.ttq.v3.ChatRoomList.Mark:DataTypes";
  static final String DATA_TITLE = "so.ttq.v3.ChatRoomList.Mark:Title";
  static final String PAGE_TAG = "so.ttq.v3.ChatRoomList:PageTag";
  private int[] mChatRoomTypes;
  private ChatRoomsContarct.Presenter mPresenter;
  private String mTitle;

  public static void into(Context packageContext, String title, int... types) {
    final Intent it = new Intent(packageContext, ChatRoomsAty.class);
    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    it.putExtra(DATA_TITLE, title);
    it.putExtra(DATA_TYPES, types);
    packageContext.startActivity(it);
  }

  public static Intent createIntent(Context packageContext, String title, int... types) {

    final Intent it = new Intent(packageContext, ChatRoomsAty.class);
    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    it.putExtra(DATA_TITLE, title);
    it.putExtra(DATA_TYPES, types);
    return it;

  }

  public static Intent p2pEnterIntent(Context packageContext) {
    return createIntent(packageContext, "消息", 1);
  }


  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putIntArray(ChatRoomsAty.DATA_TYPES, mChatRoomTypes);
    outState.putString(ChatRoomsAty.DATA_TITLE, mTitle);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.v3_activity_chatroomlist);

    mChatRoomTypes = null;
    mTitle = null;
    Fragment f = getSupportFragmentManager().findFragmentByTag(PAGE_TAG);
    if (f == null) {
      final Intent dataIntent = getIntent();
      mChatRoomTypes = dataIntent.getIntArrayExtra(DATA_TYPES);
      mTitle = dataIntent.getStringExtra(DATA_TITLE);
      f = Fragment.instantiate(this, ChatRoomsFgmt.class.getCanonicalName(), null);
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.v3_chatroomlist_frame, f, PAGE_TAG).commit();
    } else {
      mChatRoomTypes = savedInstanceState.getIntArray(DATA_TYPES);
      mTitle = savedInstanceState.getString(DATA_TITLE, "");
    }

    setTitleText(mTitle);

    mPresenter = new ChatRoomsPresenter((ChatRoomsContarct.View) f,
        new ChatRoomsMoled(mChatRoomTypes));
  }

}
