/*
 * Package-private abstract base fragment on Fragment that adds no members of its own.
 */
package so.ttq.v3.app.fragment;

import androidx.fragment.app.Fragment;

abstract class AbstractAppFragment extends Fragment {
}
