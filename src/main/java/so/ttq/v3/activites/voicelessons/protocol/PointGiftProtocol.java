/*
 * Builds POST arguments for the pointGift method from the lecture, the receiving member and the
 * point amount, all always sent.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class PointGiftProtocol extends AppHttpPrivatePostProtocol{

    private long lecture_id;
    private long receiver_id;
    private int point_amount;

    /**
     * point_amount is an int while both ids are long; all three are stored as given with no range
     * check and sent unchanged.
     */
    public PointGiftProtocol(long lecture_id, long receiver_id, int point_amount) {
        this.lecture_id = lecture_id;
        this.receiver_id = receiver_id;
        this.point_amount = point_amount;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","pointGift"));
        textArguments.add(ArgumentsFatory.create("lecture_id", lecture_id));
        textArguments.add(ArgumentsFatory.create("receiver_id",receiver_id));
        textArguments.add(ArgumentsFatory.create("point_amount", point_amount));
    }
}
