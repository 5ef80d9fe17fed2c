/*
 * Builds a SeptHistoryBean from the "data" object of the getSept response, including the week_info
 * array, which GetSeptDayParses parses element by element.
 */
package so.ttq.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.step.bean.SeptHistoryBean;

public class GetSeptParse extends ParseObject<SeptHistoryBean> {


    @Override
    public SeptHistoryBean parse() {
        SeptHistoryBean septHistoryBean = new SeptHistoryBean();

        septHistoryBean.sept = getLong("sept");
        // Scaled by 1000 in the same way as dayInfo.time.
        septHistoryBean.update_time = getLong("update_time") * 1000;
        septHistoryBean.summary = getString("summary");
        // rank is read as an int and widened into the long field.
        septHistoryBean.rank = getInt("rank");
        septHistoryBean.week_info = new GetSeptDayParses().parse(getJSONArray("week_info"));

        return septHistoryBean;
    }
}
