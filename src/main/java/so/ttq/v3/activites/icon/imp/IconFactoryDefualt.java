/*
 * Builds the profile fragment for a user. The identity value picks a doctor or patient factory.
 * Whether userId matches the logged-in member id then picks that factory's own-profile or
 * other-profile class name, which Fragment.instantiate creates by name.
 */
package so.ttq.v3.activites.icon.imp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import so.ttq.Config;
import so.ttq.v3.activites.icon.IconContract;
import so.ttq.v3.activites.icon.IconFactory;
import so.ttq.v3.activites.icon.imp.doctor.DoctorFactory;
import so.ttq.v3.activites.icon.imp.patient.PatientFactory;
import so.ttq.v3.helper.identity.IdentityHelper;

public class IconFactoryDefualt implements IconFactory {

    @Override
    public Fragment option(Activity activity, long userId, int identity) {
        final IconContract.Factory factory = optionFactory(identity);
        final boolean me = Config.User.memberID() == userId;
        return Fragment.instantiate(activity, me ? factory.isMe() : factory.isHe());
    }

    /**
     * Identities that pass any one of the three only-checks use the doctor fragments; every other
     * identity uses the patient ones.
     */
    private IconContract.Factory optionFactory(int identity){
        if (IdentityHelper.onlyDoctor(identity) ||
                IdentityHelper.onlyPsychologist(identity) ||
                    IdentityHelper.onlyNurse(identity)) {
            return new DoctorFactory();
        } else {
            return new PatientFactory();
        }
    }
}
