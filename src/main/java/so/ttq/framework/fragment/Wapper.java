/*
 * Holds a public list of FreeStyleLibreBG items, with no behaviour.
 */
package so.ttq.framework.fragment;

import java.util.List;

public class Wapper {
    public List<FreeStyleLibreBG> data;
}
