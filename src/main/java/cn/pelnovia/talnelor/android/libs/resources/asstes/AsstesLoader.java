/*
 * Empty interface with no members, implemented by the package-private AsstesLoaderImpl.
 */
package cn.pelnovia.talnelor.android.libs.resources.asstes;

public interface AsstesLoader {
}
