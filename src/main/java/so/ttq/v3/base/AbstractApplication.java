/*
 * Declares an empty package-private class with no members.
 */
package so.ttq.v3.base;

class AbstractApplication {
}
