/*
 * Holds one rate slot as a RateEntry whose begin and end times are minutes of the day. It formats
 * its span as two times joined by " - ", and clone returns a new instance with the same span and
 * value.
 */
package so.ttq.v3.activites.rate.imp;

import so.ttq.domain.entry.RateEntry;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.rate.EditBasisRateContarct;

class EditBasisRateMoledImp extends RateEntry implements EditBasisRateContarct.Moled {

    public EditBasisRateMoledImp(int beginTime, int endTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public EditBasisRateMoledImp() {
    }

    @Override
    public String format() {
        return TDateUtil.minuteToTime(beginTime) + " - " + TDateUtil.minuteToTime(endTime);
    }

    @Override
    public RateEntry clone() {
        EditBasisRateMoledImp moledImp = new EditBasisRateMoledImp();
        moledImp.beginTime = beginTime;
        moledImp.endTime = endTime;
        moledImp.value = value;
        return moledImp;
    }
}
