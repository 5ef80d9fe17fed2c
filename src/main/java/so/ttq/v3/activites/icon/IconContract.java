/*
 * Declares the contract for a member profile screen, in which a Presenter owns a Moled that holds
 * the member's data and pushes each value to a View through its show methods. Integer action codes
 * name the profile's tappable areas and are passed back through OnCallback. String keys built from
 * canonical class names give bundle or intent extras a package-qualified, collision-free prefix.
 * Moled extends InitializeContarct.Moled, so a profile model also meets that shared initialization
 * contract.
 */
package so.ttq.v3.activites.icon;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IconContract {
    /**
     * Built from IconContract's canonical name, so the key resolves to
     * "so.ttq.v3.activites.icon.IconContract.MemberId".
     */
    String DATA_MEMBER_ID = IconContract.class.getCanonicalName() + ".MemberId";
    /**
     * Action codes 1 through 7 are plain sequential ints rather than bit flags, so one callback
     * carries exactly one action.
     */
    int ACTION_ICON = 1;
    int ACTION_SHARE = 2;
    int ACTION_FOUCS = 3;
    int ACTION_FANS = 4;
    int ACTION_FILE = 5;
    int ACTION_FOUCS_BTN = 6;
    int ACTION_IM = 7;

    /**
     * Source-retained marker with no IntDef values, so nothing outside the source checks the ints
     * it annotates.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionDef {
    }

    interface Factory {
        String isMe();

        String isHe();
    }

    interface Presenter {
        void action();

        void release();

        void reset();

        /**
         * Exposes the model so callers can read the loaded profile fields without asking the View.
         */
        IconContract.Moled getMoled();

        void performFollow();
    }

    interface Moled extends InitializeContarct.Moled {
        String getSignature();

        long getSharedCount();

        long getBirthday();

        int getPlan();

        long getFoucsCount();

        long getFansCount();

        long getMemberId();

        int getIdentity();

        int getApplyRoleStatus();

        String getIconPath();

        String getNickName();

        int getLevel();

        int getShopLevel();

        String getShopVipImg();

        int getGender();

        boolean isFollow();

        String getGpsAddress();

        double getLat();

        double getLng();

        int getLoctionSet();

        int getFollow();

        void setFollow(int follow);

        String getPatientYear();
    }

    interface View {
        /**
         * Each key uses View's canonical name as prefix, so it differs from keys built on
         * IconContract itself.
         */
        String DATA_ICON = IconContract.View.class.getCanonicalName() + ".IconPath";
        String DATA_NICKNAME = IconContract.View.class.getCanonicalName() + ".NickName";
        String DATA_GENDER = IconContract.View.class.getCanonicalName() + ".Gender";
        String DATA_BIRTHDAY = IconContract.View.class.getCanonicalName() + ".Birthday";
        String DATA_PLAN = IconContract.View.class.getCanonicalName() + ".Plan";
        String DATA_SIGNATURE = IconContract.View.class.getCanonicalName() + ".Signature";
        String DATA_SHARED_COUNT = IconContract.View.class.getCanonicalName() + ".SharedCount";
        String DATA_FOUCSED_COUNT = IconContract.View.class.getCanonicalName() + ".FoucsedCount";
        String DATA_FANSED_COUNT = IconContract.View.class.getCanonicalName() + ".FansedCount";
        String DATA_LEVEL = IconContract.View.class.getCanonicalName() + ".Level";
        String DATA_SHOPLEVEL = IconContract.View.class.getCanonicalName() + ".shopLevel";
        String DATA_SHOPVIPIMG = IconContract.View.class.getCanonicalName() + ".shopVipImg";
        String DATA_LOCALTION = IconContract.View.class.getCanonicalName() + ".Localtion";
        String DATA_FOLLOW = IconContract.View.class.getCanonicalName() + ".Follow";
        String DATA_IDENTITY = IconContract.View.class.getCanonicalName() + ".Identity";
        String DATA_APPLYROLESTATUS = IconContract.View.class.getCanonicalName() + ".ApplyRoleStatus";
        String DATA_PATIENT_YEAR = IconContract.View.class.getCanonicalName() + ".PatientYear";

        void showFoucsedCount(long foucsedCount);

        void showFansedCount(long fansedCount);

        void showLevel(int level);

        void showSharedCount(long sharedCount);

        void showSignature(String signature);

        void showGender(int gender);

        void showNickName(String name);

        void showIcon(String url);

        /**
         * Takes the same leading arguments as IconStringBuild.buildStringInfo03, which formats the
         * age, plan and identity line.
         */
        void showInfo01(long birthday, int plan, int identity, boolean isAuthentication, String patientYear);

        void showFollow(final boolean isFollow);

        void showLocaltion(String localtion);

        void showShopLevel(int shopLevel, String shopVipImg);

    }

    interface OnCallback {
        /**
         * The parameter is annotated with ActionDef, so implementations receive one of the ACTION_
         * constants.
         */
        void onCallback(@IconContract.ActionDef int action);
    }
}
