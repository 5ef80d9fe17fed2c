/*
 * A search condition whose equality depends on type and value, and on content only for keyword
 * tags, so that duplicate conditions compare equal in sets and lists.
 */
package so.ttq.domain.bean;

import android.text.TextUtils;

/**
 * 血糖记录搜索的一个条件标签.
 * type: 1 关键词 (content), 2/4/8 正常/高/低, 16 胰岛素, 32 测量时段 (value), 64 图片, 128 饮食, 256 运动, 512 心情 (value, iconId)
 */
public class BgSearchTag {

    public int type;
    public String content;
    public int value;
    public int iconId;

    public BgSearchTag(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public BgSearchTag(int type, String content, int value) {
        this(type, content);
        this.value = value;
    }

    public BgSearchTag(int type, String content, int iconId, int value) {
        this(type, content, value);
        this.iconId = iconId;
    }

    /**
     * 同类型同值即相同; 关键词标签还要内容相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BgSearchTag)) {
            return false;
        }
        BgSearchTag other = (BgSearchTag) obj;
        // TextUtils.equals treats two null contents as equal, and the content of non-keyword tags
        // is ignored.
        return type == other.type && value == other.value
                && (type != 1 || TextUtils.equals(content, other.content));
    }

    @Override
    public int hashCode() {
        // Matches equals: two type-32 tags with value 3 both hash to 31*32+3 = 995 whatever their
        // content.
        int result = 31 * type + value;
        if (type == 1 && content != null) {
            result = 31 * result + content.hashCode();
        }
        return result;
    }
}
