package so.ttqv2.repository.entity.sign

import so.ttqv2.repository.entity.BaseEntity

/**
 * Holds one Data object. Every field, including lucky_draw_chance, is declared as a non-null
 * String, so callers must parse counts themselves; show_top is carried alongside the documented
 * LuckyGuy fields.
 */
data class DailyLuckyDrawEntity(
    val data: Data,
) : BaseEntity() {

    /**
     * @param lucky_draw_chance 抽奖次数
     * @param lucky_draw_url 跳转地址
     */
    data class Data(
        val lucky_draw_chance: String,
        val lucky_draw_url: String,
        val lucky_guys: List<LuckyGuy>,
    )

    /**
     * @param avatar 头像
     * @param nickname 昵称
     * @param prize_id 奖品ID
     * @param prize_img 图片
     * @param prize_name 奖品名称
     * @param prize_type 奖品类型
     * @param prize_url 跳转地址
     * @param add_time 抽奖时间
     * @param member_id 用户id
     */
    data class LuckyGuy(
        val add_time: String,
        val avatar: String,
        val member_id: String,
        val nickname: String,
        val prize_id: String,
        val prize_img: String,
        val prize_name: String,
        val prize_type: String,
        val prize_url: String,
        val show_top: String,
    )
}
