/*
 * Keeps a list of like entries in step with likes and unlikes. add appends an entry, remove
 * deletes the first entry for a member id, and findOwner reports whether the signed-in member from
 * Config.User.memberID() appears in the list. The list is changed in place, so every holder of it
 * sees the change.
 */
package so.ttq.helper;

import java.util.Iterator;
import java.util.List;

import so.ttq.Config;
import so.ttq.domain.entry.NiceEntry;

/**
 * whall点赞列表工具包
 */
public class NiceHelper {

    /**
     * 移除whall
     *
     * @param nices
     * @param memberId
     */
    public static void remove(List<NiceEntry> nices, long memberId) {
        // Removing through the iterator avoids a ConcurrentModificationException. The loop returns
        // after the first match, so any later entries for the same member stay.
        for (Iterator<NiceEntry> iterator = nices.iterator(); iterator.hasNext(); ) {
            NiceEntry bean = iterator.next();
            if (bean.memberId == memberId) {
                iterator.remove();
                return;
            }
        }
    }

    /**
     * 增加赞
     *
     * @param nices
     * @param bean
     */
    public static void add(List<NiceEntry> nices, NiceEntry bean) {
        // There is no duplicate check: adding twice for one member leaves two entries, and remove
        // must then be called twice.
        nices.add(bean);
    }

    /**
     * 查询自己
     *
     * @param loves
     * @return
     */
    public static boolean findOwner(List<NiceEntry> loves) {
        int size = loves.size();
        // The member id is read once before the loop, and entries are matched by id alone.
        long memberId = Config.User.memberID();
        for (int i = 0; i < size; i++) {
            if (loves.get(i).memberId == memberId) return true;
        }
        return false;
    }

}
