package so.ttq.mall.activites.address;

import java.io.Serializable;

public class AddressBean implements Serializable {

    /**
     * Instances travel as Serializable intent extras. The fixed UID keeps them readable when
     * fields change.
     */
    private static final long serialVersionUID = -64481L;

    public long id;
    /// <summary>
    /// 用户标识
    /// </summary>
    public long member_id;
    /// <summary>
    /// 收货人
    /// </summary>
    public String addressee;
    /// <summary>
    /// 省份标识
    /// </summary>
    public long province_id;
    /// <summary>
    /// 省份
    /// </summary>
    public String province;
    /// <summary>
    /// 城市标识
    /// </summary>
    public long city_id;
    /// <summary>
    /// 城市名称
    /// </summary>
    public String city;
    /// <summary>
    /// 县区标识
    /// </summary>
    public long region_id;
    /// <summary>
    /// 县区
    /// </summary>
    public String region;
    /// <summary>
    /// 详细地址
    /// </summary>
    public String address;
    /// <summary>
    /// 手机号码
    /// </summary>
    public String mobile;

    /**
     * 默认地址标识
     */
    public long isDefault;

    /**
     * Client-side selection flag, set by AddressActivity.onLoad for the passed address id.
     */
    public boolean isCheck = false;

}
