/*
 * Declares the lifecycle calls and event intake of an off-network manager.
 */
package so.ttq.manager.offnet;

public interface OffNetManager< Event > {

    String TAG = "OffNetManager";

    void start();

    void resume();

    void pause();

    void close();

    void add( Event event );
}
