/*
 * Keeps registered anchors in an ArrayList in registration order, and list changes and lookups all
 * take one lock object. Lookups by tag scan from the front and match with equals, so the earliest
 * registered anchor with an equal tag wins.
 */
package cn.pelnovia.talnelor.java.libs.anchor;

import cn.pelnovia.talnelor.java.libs.tools.CheckKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 默认的锚点处理系统
 */
public class SampleAnchorSys implements AnchorSys {

    /**
     * 锁对象
     */
    protected final Object mAnchorLock = new Object();
    /**
     * 锚点列表(有序排列)
     */
    protected final List<Anchor> mAnchors = new ArrayList<Anchor>();

    @Override
    public void register(final Anchor anchor) {

        final Anchor p_anchor = CheckKit.checkNull(anchor, "Anchor is null");

        synchronized (mAnchorLock) {
            // Duplicates are allowed; the same anchor registered twice appears twice.
            mAnchors.add(p_anchor);
        }
    }

    @Override
    public void unregister(final Anchor anchor) {

        final Anchor p_anchor = CheckKit.checkNull(anchor, "Anchor is null");

        synchronized (mAnchorLock) {
            final int index = mAnchors.indexOf(p_anchor);
            if (-1 != index) {
                // Removes only the first equal entry, so an anchor registered twice needs two
                // calls.
                mAnchors.remove(p_anchor);
            }
        }
    }

    @Override
    public void unregisterByTag(final Object tag) {

        final Object p_tag = CheckKit.checkNull(tag, "tag is null");

        synchronized (mAnchorLock) {
            final Iterator<Anchor> anchorIterator = mAnchors.iterator();
            while (anchorIterator.hasNext()) {
                if (p_tag.equals(anchorIterator.next().tag())) {
                    anchorIterator.remove();
                    // Stops after the first match, so later anchors with the same tag stay
                    // registered.
                    break;
                }
            }
        }
    }

    /**
     * 注销所有的锚点
     */
    @Override
    public void unregisterAll() {

        // An empty list returns here without taking the lock.
        if (0 == mAnchors.size()) {
            return;
        }

        synchronized (mAnchorLock) {
            mAnchors.clear();
        }
    }

    @Override
    public <A extends Anchor> A findAnchorByTag(Object tag) {

        final Object p_tag = CheckKit.checkNull(tag, "tag is null");

        synchronized (mAnchorLock) {
            for (final Anchor anchor : mAnchors) {
                if (p_tag.equals(anchor.tag())) {
                    // Unchecked cast: a caller expecting a different subtype gets a
                    // ClassCastException where it assigns the result.
                    return (A) anchor;
                }
            }
            return null;
        }
    }

    @Override
    public <A extends Anchor> A fastAnchor() {

        synchronized (mAnchorLock) {
            try {
                // On an empty list get(0) throws IndexOutOfBoundsException, which is caught,
                // printed and turned into null.
                return (A) mAnchors.get(0);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public <A extends Anchor> A lastAnchor() {

        synchronized (mAnchorLock) {
            try {
                // An empty list gives index -1, which throws and ends in null the same way.
                return (A) mAnchors.get(mAnchors.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
