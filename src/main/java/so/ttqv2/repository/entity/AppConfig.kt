/*
 * App settings holder; reviewVersionCode is nullable and defaults to null.
 */
package so.ttqv2.repository.entity

data class AppConfig(
    var reviewVersionCode: Int? = null,
)
