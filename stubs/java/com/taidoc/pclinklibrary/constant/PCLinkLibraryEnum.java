// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.constant.PCLinkLibraryEnum: the library's enums.
package com.taidoc.pclinklibrary.constant;

public class PCLinkLibraryEnum {

    /** Whose records on the meter are read. */
    public enum User {
        CurrentUser
    }
}
