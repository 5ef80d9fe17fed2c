/*
 * Models a response whose optional data is a list of sub-lists, each holding
 * InsulinTypeEntitySubListItem values. data defaults to null, so callers must handle a missing
 * list as well as an empty one.
 */
package so.ttqv2.repository.entity

data class InsulinTypeEntity(
    val data: ArrayList<InsulinTypeEntitySubList>? = null
) : BaseEntity() {
    /**
     * Each override only calls the ArrayList version it replaces, so a sub-list behaves just like
     * a plain ArrayList of items.
     */
    class InsulinTypeEntitySubList: ArrayList<InsulinTypeEntitySubListItem>(){
        override fun contains(element: InsulinTypeEntitySubListItem): Boolean {
            return super.contains(element)
        }

        override val size: Int
            get() = super.size

        override fun indexOf(element: InsulinTypeEntitySubListItem): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: InsulinTypeEntitySubListItem): Int {
            return super.lastIndexOf(element)
        }

        override fun remove(element: InsulinTypeEntitySubListItem): Boolean {
            return super.remove(element)
        }

        override fun removeAt(index: Int): InsulinTypeEntitySubListItem {
            return super.removeAt(index)
        }
    }
}
