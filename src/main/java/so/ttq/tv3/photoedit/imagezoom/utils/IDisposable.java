/*
 * Declares one no-argument dispose call that every implementing object must provide.
 */
package so.ttq.tv3.photoedit.imagezoom.utils;

public interface IDisposable {
    void dispose();
}
