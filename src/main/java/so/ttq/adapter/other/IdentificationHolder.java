/*
 * Caches the icon, title and description views of one identification row.
 */
package so.ttq.adapter.other;

import android.widget.ImageView;
import android.widget.TextView;

class IdentificationHolder {
    ImageView icon;
    TextView title;
    TextView desc;
}
