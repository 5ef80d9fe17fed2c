/*
 * Turns a reading bg and a zone code into an integer animTag and one randomly chosen prompt
 * string, and keeps both on the object, where the getters read them. getAnimTag(double, int) first
 * derives an age from the stored birthday. It then walks one long if-else chain of value bands;
 * the first band that matches sets animTag and draws a number from TOnlyMarkUtil.random to pick
 * one string from that band's pool. The very low and very high bands come first and split only by
 * zone or by age; every later band needs a side of the over-18 split and a zone group. Results
 * come back only through the getters, so the compute call must run before they are read, and a
 * reading that no band matches leaves both fields as the previous call left them.
 */
package so.ttq.utils;

import so.ttq.Config;

//判断动画类型
public class SetPellaViaUtil {

    /**
     * Holds the lazily created shared instance. volatile makes a thread that sees the reference
     * non-null also see the object fully built, which the double-checked lock in getInstance
     * relies on.
     */
    private static volatile SetPellaViaUtil mManage;
    /**
     * Starts at 0 and stays 0 until some band matches. Every value written in this class is 3, 4,
     * 5, 6 or 7, so 0 means no call has matched yet or the value came from setAnimTag.
     */
    private int animTag = 0;
    /**
     * Stays null until a matched band's random draw hits a case label. It is never cleared, so it
     * can hold text from an earlier reading when the latest call sets only animTag or matches
     * nothing.
     */
    private String hidePrompt;

    /**
     * The constructor is public, so code that uses new gets its own instance whose fields are not
     * shared with the one getInstance returns.
     */
    public SetPellaViaUtil() {
    }

    /**
     * Returns the tag stored by the last matching getAnimTag(double, int) call or by setAnimTag,
     * whichever ran last.
     */
    public int getAnimTag() {
        return animTag;
    }

    /**
     * The value is overwritten by the next getAnimTag(double, int) call that matches a band. A
     * call that matches nothing leaves this value in place.
     */
    public void setAnimTag(int tag) {
        animTag = tag;
    }

    /**
     * Can return null before any prompt has been picked, and can return a prompt from an earlier
     * reading, because the compute method does not reset it.
     */
    public String getHidePrompt() {
        return hidePrompt;
    }

    /**
     * The next compute call that picks a string replaces this value.
     */
    public void setHidePrompt(String hidePrompt) {
        this.hidePrompt = hidePrompt;
    }


    /**
     * Returns the same instance on every call once it exists. Because the fields are plain and
     * shared, a compute call and the getter reads after it should not interleave with another
     * thread's calls on this instance, or one reading's tag can pair with another's prompt.
     */
    public static SetPellaViaUtil getInstance() {
        // The outer check skips the lock once the instance exists. The inner check is still needed
        // because two threads can both pass the outer one before either creates the object, and
        // without it the second would replace the first's instance.
        if (mManage == null) {
            synchronized (SetPellaViaUtil.class) {
                if (mManage == null) {
                    mManage = new SetPellaViaUtil();
                }
            }
        }
        return mManage;
    }


    /**
     * Computes nothing it returns; the result goes into animTag and hidePrompt. Branch order
     * matters: the first matching band wins and no later band is tested. Readings are compared as
     * doubles against bounds written to one decimal place, so a finer value that falls between two
     * bounds, such as 7.25 for an adult before a meal, matches no band. NaN fails every
     * comparison, so it matches nothing either.
     */
    public void getAnimTag(double bg, int zone) {
        String birthDate = Config.User.createMemberHelper().get("birthday", "");
        // With no birthday, age stays 0. That fails every "age > 18" test and passes every "age <=
        // 18" test, so such users always get the under-18 pools.
        int age = 0;
        // "".equals(birthDate) is false for null too, so a null birthday reaches Long.valueOf,
        // which then throws NumberFormatException, as it does for any text that is not a plain
        // decimal long. The exception leaves the method before either field is touched, because
        // the age step runs first.
        if (!"".equals(birthDate)) {
            age = OtherUtil.mathAge(Long.valueOf(birthDate));
        }

        // First band: above 0.0 and up to 2.0 inclusive. It ignores zone and age, so every user in
        // this range gets the same tag and pool. Zero or negative readings fail this test and
        // every later lower bound, so they change nothing.
        if (0.0 < bg && bg <= 2.0) {
            // animTag is set before the random draw. If the draw lands outside the case labels,
            // the default leaves hidePrompt unchanged while the tag has already become 7.
            animTag = 7;
            // In every band of this method the first argument to random equals the number of case
            // labels that follow (seven here, 1 to 7). Adding or removing a string means changing
            // that argument to match, or the new label is never picked.
            int x = (int) TOnlyMarkUtil.random(7, 1);
            switch (x) {
                case 1:
                    hidePrompt = "若意识不清，请及时叫救护车！";
                    break;
                case 2:
                    hidePrompt = "别吓我？赶快复测一次看看！";
                    break;
                case 3:
                    hidePrompt = "暂停胰岛素泵或停止胰岛素输注！";
                    break;
                case 4:
                    hidePrompt = "必要时注射胰高血糖素，联络医生！";
                    break;
                case 5:
                    hidePrompt = "进食15克葡萄糖快速纠正血糖，请勿注射大剂量。";
                    break;
                case 6:
                    hidePrompt = "口腔黏膜也可吸收糖类，可以把意识不清的患者嘴唇拉开，往侧面输点糖浆。";
                    break;
                case 7:
                    hidePrompt = "低血糖正常后，还需要等1到2小时才能让您回到最佳状态。";
                    break;
                default:
                    break;
            }

        } else if (2.1 <= bg && bg <= 3.9) {
            // Second band: 2.1 to 3.9 inclusive, whatever the age. A reading such as 2.05 is above
            // the first band's 2.0 and below this band's 2.1, so it matches nothing. The tag is
            // set before the zone switch, so a zone outside 1 to 9 still gets 7 while hidePrompt
            // keeps its old value; for example bg 3.0 with zone 0 sets only animTag.
            animTag = 7;
            // Zones fall into the groups marked by the inline labels further down: 1, 3 and 5
            // share one pool, 2, 4 and 6 share another, and 7, 8 and 9 each have their own.
            switch (zone) {
                case 1:
                case 3:
                case 5:
                    int x = (int) TOnlyMarkUtil.random(7, 1);
                    switch (x) {
                        case 1:
                            hidePrompt = "低啦，是吃少了还是胰岛素打多了？";
                            break;
                        case 2:
                            hidePrompt = "吃10至15克葡萄糖，等10分钟再吃饭吧。";
                            break;
                        case 3:
                            hidePrompt = "先吃快速作用糖让血糖回升后再吃饭吧！";
                            break;
                        case 4:
                            hidePrompt = "餐前血糖高，发到分享里面让大伙帮您出出主意？";
                            break;
                        case 5:
                            hidePrompt = "吃饭先不要打胰岛素哦！要等血糖高于4mmol/L时再打餐时胰岛素。";
                            break;
                        case 6:
                            hidePrompt = "经常餐前低血糖，可能是基础胰岛素过多的标志哦！";
                            break;
                        case 7:
                            hidePrompt = "赶快吃点甜的，最好是葡萄糖，15分钟复测。";
                            break;
                        default:
                            break;
                    }

                    break;
                case 2:
                case 4:
                case 6:
                    // Each pool's index variable gets its own name (x, x1, x2 …) because a local
                    // variable declared under one case label stays in scope for the rest of the
                    // switch block, so declaring x again would not compile.
                    int x1 = (int) TOnlyMarkUtil.random(6, 1);
                    switch (x1) {
                        case 1:
                            hidePrompt = "快吃10-15克葡萄糖，15分钟后记得复测哦！";
                            break;
                        case 2:
                            hidePrompt = "低血糖正常后，还需要等1到2小时才能让您回到最佳状态。";
                            break;
                        case 3:
                            hidePrompt = "餐后低血糖，您餐前胰岛素打多了还是吃少了？";
                            break;
                        case 4:
                            hidePrompt = "餐后3到3.5小时血糖恢复至餐前水平表示餐前胰岛刚好合适。";
                            break;
                        case 5:
                            hidePrompt = "15分钟前，您感觉到了低血糖的征兆么？";
                            break;
                        case 6:
                            hidePrompt = "吃葡萄糖后，如果15分钟后血糖没有恢复，记得继续吃葡萄糖。";
                            break;
                        default:
                            break;
                    }
                    break;
                case 7:
                    // Zone 7 gets a seven-string pool in this band, separate from the six-string
                    // one zone 8 uses below.
                    int x2 = (int) TOnlyMarkUtil.random(7, 1);
                    switch (x2) {
                        case 1:
                            hidePrompt = "吃点快速作用葡萄糖，等低血糖恢复后再睡。";
                            break;
                        case 2:
                            hidePrompt = "想一想：晚餐时胰岛素打多了吗？";
                            break;
                        case 3:
                            hidePrompt = "亲，理想的睡前血糖控制目标是6.7-10mmol/L。";
                            break;
                        case 4:
                            hidePrompt = "睡前血糖低啦，发到分享里让大伙帮您出出主意？";
                            break;
                        case 5:
                            hidePrompt = "睡前血糖低于6.7mmol/L记得一定要加餐。";
                            break;
                        case 6:
                            hidePrompt = "盲目补针和胰岛素累加效用，都会造成低血糖。";
                            break;
                        case 7:
                            hidePrompt = "先吃点糖水、蜂蜜；再吃点慢速作用糖比如饼干、面包。";
                            break;
                        default:
                            break;
                    }
                    break;
                case 8:
                    int x3 = (int) TOnlyMarkUtil.random(6, 1);
                    switch (x3) {
                        case 1:
                            hidePrompt = "别睡啦，先把低血糖纠正了再睡，睡前记得复测哦。";
                            break;
                        case 2:
                            hidePrompt = "15分钟后复测血糖，如果还低血糖，继续吃葡萄糖片。";
                            break;
                        case 3:
                            hidePrompt = "记得连续监测几天凌晨3点血糖，找到低血糖的原因！";
                            break;
                        case 4:
                            hidePrompt = "下次睡前可以选择加餐，预防低血糖哦。";
                            break;
                        case 5:
                            hidePrompt = "把凌晨的低血糖发到分享里，让大伙帮您瞧瞧！";
                            break;
                        case 6:
                            hidePrompt = "吃10至15克葡萄糖纠正低血糖，再吃点饼干，才能安心睡觉。";
                            break;
                        default:
                            break;
                    }
                    break;
                case 9:
                    // Zone 9 has the smallest low-reading pool, four strings, so random is called
                    // with 4.
                    int x4 = (int) TOnlyMarkUtil.random(4, 1);
                    switch (x4) {
                        case 1:
                            hidePrompt = "15分钟前，您感觉到了低血糖的征兆么？慎防无知觉低血糖。";
                            break;
                        case 2:
                            hidePrompt = "快吃10-15克葡萄糖，15分钟后记得复测血糖哦！";
                            break;
                        case 3:
                            hidePrompt = "15分钟后复测血糖，如果还低血糖，继续吃葡萄糖片。";
                            break;
                        case 4:
                            hidePrompt = "要记住，无论吃啥，低血糖都不会立即恢复正常。";
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

        } else if (11.0 < bg && bg < 22.2) {
            // High band: strictly above 11.0 and strictly below 22.2. It is tested before every
            // age-and-zone band, so any reading in that range ends here even where a later band's
            // range reaches higher. For example, an adult at 12.0 in zone 1 gets this band's zone
            // 1 pool, not the 9.1 to 13.8 band further down. Moving this branch lower would change
            // which prompt such readings get. Exactly 11.0 is not caught and goes on to the later
            // bands.
            animTag = 7;
            // The over-18 split here uses the same age as every later band, so a user with no
            // birthday (age 0) takes the else side.
            if (age > 18) {
                // On the over-18 side zone 1 has its own nine-string pool, zones 2, 4 and 6 share
                // one, zones 3 and 5 share one, zones 7 and 8 share one, and zone 9 has its own.
                // Zones outside 1 to 9 hit the outer default and leave hidePrompt alone.
                switch (zone) {
                    case 1:
                        int x = (int) TOnlyMarkUtil.random(9, 1);
                        switch (x) {
                            case 1:
                                hidePrompt = "亲，加测凌晨3点血糖，看是否有苏木杰现象或黎明现象。";
                                break;
                            case 2:
                                hidePrompt = "亲爱的，成人的空腹血糖理想目标是在3.9至7.2mmol/L。";
                                break;
                            case 3:
                                hidePrompt = "测个空腹尿酮，辨认是否夜间有低血糖后的高血糖。";
                                break;
                            case 4:
                                hidePrompt = "您有感觉不舒服吗？再复测一次血糖确认一下。";
                                break;
                            case 5:
                                hidePrompt = "早餐餐时胰岛速可能要适当增加一点哦。";
                                break;
                            case 6:
                                hidePrompt = "注意先把空腹血糖调整稳定，它是全天血糖稳定的基础。";
                                break;
                            case 7:
                                hidePrompt = "如果临晨3点血糖不低，要注意是否有黎明现象哦？";
                                break;
                            case 8:
                                hidePrompt = "如果尿酮呈阳性，表明您身体缺乏胰岛素哦。";
                                break;
                            case 9:
                                hidePrompt = "查查凌晨3点血糖，看看是不是有苏木杰现象？";
                                break;
                            default:
                                break;
                        }

                        break;
                    case 2:
                    case 4:
                    case 6:
                        int x1 = (int) TOnlyMarkUtil.random(6, 1);
                        switch (x1) {
                            case 1:
                                hidePrompt = "血糖这么高，复测一次看看测准没有？";
                                break;
                            case 2:
                                hidePrompt = "成人餐后血糖的理想控制目标是在5至10mmol/L。";
                                break;
                            case 3:
                                hidePrompt = "亲爱的，餐后半小时适当运动有助降低血糖哦！";
                                break;
                            case 4:
                                hidePrompt = "如果身体感觉不舒服，您需要追加胰岛素并大量喝水哦！";
                                break;
                            case 5:
                                hidePrompt = "如果尿酮呈阳性，表明您身体缺乏胰岛素哦。";
                                break;
                            case 6:
                                hidePrompt = "如果身体感觉不舒服，最好测测尿酮体，看看是否有酮症发生。";
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                    case 5:
                        int x2 = (int) TOnlyMarkUtil.random(6, 1);
                        switch (x2) {
                            case 1:
                                hidePrompt = "上一餐您是餐时胰岛素打少了，还是吃多了呢？";
                                break;
                            case 2:
                                hidePrompt = "如果反复餐前血糖高，那可能是基础胰岛素不足的节奏哦！";
                                break;
                            case 3:
                                hidePrompt = "成人餐前血糖的理想控制目标是在3.9至7.2mmol/L。";
                                break;
                            case 4:
                                hidePrompt = "如果餐前血糖有点高，您可以先打胰岛素延后就餐。";
                                break;
                            case 5:
                                hidePrompt = "如果尿酮呈阳性，表明您身体缺乏胰岛素哦。";
                                break;
                            case 6:
                                hidePrompt = "如果身体感觉有不舒服，最好测测尿酮体。";
                                break;
                            default:
                                break;
                        }
                        break;
                    // Zones 7 and 8 fall through to one shared four-string pool on this side,
                    // whereas the age 18 and under side below gives each of them its own pool.
                    case 7:
                    case 8:
                        int x3 = (int) TOnlyMarkUtil.random(4, 1);
                        switch (x3) {
                            case 1:
                                hidePrompt = "亲，您是晚餐吃多了吗？";
                                break;
                            case 2:
                                hidePrompt = "亲，您是晚餐餐时胰岛素打少了吗？";
                                break;
                            case 3:
                                hidePrompt = "如果感觉有不舒服，最好测测尿酮体，看看是否有酮症发生。";
                                break;
                            case 4:
                                hidePrompt = "如果感觉有不舒服，最好测测尿酮体，看看是否有酮症发生。";
                                break;
                            default:
                                break;
                        }
                        break;
                    case 9:
                        int x4 = (int) TOnlyMarkUtil.random(4, 1);
                        switch (x4) {
                            case 1:
                                hidePrompt = "血糖高了哦，可能有酮症风险。";
                                break;
                            case 2:
                                hidePrompt = "如果身体感觉有不舒服，最好测测尿酮体。";
                                break;
                            case 3:
                                hidePrompt = "如果尿酮呈阳性，请大量喝水，必要时前往医院就医。";
                                break;
                            case 4:
                                hidePrompt = "想一想：是否需要追加胰岛素，纠正高血糖？";
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

            } else {
                // This side repeats the over-18 pools for zones 1 to 6 and 9 string for string.
                // Only zones 7 and 8 differ, so an edit to a shared message has to be made in both
                // places to keep the two sides alike.
                switch (zone) {
                    case 1:
                        int x = (int) TOnlyMarkUtil.random(9, 1);
                        switch (x) {
                            case 1:
                                hidePrompt = "亲，加测凌晨3点血糖，看是否有苏木杰现象或黎明现象。";
                                break;
                            case 2:
                                hidePrompt = "亲爱的，成人的空腹血糖理想目标是在3.9至7.2mmol/L。";
                                break;
                            case 3:
                                hidePrompt = "测个空腹尿酮，辨认是否夜间有低血糖后的高血糖。";
                                break;
                            case 4:
                                hidePrompt = "您有感觉不舒服吗？再复测一次血糖确认一下。";
                                break;
                            case 5:
                                hidePrompt = "早餐餐时胰岛速可能要适当增加一点哦。";
                                break;
                            case 6:
                                hidePrompt = "注意先把空腹血糖调整稳定，它是全天血糖稳定的基础。";
                                break;
                            case 7:
                                hidePrompt = "如果临晨3点血糖不低，要注意是否有黎明现象哦？";
                                break;
                            case 8:
                                hidePrompt = "如果尿酮呈阳性，表明您身体缺乏胰岛素哦。";
                                break;
                            case 9:
                                hidePrompt = "查查凌晨3点血糖，看看是不是有苏木杰现象？";
                                break;
                            default:
                                break;
                        }

                        break;
                    case 2:
                    case 4:
                    case 6:

                        int x1 = (int) TOnlyMarkUtil.random(6, 1);
                        switch (x1) {
                            case 1:
                                hidePrompt = "血糖这么高，复测一次看看测准没有？";
                                break;
                            case 2:
                                hidePrompt = "成人餐后血糖的理想控制目标是在5至10mmol/L。";
                                break;
                            case 3:
                                hidePrompt = "亲爱的，餐后半小时适当运动有助降低血糖哦！";
                                break;
                            case 4:
                                hidePrompt = "如果身体感觉不舒服，您需要追加胰岛素并大量喝水哦！";
                                break;
                            case 5:
                                hidePrompt = "如果尿酮呈阳性，表明您身体缺乏胰岛素哦。";
                                break;
                            case 6:
                                hidePrompt = "如果身体感觉不舒服，最好测测尿酮体，看看是否有酮症发生。";
                                break;
                            default:
                                break;
                        }

                        break;
                    case 3:
                    case 5:

                        int x2 = (int) TOnlyMarkUtil.random(6, 1);
                        switch (x2) {
                            case 1:
                                hidePrompt = "上一餐您是餐时胰岛素打少了，还是吃多了呢？";
                                break;
                            case 2:
                                hidePrompt = "如果反复餐前血糖高，那可能是基础胰岛素不足的节奏哦！";
                                break;
                            case 3:
                                hidePrompt = "成人餐前血糖的理想控制目标是在3.9至7.2mmol/L。";
                                break;
                            case 4:
                                hidePrompt = "如果餐前血糖有点高，您可以先打胰岛素延后就餐。";
                                break;
                            case 5:
                                hidePrompt = "如果尿酮呈阳性，表明您身体缺乏胰岛素哦。";
                                break;
                            case 6:
                                hidePrompt = "如果身体感觉有不舒服，最好测测尿酮体。";
                                break;
                            default:
                                break;
                        }
                        break;
                    case 7:
                        // The zone 7 pool on this side has five strings, one more than the over-18
                        // side's shared zone 7 and 8 pool, so random is called with 5 rather than
                        // 4.
                        int x3 = (int) TOnlyMarkUtil.random(5, 1);
                        switch (x3) {
                            case 1:
                                hidePrompt = "亲，您是晚餐吃多了吗？";
                                break;
                            case 2:
                                hidePrompt = "亲，您是晚餐餐时胰岛素打少了吗？";
                                break;
                            case 3:
                                hidePrompt = "如果感觉有不舒服，最好测测尿酮体，看看是否有酮症发生。";
                                break;
                            case 4:
                                hidePrompt = "儿童及青少年理想的睡前血糖控制目标是在6.7至10mmol/L。";
                                break;
                            case 5:
                                hidePrompt = "如果尿酮呈阳性，表明您身体缺乏胰岛素哦。";
                                break;
                            default:
                                break;
                        }
                        break;
                    case 8:
                        // Zone 8 on this side draws from its own four-string pool instead of
                        // sharing zone 7's.
                        int x4 = (int) TOnlyMarkUtil.random(4, 1);
                        switch (x4) {
                            case 1:
                                hidePrompt = "亲爱的，理想的凌晨血糖控制目标是在4至9mmol/L。";
                                break;
                            case 2:
                                hidePrompt = "亲，您是晚餐餐时胰岛素打少了吗？";
                                break;
                            case 3:
                                hidePrompt = "想一想：凌晨3点以前的基础胰岛素是否足够？";
                                break;
                            case 4:
                                hidePrompt = "亲，您睡前加餐了吗？";
                                break;
                            default:
                                break;
                        }
                        break;
                    case 9:
                        int x5 = (int) TOnlyMarkUtil.random(4, 1);
                        switch (x5) {
                            case 1:
                                hidePrompt = "血糖高了哦，可能有酮症风险。";
                                break;
                            case 2:
                                hidePrompt = "如果身体感觉有不舒服，最好测测尿酮体。";
                                break;
                            case 3:
                                hidePrompt = "如果尿酮呈阳性，请大量喝水，必要时前往医院就医。";
                                break;
                            case 4:
                                hidePrompt = "想一想：是否需要追加胰岛素，纠正高血糖？";
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

        } else if (bg >= 22.2) {
            // Top band: 22.2 and above with no upper bound, so positive infinity lands here too.
            // Zone is not consulted at all; only the age split picks the pool.
            animTag = 7;
            // Adults draw from five strings, and everyone else, including users with no birthday,
            // from six. The extra string sits at case 5, so the shared last message is case 5 on
            // one side and case 6 on the other.
            if (age > 18) {
                int x3 = (int) TOnlyMarkUtil.random(5, 1);
                switch (x3) {
                    case 1:
                        hidePrompt = "纠正高血糖，剂量可以为每千克体重0.1单位。";
                        break;
                    case 2:
                        hidePrompt = "如果尿酮呈阳性，请大量喝水，必要时前往医院就医。";
                        break;
                    case 3:
                        hidePrompt = "血糖这么高，复测一次看看测准没有？";
                        break;
                    case 4:
                        hidePrompt = "有酮症酸中毒风险啊，快多喝点水。";
                        break;
                    case 5:
                        hidePrompt = "若真实高血糖，请注射胰岛素纠正，每30分钟复测一次。";
                        break;
                    default:
                        break;
                }
            } else {
                int x3 = (int) TOnlyMarkUtil.random(6, 1);
                switch (x3) {
                    case 1:
                        hidePrompt = "纠正高血糖，剂量可以为每千克体重0.1单位。";
                        break;
                    case 2:
                        hidePrompt = "如果尿酮呈阳性，请大量喝水，必要时前往医院就医。";
                        break;
                    case 3:
                        hidePrompt = "血糖这么高，复测一次看看测准没有？";
                        break;
                    case 4:
                        hidePrompt = "有酮症酸中毒风险啊，快多喝点水。";
                        break;
                    case 5:
                        hidePrompt = "快测测尿酮吧，看看有没有酮症发生？";
                        break;
                    case 6:
                        hidePrompt = "若真实高血糖，请注射胰岛素纠正，每30分钟复测一次。";
                        break;
                    default:
                        break;
                }
            }
        } else if (4.0 <= bg && bg <= 7.2 && age > 18 && (zone == 1 || zone == 3 || zone == 5)) {
            // From here on each band needs both an age test and a zone test. Age exactly 18 fails
            // "> 18" and takes the "<= 18" bands below, as in the high bands above. Readings
            // strictly between 3.9 and 4.0 match nothing.
            animTag = 6;
            // For example, age 30, zone 3 and bg 5.5 pass the low, high and top bands untouched
            // (5.5 is not in any of their ranges) and reach this branch, giving tag 6.
            int x3 = (int) TOnlyMarkUtil.random(6, 1);
            switch (x3) {
                case 1:
                    hidePrompt = "餐前血糖真好，听身体的声音，学做自己的医生！";
                    break;
                case 2:
                    hidePrompt = "理想的餐前血糖，发到“分享”里，鼓励一下大家！";
                    break;
                case 3:
                    hidePrompt = "哇塞，您是自己最好的“血糖技师”！";
                    break;
                case 4:
                    hidePrompt = "亲，成人理想的餐前血糖控制目标在4到7.2mmol/L之间。";
                    break;
                case 5:
                    hidePrompt = "餐前血糖真棒！很快，您就会成为自己的血糖权威专家！";
                    break;
                case 6:
                    hidePrompt = "您控制血糖的水平越来越好啦，加油！";
                    break;
                default:
                    break;
            }
        } else if (7.3 <= bg && bg <= 9.0 && age > 18 && (zone == 1 || zone == 3 || zone == 5)) {
            // Adult pre-meal zones, 7.3 to 9.0 inclusive, give tag 5. A reading of 9.05 falls
            // between this band's 9.0 and the next band's 9.1 and matches nothing.
            animTag = 5;
            int x5 = (int) TOnlyMarkUtil.random(5, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "呃呃……我只能说一般般的餐前血糖，继续加油！";
                    break;
                case 2:
                    hidePrompt = "一般血糖，但仍在控制范围内，继续努力！";
                    break;
                case 3:
                    hidePrompt = "略高一点点，可以接受！";
                    break;
                case 4:
                    hidePrompt = "稍高，成人理想的餐前血糖控制范围是在4到7.2mmol/L之间。";
                    break;
                case 5:
                    hidePrompt = "高了点，您敢不敢把餐前血糖控制在4到7.2mmol/L之间？";
                    break;
                default:
                    break;
            }
        } else if (9.1 <= bg && bg <= 13.8 && age > 18 && (zone == 1 || zone == 3 || zone == 5)) {
            // Adult pre-meal zones from 9.1 up give tag 3. Readings above 11.0 were already taken
            // by the earlier high band, so in practice this branch receives 9.1 to 11.0, and 11.0
            // itself lands here.
            animTag = 3;
            int x5 = (int) TOnlyMarkUtil.random(5, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "咦，您的餐前血糖稍高了点啊？发到“分享”里让大家看看吧。";
                    break;
                case 2:
                    hidePrompt = "不太理想的餐前血糖，经常这样的话您要考虑下基础胰岛素是否足够？";
                    break;
                case 3:
                    hidePrompt = "成人餐前和空腹血糖理想控制目标在4到7.2mmol/L之间哦！";
                    break;
                case 4:
                    hidePrompt = "呃呃……餐前血糖偏高，我只能说一般般。";
                    break;
                case 5:
                    hidePrompt = "亲，餐前血糖高了点！注意是否要调整方案。";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 4.9 && age > 18 && (zone == 2 || zone == 4 || zone == 6)) {  // 成人 餐后
            animTag = 4;
            int x5 = (int) TOnlyMarkUtil.random(7, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "亲，餐后血糖偏低了哦，小心低血糖！";
                    break;
                case 2:
                    hidePrompt = "低啦，餐后3到3.5小时血糖恢复至餐前水平表示餐前胰岛刚好合适。";
                    break;
                case 3:
                    hidePrompt = "餐后血糖低啦，喝小杯果汁吃点水果吧，暂时别运动哦。";
                    break;
                case 4:
                    hidePrompt = "亲，餐后血糖低了，有潜在低血糖风险！";
                    break;
                case 5:
                    hidePrompt = "餐后血糖低啦，您刚才吃少了么？";
                    break;
                case 6:
                    hidePrompt = "餐后血糖稍低了点哦，您胰岛素打多了么？";
                    break;
                case 7:
                    hidePrompt = "亲，成人理想餐后血糖控制目标在5到10mmol/L之间哦！";
                    break;
                default:
                    break;
            }
        } else if (5.0 <= bg && bg <= 10.0 && age > 18 && (zone == 2 || zone == 4 || zone == 6)) {
            // Tag 6 for 5.0 to 10.0 inclusive. This eight-string pool is identical to the one the
            // age 18 and under after-meal band uses for the same range.
            animTag = 6;
            int x5 = (int) TOnlyMarkUtil.random(8, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "餐后血糖一级棒，加油！";
                    break;
                case 2:
                    hidePrompt = "理想的餐后血糖，不错！";
                    break;
                case 3:
                    hidePrompt = "发到“分享”里，SHOW一下吧，鼓励一下大家！";
                    break;
                case 4:
                    hidePrompt = "哈哈，餐后血糖这么好，您爸妈知道么？";
                    break;
                case 5:
                    hidePrompt = "很好的餐后血糖，您快成为调糖高手了！";
                    break;
                case 6:
                    hidePrompt = "您很快就会成为自己最好的“血糖技师”！";
                    break;
                case 7:
                    hidePrompt = "真棒！餐后血糖要保持在5到10mmol/L之间。";
                    break;
                case 8:
                    hidePrompt = "好血糖，好心情！发到分享里SHOW一下您的餐后血糖吧。";
                    break;
                default:
                    break;
            }
        } else if (10.1 <= bg && bg <= 13.8 && age > 18 && (zone == 2 || zone == 4 || zone == 6)) {
            // Tag 3 for adult after-meal readings from 10.1. Anything above 11.0 has already gone
            // to the high band, so only 10.1 to 11.0 arrive here.
            animTag = 3;
            int x5 = (int) TOnlyMarkUtil.random(6, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "哎，餐后血糖略高了一点点！";
                    break;
                case 2:
                    hidePrompt = "餐后血糖高了点啊，您是吃多了还是胰岛素打少了？";
                    break;
                case 3:
                    hidePrompt = "呃呃……餐后血糖偏高，您要注意是否需要调整治疗方案。";
                    break;
                case 4:
                    hidePrompt = "去运动一下吧，这个餐后血糖就会变得更完美了！";
                    break;
                case 5:
                    hidePrompt = "亲爱的，理想的餐后血糖控制目标在5到10mmol/L之间。";
                    break;
                case 6:
                    hidePrompt = "餐后血糖偏高，发“分享”里让大家帮帮忙吧！";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 4.3 && age > 18 && zone == 7) {  // 成人 睡前
            animTag = 4;
            int x5 = (int) TOnlyMarkUtil.random(5, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "睡前血糖太低啦，请务必加餐！";
                    break;
                case 2:
                    hidePrompt = "亲，夜间发生低血糖的风险很高哦！";
                    break;
                case 3:
                    hidePrompt = "晚餐吃少了么？太低了，危险。";
                    break;
                case 4:
                    hidePrompt = "要加餐，发到“分享”里，问问大家吧？";
                    break;
                case 5:
                    hidePrompt = "夜间发生低血糖的风险高，入睡前请加餐！";
                    break;
                default:
                    break;
            }
        } else if (4.4 <= bg && bg <= 6.6 && age > 18 && zone == 7) {
            // Same tag as the band above, but its own three-string pool. For example, age 30, zone
            // 7 and bg 5.0 land here and random is called with 3.
            animTag = 4;
            int x5 = (int) TOnlyMarkUtil.random(3, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "睡前这个血糖，90%会发生下半夜无知觉性的低血糖。";
                    break;
                case 2:
                    hidePrompt = "亲，成人睡前安全血糖范围在6.7到10mmol/L之间。";
                    break;
                case 3:
                    hidePrompt = "亲，睡前血糖偏低啦，要警惕夜间低血糖哦！";
                    break;
                default:
                    break;
            }
        } else if (6.7 <= bg && bg <= 10.0 && age > 18 && zone == 7) {
            // Adult zone 7 readings from 6.7 to 10.0 are the only adult zone 7 range that gives
            // tag 6.
            animTag = 6;
            int x5 = (int) TOnlyMarkUtil.random(4, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "睡前血糖挺好的，洗洗睡吧！";
                    break;
                case 2:
                    hidePrompt = "您很快就会成为自己最好的“血糖技师”！";
                    break;
                case 3:
                    hidePrompt = "理想的睡前血糖，到“分享”里晒一下吧！";
                    break;
                case 4:
                    hidePrompt = "睡前血糖达标！您控制血糖的能力越来越强啦！";
                    break;
                default:
                    break;
            }
        } else if (10.1 <= bg && bg <= 13.8 && age > 18 && zone == 7) {
            // Adult zone 7 from 10.1 gives tag 3. As with the other adult bands that reach 13.8,
            // readings above 11.0 were already handled by the high band.
            animTag = 3;
            int x5 = (int) TOnlyMarkUtil.random(5, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "偏高啦，可以发到“分享”里求助哦！";
                    break;
                case 2:
                    hidePrompt = "呃呃……这个睡前血糖不是很理想。";
                    break;
                case 3:
                    hidePrompt = "睡前血糖偏高啦，您是吃多了还是胰岛素打少了？";
                    break;
                case 4:
                    hidePrompt = "亲，睡前血糖偏高啦，晚餐后多动一动嘛。";
                    break;
                case 5:
                    hidePrompt = "如果经常睡前血糖高，您要考虑下是否需要调整治疗哦。";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 11.0 && age > 18 && zone == 8) {  // 成人 凌晨
            animTag = 5;
            int x5 = (int) TOnlyMarkUtil.random(3, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "凌晨血糖真棒！很快，您就会成为自己的血糖权威专家！";
                    break;
                case 2:
                    hidePrompt = "哇塞，您是自己最好的“血糖技师”！";
                    break;
                case 3:
                    hidePrompt = "亲，发到“分享”里晒晒您的血糖吧！";
                    break;
                default:
                    break;
            }
        } else if (11.1 <= bg && bg <= 13.8 && age > 18 && zone == 8) {
            animTag = 4;
            int x5 = (int) TOnlyMarkUtil.random(5, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "呃呃……我只能说凌晨血糖很一般。";
                    break;
                case 2:
                    hidePrompt = "凌晨血糖偏高，加测睡前、空腹血糖一起比较，考虑是否需要调整治疗。";
                    break;
                case 3:
                    hidePrompt = "想一想：凌晨3点以前的基础胰岛素是否足够？";
                    break;
                case 4:
                    hidePrompt = "亲，凌晨血糖理想范围在4到11mmol/L之间。";
                    break;
                case 5:
                    hidePrompt = "凌晨血糖偏高啦，可以发到“分享”里求助哦！";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 13.8 && age > 18 && zone == 9) {
            // Adult zone 9 uses one broad band with tag 5 and just two strings. That pool is
            // identical to the age 18 and under zone 9 pool at the end of the chain.
            animTag = 5;
            int x5 = (int) TOnlyMarkUtil.random(2, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "还可以接受的血糖，要坚持记录哦！";
                    break;
                case 2:
                    hidePrompt = "血糖还可以，加油哦！";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 4.9 && age <= 18 && (zone == 1 || zone == 3 || zone == 5)) { // 儿童 餐前
            animTag = 3;
            int x5 = (int) TOnlyMarkUtil.random(6, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "如果您不能马上吃饭，等会记得复测血糖哦。";
                    break;
                case 2:
                    hidePrompt = "餐前血糖偏低哦，注意预防低血糖。";
                    break;
                case 3:
                    hidePrompt = "亲，注意预防餐前低血糖哦！";
                    break;
                case 4:
                    hidePrompt = "哎，虽然餐前血糖偏低了点，但还是表扬一下您！";
                    break;
                case 5:
                    hidePrompt = "儿童及青少年理想的餐前和空腹血糖控制目标在5到8mmol/L之间哦！";
                    break;
                case 6:
                    hidePrompt = "如果餐前经常在4到4.9mmol/L之间，那么有潜在低血糖风险哦！";
                    break;
                default:
                    break;
            }
        } else if (5.0 <= bg && bg <= 8.0 && age <= 18 && (zone == 1 || zone == 3 || zone == 5)) {
            // Tag 6 for 5.0 to 8.0 inclusive, a narrower good range than the adult pre-meal band's
            // 4.0 to 7.2.
            animTag = 6;
            int x5 = (int) TOnlyMarkUtil.random(6, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "餐前血糖真好，听身体的声音，学做自己的医生！";
                    break;
                case 2:
                    hidePrompt = "餐前血糖在目标控制范围内，加油！";
                    break;
                case 3:
                    hidePrompt = "理想的餐前血糖，发到“分享”里，晒一下，鼓励一下大家！";
                    break;
                case 4:
                    hidePrompt = "真棒！儿童青少年理想的餐前和空腹血糖目标在5到8mmol/L之间！";
                    break;
                case 5:
                    hidePrompt = "餐前血糖真棒！很快，您就会成为自己的血糖权威专家！";
                    break;
                case 6:
                    hidePrompt = "哇塞，您是自己最好的“血糖技师”！";
                    break;
                default:
                    break;
            }
        } else if (8.1 <= bg && bg <= 11.0 && age <= 18 && (zone == 1 || zone == 3 || zone == 5)) {
            // Tag 4 for 8.1 to 11.0. The upper bound meets the high band's exclusive 11.0, so this
            // range has no reading that an earlier band takes.
            animTag = 4;
            int x5 = (int) TOnlyMarkUtil.random(6, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "咦，您的餐前血糖稍高了点啊？发到“分享”里让大家看看吧。";
                    break;
                case 2:
                    hidePrompt = "不太理想的餐前血糖，经常这样的话您要想想为啥老这么高？";
                    break;
                case 3:
                    hidePrompt = "测个尿酮，看看是否有夜里低血糖反弹现象。";
                    break;
                case 4:
                    hidePrompt = "儿童及青少年理想的餐前和空腹血糖要保持在5到8mmol/L之间哦！";
                    break;
                case 5:
                    hidePrompt = "呃呃……餐前血糖偏高，我只能说一般般。";
                    break;
                case 6:
                    hidePrompt = "亲，餐前血糖高了点！注意是否要调整方案。";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 4.9 && age <= 18 && (zone == 2 || zone == 4 || zone == 6)) { // 儿童 餐后
            animTag = 4;
            int x5 = (int) TOnlyMarkUtil.random(6, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "亲，餐后低了哦，小心低血糖！";
                    break;
                case 2:
                    hidePrompt = "餐后血糖低了，喝小杯果汁或吃点水果吧，暂时别运动哦。";
                    break;
                case 3:
                    hidePrompt = "亲，餐后血糖低了啊，有潜在低血糖风险哦！";
                    break;
                case 4:
                    hidePrompt = "餐后血糖低啦，您刚才吃少还是胰岛素打多了？";
                    break;
                case 5:
                    hidePrompt = "低啦，餐后3到3.5小时血糖恢复至餐前水平表示餐前胰岛刚好合适。";
                    break;
                case 6:
                    hidePrompt = "亲，儿童青少年的餐后血糖控制目标在5到10mmol/L之间哦！";
                    break;
                default:
                    break;
            }
        } else if (5.0 <= bg && bg <= 10.0 && age <= 18 && (zone == 2 || zone == 4 || zone == 6)) {
            // Tag 6; the strings match the adult band for 5.0 to 10.0 after a meal one for one.
            animTag = 6;
            int x5 = (int) TOnlyMarkUtil.random(8, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "餐后血糖一级棒，加油！";
                    break;
                case 2:
                    hidePrompt = "理想的餐后血糖，不错！";
                    break;
                case 3:
                    hidePrompt = "发到“分享”里，SHOW一下吧，鼓励一下大家！";
                    break;
                case 4:
                    hidePrompt = "哈哈，餐后血糖这么好，您爸妈知道么？";
                    break;
                case 5:
                    hidePrompt = "很好的餐后血糖，您快成为调糖高手了！";
                    break;
                case 6:
                    hidePrompt = "您很快就会成为自己最好的“血糖技师”！";
                    break;
                case 7:
                    hidePrompt = "真棒！餐后血糖要保持在5到10mmol/L之间。";
                    break;
                case 8:
                    hidePrompt = "好血糖，好心情！发到分享里SHOW一下您的餐后血糖吧。";
                    break;
                default:
                    break;
            }
        } else if (10.1 <= bg && bg <= 11.0 && age <= 18 && (zone == 2 || zone == 4 || zone == 6)) {
            // After-meal readings from 10.1 to 11.0 give tag 5 on this side, where adults get tag
            // 3 for the same value.
            animTag = 5;
            int x5 = (int) TOnlyMarkUtil.random(4, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "还可以接受的餐后血糖，加油哦！";
                    break;
                case 2:
                    hidePrompt = "去运动一下吧，这个餐后血糖就会变得更完美了！";
                    break;
                case 3:
                    hidePrompt = "儿童青少年餐后血糖的理想控制目标在5到10mmol/L之间。";
                    break;
                case 4:
                    hidePrompt = "挺好的，在目标控制范围内。";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 6.6 && age <= 18 && zone == 7) { // 儿童 睡前
            animTag = 4;
            int x5 = (int) TOnlyMarkUtil.random(4, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "睡前血糖低啦，很可能夜里会低血糖，要加餐哦！";
                    break;
                case 2:
                    hidePrompt = "亲，睡前低啦，吃点东西再睡吧，注意调整治疗方案。";
                    break;
                case 3:
                    hidePrompt = "睡前血糖低于6.7mmol/L，90%会发生下半夜无知感的低血糖。";
                    break;
                case 4:
                    hidePrompt = "亲爱的，睡前血糖低了，理想范围在6.7到10mmol/L之间。";
                    break;
                default:
                    break;
            }
        } else if (6.7 <= bg && bg <= 10.0 && age <= 18 && zone == 7) {
            // Zone 7 readings from 6.7 to 10.0 give tag 5 here, one lower than the adult tag 6 for
            // the same range.
            animTag = 5;
            int x5 = (int) TOnlyMarkUtil.random(5, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "很棒的睡前血糖，洗洗睡吧！";
                    break;
                case 2:
                    hidePrompt = "睡前血糖一级棒，加油！";
                    break;
                case 3:
                    hidePrompt = "发到“分享”里，晒一下吧，鼓励一下大家！";
                    break;
                case 4:
                    hidePrompt = "您很快就会成为自己最好的“血糖技师”！";
                    break;
                case 5:
                    hidePrompt = "理想的睡前血糖，您爸妈知道吗？";
                    break;
                default:
                    break;
            }
        } else if (10.1 <= bg && bg <= 11.0 && age <= 18 && zone == 7) {
            // 10.1 to 11.0 in zone 7 also gives tag 5, so on this side every zone 7 reading from
            // 6.7 to 11.0 carries the same tag and only the pool changes.
            animTag = 5;
            int x5 = (int) TOnlyMarkUtil.random(3, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "还可以，睡前血糖在目标范围内，加油！";
                    break;
                case 2:
                    hidePrompt = "睡前血糖达标，注意监测空腹血糖做对比哦！";
                    break;
                case 3:
                    hidePrompt = "血糖挺好的，安心睡觉吧，晚安！";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 4.5 && age <= 18 && zone == 8) { // 儿童 凌晨
            animTag = 3;
            int x5 = (int) TOnlyMarkUtil.random(6, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "亲，凌晨血糖偏低啦，慎防低血糖哦！";
                    break;
                case 2:
                    hidePrompt = "凌晨血糖太低啦，最好起来吃点东西。";
                    break;
                case 3:
                    hidePrompt = "凌晨低了点，睡前胰岛素是否需要减量或调整基础胰岛素时间？";
                    break;
                case 4:
                    hidePrompt = "凌晨血糖偏低了，睡前可以适当加餐哦！";
                    break;
                case 5:
                    hidePrompt = "凌晨血糖偏低了，如果没办法吃东西，要每间隔半小时监测一次！";
                    break;
                case 6:
                    hidePrompt = "偏低了，儿童青少年理想的凌晨血糖控制范围在4.6到9mmol/L之间。";
                    break;
                default:
                    break;
            }
        } else if (4.6 <= bg && bg <= 9.0 && age <= 18 && zone == 8) {
            // Tag 6 for the middle zone 8 range. For example, age 10, bg 7.0 and zone 8 skip every
            // adult band on the age test and land here.
            animTag = 6;
            int x5 = (int) TOnlyMarkUtil.random(5, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "凌晨血糖一级棒，加油！";
                    break;
                case 2:
                    hidePrompt = "凌晨血糖太棒啦，您是自己最权威的“血糖技师”！";
                    break;
                case 3:
                    hidePrompt = "把凌晨血糖发到“分享”里，晒一下吧，鼓励一下大家！";
                    break;
                case 4:
                    hidePrompt = "超棒的凌晨血糖，您的血糖控制越来越厉害了！";
                    break;
                case 5:
                    hidePrompt = "完美的凌晨血糖，给您32个赞！";
                    break;
                default:
                    break;
            }
        } else if (9.1 <= bg && bg <= 11.0 && age <= 18 && zone == 8) {
            // Tag 4 for 9.1 to 11.0 in zone 8; 11.0 is included because the earlier high band only
            // takes readings strictly above it.
            animTag = 4;
            int x5 = (int) TOnlyMarkUtil.random(5, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "凌晨血糖偏高，加测睡前、空腹血糖一起比较，考虑是否需要调整治疗。";
                    break;
                case 2:
                    hidePrompt = "如果睡醒后空腹血糖高于8mmol/L，您可能要调整治疗方案哦。";
                    break;
                case 3:
                    hidePrompt = "亲爱的，儿童青少年凌晨血糖控制范围在4.6到9mmol/L之间。";
                    break;
                case 4:
                    hidePrompt = "儿童青少年夜间生长激素分泌旺盛，注意凌晨基础胰岛素是否足够？";
                    break;
                case 5:
                    hidePrompt = "凌晨血糖高了点，注意观察几天，考虑是否需要调整治疗方案。";
                    break;
                default:
                    break;
            }
        } else if (4.0 <= bg && bg <= 11.0 && age <= 18 && zone == 9) {
            // Last band in the chain. A call that reaches the end without a match, such as zone 10
            // with bg 6.0, or an adult in zone 7 at 3.95, returns with animTag and hidePrompt
            // exactly as they were before the call.
            animTag = 5;
            int x5 = (int) TOnlyMarkUtil.random(2, 1);
            switch (x5) {
                case 1:
                    hidePrompt = "还可以接受的血糖，要坚持记录哦！";
                    break;
                case 2:
                    hidePrompt = "血糖还可以，加油哦！";
                    break;
                default:
                    break;
            }
        }
    }


}
