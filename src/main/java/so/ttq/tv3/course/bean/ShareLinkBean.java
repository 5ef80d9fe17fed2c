package so.ttq.tv3.course.bean;

/**
 * Title, image, summary and link for one share; all are strings.
 */
public class ShareLinkBean {
    public String title;   //分享标题
    public String title_img;   //分享图片
    public String summary;   //分享内容摘要
    public String url;   //分享链接
}
