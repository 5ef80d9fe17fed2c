/*
 * Declares an empty package-private class with no fields or methods.
 */
package so.ttq.v4.domain.bis;

class Htmls {
}
