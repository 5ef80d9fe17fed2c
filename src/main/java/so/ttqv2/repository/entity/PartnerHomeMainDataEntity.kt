/*
 * Holds a partner home page payload: an optional DataEntity carries a banner, page title and two
 * lists, bottomData and quikData, each item a picture, text and url.
 */
package so.ttqv2.repository.entity

/**
 * data defaults to null and stays mutable, so callers must null-check it before reading.
 */
data class PartnerHomeMainDataEntity(var data: DataEntity? = null) : BaseEntity() {

    data class DataEntity(val banner: String,
                          val bottomData: List<BottomData>,
                          val pageTitle: String,
                          val quikData: List<QuikData>)

    data class BottomData(val pic_url: String,
                          val text: String,
                          val url: String)

    data class QuikData(val pic_url: String,
                        val text: String,
                        val url: String)
}
