/*
 * Read-only data model extending BaseEntity that wraps a list of Data records, each pairing a
 * Boolean with one SignInfo.
 */
package so.ttqv2.repository.entity.sign

import so.ttqv2.repository.entity.BaseEntity

data class SignEntity(val data: List<Data>):BaseEntity(){
    data class Data(
        val sign_in: Boolean,
        val sign_info: SignInfo
    )

    /**
     * Counters and flags are Int, while point, rewards_point, lasttime and times are Strings;
     * motto is List<Any>, so its element type is unchecked.
     */
    data class SignInfo(
        val addShareBG: Int,
        val getArticleTagList: Int,
        val getAudioDetail: Int,
        val getIndexGoodsList: Int,
        val getTopicList: Int,
        val is_signin: Int,
        val lasttime: String,
        val lucky_draw_url: String,
        val member_id: Int,
        val motto: List<Any>,
        val nickname: String,
        val percent: Int,
        val point: String,
        val rewards_point: String,
        val saveBG: Int,
        val search: Int,
        val setShareCommend: Int,
        val shareReply: Int,
        val times: String
    )
}
