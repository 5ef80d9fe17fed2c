/*
 * Builds a private GET request with method doctorSchedule and the doctorID captured at
 * construction. The long ID is passed straight to ArgumentsFatory.create with no range check, so
 * any value, including zero, is sent.
 */
package so.ttq.tv3.appointment.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetDoctorScheduleProtocol extends AppHttpPrivateGetProtocol {
    private long doctorID;

    public GetDoctorScheduleProtocol(long doctorID) {
        this.doctorID = doctorID;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "doctorSchedule"));
        textArguments.add(ArgumentsFatory.create("doctorID", doctorID));
    }
}
