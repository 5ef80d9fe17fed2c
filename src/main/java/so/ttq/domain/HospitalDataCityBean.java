/*
 * A city in the hospital tree; list holds its hospitals.
 */
package so.ttq.domain;

import java.util.List;

/**
 * 医院数据: 城市, 下有医院
 */
public class HospitalDataCityBean {

    public String id;
    public String title;
    public List<HospitalDataCityInfirmaryBean> list;
}
