/*
 * Sends a follow or unfollow request for a member. Instances come only from the static factories,
 * because the constructor is private.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 关注或取消关注时请求
 */
@Deprecated
public class SetFollowProtocol extends TtqPrivatePostProtocol<Long, Object> {

    /**
     * These are the values sent as isFollow.
     */
    public static final int FLAG_CANCEL_FOUSE = 0;
    public static final int FLAG_FOUSE = 1;

    public static SetFollowProtocol newCancleFollowProtocol(Context context, long meberID){
        return new SetFollowProtocol(context ,meberID, FLAG_CANCEL_FOUSE);
    }

    public static SetFollowProtocol newFollowProtocol(Context context, long meberID){
        return new SetFollowProtocol(context ,meberID, FLAG_FOUSE);
    }

    /**
     * Toggles the state: flag is read as the current state, so FLAG_FOUSE gives an unfollow
     * request and any other value gives a follow request.
     */
    public static SetFollowProtocol autoOptionProtocol(Context context ,long meberID, int flag){
        return flag == FLAG_FOUSE ? newCancleFollowProtocol(context, meberID ) : newFollowProtocol(context, meberID);
    }

    private final int flag;
    /**
     * Takes a Long, so the long from the factories is boxed here and unboxed again for memberID.
     */
    private SetFollowProtocol(Context context ,Long memberID,  int flag ) {
        super(context, memberID);
        this.flag = flag;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setFollow"));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("isFollow", flag));
    }

}
