/*
 * Static string helpers: fallbacks for null or empty strings, and joining a list into one string
 * with a separator, where each element becomes text either by itself or through a supplied
 * converter.
 */
package so.ttq.v3.kits;

import android.text.TextUtils;

import java.util.List;

public class StringKit {

    public static String toStrIfEmpty(String str, String retStr) {
        // TextUtils.isEmpty is true for both null and "", so either one returns retStr.
        if (TextUtils.isEmpty(str)) {
            return retStr;
        }
        return str;
    }

    public static String toStrIfNull(String str, String retStr) {
        if (null == str) {
            return retStr;
        }
        return str;
    }

    public interface Mergeable {
        String toMergeString();
    }

    public interface Mergetor<E> {
        String toMergeString(E e);
    }

    public static <E extends Mergeable> String merge(List<E> list, String spliter) {
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            final E e = list.get(i);
            // The separator goes only between elements: [a, b, c] with "," gives "a,b,c", and an
            // empty list gives "".
            if (0 != i) {
                sb.append(spliter);
            }
            sb.append(e.toMergeString());
        }

        return sb.toString();
    }

    public static <E> String merge(List<E> list, String spliter, Mergetor<E> mergetor) {
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < list.size(); i++) {
            final E e = list.get(i);
            if (0 != i) {
                sb.append(spliter);
            }
            sb.append(mergetor.toMergeString(e));
        }

        return sb.toString();
    }

}
