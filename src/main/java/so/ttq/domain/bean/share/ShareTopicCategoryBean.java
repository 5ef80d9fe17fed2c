package so.ttq.domain.bean.share;

/**
 * <b>分享的话题类型 </b><br>
 */

public class ShareTopicCategoryBean {
    /**
     * A long id, unlike ShareTagBean, whose ids are strings.
     */
    public long id;//	id
    public String name;//	String	标签名称

}
