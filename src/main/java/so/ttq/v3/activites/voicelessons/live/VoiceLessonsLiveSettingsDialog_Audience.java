/*
 * Builds the audience settings list. Autoplay is read from the fragment arguments, and the to-top,
 * to-bottom and introduction items always start false.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.List;

public class VoiceLessonsLiveSettingsDialog_Audience extends VoiceLessonsLiveSettingsDialog_Base {
    public static DialogFragment newInstance() {
        return new VoiceLessonsLiveSettingsDialog_Audience();
    }


    @Override
    protected void subclassFill(List<SettingsItem> items) {
        Bundle bundle = getArguments();
        // Missing arguments become an empty Bundle, so autoplay falls back to false.
        if (bundle == null) bundle = new Bundle();
        // 自动播放
        items.add(new SettingsItem(Item.AUTOPLAY, bundle.getBoolean(KEY_AUTO_PLAY, false)));

        // 置顶
        items.add(new SettingsItem(Item.TOTOP, false));

        // 置尾
        items.add(new SettingsItem(Item.TOBOTTOM, false));

        // 简介
        items.add(new SettingsItem(Item.INTRODUCE, false));
    }

}
