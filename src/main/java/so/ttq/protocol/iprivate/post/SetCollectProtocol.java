/*
 * Sends a favorite or unfavorite request for one item, then reads the saved entry's id, time,
 * title image and summary from the first element of the response data array. The static factories
 * fix the isFavorite flag, and callers read the getters only after parseData has run.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 收藏或取消收藏时请求
 */
public class SetCollectProtocol extends TtqPrivatePostProtocol<Long, Object> {

    /**
     * These are the values sent as isFavorite.
     */
    public static final int FLAG_CANCEL_COLLECT = 0;
    public static final int FLAG_COLLECT = 1;

    /**
     * These fields, like id and time, are filled only by parseData; before that they hold null or
     * 0.
     */
    private String title_img;
    private String summary;


    public static SetCollectProtocol newCancleCollectProtocol(Context context, Long id, long modelID){
        return new SetCollectProtocol(context ,id, modelID, FLAG_CANCEL_COLLECT );
    }

    public static SetCollectProtocol newCollectProtocol(Context context, Long id, long modelID){
        return new SetCollectProtocol(context ,id, modelID , FLAG_COLLECT);
    }

    /**
     * Toggles the state: flag is read as the current state, so FLAG_COLLECT yields a cancel
     * request and any other value, such as 0, yields a collect request.
     */
    public static SetCollectProtocol autoOptionProtocol(Context context ,Long id, long modelID, int flag){
        return flag == FLAG_COLLECT ? newCancleCollectProtocol(context, id, modelID ) : newCollectProtocol(context, id, modelID );
    }

    /**
     * Sent as opType; the factories pass this value under the name modelID.
     */
    private long opType;
    private int id = 0;
    private int time =0;

    public int getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle_img() {
        return title_img;
    }

    @Override
    protected Object parseData() {
        super.parseData();
        try {

            JSONObject json = new JSONObject(mResponse.content());
            // Throws JSONException if data is missing or empty, or if its first element is not an
            // object; control then goes to the catch below.
            JSONObject result  = json.getJSONArray("data").getJSONObject(0);
            if(result!=null){
                id = result.getInt("id");
                time = result.getInt("add_time");
                title_img = result.getString("title_img");
                summary = result.getString("summary");
            }


        } catch (JSONException e) {
            e.printStackTrace();
            // On any parse failure, id becomes 1 while time, title_img and summary keep their
            // earlier values. The method still returns null.
            id=1;
        }
        return  null;
    }


    private final int flag;
    public SetCollectProtocol(Context context ,Long id, long  opType ,int flag ) {
        super(context, id);
        this.opType = opType;
        this.flag = flag;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setFavorite"));
        // mBean is the item id; a null id fails here on longValue().
        edit.addTextParameter(DefualtTextParameter.newInstance("id", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("opType", opType));
        edit.addTextParameter(DefualtTextParameter.newInstance("isFavorite", flag));
    }

}
