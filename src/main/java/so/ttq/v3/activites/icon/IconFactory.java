/*
 * Creates the profile Fragment for a given member and role type.
 */
package so.ttq.v3.activites.icon;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface IconFactory {
    Fragment option(Activity activity, long memberId, int roleType);
}
