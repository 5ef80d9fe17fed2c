package so.ttq.common

object CommonConstants {
    /** Intent extra names */
    object INTENTConstants {
        const val KEY1 = "key1"
    }
}
