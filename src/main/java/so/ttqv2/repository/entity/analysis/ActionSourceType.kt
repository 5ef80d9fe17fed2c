/*
 * Enumerates the content sources of a tracked user action, each pairing a numeric code with a
 * display label.
 */
package so.ttqv2.repository.entity.analysis

enum class ActionSourceType(val sourceType:Int,val sourceName:String){
    OTHER(0,"其他"),
    COMMUNITY_SQUARE(1,"广场"),
    COMMUNITY_VIDEO(2,"视频"),
    COMMUNITY_COURSE(3,"课程"),
    COMMUNITY_COMMODITY(4,"商品"),
    COMMUNITY_ARTICLE(5,"文章"),
    COMMUNITY_BANNER(6,"banner"),
    COMMUNITY_DIALOG(7,"弹窗"),
    /**
     * The lone semicolon closes the entry list, so members can be added after it.
     */
    ;
}
