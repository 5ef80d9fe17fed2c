/*
 * Lets a list item report a result by host code, position and intent data.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Intent;

interface OnItemCallblack {
    void onItemCallback(int hostCode, int position, Intent data);
}
