/*
 * A hospital, the leaf of the tree, with id and title.
 */
package so.ttq.domain;

/**
 * 医院数据: 医院
 */
public class HospitalDataCityInfirmaryBean {

    public String id;
    public String title;
}
