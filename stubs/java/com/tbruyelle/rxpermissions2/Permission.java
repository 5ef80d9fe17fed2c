// Stand-in for RxPermissions, not served here; see the class comment.
package com.tbruyelle.rxpermissions2;

/** Stand-in for RxPermissions' Permission (library not served): the result of a request. */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
