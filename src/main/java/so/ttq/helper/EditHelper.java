/*
 * Configures EditText fields for the app's record and account forms. Each static method sets a
 * keyboard input type and replaces the field's filter array with a length limit and, for numeric
 * fields, one of the two nested range filters. DecimalsMaxMinFilter rebuilds the text the field
 * would hold one typed character at a time and cuts the insertion at the first character that
 * breaks a rule. The rules are: value above max, a second decimal point, too many decimal places,
 * or a leading zero followed by a digit. IntMaxMinFilter does the same for digits against an
 * inclusive [min, max]. setFilters replaces the whole array, so configuring one field twice keeps
 * only the last method's filters.
 */
package so.ttq.helper;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import so.ttq.v3.text.inputfilters.SpacingFilter;

public class EditHelper {
    /**
     * No LengthFilter is installed, so only max and digits limit what can be typed.
     */
    public static void recordEditGrowRecord(EditText editText,double max, int digits){
        editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new DecimalsMaxMinFilter(max,digits)});
    }

    /**
     * 吃胰岛素
     * （胰岛素 IDT)
     * @param edit
     */
    public static void recordEditInsulinIdtInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The four-character limit and the 0–1440 range work together. "1440" is accepted, but
        // typing "1" after "144" gives 1441, and that "1" is cut.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), new IntMaxMinFilter(0, 1440)});
    }

    /**
     * 吃胰岛素
     * （胰岛素icr）
     * @param edit
     */

    public static void recordEditInsulinIcrInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // Six characters are enough for the largest two-decimal value, "200.00".
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), new DecimalsMaxMinFilter(200, 2)});
    }
    /**
     * 吃胰岛素
     * （胰岛素）
     *
     * @param edit
     */
    public static void recordEditinsulinInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // Five characters fit the largest value with two decimals, "70.00".
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), new DecimalsMaxMinFilter(70, 2)});
    }
    /**
     * 账号
     *
     * @param edit
     */
    public static void accountInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only the digit keyboard and an 11-character limit are applied; the content is not
        // validated.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * 密码
     * (限制输入长度，空格过滤)
     *
     * @param edit
     */
    public static void passwordInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The 16-character cap matches the upper bound that CheckHelper.checkPassword enforces.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new SpacingFilter()});
    }

    /**
     * 验证码
     * (限制输入长度)
     *
     * @param edit
     */
    public static void smsCodeInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    /**
     * 推荐码
     * (限制输入长度)
     *
     * @param edit
     */
    public static void referralCodeInputType(EditText edit) {
        // No input type is set, so the field keeps the keyboard from its own configuration.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    /**
     * 二氧化碳
     *
     * @param edit
     */
    public static void recordEditFoodCO2InputType(EditText edit) {
        // Six characters fit the largest one-decimal value, "9999.9".
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), new DecimalsMaxMinFilter(9999, 1)});
        edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 食物"说点什么"
     *
     * @param edit
     */
    public static void recordEditFoodDecsInputType(EditText edit) {
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
    }

    /**
     * 运动时长
     *
     * @param edit
     */
    public static void recordEditSportTimeInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), new IntMaxMinFilter(0, 720)});
    }

    /**
     * 说点什么
     *
     * @param edit
     */
    public static void recordEditSportDecsInputType(EditText edit) {
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
    }

    /**
     * 心情
     *
     * @param edit
     */
    public static void recordEditMomeInputType(EditText edit) {
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
    }

    /**
     * 血糖
     *
     * @param edit
     */
    public static void recordEditBGInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // For example, "33.4" fits the four-character limit, but typing "5" after "33." gives
        // 33.5, which exceeds max, so the "5" is cut.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), new DecimalsMaxMinFilter(33.4, 1)});
    }

    /**
     * 空腹胰岛素
     * @param edit
     */
    public static void recordEditFastingInsulinInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // The largest accepted value, "50.0", takes four of the five allowed characters.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), new DecimalsMaxMinFilter(50, 1)});
    }

    /**
     * 胰岛素
     *
     * @param edit
     */
    public static void recordEditInsulinInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // "79.20" uses all five characters allowed by the length limit.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), new DecimalsMaxMinFilter(79.2, 2)});
    }

    public static void fulldayInsulinInputType(EditText edit){
        edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // The four-character limit fits the maximum "99.9" at one decimal place.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), new DecimalsMaxMinFilter(99.9, 1)});
    }

    /**
     * 药物记录 (胰岛素 RI)
     *
     * @param edit
     */
    public static void recordDrugInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        // Same limits as fulldayInsulinInputType: up to 99.9 with one decimal.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), new DecimalsMaxMinFilter(99.9, 1)});
    }

    public static void recordEditTempInsulinInputType(EditText edit, int drugTypeId) {
        // Filters act only on new edits, so the text is cleared first; otherwise text entered
        // under the previous mode would stay unchecked.
        edit.setText("");
        // drugTypeId 0 allows whole numbers 0–200 with at most three digits. Any other id allows
        // decimals up to 6.6 with two places, and "6.60" fits the four-character limit.
        if (drugTypeId == 0) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3),new IntMaxMinFilter(0,200)});
        } else {
            edit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), new DecimalsMaxMinFilter(6.6, 2)});
        }
    }

    /**
     * 手机号
     *
     * @param edit
     */
    public static void mobileInputType(EditText edit) {
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Same settings as accountInputType.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * edit text 小数过滤器
     */
    public static class DecimalsMaxMinFilter implements InputFilter {
        protected double max = 0f;

        protected double min = 0f;

        /**
         * 小数点后位数
         */
        protected int point = 1;

        /**
         * 最小值为0
         *
         * @param max    最大值
         * @param digits 小数点后位数
         */
        public DecimalsMaxMinFilter(double max, int digits) {
            this(0, max, digits);
        }

        /**
         * @param min           可以为负值
         * @param max           最大值
         * @param pointDefition 小数点后位数
         */
        public DecimalsMaxMinFilter(double min, double max, int pointDefition) {
            this.max = max;
            this.min = min;
            point = pointDefition;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public void setMin(double min) {
            this.min = min;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                StringBuilder builder = new StringBuilder(dest);
                // When the field is empty and the whole source is a number above max, nothing is
                // inserted; for example, pasting "50" with max 33.4. A non-numeric source throws
                // here and is caught at the bottom, which also returns "".
                if (dest.length() == 0 && !source.equals(".") && !source.equals("")) {
                    if (max < Double.parseDouble(String.valueOf(source))) {
                        return source.subSequence(0, 0);
                    }
                }
                // Removing the replaced range first means a selection being overwritten is checked
                // against the text that will result.
                if (dend - dstart != 0) {
                    builder.delete(dstart, dend);
                }
                if (end - start != 0) {
                    int length = source.length();
                    for (int i = 0; i < length; i++) {
                        char c = source.charAt(i);
                        int len = builder.length();
                        if (
                                 c == ',' || c == '-') {
                            return source.subSequence(0, i);
                        }
                        if (0 != len) {
                            // A first decimal point is inserted without a max check because it
                            // does not change the value; a second one cuts the insertion.
                            if (".".equals(c + "")) {
                                int index = builder.indexOf(".");
                                if (-1 == index) {
                                    builder.insert(dstart + i, c);
                                } else {
                                    return source.subSequence(0, i);
                                }
                            } else {
                                double dValue;
                                try {
                                    // If the current text does not parse as a number, the whole
                                    // insertion is dropped.
                                    dValue = Double.parseDouble(builder.toString());
                                } catch (NumberFormatException e) {
                                    return "";
                                }
                                // 首位为0时不允许再输入数字
                                if (1 == len && ((c + "").matches("\\d")) && 0 == dValue) {
                                    return source.subSequence(0, i);
                                }
                                builder.insert(dstart + i, c);
                                int index = builder.indexOf(".");
                                if (-1 != index) {
                                    // len is the length before insertion, so len+1 is the new end,
                                    // and this measures every character after the point. For
                                    // example, with point 1, typing "5" into "3.4" gives "3.45"
                                    // with two decimals, so the "5" is cut.
                                    if (builder.subSequence(index + 1, len + 1).length() > point) {
                                        return source.subSequence(0, i);
                                    }
                                }

                                try {
                                    dValue = Double.parseDouble(builder.toString());
                                    // The value is checked after each character, so a
                                    // multi-character paste keeps its longest prefix that stays at
                                    // or under max.
                                    if (max < dValue) {
                                        return source.subSequence(0, i);
                                    }
                                } catch (NumberFormatException a) {
                                    return source.subSequence(0, i);
                                }
                            }
                        } else {
                            // A leading '.' is refused. A first digit is appended and checked
                            // against max.
                            if ('.' == c) {
                                return source.subSequence(0, i);
                            } else {
                                builder.append(c);
                                if (max < Double.parseDouble(builder.toString())) {
                                    return source.subSequence(0, i);
                                }
                            }
                        }

                    }
                }
            } catch (NumberFormatException e) {
                // Parse failures outside the inner try blocks discard the whole insertion.
                return "";
            }
            return null;
        }

    }


    /**
     * edit text 整数过滤器
     */
    public static class IntMaxMinFilter implements InputFilter {
        private int min;
        private int max;

        public IntMaxMinFilter(int min, int max) {
            super();
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Deletions have an empty source and pass unchecked, so the field can always be
            // shortened or cleared.
            if (end - start != 0) {
                // The replaced range is removed and characters are inserted where they are typed,
                // so the value checked is the one the field will hold.
                StringBuilder builder = new StringBuilder(dest.toString());
                if (dend - dstart != 0) {
                    builder.delete(dstart, dend);
                }
                int length = source.length();
                for (int i = 0; i < length; i++) {
                    char c = source.charAt(i);
                    // The insertion stops at the first non-digit; for example, pasting "12a3"
                    // keeps "12" if 12 is in range.
                    if ((c + "").matches("\\D")) {//不是数字
                        return source.subSequence(0, i);
                    } else {
                        builder.insert(dstart + i, c);
                        // The full text is parsed after each digit. With max 720, typing "1" after
                        // "72" gives 721, which is cut. A leading zero is allowed: "0" followed by
                        // "5" parses as 5.
                        int num = Integer.parseInt(builder.toString());
                        if (min > num || num > max) {
                            return source.subSequence(0, i);
                        }
                    }
                }
            }
            return null;
        }
    }


}
