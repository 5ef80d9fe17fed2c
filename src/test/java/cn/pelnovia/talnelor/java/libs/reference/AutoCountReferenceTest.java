/*
 * Checks that a reference built from an object alone returns null from get once release has been
 * called after a get.
 */
package cn.pelnovia.talnelor.java.libs.reference;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AutoCountReferenceTest {

    @Test
    public void aReleasedObjectIsNoLongerHandedOutEvenWithoutAReleaseFunction() {
        AutoCountReference<StringBuilder> reference = new AutoCountReference<>(new StringBuilder("held"));
        reference.get();
        reference.release();
        assertNull(reference.get());
    }
}
