/*
 * Sends the insulin action duration in a settings request with opItem 2048. That is the same
 * opItem as the ICR request, but this request carries only insulinDurationTime.
 */
package so.ttq.protocol.iprivate.post;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 设置胰岛素作用时间
 */
public class SetIcrTProtocol extends AppHttpPrivatePostProtocol {


    String insulin_duration_time;

    public SetIcrTProtocol(String insulin_duration_time) {
        super();
        this. insulin_duration_time =  insulin_duration_time;

    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> listText, List<ArgumentsFatory.StreamArguments> listStream) {

        listText.add(ArgumentsFatory.create("method", "setting" ));
        listText.add(ArgumentsFatory.create("opItem", 2048 ));
        // The string is passed on as given, with no parsing or checks.
        listText.add(ArgumentsFatory.create("insulinDurationTime", insulin_duration_time ));

    }
}
