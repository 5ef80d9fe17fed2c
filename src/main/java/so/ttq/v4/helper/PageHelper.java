/*
 * Tracks the page index and size for paged loading without mutating itself: next, last and reset
 * each return a new PageHelper. Copies made by next and last keep the same uuid, while reset makes
 * a fresh one. is() therefore tells whether a page belongs to the current paging run, even when
 * the indexes match.
 */
package so.ttq.v4.helper;

import java.util.Objects;
import java.util.UUID;

public class PageHelper {

    /**
     * Identifies one paging run; is() compares only this value.
     */
    private final UUID uuid;
    private final int initIndex;
    private final int size;
    private int index;

    public PageHelper(int startIndex, int pageSize) {
        uuid = UUID.randomUUID();
        this.initIndex = startIndex;
        this.size = pageSize;
        this.index = this.initIndex;
    }

    /**
     * Leaves index at 0; next and last set it right after calling this.
     */
    private PageHelper(UUID uuid, int startIndex, int size) {
        this.uuid = uuid;
        this.initIndex = startIndex;
        this.size = size;
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public PageHelper reset() {
        return new PageHelper(initIndex, size);
    }

    public PageHelper next() {
        PageHelper helper = new PageHelper(uuid, initIndex, size);
        helper.index = index + 1;
        return helper;
    }

    /**
     * Never goes below initIndex. With initIndex 1: index 3 gives a new helper at 2, index 1
     * returns this unchanged.
     */
    public PageHelper last() {
        if ((index - 1) < initIndex) {
            return this;
        }
        PageHelper helper = new PageHelper(uuid, initIndex, size);
        helper.index = index - 1;
        return helper;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PageHelper pageHelper = (PageHelper) o;
        return initIndex == pageHelper.initIndex && size == pageHelper.size && index == pageHelper.index && Objects.equals(uuid, pageHelper.uuid);
    }

    /**
     * Unlike equals, this ignores index and size. A page made by next() is "is"-related to its
     * source but not equal to it.
     */
    public boolean is(PageHelper pager) {
        if (pager == null) {
            return false;
        }
        return pager.uuid.equals(this.uuid);
    }
}
