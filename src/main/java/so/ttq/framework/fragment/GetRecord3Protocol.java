/*
 * Builds the modifyBgmBG request used by BgLoadService. It sends a source kind as opType and a
 * record id as bgm_bg_id.
 */
package so.ttq.framework.fragment;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetRecord3Protocol extends AppHttpPrivateGetProtocol
{
    /**
     * BgLoadService.loadDataAll loads these two source kinds, 1 and 4, in that order.
     */
    public static final int FROM_TYPE_XTY = 1;

    public static final int FROM_TYPE_WCXTY = 4;


    private final int fromType;
    private final long fromId;

    public GetRecord3Protocol(int type,long id) {
        this.fromType = type;
        this.fromId = id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "modifyBgmBG"));
        arguments.add(ArgumentsFatory.create("opType", this.fromType));
        arguments.add(ArgumentsFatory.create("bgm_bg_id", this.fromId));
    }
}
