package so.ttqv2.repository.entity.sign

import so.ttqv2.repository.entity.BaseEntity

/**
 * Holds a list of goods. Every field is a String except type, which is an Int, so exchange_point,
 * inventory, price and the limit values need parsing before arithmetic or comparison.
 */
data class GetGoodsListEntity(
    val data: List<Data>,
) : BaseEntity() {

    /**
     * @param add_time 添加时间
     * @param detail_url 跳转地址
     * @param exchange_point 兑换积分
     * @param goods_img 图片
     * @param id 商品id
     * @param inventory 库存
     * @param limit_exchange_amount 限购数量
     * @param limit_time_end 限购结束时间。
     * @param limit_time_start 限购开始时间
     * @param name 商品名称
     * @param price 商品价格
     * @param type 商品类型
     */
    data class Data(
        val add_time: String,
        val detail_url: String,
        val exchange_point: String,
        val goods_img: String,
        val id: String,
        val inventory: String,
        val limit_exchange_amount: String,
        val limit_time_end: String,
        val limit_time_start: String,
        val name: String,
        val price: String,
        val type: Int,
    )
}
