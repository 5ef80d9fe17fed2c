/*
 * Maps each event name to the listeners registered for it, with every access guarded by the
 * instance lock. Registering the same listener twice adds it twice, and unregister drops every
 * listener of that event.
 */
package so.ttqv2.net.websocket

class EventDispatcher {

    private val listenerMapping = mutableMapOf<String, MutableList<Listener>>()

    @Synchronized
    fun register(event: String, listener: Listener) {
        if (listenerMapping[event] == null) {
            listenerMapping[event] = mutableListOf()
        }
        listenerMapping[event]!!.add(listener)
    }

    @Synchronized
    fun unregister(event: String) {
        listenerMapping[event]?.clear()
        listenerMapping.remove(event)
    }

    fun notifyListenerByEvent(event: String, vararg args: Any?) {
        // Copies the list under the lock and calls the listeners outside it, so a listener can
        // register or unregister during dispatch.
        val listeners = synchronized(this) { listenerMapping[event]?.toList() }
        listeners?.forEach {
            it.call(*args)
        }
    }

    @Synchronized
    fun clear() {
        listenerMapping.clear()
    }

    @Synchronized
    fun hasEvent(event: String): Boolean {
        return listenerMapping.containsKey(event)
    }


    interface Listener {
        fun call(vararg args: Any?)
    }
}
