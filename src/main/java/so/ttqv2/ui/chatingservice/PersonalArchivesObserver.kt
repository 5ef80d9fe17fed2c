package so.ttqv2.ui.chatingservice

import androidx.lifecycle.Observer

internal class PersonalArchivesObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is PersonalArchivesObserver && function == other.function

    /**
     * Hash derives from the wrapped function so equal observers always share a hash code.
     */
    override fun hashCode(): Int = function.hashCode()
}
