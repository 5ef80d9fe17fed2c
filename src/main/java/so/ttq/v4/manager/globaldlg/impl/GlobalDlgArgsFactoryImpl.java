/*
 * Turns the raw Args record into a GlobalDlgEvent. For each known type it parses args.json with
 * GsonSupport into that type's dialog data class, then copies the start and end times onto the
 * event. Type 6 carries no parsed payload. Any type not handled here, 2 included, leaves the
 * result null. The type codes must match those GlobalDlgFactoryImpl switches on, since that
 * factory casts the payload back to the same class.
 */
package so.ttq.v4.manager.globaldlg.impl;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.manager.globaldlg.GlobalDlgArgsService;
import so.ttq.v4.manager.globaldlg.GlobalDlgEvent;
import so.ttq.v4.ui.dlgs.ad.AdDlg;
import so.ttq.v4.ui.dlgs.confirm.ConfirmDlg;
import so.ttq.v4.ui.dlgs.dynamicbtn.DynamicBtnDlg;
import so.ttq.v4.ui.dlgs.givecourse.GiveCouresDlg;
import so.ttq.v4.ui.dlgs.sign.SignDlg;
import so.ttq.v4.ui.dlgs.vote.VoteDlg;

public class GlobalDlgArgsFactoryImpl implements GlobalDlgArgsService.ArgsFactory {

    @Override
    public GlobalDlgEvent argsToEvent(GlobalDlgArgsService.Args args) {

        // Stays null for unmatched types, so callers must handle a null event.
        GlobalDlgEvent event = null;

        // The checks are separate ifs, not else-if, but since args.type is one value at most one
        // branch runs; e.g. type 4 reaches only the VoteDlg branch.
        if (1 == args.type) {
            event = new GlobalDlgEvent(
                    args.type,
                    GsonSupport.IMPL.parseJson(args.json, AdDlg.class)
            );
            // TimeOutInterceptor later compares these against the clock; an end of -1 there
            // disables the time check.
            event.setStartTime(args.start);
            event.setEndTime(args.end);
        }

        if (3 == args.type) {
            event = new GlobalDlgEvent(
                    args.type,
                    GsonSupport.IMPL.parseJson(args.json, ConfirmDlg.class)
            );
            event.setStartTime(args.start);
            event.setEndTime(args.end);
        }

        if (4 == args.type) {
            event = new GlobalDlgEvent(
                    args.type,
                    GsonSupport.IMPL.parseJson(args.json, VoteDlg.class)
            );
            event.setStartTime(args.start);
            event.setEndTime(args.end);
        }

        if (5 == args.type) {
            event = new GlobalDlgEvent(
                    args.type,
                    GsonSupport.IMPL.parseJson(args.json, SignDlg.class)
            );
            event.setStartTime(args.start);
            event.setEndTime(args.end);
        }

        if (6 == args.type) {
            // Type 6 ignores args.json entirely and stores a null payload; the factory builds its
            // dialog without reading it.
            event = new GlobalDlgEvent(args.type, null);
            event.setStartTime(args.start);
            event.setEndTime(args.end);
        }

        if (7 == args.type) {
            event = new GlobalDlgEvent(
                    args.type,
                    GsonSupport.IMPL.parseJson(args.json, DynamicBtnDlg.class)
            );
            event.setStartTime(args.start);
            event.setEndTime(args.end);
        }

        // type 8 送课

        if (8 == args.type) {
            // The parsed GiveCouresDlg supplies learn_control_sugar, which the dialog factory
            // copies into the fragment's arguments.
            event = new GlobalDlgEvent(
                    args.type,
                    GsonSupport.IMPL.parseJson(args.json, GiveCouresDlg.class)
            );
            event.setStartTime(args.start);
            event.setEndTime(args.end);
        }

        return event;
    }

}
