/*
 * Carries a single count under data, which is 0 when it is built without one.
 */
package so.ttqv2.repository.entity

data class GetShopCartCountEntity(
        val data: Data
): BaseEntity(){
    data class Data(val count: Int = 0)
}
