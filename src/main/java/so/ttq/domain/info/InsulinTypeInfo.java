/*
 * Marker interface with no methods; unlike the other interfaces here it does not extend Info.
 */
package so.ttq.domain.info;

public interface InsulinTypeInfo {
}
