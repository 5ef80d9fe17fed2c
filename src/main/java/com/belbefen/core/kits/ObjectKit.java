package com.belbefen.core.kits;

public class ObjectKit {

    public static boolean equals(Object a, Object b) {
        // Two nulls are equal; otherwise a's own equals decides.
        return a == b || (a != null && a.equals(b));
    }
}
