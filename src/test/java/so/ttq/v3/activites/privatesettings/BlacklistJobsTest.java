/*
 * Checks the blacklist end to end: two members are registered and then blocked by the signed-in
 * user through BlackProtocol, and the list is opened through settings and privacy. Registration
 * clears the session each time, so the user signed in afterwards is a separate member. The test
 * also checks the block status that a chat queries, that lifting a block of an unknown id is
 * refused, that the list shows the last blocked member first, and that a row's avatar opens that
 * member's profile.
 */
package so.ttq.v3.activites.privatesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.inBackground;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.belbefen.ttq.modules.user.ui.atys.SimpleUserInfoAty;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttq.v3.activites.vocality.VocalitySettingsActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.protocols.BlackProtocol;

/** The blacklist: the members the user blocked, from settings' privacy item. */
@RunWith(AppTestRunner.class)
public class BlacklistJobsTest {

    /** A member registered with the app's protocols and named; nobody left logged in. */
    private static long registerNamed(String mobile, String nickname) throws Exception {
        // The member is made through Jobs.inBackground, and its id is returned to the caller.
        return inBackground(() -> {
            LoginResultBean member = Jobs.newMember(mobile, nickname);
            // The session is cleared so the following signedInMain does not sign in as this
            // member.
            Config.User.clear();
            return member.memberId;
        });
    }

    private static String names(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Each row's texts end with "|", so two rows read "Blocked Niu|Blocked Ma|"; only rows
        // currently laid out are counted.
        for (int i = 0; i < list.getChildCount(); i++) out.append(Jobs.texts(list.getChildAt(i)));
        return out.toString();
    }

    @Test
    public void blockedMembersAreListedAndLeadToTheirProfile() throws Exception {
        RunApp.startApp();
        long first = registerNamed(Jobs.newMobile(), "Blocked Ma");
        long second = registerNamed(Jobs.newMobile(), "Blocked Niu");
        Activity main = Jobs.signedInMain();
        // Blocked as the profile page's menu does (its own test is in AccountJobsTest).
        for (long id : new long[]{first, second}) {
            // Action 1 blocks the given id, and the call must succeed for both members.
            assertTrue(inBackground(() -> ((AppDataParcel) new BlackProtocol(1, String.valueOf(id)).submit()).isSucceed()));
        }
        // What the chat asks before it opens: the user blocked them (2).
        assertEquals(2, (int) inBackground(() -> new org.json.JSONObject(
                ((AppDataParcel) new BlackProtocol(first).submit()).getDataString()).getInt("blackout_status")));
        // Lifting a block of someone unknown is refused.
        assertEquals(false, inBackground(() -> ((AppDataParcel) new BlackProtocol(0, "1").submit()).isSucceed()));

        SettingsActivity.into(main);
        SettingsActivity settings = Jobs.follow(SettingsActivity.class);
        assertTrue(settings.findViewById(R.id.v3_settings_item_privacy_setting).performClick());
        VocalitySettingsActivity privacy = Jobs.follow(VocalitySettingsActivity.class);
        Jobs.tap(privacy.getWindow().getDecorView(), "黑名单管理");
        BlacklistActivity blacklist = Jobs.follow(BlacklistActivity.class);
        RecyclerView list = blacklist.findViewById(R.id.rv_view);
        // Up to five idle rounds are allowed for the list to load both rows.
        for (int i = 0; i < 5 && list.getChildCount() < 2; i++) Jobs.idle();
        // Last blocked first.
        assertEquals("Blocked Niu|Blocked Ma|", names(list));

        // Row 1 is the first member blocked, "Blocked Ma", because the latest block is listed
        // first.
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_01).performClick());
        SimpleUserInfoAty profile = Jobs.follow(SimpleUserInfoAty.class);
        android.widget.TextView name = profile.findViewById(R.id.m_user_title_tv);
        // The profile name may be filled in after loading, so the test idles until it is
        // non-empty.
        for (int i = 0; i < 5 && name.length() == 0; i++) Jobs.idle();
        assertEquals("Blocked Ma", name.getText().toString());
    }
}
