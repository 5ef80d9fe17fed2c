/*
 * Declares a single no-argument clean() operation for implementing types to provide.
 */
package so.ttq.v3.domain;

public interface Cleanable {

    void clean();
}
