/*
 * Turns the bit flags stored in an Identity into display text, and edits those flags. setIdentity
 * must be called before any other method, because every test and edit reads identity.getValue().
 * getText picks one of two sets of string resources depending on identity.isAuthentication(). It
 * then appends one text for each flag that is set, in a fixed order. Each is* method checks a
 * single constant against the stored value with BitKit.contains, and addIdentity/removeIdentity
 * write the changed value back into the same Identity object.
 */
package so.ttq.v4.helper;

import android.content.Context;

import cn.talnelor.java.toolbox.kits.BitKit;

import com.google.common.base.Strings;

import so.ttq.R;
import so.ttq.v4.domain.bis.Identity;

public class IdentityHelper {

    /**
     * Fallback separator; setSplitCharacter restores it whenever it is given null or an empty
     * string.
     */
    private static final String DEFAULT_SPLIT_CHARACTER = "、";
    /**
     * Prefixed directly, with no separator, to the texts from group leader onward in both paths;
     * the guardian and pregnant texts never get it.
     */
    public static final String TAG_AUTH = "auth";
    /**
     * Shared with the caller: addIdentity and removeIdentity change this object in place, so the
     * next getText sees the new flags.
     */
    private Identity identity;
    private String splitCharacter = DEFAULT_SPLIT_CHARACTER;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    /**
     * Keeps splitCharacter non-empty: null or "" falls back to DEFAULT_SPLIT_CHARACTER.
     */
    public void setSplitCharacter(String splitCharacter) {
        if (Strings.isNullOrEmpty(splitCharacter))
            this.splitCharacter = DEFAULT_SPLIT_CHARACTER;
        else
            this.splitCharacter = splitCharacter;
    }

    /**
     * The result is an empty string when no flag is set. Example: flags 2 and 4 set on a
     * non-authenticated identity give the identity_guardianing text, then "auth" followed by the
     * identity_doctoring text.
     */
    public String getText(Context context) {
        StringBuilder sb = new StringBuilder();
        if (identity.isAuthentication()) {
            internalGetAuthenticationTexts(context, sb);
        } else {
            internalGetTexts(context, sb);
        }
        return sb.toString();
    }



    /**
     * Texts for a non-authenticated identity, using the resource names ending in "ing". The order
     * is guardian, pregnant, group leader, medic, dietician, nurse, doctor, psychologist, service,
     * official.
     */
    private void internalGetTexts(Context context, StringBuilder sb) {
        if (isGuardian()) {
            sb.append(context.getString(R.string.identity_guardianing));
        }
        if (isPregnant()) {
            sb.append(context.getString(R.string.identity_pregnanting));
        }
        if (isGroupLeader()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_group_leadering));
        }
        if (isMedic()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_medicing));
        }
        if (isDiefician()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_dieticianing));
        }
        if (isNurse()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_nurseing));
        }
        if (isDoctor()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_doctoring));
        }
        if (isPsychologist()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_psychologisting));
        }
        if (isService()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_serviceing));
        }
        if (isOfficial()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_officialing));
        }
    }

    /**
     * Same order and prefixes as internalGetTexts, but with the plain resource names. The guardian
     * text is the only one appended through internalAppendText.
     */
    private void internalGetAuthenticationTexts(Context context, StringBuilder sb) {
        if (isGuardian()) {
            internalAppendText(sb, context.getString(R.string.identity_guardian), 0);
        }
        if (isPregnant()) {
            sb.append(context.getString(R.string.identity_pregnant));
        }
        if (isGroupLeader()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_group_leader));
        }
        if (isMedic()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_medic));
        }
        if (isDiefician()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_dietician));
        }
        if (isNurse()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_nurse));
        }
        if (isDoctor()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_doctor));
        }
        if (isPsychologist()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_psychologist));
        }
        if (isService()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_service));
        }
        if (isOfficial()) {
            sb.append(TAG_AUTH + context.getString(R.string.identity_official));
        }
    }

    /**
     * Appends splitCharacter before text2 only when count > 0, so the call with count 0 adds text2
     * alone. The return value is false in every case.
     */
    private boolean internalAppendText(StringBuilder text, String text2, int count) {
        if (count > 0) {
            text.append(splitCharacter);
        }
        text.append(text2);
        return false;
    }

    /**
     * Each is* method passes a different constant (2, 4, 8, 16, 32, 64, 128, 256, 512 or 1024) to
     * BitKit.contains with the current value.
     */
    public boolean isOfficial() {
        return BitKit.contains(identity.getValue(), 64);
    }

    public boolean isService() {
        return BitKit.contains(identity.getValue(), 128);
    }

    public boolean isPsychologist() {
        return BitKit.contains(identity.getValue(), 512);
    }

    public boolean isDoctor() {
        return BitKit.contains(identity.getValue(), 4);
    }

    public boolean isNurse() {
        return BitKit.contains(identity.getValue(), 1024);
    }

    public boolean isDiefician() {
        return BitKit.contains(identity.getValue(), 256);
    }

    public boolean isMedic() {
        return BitKit.contains(identity.getValue(), 8);
    }

    public boolean isGroupLeader() {
        return BitKit.contains(identity.getValue(), 16);
    }

    public boolean isPregnant() {
        return BitKit.contains(identity.getValue(), 32);
    }

    public boolean isGuardian() {
        return BitKit.contains(identity.getValue(), 2);
    }

    /**
     * Combines value into the stored flags through BitKit.add and stores the result back on
     * identity.
     */
    public void addIdentity(int value) {
        int v = BitKit.add(identity.getValue(), value);
        identity.setValue(v);
    }

    /**
     * Takes value out of the stored flags through BitKit.remove and stores the result back on
     * identity.
     */
    public void removeIdentity(int value) {
        int v = BitKit.remove(identity.getValue(), value);
        identity.setValue(v);
    }
}
