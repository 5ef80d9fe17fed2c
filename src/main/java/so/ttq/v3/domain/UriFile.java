/*
 * Bundles a Uri with its size, kept as text, and a display name as plain public fields.
 */
package so.ttq.v3.domain;

import android.net.Uri;

public class UriFile {

    public Uri uri;
    public String size;
    public String displayName;
}
