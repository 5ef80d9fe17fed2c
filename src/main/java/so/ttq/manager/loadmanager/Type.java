/*
 * Enum holding a single constant, ACTIVITY, and declaring no other members.
 */
package so.ttq.manager.loadmanager;

public enum Type {
    ACTIVITY
}
