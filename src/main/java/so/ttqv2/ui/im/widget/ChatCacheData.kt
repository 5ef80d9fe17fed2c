package so.ttqv2.ui.im.widget

/**
 * 目前需要本地缓存的数据
 */
object ChatCacheData {

    /**
     * AI回复模式(深度思考)：0-关闭,1-开启
     */
    var hasThoughts: Int = 0
}
