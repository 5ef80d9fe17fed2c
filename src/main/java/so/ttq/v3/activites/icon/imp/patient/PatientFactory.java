/*
 * Supplies the class names of the patient profile fragments, used for identities not routed to the
 * doctor factory: Me for one's own profile, He otherwise.
 */
package so.ttq.v3.activites.icon.imp.patient;

import so.ttq.v3.activites.icon.IconContract;

public class PatientFactory implements IconContract.Factory {

    @Override
    public String isMe() {
        return PatientIconFragmentMe.class.getCanonicalName();
    }

    @Override
    public String isHe() {
        return PatientIconFragmentHe.class.getCanonicalName();
    }
}
