/*
 * Supplies the class names of the doctor profile fragments: the Me variant for the member's own
 * profile, the He variant for anyone else.
 */
package so.ttq.v3.activites.icon.imp.doctor;

import so.ttq.v3.activites.icon.IconContract;

public class DoctorFactory implements IconContract.Factory {

    @Override
    public String isMe() {
        return DoctorIconFragmentMe.class.getCanonicalName();
    }

    @Override
    public String isHe() {
        return DoctorIconFragmentHe.class.getCanonicalName();
    }
}
