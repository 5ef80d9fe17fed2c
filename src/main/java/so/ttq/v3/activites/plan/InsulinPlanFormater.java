/*
 * Joins the titles of a list of InsulinTypeBean into one string, with 、 between titles for display
 * or a comma for protocol arguments. An empty list gives an empty string.
 */
package so.ttq.v3.activites.plan;

import java.util.List;

import so.ttq.v3.activites.chooseinsulintypes.InsulinTypeBean;

final class InsulinPlanFormater {
    private InsulinPlanFormater() {
    }

    public static String listTypesToShowString(List<InsulinTypeBean> types) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            InsulinTypeBean type = types.get(i);
            // Only the first title is added without a separator, so titles A, B, C give A、B、C and
            // never a leading mark.
            if (i == 0) {
                builder.append(type.getTitle());
            } else {
                builder.append("、").append(type.getTitle());
            }
        }
        return builder.toString();
    }

    public static String listTypesToProtocolArgs(List<InsulinTypeBean> types) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < types.size(); i++) {
            InsulinTypeBean type = types.get(i);
            if (i == 0) {
                builder.append(type.getTitle());
            } else {
                builder.append(",").append(type.getTitle());
            }
        }
        return builder.toString();
    }
}
