/*
 * Deprecated package-private empty layer over AppFragment, extended by V3BasisFragment.
 */
package so.ttq.v3.base.fragment;

import so.ttq.v3.app.fragment.AppFragment;

@Deprecated
abstract class V3AbstractFragment extends AppFragment{
}
