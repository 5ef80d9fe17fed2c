/*
 * Deprecated public empty base fragment; BasisGetSmsFragment extends it.
 */
package so.ttq.v3.base.fragment;

@Deprecated
public abstract class V3BasisFragment extends V3AbstractFragment{
}
