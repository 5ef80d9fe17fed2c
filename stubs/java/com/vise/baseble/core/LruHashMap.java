// Stand-in for ViseBle, not served here; see the class comment.
package com.vise.baseble.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for ViseBle's LruHashMap (not served): a map that keeps at most the given number of the latest used entries. */
public class LruHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public LruHashMap(int maxSize) {
        super(maxSize, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
