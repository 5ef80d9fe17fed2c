/*
 * Builds a "setting" POST request that updates blood-sugar control values: total daily dose,
 * sensitivity factor and the breakfast, lunch and dinner ratios. Each static factory fills only
 * the fields it targets and passes empty strings for the rest. editArguments then adds only the
 * non-empty fields after the fixed method and opItem pair, so one request changes just the values
 * given.
 */
package so.ttq.v4.network.protocol;

import android.text.TextUtils;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 修改血糖控制属性
 */
public class SetSugarControlProtocol extends AppHttpPrivatePostProtocol {

    String breakfast_icr;
    String lunch_icr;
    String dinner_icr;
    String insulin_isf;
    String insulin_tdd;

    /**
     * The parameter order is tdd, isf, breakfast, lunch, dinner, which differs from the field
     * order above; positional callers must follow the parameters, not the fields.
     */
    public SetSugarControlProtocol(String insulin_tdd, String insulin_isf, String breakfast_icr, String lunch_icr, String dinner_icr) {
        this.breakfast_icr = breakfast_icr;
        this.lunch_icr = lunch_icr;
        this.dinner_icr = dinner_icr;
        this.insulin_isf = insulin_isf;
        this.insulin_tdd = insulin_tdd;
    }

    public static SetSugarControlProtocol setInsulinTdd(String insulin_tdd) {
        // Empty strings mark fields to leave out; for example setInsulinTdd("40") yields a request
        // whose only value besides method and opItem is insulinTdd=40.
        return new SetSugarControlProtocol(insulin_tdd, "", "", "", "");
    }

    public static SetSugarControlProtocol setInsulinIsf(String insulin_isf) {
        return new SetSugarControlProtocol("", insulin_isf, "", "", "");
    }

    public static SetSugarControlProtocol setIcr(String breakfast_icr, String lunch_icr, String dinner_icr) {
        return new SetSugarControlProtocol("", "", breakfast_icr, lunch_icr, dinner_icr);
    }

    public static SetSugarControlProtocol setIcrBreakfast(String breakfast_icr) {
        return new SetSugarControlProtocol("", "", breakfast_icr, "", "");
    }

    public static SetSugarControlProtocol setIcrLunch(String lunch_icr) {
        return new SetSugarControlProtocol("", "", "", lunch_icr, "");
    }

    public static SetSugarControlProtocol setIcrDinner(String dinner_icr) {
        return new SetSugarControlProtocol("", "", "", "", dinner_icr);
    }

    /**
     * All five values pass straight through; any given as null or empty is still omitted by
     * editArguments.
     */
    public static SetSugarControlProtocol setAllData(String tdd, String isf, String icrZc, String icrWc, String icrYc) {
        return new SetSugarControlProtocol(tdd, isf, icrZc, icrWc, icrYc);
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> streamArgs) {
        textArgs.add(ArgumentsFatory.create("method", "setting"));
        textArgs.add(ArgumentsFatory.create("opItem", 0x0800));
        // TextUtils.isEmpty treats null and "" alike, so a field is sent only when it holds at
        // least one character.
        if (!TextUtils.isEmpty(breakfast_icr))
            textArgs.add(ArgumentsFatory.create("breakfastIcr", breakfast_icr));

        if (!TextUtils.isEmpty(lunch_icr))
            textArgs.add(ArgumentsFatory.create("lunchIcr", lunch_icr));

        if (!TextUtils.isEmpty(dinner_icr))
            textArgs.add(ArgumentsFatory.create("dinnerIcr", dinner_icr));

        if (!TextUtils.isEmpty(insulin_isf))
            textArgs.add(ArgumentsFatory.create("insulinIsf", insulin_isf));

        if (!TextUtils.isEmpty(insulin_tdd))
            textArgs.add(ArgumentsFatory.create("insulinTdd", insulin_tdd));
    }
}
