/*
 * A no-argument, no-result functional interface, so Kotlin lambdas convert to it directly.
 */
package so.ttqv2.widget

fun interface Function {
    fun invoke()
}
