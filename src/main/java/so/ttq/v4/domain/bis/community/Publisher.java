/*
 * Holds the public profile of a post or comment author: identity data, gender, age, levels, shop
 * membership, disease details, city, cure plan, anonymity flags and display extras. It implements
 * UserInfoItemView.ExtData, overriding its getAnnualSummary2025Keywords, and Parcelable, so it can
 * be nested inside Posted and Comments parcels. writeToParcel and the parcel constructor share one
 * field order that differs from the declaration order; is_top and is_bot are not part of it, so a
 * copy rebuilt from a parcel has 0 and null for them.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import so.ttq.v4.domain.bis.CurePlan;
import so.ttq.v4.domain.bis.Gender;
import so.ttq.v4.domain.bis.Identity;
import so.ttq.v4.ui.widgets.UserInfoItemView;

/**
 * 发布人信息
 */
public class Publisher implements UserInfoItemView.ExtData, Parcelable {
    public static final Creator<Publisher> CREATOR = new Creator<Publisher>() {
        @Override
        public Publisher createFromParcel(Parcel source) {
            return new Publisher(source);
        }

        @Override
        public Publisher[] newArray(int size) {
            return new Publisher[size];
        }
    };
    private long id;//用户id
    private String nickName;//用户名称
    private String icon;//用户头像
    private Gender gender;//用户性别
    private int age;//用户年龄
    private int pointLevel;//用户积分等级
    private int vip_level; // 会员等级
    private String shop_level;//商城会员等级
    private String shop_vip_img; //商城会员logo
    private String peflowStatus;//荒浅状态
    private String diseaseDuration;//病程
    private Identity identity;//类型
    private boolean isAnonymous;//是否是匿名

    /**
     * Accessor for edit_is_anonymous, declared below with the remaining fields; it is kept apart
     * from isAnonymous, and both are parceled.
     */
    public boolean isEdit_is_anonymous() {
        return edit_is_anonymous;
    }

    public void setEdit_is_anonymous(boolean edit_is_anonymous) {
        this.edit_is_anonymous = edit_is_anonymous;
    }

    private boolean edit_is_anonymous;//用户置在编辑状态下的匿名状态
    private String city;//城市
    private CurePlan curePlan;//治疗方案
    private int is_top;
    private String is_bot;
    private String avatarFrame; // 头像框 url
    private String annualSummary2025Keywords; // 2025年关键词

    /**
     * Leaves every reference null, so curePlan and gender must be set before the object is
     * parceled.
     */
    public Publisher() {
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getIs_bot() {
        return is_bot;
    }

    public void setIs_bot(String is_bot) {
        this.is_bot = is_bot;
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public Gender getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getPointLevel() {
        return pointLevel;
    }

    public String getCity() {
        return city;
    }

    public CurePlan getCurePlan() {
        return curePlan;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPointLevel(int pointLevel) {
        this.pointLevel = pointLevel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurePlan(CurePlan curePlan) {
        this.curePlan = curePlan;
    }

    public String getPeflowStatus() {
        return peflowStatus;
    }

    public void setPeflowStatus(String peflowStatus) {
        this.peflowStatus = peflowStatus;
    }

    public String getDiseaseDuration() {
        return diseaseDuration;
    }

    public void setDiseaseDuration(String diseaseDuration) {
        this.diseaseDuration = diseaseDuration;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(nickName);
        dest.writeString(icon);
        dest.writeInt(age);
        dest.writeInt(pointLevel);
        dest.writeString(peflowStatus);
        dest.writeString(diseaseDuration);
        dest.writeParcelable(identity, flags);
        // Each boolean goes out as one byte, 1 or 0, and the constructor turns any non-zero byte
        // back into true.
        dest.writeByte(isAnonymous ? (byte) 1 : 0);
        dest.writeByte(edit_is_anonymous ? (byte) 1 : 0);
        dest.writeString(city);
        // curePlan and gender are written by constant name and must be non-null, since name() is
        // called on them; identity, by contrast, goes through writeParcelable and may be null.
        dest.writeString(curePlan.name());
        dest.writeString(gender.name());
        dest.writeString(shop_level);
        dest.writeString(shop_vip_img);
        dest.writeInt(vip_level);
        dest.writeString(avatarFrame);
        dest.writeString(annualSummary2025Keywords);
    }

    /**
     * Reads in exactly the order writeToParcel writes: the two anonymity bytes, for example, come
     * right after identity and before city, and reordering only one side misaligns every later
     * field.
     */
    protected Publisher(Parcel in) {
        this.id = in.readLong();
        this.nickName = in.readString();
        this.icon = in.readString();
        this.age = in.readInt();
        this.pointLevel = in.readInt();
        this.peflowStatus = in.readString();
        this.diseaseDuration = in.readString();
        this.identity = in.readParcelable(Identity.class.getClassLoader());
        this.isAnonymous = in.readByte() != 0;
        this.edit_is_anonymous = in.readByte() != 0;
        this.city = in.readString();
        // valueOf throws IllegalArgumentException if the stored name matches no CurePlan or Gender
        // constant, so renaming a constant breaks reading parcels that hold the old name.
        this.curePlan = CurePlan.valueOf(in.readString());
        this.gender = Gender.valueOf(in.readString());
        this.shop_level = in.readString();
        this.shop_vip_img = in.readString();
        this.vip_level = in.readInt();
        this.avatarFrame = in.readString();
        this.annualSummary2025Keywords = in.readString();
    }
    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }


    public String getShop_vip_img() {
        return shop_vip_img;
    }

    public void setShop_vip_img(String shop_vip_img) {
        this.shop_vip_img = shop_vip_img;
    }

    public String getShop_level() {
        return shop_level;
    }

    public void setShop_level(String shop_level) {
        this.shop_level = shop_level;
    }

    public String getAvatarFrame() { return avatarFrame; }

    public void setAvatarFrame(String avatarFrame) { this.avatarFrame = avatarFrame; }

    /**
     * Overrides the ExtData getter, so code holding an ExtData reaches the keywords through this
     * method; like avatarFrame, the field is among the last values parceled.
     */
    @Override
    public String getAnnualSummary2025Keywords() {
        return annualSummary2025Keywords;
    }

    public void setAnnualSummary2025Keywords(String annualSummary2025Keywords) {
        this.annualSummary2025Keywords = annualSummary2025Keywords;
    }
}
