/*
 * Builds POST arguments for the gagControll method, aimed at one member or at the whole lecture
 * depending on which constructor is used.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GagControllProtocol extends AppHttpPrivatePostProtocol{

    private long lecture_id;
    private long gag_status;
    /**
     * Member level by default; only the two-argument constructor switches it to all.
     */
    private String gag_level = "member";
    private long member_id;//禁言用户id
    public GagControllProtocol(long lecture_id,long gag_status,long member_id) {
        this.lecture_id = lecture_id;
        this.gag_status = gag_status;
        this.member_id = member_id;
    }

    public GagControllProtocol(long lecture_id,long gag_status) {
        this.gag_level = "all";
        this.lecture_id = lecture_id;
        this.gag_status = gag_status;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","gagControll"));
        textArguments.add(ArgumentsFatory.create("lecture_id",lecture_id));
        textArguments.add(ArgumentsFatory.create("gag_level", gag_level));
        textArguments.add(ArgumentsFatory.create("gag_status",gag_status));
        // member_id is sent only at member level, so the all-level form never sends it even though
        // the field stays 0.
        if(gag_level.equals("member")){
            textArguments.add(ArgumentsFatory.create("member_id",member_id));
        }
    }
}
