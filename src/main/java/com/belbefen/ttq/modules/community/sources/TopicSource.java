package com.belbefen.ttq.modules.community.sources;

import androidx.annotation.Keep;

/**
 * Filled from JSON by field name. topic_id and name are returned as the choose result.
 */
@Keep
public class TopicSource {
    public long   add_time;// 添加时间
    public int    content_count;// 关联的文章数
    public String tag_name;// 话题名称
    public long   topic_id;// 话题id
    public String title_img;// 话题标题图片
    public int    view_count;// 浏览数量
    public String name;
    public String memo;// 描述
    public int    status;// 状态
}
