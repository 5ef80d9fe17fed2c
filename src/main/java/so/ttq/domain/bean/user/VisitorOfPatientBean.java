/*
 * Profile of a user being viewed, exposing PatientBean data through the IconContract.Moled
 * getters. It redeclares lng, lat and apply_role_status, which hides the UserBean fields of the
 * same names. Code writing through a UserBean reference therefore sets different fields from those
 * that getLng, getLat and getApplyRoleStatus read. isEmpty always reports false.
 */
package so.ttq.domain.bean.user;

import so.ttq.v3.activites.icon.IconContract;

/**
 * <b>访问的用户java bean</b><br>
 */

public class VisitorOfPatientBean extends PatientBean implements IconContract.Moled{

    /**
     * isFollow() treats only the value 1 as followed; any other value counts as not followed.
     */
    public int isFollow;//	关注状态,1 关注
    public String gpsAddress = "";
    public int loctionSet;
    public double lng;
    public double lat;
    public int shop_level;//	//用户医生级别
    public String shop_vip_img;//	String	用户医生级别对应的 icon
    /**
     * This is a long here, while UserBean's field of the same name is an int. getApplyRoleStatus
     * casts it to int, which truncates values outside the int range.
     */
    public long apply_role_status;//	专家状态

    public long getApply_role_status() {
        return apply_role_status;
    }

    @Override
    public String getIconPath() {
        return icon;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public long getBirthday() {
        return birthday;
    }

    @Override
    public int getPlan() {
        return plan;
    }

    /**
     * Concatenating with "" turns a null signature into the text "null" instead of returning null.
     */
    @Override
    public String getSignature() {
        return "" + signature;
    }

    @Override
    public long getSharedCount() {
        return shareCount;
    }

    /**
     * The follow count comes from friendCount.
     */
    @Override
    public long getFoucsCount() {
        return friendCount;
    }

    @Override
    public long getFansCount() {
        return fansCount;
    }

    @Override
    public long getMemberId() {
        return memberId;
    }

    @Override
    public boolean isFollow() {
        return isFollow == 1;
    }

    @Override
    public void setFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    @Override
    public int getFollow() {
        return isFollow;
    }

    @Override
    public String getGpsAddress() {
        return gpsAddress;
    }

    @Override
    public double getLng() {
        return lng;
    }

    @Override
    public double getLat() {
        return lat;
    }

    @Override
    public int getLoctionSet() {
        return loctionSet;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getShopLevel() {
        return shop_level;
    }

    @Override
    public String getShopVipImg() {
        return shop_vip_img;
    }

    @Override
    public int getIdentity() {
        return identity;
    }

    @Override
    public int getApplyRoleStatus() {
        return (int) apply_role_status;
    }

    @Override
    public String getPatientYear() {
        return patient_year;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
