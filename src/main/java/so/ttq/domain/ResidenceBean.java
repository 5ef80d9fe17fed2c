package so.ttq.domain;

import java.util.List;

/**
 * 居住地: 省份 / 城市, 省份的 list 为其下城市
 */
public class ResidenceBean {

    public long id;
    public String title;
    public List<ResidenceBean> list;
}
