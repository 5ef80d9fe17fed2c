package so.ttq.domain;

/**
 * H5 页面用 returnBack(json) 设定的返回动作: type 0 回商城, 2 带 locationHref 返回上一页, 其他打开 locationHref
 */
public class WebNavigationBackAction {

    public int type;
    public String locationHref;
}
