/*
 * Converts a day's rate line between its list of nodes and a text form. In that text, nodes are
 * joined by "##", and each node is written as begin-end, two spaces, then the value followed by
 * "U/H". parseNodes builds RateBean nodes from such text, and format writes them back in list
 * order.
 */
package so.ttq.domain.bean.record;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.entry.DayRateLineEntry;
import so.ttq.domain.entry.RateEntry;
import so.ttq.utils.TDateUtil;

public class DayRateLineBean extends DayRateLineEntry {

    public static final String UNIT = "U/H";
    public static final String SPLIT1 = "##";
    public static final String SPLIT2 = "  ";
    public static final String SPLIT3 = "-";

    public static final String DEFUALT_CONTENT = "00:00-24:00" + SPLIT2 + "0" + UNIT;

    /**
     * 用给定的 node 列表创建
     */
    public DayRateLineBean(long dayId, List<RateEntry> newList) {
        // The given nodes are appended after whatever mLine already holds.
        this.dayId = dayId;
        this.mLine.addAll(newList);
    }

    public DayRateLineBean() {
    }


    public static DayRateLineBean defualt(int plan) {

        // Stamps the creation time as now and derives dayId from it. The line gets a single
        // zero-valued node taken from DEFUALT_CONTENT.
        DayRateLineBean bean = new DayRateLineBean();
        bean.plan = plan;
        bean.time = System.currentTimeMillis();
        bean.dayId = TDateUtil.formatyyyyMMdd(bean.time);
        bean.mLine.addAll(parseNodes(DEFUALT_CONTENT));
        return bean;
    }

    public static List<RateEntry> parseNodes(String lineContent) {

        // Text without "##" is treated as a single node.
        String[] s1 = lineContent.indexOf(SPLIT1) != -1 ? lineContent.split(SPLIT1) : new String[]{lineContent};
        List<RateEntry> list = new ArrayList<>();
        try {
            for (int i = 0; i < s1.length; i++) {
                // Trace for the default content: removing "U/H" leaves "00:00-24:00  0". Splitting
                // on two spaces gives the range and "0", and the range splits on "-" into "00:00"
                // and "24:00", each converted to minutes.
                String[] nodeStringArr = s1[i].replaceAll(UNIT, "").split(SPLIT2);
                String[] timeContnet = nodeStringArr[0].split(SPLIT3);
                double value = Double.parseDouble(nodeStringArr[1]);
                int beginTime = (int) TDateUtil.timeStringToMinute(timeContnet[0]);
                int endTime = (int) TDateUtil.timeStringToMinute(timeContnet[1]);
                RateEntry bean = new RateBean();
                bean.beginTime = beginTime;
                bean.endTime = endTime;
                bean.value = value;
                list.add(bean);
            }
        } catch (Exception e) {
            // A malformed node stops parsing, and the nodes parsed before it are still returned,
            // so bad input gives a partial or empty list instead of an exception.
            e.printStackTrace();
        }

        return list;

    }

    public static String format(DayRateLineEntry entry) {
        StringBuilder sb = new StringBuilder();
        int size = entry.mLine.size();
        for (int i = 0; i < size; i++) {
            if (i != 0) sb.append(SPLIT1);
            sb.append(format(entry.mLine.get(i)));
        }
        return sb.toString();
    }

    /**
     * The value is always written with two decimals, so 1.5 reads "1.50U/H", and the default
     * node's "0U/H" comes back as "0.00U/H".
     */
    private static String format(RateEntry entry) {
        return TDateUtil.minuteToTime(entry.beginTime) + SPLIT3 + TDateUtil.minuteToTime(entry.endTime) + SPLIT2 + new DecimalFormat("0.00").format(entry.value) + UNIT;
    }


}
