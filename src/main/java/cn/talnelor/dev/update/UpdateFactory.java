/*
 * Supplies the update dialog and the UpdateInfo fetched in the background.
 */
package cn.talnelor.dev.update;

import org.json.JSONException;

public interface UpdateFactory {
    UpdateDialog buildDialog();
    UpdateInfo accessUpdateApi() throws JSONException;
}
