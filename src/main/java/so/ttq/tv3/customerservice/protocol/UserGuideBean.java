/*
 * Plain data holder that pairs a user guide title with its url.
 */
package so.ttq.tv3.customerservice.protocol;

/**
 * 用户指导
 */
public class UserGuideBean {

    public String title;
    public String url;
}
