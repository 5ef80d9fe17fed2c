/*
 * Single-method callback exposing a no-argument action to run.
 */
package cn.talnelor.dev.update;

public interface VersionUpdateRunnable {
    public void action();
}
