package so.ttq.v4.tools;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.v3.database.chat.ChatMsgEntity;

/**
 * A short vibration when chat messages from other people arrive.
 */
public final class MessageVibrationHelper {

    private static final long DURATION = 200;

    private MessageVibrationHelper() {
    }

    /**
     * Vibrates once if any of the newly stored messages was sent by someone else.
     */
    public static void vibrateForNewMessages(List<ChatMsgEntity> msgs) {
        if (msgs == null) return;
        long self = Config.User.memberID();
        for (ChatMsgEntity msg : msgs) {
            if (msg.getUserId() != self) {
                vibrateForNotification(AppAgentX.getApplication());
                return;
            }
        }
    }

    public static void vibrateForNotification(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
