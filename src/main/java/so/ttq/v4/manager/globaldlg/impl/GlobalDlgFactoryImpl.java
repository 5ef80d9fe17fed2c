/*
 * Builds the DialogFragment for an event by its type code. Most types store the event payload in a
 * ViewModel fetched for the given activity and then create a fresh fragment. Type 8 instead passes
 * its data in a Bundle, and type 9 through the fragment constructor. Each cast assumes the payload
 * class GlobalDlgArgsFactoryImpl produced for that type, and an unknown type returns null.
 */
package so.ttq.v4.manager.globaldlg.impl;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import so.ttq.helper.update.ui.ApkUpdateDlg;
import so.ttq.v4.manager.globaldlg.GlobalDlgEvent;
import so.ttq.v4.manager.globaldlg.GlobalDlgFactory;
import so.ttq.v4.ui.dlgs.ad.AdDlg;
import so.ttq.v4.ui.dlgs.ad.AdDlgFgmt;
import so.ttq.v4.ui.dlgs.ad.AdViewModel;
import so.ttq.v4.ui.dlgs.ad.CeoDlgFgmt;
import so.ttq.v4.ui.dlgs.confirm.ConfirmDlg;
import so.ttq.v4.ui.dlgs.confirm.ConfirmDlgFgmt;
import so.ttq.v4.ui.dlgs.confirm.ConfirmViewModel;
import so.ttq.v4.ui.dlgs.dynamicbtn.DynamicBtnDlg;
import so.ttq.v4.ui.dlgs.dynamicbtn.DynamicBtnDlgFgmt;
import so.ttq.v4.ui.dlgs.dynamicbtn.DynamicBtnViewModel;
import so.ttq.v4.ui.dlgs.givecourse.GiveCouresDlg;
import so.ttq.v4.ui.dlgs.givecourse.GiveCoursesDlgFgmt;
import so.ttq.v4.ui.dlgs.sign.SignDlg;
import so.ttq.v4.ui.dlgs.sign.SignDlgFgmt;
import so.ttq.v4.ui.dlgs.sign.SignViewModel;
import so.ttq.v4.ui.dlgs.vote.VoteDlg;
import so.ttq.v4.ui.dlgs.vote.VoteDlgFgmt;
import so.ttq.v4.ui.dlgs.vote.VoteViewModel;

public class GlobalDlgFactoryImpl implements GlobalDlgFactory {

    @Override
    public DialogFragment create(FragmentActivity fAty, GlobalDlgEvent event) {
        DialogFragment dlg = null;

        if (1 == event.getType()) {
            // The ViewModel is scoped to fAty, so it is set before the fragment exists and
            // outlives this call; a wrong payload class throws ClassCastException here.
            ViewModelProviders.of(fAty).get(AdViewModel.class).setAdDlg(
                    (AdDlg) event.getArgs()
            );
            dlg = new AdDlgFgmt();
        }

        if (3 == event.getType()) {
            ViewModelProviders.of(fAty).get(ConfirmViewModel.class).setConfirmDlg(
                    (ConfirmDlg) event.getArgs()
            );
            dlg = new ConfirmDlgFgmt();
        }

        if (4 == event.getType()) {
            ViewModelProviders.of(fAty).get(VoteViewModel.class).setVote(
                    (VoteDlg) event.getArgs()
            );
            dlg = new VoteDlgFgmt();
        }

        if (5 == event.getType()) {
            ViewModelProviders.of(fAty).get(SignViewModel.class).setSign(
                    (SignDlg) event.getArgs()
            );
            dlg = new SignDlgFgmt();
        }

        if (6 == event.getType()) {
            // Type 6 carries no payload, so nothing is stored before creating the update dialog.
            dlg = new ApkUpdateDlg();
        }

        if (7 == event.getType()) {
            ViewModelProviders.of(fAty).get(DynamicBtnViewModel.class).setDynamicDlg(
                    (DynamicBtnDlg) event.getArgs()
            );
            dlg = new DynamicBtnDlgFgmt();
        }

        // 送课: the dialog reads which picture to show from its arguments.
        if (8 == event.getType()) {
            Bundle bundle = new Bundle();
            // The key string must match the one GiveCoursesDlgFgmt reads; a null payload would
            // throw NullPointerException here.
            bundle.putString("learn_control_sugar", ((GiveCouresDlg) event.getArgs()).learn_control_sugar);
            dlg = new GiveCoursesDlgFgmt();
            dlg.setArguments(bundle);
        }

        //ceo弹窗
        if (9 == event.getType()) {
            // Unlike the other types, the AdDlg payload goes straight into the constructor rather
            // than a ViewModel or Bundle.
            dlg = new CeoDlgFgmt((AdDlg) event.getArgs());
        }

        // Null when no type matched.
        return dlg;
    }

}
