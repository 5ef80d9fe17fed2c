package so.ttq.domain.bean.share;

/**
 * <b>官方消息通知</b><br>
 */

public class ShareNoticeBean {
    /**
     * Strings have no default here, unlike ShareTopicBean, so unset ones are null.
     */
    public String title;//	String	标题
    public String content;//	String	内容
    public String url;//	String	跳转地址
    public long id;//	long	id
}
