/*
 * A province in the hospital tree; list holds its cities.
 */
package so.ttq.domain;

import java.util.List;

/**
 * 医院数据: 省份, 下有城市
 */
public class HospitalDataBean {

    public String id;
    public String title;
    public List<HospitalDataCityBean> list;
}
