/*
 * Drives a one-to-one room's settings screen and checks the shield toggle against the server's
 * member list. The test creates a second member on a fresh mobile number and clears the stored
 * user before reaching the signed-in main screen. It then creates a P2P room with that member,
 * opens the room, taps its menu item and follows to ChatSettingsAty. Turning the toggle on has to
 * pass through the warning dialog before stateOnServer reads the state back. Turning it off is
 * expected to save at once and leave the state at 0.
 */
package so.ttq.v3.activites.chat.chatsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.v3.activites.chat.ChatUserInRoomStates;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.reader.ChatRoomUserEntityProvider;
import so.ttq.v3.activites.chat.reader.CreateChatRoomProtocol;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.protocol.AppDataParcel;

/** A one-to-one room's settings (the room's menu): shielding the other member is stored for the member in the room. */
@RunWith(AppTestRunner.class)
public class ChatSettingsTest {

    /** The member's state in the room as the server lists it. */
    private static int stateOnServer(long roomId) throws Exception {
        // The lookup runs inside inBackground, which yields the lambda's return value, or the
        // AssertionError it throws.
        return inBackground(() -> {
            ChatRoomUserEntityProvider users = new ChatRoomUserEntityProvider(roomId);
            users.load();
            for (ChatRelEntity rel : users.getRels()) {
                // Picks the current member's row by the tag that transformUserTag builds from
                // memberID and 1, and skips the other member's row.
                if (rel.getUserTag().equals(so.ttq.v3.activites.chat.reader.ChatTransformtorFactory.transformUserTag(Config.User.memberID(), 1))) {
                    return rel.getInRoomState();
                }
            }
            // Reached only when no row carries the member's tag, so the test fails instead of
            // reading some default state.
            throw new AssertionError("not in the room");
        });
    }

    @Test
    public void shieldTheOtherMemberFromTheRoomsSettings() throws Exception {
        RunApp.startApp();
        String mobile = Jobs.newMobile();
        // Only the new member's memberId is kept, as the room's partner.
        long other = inBackground(() -> Jobs.newMember(mobile, null).memberId);
        Config.User.clear();
        Activity main = signedInMain();
        // The "id" of the created P2P room is the room that both the screens and stateOnServer
        // work on.
        long roomId = inBackground(() -> ((AppDataParcel) CreateChatRoomProtocol.createP2P(other).submit())
                .getDataArrayFastJSONObject().getLong("id"));

        ChatingAty.into(main, roomId, other);
        ChatingAty room = follow(ChatingAty.class);
        // Several idle rounds let the room finish loading before its menu is tapped.
        for (int i = 0; i < 3; i++) idle();
        // The room's menu item names what it opens.
        Jobs.tap(room.getWindow().getDecorView(), "设置");
        ChatSettingsAty settings = follow(ChatSettingsAty.class);
        idle();
        SwitchCompat shield = settings.findViewById(R.id.v3_chatsettings_item_shield_toggle);
        // A freshly created room starts unshielded.
        assertTrue(!shield.isChecked());
        // setChecked fires the toggle's listener as a tap would, so the warning dialog is expected
        // instead of an immediate save.
        shield.setChecked(true);
        idle();
        // The warning asks first; agreeing saves it.
        Fragment warning = null;
        // Scans the settings screen's fragments for the warning; if none is there, warning stays
        // null and the cast call below fails the test.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof WarningShieldDialogFragment) warning = f;
        }
        ((WarningShieldDialogFragment) warning).onClickRight();
        for (int i = 0; i < 3; i++) idle();
        assertTrue(shield.isChecked());
        // The server's stored state is checked as well as the switch, because isShield must accept
        // the state the server now lists.
        assertTrue(ChatUserInRoomStates.isShield(stateOnServer(roomId)));

        // Turned off again at once, without a warning.
        shield.setChecked(false);
        for (int i = 0; i < 3; i++) idle();
        // 0 is the state expected once the shield is off.
        assertEquals(0, stateOnServer(roomId));
    }
}
