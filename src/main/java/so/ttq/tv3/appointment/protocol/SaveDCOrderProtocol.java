/*
 * Builds a private POST request that saves an order for a doctor, carrying the patient's name,
 * sex, age, mobile, a memo and the chosen dateTime. All values are held as given and sent as text
 * arguments in a fixed order.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SaveDCOrderProtocol extends AppHttpPrivatePostProtocol {
    private long doctorID;
    private String dateTime;
    private String name;
    private String sex;
    private String age;
    private String mobile;
    private String memo;

    /**
     * The constructor takes dateTime last, but editArguments sends it second, right after
     * doctorID. Callers must match this parameter order, since the five adjacent String parameters
     * would accept swapped values without a compile error.
     */
    public SaveDCOrderProtocol(long doctorID, String name, String sex, String age, String mobile, String memo, String dateTime) {
        this.doctorID = doctorID;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.mobile = mobile;
        this.memo = memo;
        this.dateTime = dateTime;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        // Every value is added with no null or empty check, unlike SADSearchProtocol, so a null
        // memo or age still produces an argument.
        textArguments.add(ArgumentsFatory.create("method", "saveDCOrder"));
        textArguments.add(ArgumentsFatory.create("doctorID", doctorID));
        textArguments.add(ArgumentsFatory.create("dateTime", dateTime));
        textArguments.add(ArgumentsFatory.create("name", name));
        textArguments.add(ArgumentsFatory.create("sex", sex));
        textArguments.add(ArgumentsFatory.create("age", age));
        textArguments.add(ArgumentsFatory.create("mobile", mobile));
        textArguments.add(ArgumentsFatory.create("memo", memo));
    }
}
