/*
 * Runs the wrapped lambda at most maxExecutions times, or without limit when it is -1; later calls
 * return silently.
 */
package so.ttqv2.widget

open class SingleExecutionFunction(
    val func: () -> Unit,
    private val maxExecutions: Int = 1
) {
    private var executionCount = 0

    fun invoke() {
        if (maxExecutions != -1 && executionCount >= maxExecutions) {
            return
        }
        executionCount++
        func()
    }
}
