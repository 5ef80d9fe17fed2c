/*
 * Builds one POST request that adds, updates or deletes a child growth record, depending on which
 * static factory made it. Each factory gives the private constructor only the values its case
 * needs and zero for the rest, and editArguments picks the case from state and recordId.
 */
package so.ttq.tv3.grow.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SaveChildGrowthRecordProtocol extends AppHttpPrivatePostProtocol
{
    private long babyId;
    private float height;
    private float weight;
    private float headSize;

    @SuppressWarnings("FieldCanBeLocal")
    private final long addTime, recordId;
    @SuppressWarnings("FieldCanBeLocal")
    private final int state;

    /**
     * Private so callers must pick a factory; a state of -1 means delete, and otherwise a non-zero
     * recordId means update.
     */
    private SaveChildGrowthRecordProtocol(long babyId, float height, float weight, float headSize, long addTime, long recordId, int state)
    {
        super();
        this.babyId = babyId;
        this.height = height;
        this.weight = weight;
        this.headSize = headSize;
        this.addTime = addTime;
        this.recordId = recordId;
        this.state = state;
    }

    public static SaveChildGrowthRecordProtocol newInstanceOfAdd(long babyId, float height, float weight, float headSize, long addTime)
    {
        return new SaveChildGrowthRecordProtocol(babyId, height, weight, headSize, addTime, 0, 0);
    }

    public static SaveChildGrowthRecordProtocol newInstanceOfUpdate(float height, float weight, float headSize, long addTime, long recordId)
    {
        return new SaveChildGrowthRecordProtocol(0, height, weight, headSize, addTime, recordId, 0);
    }

    public static SaveChildGrowthRecordProtocol newInstanceOfDel(long id)
    {
        return new SaveChildGrowthRecordProtocol(0, 0, 0, 0, 0, id, -1);
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs)
    {
        textArgs.add(ArgumentsFatory.create("method", "saveChildGrowthRecord"));
        // Delete is tested first because a delete also carries a non-zero recordId and would
        // otherwise go out as an update; it sends only the id and a status of -1.
        if (-1 == state)//del
        {
            textArgs.add(ArgumentsFatory.create("id", recordId));
            textArgs.add(ArgumentsFatory.create("status", state));
        } else if (0 != recordId)//update
        {
            textArgs.add(ArgumentsFatory.create("id", recordId));
            textArgs.add(ArgumentsFatory.create("length", height));
            textArgs.add(ArgumentsFatory.create("weight", weight));
            textArgs.add(ArgumentsFatory.create("head_circumference", headSize));
        } else//add
        {
            // Add is the case where recordId is 0, as newInstanceOfAdd sets it, and it sends
            // child_id and add_time in place of id.
            textArgs.add(ArgumentsFatory.create("child_id", babyId));
            textArgs.add(ArgumentsFatory.create("length", height));
            textArgs.add(ArgumentsFatory.create("weight", weight));
            textArgs.add(ArgumentsFatory.create("head_circumference", headSize));
            textArgs.add(ArgumentsFatory.create("add_time", addTime));
        }
    }
}
