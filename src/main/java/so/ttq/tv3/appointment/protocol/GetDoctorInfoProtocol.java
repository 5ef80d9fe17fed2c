/*
 * Builds a private GET request with a method argument of doctorInfo and the doctorID stored by the
 * constructor. Both are appended in the editArguments override, which is its only behaviour.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetDoctorInfoProtocol extends AppHttpPrivateGetProtocol {
    private long doctorID;

    public GetDoctorInfoProtocol(long doctorID) {
        this.doctorID = doctorID;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "doctorInfo"));
        textArguments.add(ArgumentsFatory.create("doctorID", doctorID));
    }
}
