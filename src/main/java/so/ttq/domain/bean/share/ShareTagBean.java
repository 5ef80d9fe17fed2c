package so.ttq.domain.bean.share;

import java.util.List;

/**
 * <b>分享 话题标签</b><br>
 */

public class ShareTagBean {
    public String lastId;// 	String
    public String parent_id;// 	String	父 Id
    public String level;// 	String	层级
    public String cate_name; 	//String	分类名称
    public String cate_id; 	//String	大类 Id
    /**
     * Holds the same type, so tags form a tree; code that walks it must recurse.
     */
    public List<ShareTagBean> sub_categories;//	子分类

}
