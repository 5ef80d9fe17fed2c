/*
 * Encodes a user's roles as single-bit int flags and turns a combined value into display text.
 * buildString0 walks the role bits in a fixed order and appends one pipe-terminated label for each
 * set bit. It picks verified or pending label resources by the authentication flag and swaps each
 * bracketed marker for an auth icon span. The isX, onlyX and group predicates all reduce to
 * checkIdentity's bitwise test, so any number of roles can be set at once.
 */
package so.ttq.v3.helper.identity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import so.ttq.R;
import so.ttq.utils.VerticalImageSpan;

/**
 * 多身份处理
 *
 */
@Deprecated
public class IdentityHelper {

    /**
     * Each role is its own power of two so roles combine by OR, e.g. DOCTOR | PREGNANT = 4 | 32 =
     * 36; NONE sets no bit, so every check on it is false.
     */
    public static final int NONE = 0;

    public static final int PATIENT = 1;

    public static final int GUARDIAN = 2;

    public static final int DOCTOR = 4;

    public static final int MEDIC = 8;

    public static final int GROUP_LEADER = 16;

    public static final int PREGNANT = 32;

    public static final int OFFICIAL = 64;

    public static final int SERVICE = 128;

    public static final int DIETICIAN = 256;

    public static final int PSYCHOLOGIST = 512;

    public static final int NURSE = 1024;

    /**
     * Convenience overload that starts from an empty builder.
     */
    public static CharSequence buildString0(Context context, @IdentityDef int identity, boolean authentication){
        StringBuilder builder = new StringBuilder();
        return buildString0(context, builder, identity, authentication);
    }

    /**
     * Appends to the caller's builder and keeps its existing text. Labels go in a fixed order:
     * guardian, pregnant, group leader, medic, dietician, nurse, doctor, psychologist, service,
     * official. PATIENT is never shown. When verified, every role except guardian and pregnant
     * gets a "[v]" prefix. Otherwise the pending label resources are used with no marker. Each
     * label is written as " label |".
     */
    public static CharSequence buildString0(@NonNull Context context, @NonNull StringBuilder builder, @IdentityDef int identity, boolean authentication){
        if(authentication){          //如果通过审核
            if(IdentityHelper.isGuardian(identity)){
                builder.append(" "+context.getString(R.string.identity_guardian)+" |");
            }
            if(IdentityHelper.isPregnant(identity)){
                builder.append(" "+context.getString(R.string.identity_pregnant)+" |");
            }
            if(IdentityHelper.isGroupLeader(identity)){
                builder.append(" [v]"+context.getString(R.string.identity_group_leader)+" |");
            }
            if(IdentityHelper.isMedic(identity)){
                builder.append(" [v]"+context.getString(R.string.identity_medic)+" |");
            }
            if(IdentityHelper.isDiefician(identity)){
                builder.append(" [v]"+context.getString(R.string.identity_dietician)+" |");
            }
            if(IdentityHelper.isNurse(identity)){
                builder.append(" [v]"+context.getString(R.string.identity_nurse)+" |");
            }
            if(IdentityHelper.isDoctor(identity)){
                builder.append(" [v]"+context.getString(R.string.identity_doctor)+" |");
            }
            if(IdentityHelper.isPsychologist(identity)){
                builder.append(" [v]"+context.getString(R.string.identity_psychologist)+" |");
            }
            if(IdentityHelper.isService(identity)){
                builder.append(" [v]"+context.getString(R.string.identity_service)+" |");
            }
            if(IdentityHelper.isOfficial(identity)){
                builder.append(" [v]"+context.getString(R.string.identity_official)+" |");
            }
        }else{       //没有通过审核
            if(IdentityHelper.isGuardian(identity)){
                builder.append(" "+context.getString(R.string.identity_guardianing)+" |");
            }
            if(IdentityHelper.isPregnant(identity)){
                builder.append(" "+context.getString(R.string.identity_pregnanting)+" |");
            }
            if(IdentityHelper.isGroupLeader(identity)){
                builder.append(" "+context.getString(R.string.identity_group_leadering)+" |");
            }
            if(IdentityHelper.isMedic(identity)){
                builder.append(" "+context.getString(R.string.identity_medicing)+" |");
            }
            if(IdentityHelper.isDiefician(identity)){
                builder.append(" "+context.getString(R.string.identity_dieticianing)+" |");
            }
            if(IdentityHelper.isNurse(identity)){
                builder.append(" "+context.getString(R.string.identity_nurseing)+" |");
            }
            if(IdentityHelper.isDoctor(identity)){
                builder.append(" "+context.getString(R.string.identity_doctoring)+" |");
            }
            if(IdentityHelper.isPsychologist(identity)){
                builder.append(" "+context.getString(R.string.identity_psychologisting)+" |");
            }
            if(IdentityHelper.isService(identity)){
                builder.append(" "+context.getString(R.string.identity_serviceing)+" |");
            }
            if(IdentityHelper.isOfficial(identity)){
                builder.append(" "+context.getString(R.string.identity_officialing)+" |");
            }
        }
        // Drops the final "|" and leaves the trailing space, e.g. " [v]Doctor |" becomes "
        // [v]Doctor ". On an empty builder the start index is -1, so delete throws and the result
        // becomes empty text instead.
        try{
            builder.delete(builder.length()-1, builder.length());
        }catch (StringIndexOutOfBoundsException e){
            builder = new StringBuilder();
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(builder.toString());
        // Matches any bracketed run such as "[v]", so label resources must not contain square
        // brackets of their own.
        Matcher matcher = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE).matcher(ssb);
        while (matcher.find()){
            VerticalImageSpan img = new VerticalImageSpan(context, R.drawable.app_ic_auth);
            int start = matcher.start();
            // the icon replaces the three-character "[v]" marker
            int end = start + 3;
            // The span covers the marker characters without removing them. The exclusive flags
            // keep text inserted at either edge outside the icon.
            ssb.setSpan(img, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Each isX predicate is true whenever its bit is set, whatever other bits are present.
     */
    public static boolean isDoctor(@IdentityDef int identity){
        return checkIdentity(identity, DOCTOR);
    }

    public static boolean isPatient(@IdentityDef int identity){
        return checkIdentity(identity, PATIENT);
    }

    public static boolean isMedic(@IdentityDef int identity){
        return checkIdentity(identity, MEDIC);
    }

    public static boolean isGroupLeader(@IdentityDef int identity){
        return checkIdentity(identity, GROUP_LEADER);
    }

    public static boolean isGuardian(@IdentityDef int identity){
        return checkIdentity(identity, GUARDIAN);
    }

    public static boolean isPregnant(@IdentityDef int identity){
        return checkIdentity(identity, PREGNANT);
    }

    public static boolean isOfficial(@IdentityDef int identity){
        return checkIdentity(identity, OFFICIAL);
    }

    public static boolean isService(@IdentityDef int identity){
        return checkIdentity(identity, SERVICE);
    }

    public static boolean isDiefician(@IdentityDef int identity){
        return checkIdentity(identity, DIETICIAN);
    }

    public static boolean isPsychologist(@IdentityDef int identity){
        return checkIdentity(identity, PSYCHOLOGIST);
    }

    public static boolean isNurse(@IdentityDef int identity){
        return checkIdentity(identity, NURSE);
    }

    /**
     * Returns the same result as isDoctor, so other set flags do not make it false; the other
     * onlyX methods below follow the same pattern.
     */
    public static boolean onlyDoctor(@IdentityDef int identity){
        return isDoctor(identity);
    }

    public static boolean onlyPsychologist(@IdentityDef int identity){
        return isPsychologist(identity);
    }

    public static boolean onlyNurse(@IdentityDef int identity){
        return isNurse(identity);
    }

    public static boolean onlyMedic(@IdentityDef int identity){
        return isMedic(identity);
    }

    public static boolean onlyDiefician(@IdentityDef int identity){
        return isDiefician(identity);
    }

    public static boolean onlyService(@IdentityDef int identity){
        return isService(identity);
    }

    public static boolean onlyOfficial(@IdentityDef int identity){
        return isOfficial(identity);
    }

    /**
     * True if any of the patient, guardian or pregnant bits is set. A value can also satisfy
     * onlyAdvanced, e.g. PATIENT | DOCTOR = 5 passes both.
     */
    public static boolean onlyOrdinary(@IdentityDef int identity){
        return isPatient(identity) || isGuardian(identity) || isPregnant(identity);
    }

    /**
     * Counts the five professional roles; group leader, official and service bits do not make it
     * true.
     */
    public static boolean onlyAdvanced(@IdentityDef int identity){
        return isDoctor(identity) || isPsychologist(identity)
                || isMedic(identity) || isDiefician(identity)
                || isNurse(identity);
    }

    /**
     * True if either the official bit or the service bit is set.
     */
    public static boolean onlyOfficialOrService(@IdentityDef int identity){
        return isOfficial(identity) || isService(identity);
    }

    /**
     * Bitwise AND test. If whatIdentity combines several bits, a match on any one is enough, e.g.
     * checkIdentity(2, 2 | 4) gives 2 & 6 = 2, which is true. Passing NONE always yields false.
     */
    public static boolean checkIdentity(@IdentityDef int identity, @IdentityDef int whatIdentity){
        return (identity & whatIdentity) != 0;
    }

    /**
     * flag = true lets lint accept OR-combined values. SOURCE retention means the annotation does
     * not exist at runtime.
     */
    @IntDef(value = {NONE, PATIENT, DOCTOR, MEDIC, GROUP_LEADER, PREGNANT, GUARDIAN, OFFICIAL, SERVICE, DIETICIAN, PSYCHOLOGIST, NURSE}, flag = true)
    @Retention(RetentionPolicy.SOURCE)
    @interface IdentityDef {

    }
}
