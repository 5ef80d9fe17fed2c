/*
 * Handles module code 3002 by reading an integer opType from the JSON payload and passing it to
 * BgLoadService.loadDataFromType; every other code returns false.
 */
package so.ttq.v4.outMsg;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.framework.fragment.BgLoadService;
import so.ttq.v3.push.PushInfo;
import so.ttq.v3.push.module.PushModule;

public class RecordMsg implements PushModule {
  @Override
  public boolean dispose(Context context, PushInfo entity) {
    switch (entity.moduleCode()) {
      case 3002:
        return dispose3002(context, entity);
      default:
        return false;
    }
  }

  private boolean dispose3002(Context context, PushInfo entity) {
    try {
      JSONObject jsObj = new JSONObject(entity.moduleJson());
      // getInt throws JSONException when opType is missing or cannot be read as an int. The catch
      // below then leaves the message reported as not handled.
      int opType = jsObj.getInt("opType");
      BgLoadService.loadDataFromType(opType);
      return true;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return false;
  }
}
