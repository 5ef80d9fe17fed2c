/*
 * Package-private implementation of AsstesLoader that adds no fields or methods.
 */
package cn.pelnovia.talnelor.android.libs.resources.asstes;

class AsstesLoaderImpl implements AsstesLoader {
}
