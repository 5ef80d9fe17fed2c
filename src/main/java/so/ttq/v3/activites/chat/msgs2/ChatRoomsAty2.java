/*
 * Hosts one chat-room list fragment under a title, for the room type codes passed in the intent.
 * On first creation it copies the types and title from the intent, hands the types to a new
 * fragment as arguments and creates a presenter joining that fragment to a model over the same
 * types. After recreation it reads both values back from the saved state and builds a new
 * presenter around the fragment found by tag. The fields must be set before init runs, since init
 * reads them.
 */
package so.ttq.v3.activites.chat.msgs2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class ChatRoomsAty2 extends AppActivity {
    /**
     * These two keys name both the intent extras and the saved-state entries.
     */
    static final String DATA_TYPES = "so.ttq.v3.ChatRoomList.Mark:DataTypes";
    static final String DATA_TITLE = "so.ttq.v3.ChatRoomList.Mark:Title";

    /**
     * Tag under which the fragment is added, so it can be found again after recreation.
     */
    public static final String PAGE_TAG = "so.ttq.v3.ChatRoomList:PageTag";

    private ChatRoomsContarct2.Presenter mPresenter;
    private int[] mChatRoomTypes;
    private String mTitle;


    /**
     * Fixed title with the single room type code 3.
     */
    public static Intent teacherEnterIntent(Context context) {
        return enterIntent(context, "患教服务", 3);
    }

    public static Intent customEnterIntent(Context context) {
        return enterIntent(context, "客服列表", 2);
    }

    /**
     * NEW_TASK lets callers start this from a non-activity context; calling with no types stores a
     * zero-length array.
     */
    public static Intent enterIntent(Context context, String title, int... types) {
        Intent intent = new Intent(context, ChatRoomsAty2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DATA_TITLE, title);
        intent.putExtra(DATA_TYPES, types);
        return intent;
    }

    public static void into(Context context, String title, int... types) {
        context.startActivity(enterIntent(context, title, types));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the values read from the intent so a recreated activity does not depend on
        // getIntent.
        outState.putIntArray(DATA_TYPES, mChatRoomTypes);
        outState.putString(DATA_TITLE, mTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_chatroomlist);
        // Only a fresh start builds and adds the fragment; on recreation the fragment manager
        // brings back the existing one.
        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            mChatRoomTypes = intent.getIntArrayExtra(DATA_TYPES);
            mTitle = intent.getStringExtra(DATA_TITLE);

            final Bundle data = new Bundle();
            data.putIntArray(ChatRoomsFgmt2.DATA_TYPES, mChatRoomTypes);

            // The types array is placed in the fragment's arguments under the fragment's own key,
            // not this activity's.
            Fragment fragment = Fragment.instantiate(this, ChatRoomsFgmt2.class.getCanonicalName(), data);

            // The presenter is built before the transaction is committed, with the fragment as its
            // view.
            mPresenter = init(fragment);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v3_chatroomlist_frame, fragment, PAGE_TAG)
                    .commit();

        } else {
            mChatRoomTypes = savedInstanceState.getIntArray(DATA_TYPES);
            mTitle = savedInstanceState.getString(DATA_TITLE);

            // Only a new presenter is created here; the restored fragment instance is reused as
            // its view.
            mPresenter = init(getSupportFragmentManager().findFragmentByTag(PAGE_TAG));
        }

    }


    /**
     * Sets the title and casts the fragment to the contract's View, so the fragment must implement
     * that interface.
     */
    private ChatRoomsContarct2.Presenter init(Fragment fragment) {
        setTitleText(mTitle);
        return new ChatRoomsPresenter2((ChatRoomsContarct2.View) fragment, new ChatRoomsMoled2(mChatRoomTypes));
    }
}
