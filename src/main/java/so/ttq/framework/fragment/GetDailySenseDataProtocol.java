/*
 * Builds the request arguments for the getDailySenseData method, sent through the private GET
 * protocol base class. The start time, day count and member id are fixed at construction.
 */
package so.ttq.framework.fragment;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetDailySenseDataProtocol extends AppHttpPrivateGetProtocol {
    private final long time;
    private final int day;
    private final long memberId;

    public GetDailySenseDataProtocol(long time, int day, long memberId) {
        this.time = time;
        this.day = day;
        this.memberId = memberId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "getDailySenseData"));
        // type is always sent as 0. days and startpoint come from the constructor's day and time,
        // in that order.
        arguments.add(ArgumentsFatory.create("type", 0));
        arguments.add(ArgumentsFatory.create("days", this.day));
        arguments.add(ArgumentsFatory.create("startpoint", this.time));
        arguments.add(ArgumentsFatory.create("member_id", this.memberId));
    }
}
