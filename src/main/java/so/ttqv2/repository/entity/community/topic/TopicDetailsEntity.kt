/*
 * Wraps a list of topic detail records in a BaseEntity subclass, with one TopicDetailData per
 * topic.
 */
package so.ttqv2.repository.entity.community.topic

import so.ttqv2.repository.entity.BaseEntity

data class TopicDetailsEntity(val data:List<TopicDetailData>) : BaseEntity(){
    /**
     * The counts and add_time are held as Strings, so they must be parsed before any arithmetic;
     * topicImage is the only mutable, nullable field and starts as null.
     */
    data class TopicDetailData(
        val add_time: String,
        val circle_img: String,
        val content_count: String,
        val memo: String,
        val name: String,
        val status: String,
        val title_img: String,
        val topic_id: String,
        val view_count: String,
        var topicImage: String? = null
    )
}
