/*
 * Supplies the package name and file path that a resources loader reads from.
 */
package cn.pelnovia.talnelor.android.libs.resources.res;

interface ResourcesInfo {

    String targetPackName();

    String targetResourcesPath();
}
