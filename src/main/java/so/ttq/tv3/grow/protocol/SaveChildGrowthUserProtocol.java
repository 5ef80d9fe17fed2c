/*
 * Builds the POST request that saves a child's profile, sending the child id, name, sex and
 * birthday as text arguments after the method name.
 */
package so.ttq.tv3.grow.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SaveChildGrowthUserProtocol extends AppHttpPrivatePostProtocol
{
    private long child_id;
    private long birthday;
    private String name;
    private int sex;

    /**
     * The arguments come in the order id, name, sex, birthday, which is not the field order, so
     * callers must keep name before sex and sex before birthday.
     */
    public SaveChildGrowthUserProtocol(long child_id, String name, int sex, long birthday)
    {
        this.child_id = child_id;
        this.birthday = birthday;
        this.name = name;
        this.sex = sex;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs)
    {
        textArgs.add(ArgumentsFatory.create("method", "saveChildGrowthUser"));
        textArgs.add(ArgumentsFatory.create("child_id", child_id));
        textArgs.add(ArgumentsFatory.create("name", name));
        textArgs.add(ArgumentsFatory.create("sex", sex));
        textArgs.add(ArgumentsFatory.create("birthday", birthday));
    }
}
