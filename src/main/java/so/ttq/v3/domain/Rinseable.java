/*
 * Declares rinse(), which returns a value of the generic Bean type.
 */
package so.ttq.v3.domain;

public interface Rinseable<Bean> {

    Bean rinse();
}
