/*
 * Turns an identity bit mask into a readable list of role names joined by "、", with an
 * authentication suffix added where it applies. textMessage tests each known bit in a fixed order,
 * appends that role's string and a separator, then removes the trailing separator.
 * getIdentityDetail chooses which mask to render and whether to append "(未认证)" or "(已认证)".
 */
package so.ttq.helper;

import android.content.Context;
import android.text.TextUtils;

import so.ttq.R;

@Deprecated
public class IdentityHelper {
    public static String textMessage(Context context, int value) {

        StringBuilder builder = new StringBuilder();
        // Role names appear in the order the bits are tested, not in bit order; for example, 0x06
        // gives the guardian name, then the doctor name.
        if ((value & 2) == 2) {
            builder.append(context.getString(R.string.identity_guardian) + "、");
        }

        if ((value & 4) == 4) {
            builder.append(context.getString(R.string.identity_doctor) + "、");
        }
        if ((value & 8) == 8) {
            builder.append(context.getString(R.string.identity_medic) + "、");
        }
        if ((value & 0x10) == 0x10) {
            builder.append(context.getString(R.string.identity_group_leader) + "、");
        }
        if ((value & 0x40) == 0x40) {
            builder.append(context.getString(R.string.identity_official) + "、");
        }
        if ((value & 0x80) == 0x80) {
            builder.append(context.getString(R.string.identity_service) + "、");
        }
        if ((value & 0x100) == 0x100) {
            builder.append(context.getString(R.string.identity_dietician) + "、");
        }
        if ((value & 0x200) == 0x200) {
            builder.append(context.getString(R.string.identity_psychologist) + "、");
        }

        if ((value & 0x400) == 0x400) {
            builder.append(context.getString(R.string.identity_nurse) + "、");
        }

        // Bit 0x20 takes precedence over bit 1: 0x21 shows only the 0x20 name, and the bit-1 name
        // appears only when 0x20 is clear.
        if ((value & 0x20) == 0x20) {
            builder.append(context.getString(R.string.identity_pregnant) + "、");
        } else if ((value & 1) == 1) {
            builder.append(context.getString(R.string.identity_patient) + "、");
        }


        // A value with none of the tested bits set, such as 0, returns "".
        String message = builder.toString();
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        // 去掉末尾的分隔符
        message = message.substring(0, message.length() - 1);


        return message;
    }


    public static String getIdentityDetail(Context context, int need, int value) {
        StringBuilder builder = new StringBuilder();
        // When need is 0, value is rendered with "(未认证)". If value is also 0, the result is just
        // "(未认证)".
        if (need == 0) {
            builder.append(IdentityHelper.textMessage(context, value));
            builder.append("(未认证)");
        } else {
            // If need has any of bits 1, 2, 0x20, 0x40 or 0x80 set, the names are shown with no
            // suffix, even when other bits are also set. For example, 0x06 gets no suffix, while
            // 0x04 alone gets "(已认证)".
            if ((need & 2) == 2
                    || (need & 1) == 1
                    || (need & 0x20) == 0x20
                    || (need & 0x40) == 0x40
                    || (need & 0x80) == 0x80
                    ) {

                builder.append(IdentityHelper.textMessage(context, need));
            } else {
                builder.append(IdentityHelper.textMessage(context, need));
                builder.append("(已认证)");
            }

        }

        String message = builder.toString();
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        return message;

    }
}
