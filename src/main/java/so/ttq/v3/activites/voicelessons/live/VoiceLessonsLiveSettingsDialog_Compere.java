/*
 * Builds the compere's tiles. Autoplay and shutup come first, with selection read from the
 * arguments; missing arguments count as empty, so both default to unselected. Next comes one live
 * start or stop tile, then to-top, to-bottom and introduce.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.List;

public class VoiceLessonsLiveSettingsDialog_Compere extends VoiceLessonsLiveSettingsDialog_Base {

    public static DialogFragment newInstance() {
        return new VoiceLessonsLiveSettingsDialog_Compere();
    }

    @Override
    protected void subclassFill(List items) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        items.add(new SettingsItem(Item.AUTOPLAY, bundle.getBoolean(KEY_AUTO_PLAY, false)));
        items.add(new SettingsItem(Item.SHUTUP, bundle.getBoolean(KEY_SHUTUP, false)));
        // A state of 0 adds LIVE_START and 1 adds LIVE_STOP. An absent key (-1) or any other value
        // adds neither, which leaves five tiles.
        int liveState = bundle.getInt(KEY_LIVE_STATE, -1);
        if (liveState == 0) {
            items.add(new SettingsItem(Item.LIVE_START, false));
        } else if (liveState == 1) {
            items.add(new SettingsItem(Item.LIVE_STOP, false));
        }
        items.add(new SettingsItem(Item.TOTOP, false));
        items.add(new SettingsItem(Item.TOBOTTOM, false));
        items.add(new SettingsItem(Item.INTRODUCE, false));
    }
}
