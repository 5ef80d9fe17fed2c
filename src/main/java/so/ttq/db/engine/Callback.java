/*
 * Single-method listener that is handed a local id together with a web id.
 */
package so.ttq.db.engine;

public interface Callback {

    void onChange(long localId, long webId);
}
