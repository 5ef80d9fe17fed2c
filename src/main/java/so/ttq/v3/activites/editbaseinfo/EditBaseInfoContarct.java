/*
 * Defines the view, presenter and model contracts for editing a user's base profile, plus VMoled,
 * the state the screen fills in and the model reads on submit. The presenter's disposeSubmit leads
 * to Moled.submit, whose outcome reaches whatever was registered under CALLBACK_SUBMIT. VMoled
 * carries profile values, chosen device brands and five insulin type lists for the plan, and can
 * notify one registered observer with an int event. It is Parcelable, but the parcel carries only
 * a subset of its fields.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.v3.app.mvp.Contarct;

public interface EditBaseInfoContarct {
    interface View extends Contarct.View<Presenter> {
        void showBirthdayTime(long birthdayTime);

        void showConfirmedTime(long birthdayTime);

        void showPlanItems(int items);

        void finish();

    }

    interface Presenter extends Contarct.Presenter {
        void disposeSubmit();
    }

    interface Moled extends Contarct.Moled {
        /**
         * Tag the presenter registers its submit callback under and EditBaseInfoMoled looks it up
         * by; both read this one constant, so the two sides agree. It is built at class load from
         * Moled's canonical name plus the ".Callback:Submit" suffix.
         */
        String CALLBACK_SUBMIT = Moled.class.getCanonicalName() + ".Callback:Submit";

        void submit();
    }

    /**
     * One mutable instance is handed to EditBaseInfoMoled's constructor and kept by reference, so
     * the values the screen sets are the ones submit reads.
     */
    class VMoled implements Parcelable {

        private String nickName;
        private String icon;
        /**
         * Chosen CGM brands; submit sends only element 0. It starts empty rather than null, and
         * submit calls isEmpty before get(0), so a replacement list must not be null.
         */
        private ArrayList<String> mCgmBrands = new ArrayList<>();//仪表品牌
        /**
         * Chosen pump models, under the same rules as the CGM list: only element 0 is sent, and it
         * must not be null because submit calls isEmpty on it.
         */
        private ArrayList<String> mPumpBrands = new ArrayList<>();//胰岛素泵型号
        /**
         * The first chosen CGM brand and pump model, the ones sent with the profile.
         */
        String cgm;
        String pump;
        /**
         * Goes to both the pump basal and the pump fast setter of PlanMoledImp on submit. The
         * other four lists map to the before-meal base and fast setters and the premix base and
         * fast setters. All five stay null until newInstance or a setter fills them.
         */
        private ArrayList<InsulinTypeBean> pumpBaseTypes;//基础胰岛素(泵)
        private ArrayList<InsulinTypeBean> normallBase;
        private ArrayList<InsulinTypeBean> normallHighDoseTypes;
        private ArrayList<InsulinTypeBean> premixBaseTypes;
        private ArrayList<InsulinTypeBean> premixHighDoseTypes;
        private int patientType;
        /**
         * Submit branches on this value: 1, 2 and 33 send the full profile and insulin plan, and
         * any other value sends only the nickname and icon.
         */
        private int identity;
        private int gendar;
        private int learn_control_sugar;
        private int insulinPlan;
        /**
         * Epoch milliseconds. The first-submit path divides by 1000, so 1500000000999 is sent as
         * "1500000000".
         */
        private long birthdayTime;
        private long confirmedTime;
        private String channel;
        /**
         * Picks the submit path: true sends the profile through SetPerfectInfoProtocol and reloads
         * the owner info afterwards, while false runs the first-time registration calls.
         */
        private boolean isChange;//是否更改了资料
        private int weeklyPreparationType;//每周复诊准备
        private String weeklyPreparationOther;
        private String kindredType;//亲属

        VMoled() {
        }

        /**
         * Reads values in exactly the order writeToParcel writes them, so a new field has to go at
         * the same position in both. The brand lists, insulin type lists, weekly preparation
         * fields, kindredType, the three insulin type ints and the observer are not parceled.
         * After recreation they hold their defaults: empty brand lists, null type lists, and zero
         * or null otherwise.
         */
        protected VMoled(Parcel in) {
            nickName = in.readString();
            icon = in.readString();
            patientType = in.readInt();
            identity = in.readInt();
            gendar = in.readInt();
            learn_control_sugar = in.readInt();
            insulinPlan = in.readInt();
            birthdayTime = in.readLong();
            confirmedTime = in.readLong();
            channel = in.readString();
            // The boolean travels as one byte, 1 for true, matching writeToParcel.
            isChange = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nickName);
            dest.writeString(icon);
            dest.writeInt(patientType);
            dest.writeInt(identity);
            dest.writeInt(gendar);
            dest.writeInt(learn_control_sugar);
            dest.writeInt(insulinPlan);
            dest.writeLong(birthdayTime);
            dest.writeLong(confirmedTime);
            dest.writeString(channel);
            dest.writeByte((byte) (isChange ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VMoled> CREATOR = new Creator<VMoled>() {
            @Override
            public VMoled createFromParcel(Parcel in) {
                return new VMoled(in);
            }

            @Override
            public VMoled[] newArray(int size) {
                return new VMoled[size];
            }
        };

        public void setNickName(String nickName) {
            this.nickName = check(nickName, "");
        }

        /**
         * Returns def when str is null or has length 0, and str unchanged otherwise. With "" as
         * def, setNickName and setIcon never store null. A string of only spaces is kept as it is.
         */
        private String check(String str, String def) {
            if (TextUtils.isEmpty(str)) {
                return def;
            }
            return str;
        }

        public void setIcon(String icon) {
            this.icon = check(icon, "");
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public void setGendar(int gendar) {
            this.gendar = gendar;
        }

        public void setLearnControlSugar(int learn_control_sugar) {
            this.learn_control_sugar = learn_control_sugar;
        }

        public void setBirthdayTime(long timeMillis) {
            birthdayTime = timeMillis;
        }

        public void setConfirmedTime(long timeMillis) {
            confirmedTime = timeMillis;
        }

        public void setInsulinPlan(int insulinPlan) {
            this.insulinPlan = insulinPlan;
        }

        public void setPatientType(int patientType) {
            this.patientType = patientType;
        }

        public int getPatientType() {
            return patientType;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return nickName;
        }

        /**
         * Forwards the event to the single registered observer, or does nothing when none is
         * registered.
         */
        public void notifyObserver(int event) {
            if (null != mVMObserver) {
                mVMObserver.onChange(event);
            }
        }

        /**
         * Only one observer is held, so registering another replaces the previous one, and
         * unregister clears it.
         */
        public void register(VMObserver observer) {
            mVMObserver = observer;
        }

        public void unregister() {
            mVMObserver = null;
        }

        private VMObserver mVMObserver;

        public int getIdentity() {
            return identity;
        }

        public int getGendar() {
            return gendar;
        }

        public int getLearnControlSugar() {
            return learn_control_sugar;
        }

        public long getBirthdayTime() {
            return birthdayTime;
        }

        public long getConfirmedTime() {
            return confirmedTime;
        }

        public int getInsulinPlan() {
            return insulinPlan;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public boolean isChange() {
            return isChange;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        public ArrayList<InsulinTypeBean> getPumpBaseTypes() {
            return pumpBaseTypes;
        }

        public ArrayList<InsulinTypeBean> getNormallBaseTypes() {
            return normallBase;
        }

        public ArrayList<InsulinTypeBean> getNormallHighDoseTypes() {
            return normallHighDoseTypes;
        }

        public ArrayList<InsulinTypeBean> getPremixBaseTypes() {
            return premixBaseTypes;
        }

        public ArrayList<InsulinTypeBean> getPremixHighDoseTypes() {
            return premixHighDoseTypes;
        }


        /**
         * Each insulin type list starts with one entry loaded by id from the insulin type engine
         * singleton. Id 13 goes to the pump base list and both high-dose lists, 21 to the normal
         * base list and 24 to the premix base list. The cast expects getInstance to return a
         * TTQDBInsulinTypeEgine. Whatever loadFromId returns is added unchecked.
         */
        public static VMoled newInstance() {
            TTQDBInsulinTypeEgine egine = (TTQDBInsulinTypeEgine) TTQDBInsulinTypeEgine.getInstance();
            VMoled vMoled = new VMoled();
            vMoled.pumpBaseTypes = new ArrayList<>();
            vMoled.pumpBaseTypes.add(egine.loadFromId(13));
            vMoled.normallBase = new ArrayList<>();
            vMoled.normallBase.add(egine.loadFromId(21));
            vMoled.normallHighDoseTypes = new ArrayList<>();
            vMoled.normallHighDoseTypes.add(egine.loadFromId(13));
            vMoled.premixBaseTypes = new ArrayList<>();
            vMoled.premixBaseTypes.add(egine.loadFromId(24));
            vMoled.premixHighDoseTypes = new ArrayList<>();
            vMoled.premixHighDoseTypes.add(egine.loadFromId(13));
            return vMoled;
        }

        /**
         * This and the other list setters store the caller's list itself, so later changes the
         * caller makes to that list show up here.
         */
        public void setPumpBaseInsulinTypes(ArrayList<InsulinTypeBean> types) {
            pumpBaseTypes = types;
        }

        public void setNormallBaseTypes(ArrayList<InsulinTypeBean> types) {
            normallBase = types;
        }

        public void setNormallHighDoseTypes(ArrayList<InsulinTypeBean> types) {
            normallHighDoseTypes = types;
        }


        public void setPremixBaseTypes(ArrayList<InsulinTypeBean> types) {
            premixBaseTypes = types;
        }

        public void setPremixHighDoseTypes(ArrayList<InsulinTypeBean> types) {
            premixHighDoseTypes = types;
        }

        /**
         * Stored by reference. Submit calls isEmpty on it, so null must not be passed.
         */
        public void setCgmBrands(ArrayList<String> chooseCgmBrands) {
            mCgmBrands = chooseCgmBrands;
        }

        public void setPumpBrands(ArrayList<String> choosePumpBrands) {
            mPumpBrands = choosePumpBrands;
        }

        public ArrayList<String> getPumpBrands() {
            return mPumpBrands;
        }

        public ArrayList<String> getCgmBrands() {
            return mCgmBrands;
        }

        public int getWeeklyPreparationType() {
            return weeklyPreparationType;
        }

        public void setWeeklyPreparationType(int weeklyPreparationType) {
            this.weeklyPreparationType = weeklyPreparationType;
        }

        public String getWeeklyPreparationOther() {
            return weeklyPreparationOther;
        }

        public void setWeeklyPreparationOther(String weeklyPreparationOther) {
            this.weeklyPreparationOther = weeklyPreparationOther;
        }

        public String getKindredType() {
            return kindredType;
        }

        public void setKindredType(String kindredType) {
            this.kindredType = kindredType;
        }

        public interface VMObserver {
            void onChange(int event);
        }

        /**
         * Passed unchanged to saveRegInfo on the first-submit path, together with the two fields
         * below. Nothing in VMoled sets them; callers assign the public fields directly.
         */
        public int insulinType;

        public int fastingInsulinType;

        public int fastingInsulinTypeB;
    }
}
