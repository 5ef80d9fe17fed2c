package so.ttq.tv3.mall.activites.address;

import java.io.Serializable;

/**
 * Passed between screens as a Serializable Intent extra.
 */
public class AddressBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form stable when fields are added.
     */
    private static final long serialVersionUID = -64481L;

    /**
     * ID
     */
    public long id;
    /**
     * 用户ID
     */
    public long member_id;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 收件人
     */
    public String addressee;
    /**
     * 省id
     */
    public long province_id;
    /**
     * 市id
     */
    public long city_id;
    /**
     * 区县id
     */
    public long region_id;
    /**
     * 默认地址
     */
    public long isDefault;

    /*
     * 省
     */
    public String province;

    /*
     * 市
     */
    public String city;

    /*
     * 区
     */
    public String region;

    /*
     * 街道详细地址
     */
    public String address;

    /**
     * Client-side selection flag, read by AddressHolder to mark the selected row.
     */
    public boolean isCheck = false;

}
