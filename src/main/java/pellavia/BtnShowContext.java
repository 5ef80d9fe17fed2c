/*
 * Picks one short Chinese-language message at random from a fixed in-code list and returns it.
 * Each public static method builds its own list, draws a uniform index with java.util.Random and
 * returns the string at that index. The two methods share no state, so they can be called in any
 * order and any number of times. A call has no effect other than allocating the list and the
 * Random, and each call may return the same text as the one before.
 */
package pellavia;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds only static methods and no fields, so callers use it without creating an instance; each
 * method is self-contained and owns the list it builds.
 */
public class BtnShowContext {
    /**
     * Returns one of 177 diabetes-care and encouragement messages, chosen uniformly at random each
     * time. The whole list is rebuilt on every call, so the cost is the same for the first call
     * and the hundredth, and no message is remembered between calls.
     */
    public static String btnShowContext() {
        // Only a holder for the result; it is overwritten by the list lookup before the method
        // returns, so its starting value never reaches the caller.
        String number = "";
        // A fresh ArrayList is created per call and filled in order, so an entry's position is its
        // insertion order: the entry added first is index 0 and the entry added last is index 176.
        List<String> listStrings = new ArrayList<String>();
        // Entries are plain literals and none are null, so every possible index yields a non-null
        // string. Adding or removing an add call changes the list size, and the draw below adapts
        // on its own because it reads size() rather than a fixed bound.
        listStrings.add("亲，不测血糖等于蒙着眼睛打仗！");
        listStrings.add("如果有强烈的低血糖征兆，最好赶紧先吃点甜的！");
        listStrings.add("低血糖的时候，一个重要的考虑是离下一餐还有多少时间？");
        listStrings.add("50%严重低血糖会发生在夜间，要慎防夜间低血糖。");
        listStrings.add("夜间机体对胰岛素的敏感性最高，胰岛素的需要量最少。");
        listStrings.add("大脑只能利用葡萄糖作为能量来源，所以低血糖很危险。");
        listStrings.add("你知道吗？喝酒也容易导致低血糖哦！");
        listStrings.add("要记住，无论吃啥，低血糖都不会立即恢复正常。");
        listStrings.add("坚持每天监测血糖，每天至少3-4次。");
        listStrings.add("避免空腹喝酒，喝酒时必须吃糖类食物，晚上还要减少胰岛素。");
        listStrings.add("低血糖后血糖再升高需要10-15分钟。");
        listStrings.add("低血糖发生后，要等到征兆消失才能运动。");
        listStrings.add("食物里的葡萄糖，需要到小肠才能被吸收。");
        listStrings.add("血糖高于3.9mmol/L时，吃饭时才打餐时胰岛素。");
        listStrings.add("三餐前和睡前血糖可以反映基础胰岛素是否足够。");
        listStrings.add("空腹血糖不稳定，要测睡前和凌晨3点的血糖。");
        listStrings.add("测血糖像吃饭一样每天都不能少，你今天吃饭了吗？");
        listStrings.add("学会听身体的声音，做自己的医生！");
        listStrings.add("得了1型糖尿病，一点也不好玩，但也要活得有乐趣。");
        listStrings.add("亲，千万不要把食物当成药物。");
        listStrings.add("有一天，糖尿病不再是我们难以启齿的印记，而是骄傲的标志。");
        listStrings.add("当你得了24小时陪着你的糖尿病，你就该彻底的了解它。");
        listStrings.add("求人不如求己，你是自己唯一能够全天候信赖的人。");
        listStrings.add("等过些日子，你就会成为自己糖尿病最伟大的权威！");
        listStrings.add("从一点一滴开始学习管理自己的糖尿病，就好比学习其他东西一样。");
        listStrings.add("学习管理1型糖尿病的过程中，你一定会犯错误，从错误中进步。");
        listStrings.add("事实上，相对别人的错误，你可以从自己的错误中学到更多。");
        listStrings.add("聆听身体给你的信息，根据所处的情况思考需要多少胰岛素。");
        listStrings.add("在得1型糖尿病之前，你什么都不做，你的胰腺也会产生胰岛素。");
        listStrings.add("复诊前把你的问题记在纸上，免得看到医生时却忘了要问什么。");
        listStrings.add("一旦驯服糖尿病，表示你也能够从容地面对生命的其他状况。");
        listStrings.add("越早习惯处理糖尿病，也就越早地作好了面对生活中不同情况的准备。");
        listStrings.add("把1型糖尿病融入生活里，和她做朋友吧！");
        listStrings.add("不要担心和你的好朋友分享病情，勇敢说出来，你就觉得松了口气。");
        listStrings.add("“授之鱼不如授之以渔”，交给孩子自我管理的方法，而不是代劳。");
        listStrings.add("面对别人对得1型糖尿病的看法，你最好的防卫盾牌是知识与自信。");
        listStrings.add("无论发病时多年幼，在进入青春期之前就要学会照顾自己的糖尿病。");
        // This entry and the next are identical strings, so that message is drawn with probability
        // 2/177 while each other message has 1/177; removing one of them changes the list size to
        // 176 and shifts every later index down by one.
        listStrings.add("初患病后，等一切都稳定下来，每2到3个月就要复诊1次。");
        listStrings.add("初患病后，等一切都稳定下来，每2到3个月就要复诊1次。");
        listStrings.add("每个糖尿病人都会有高血糖的情况，庆幸的是现在的治疗不会带来什么问题。");
        listStrings.add("青春期时对胰岛素的需求会增加，一定要学会何时增减胰岛素。");
        listStrings.add("复诊时，你可以带上自己的好朋友或者情侣一起去。");
        listStrings.add("试着和1型糖尿病成为朋友，但至少不要与它为敌。");
        listStrings.add("儿童和青少年每次复诊都会测量身高、体重，是为了确认你是否健康成长。");
        listStrings.add("如果你没有注射足够的胰岛素，体重会减轻，成长也可能迟缓。");
        listStrings.add("如果你注射太多的胰岛素（吃太多食物），体重就会过度增加。");
        listStrings.add("“愚昧让人产生先入为主的观念”，你经常会遇到自认为对糖尿病很了解的人。");
        listStrings.add("发病初期你还在摸索，当听到民间对糖尿病的说法，不要马上相信。");
        listStrings.add("要过什么样的生活是你的选择，不要让糖尿病去支配你的生活方式。");
        listStrings.add("其实绝大多数活动是被1型糖尿病“允许”的，只是你需要稍加盘算一下。");
        listStrings.add("对于儿童青少年，要特别重视他们的生长发育。");
        listStrings.add("用知识和自信建造你自己的城堡，在哪里你都可以轻松地应对糖尿病。");
        listStrings.add("试着成为自己的糖尿病专家。");
        listStrings.add("你可以比一般医生拥有更多的糖尿病知识。");
        listStrings.add("接纳糖尿病成为生活的一部分，并与它共存。");
        listStrings.add("1型糖尿病四块基石：胰岛素、爱、照顾、知识。");
        listStrings.add("敢于尝试只让你一时之间失去依靠，而不敢尝试则让你失去自己。");
        listStrings.add("能够良好管理自己糖尿病的人，也能够有足够的自信享用更多的自由。");
        listStrings.add("如果你要尝试其他治疗1型糖尿病的办法，一定要和你的医生商量。");
        listStrings.add("即使你使用其他治疗糖尿病的方法，医生交代的胰岛素也不能停。");
        listStrings.add("有时候，你再怎么计划还是会出错，血糖不是高就是低。");
        listStrings.add("有时候你会很厌倦处理糖尿病，这是很正常的。");
        listStrings.add("考古学家发现，在公元1550年的古埃及就已经有了糖尿病的记载。");
        listStrings.add("你知道吗？在很久以前，糖尿病是经由尝试尿的味道来诊断的。");
        listStrings.add("你知道吗？最早的胰岛素是粉末状或片状，打针前要用水调和。");
        listStrings.add("你知道吗？1型糖尿病在北欧国家最为常见。");
        listStrings.add("糖尿病是不会传染的！我这么说好像是多此一举。");
        listStrings.add("吃糖果并不会增加儿童及青少年得1型糖尿病的风险，我说的是1型。");
        listStrings.add("要记住：你的身体并不知道它有糖尿病，它还在按没有糖尿病的方式在运作。");
        listStrings.add("呕吐是一个警示信号，它是缺乏胰岛素的最先征兆。");
        listStrings.add("当身体缺乏胰岛素的时候，什么也不吃，身体的血糖也会升高。");
        listStrings.add("如果连续几次都测出血糖很高，最好检测一下尿液中的酮体。");
        listStrings.add("如果你持续一段时间出现口渴和排尿增加的征兆，你可能发生酮症了。");
        listStrings.add("酮症酸中毒可以迅速发展到危及生命的状态，要及时处理。");
        listStrings.add("低血糖的征兆一般比较容易辨认。而高血糖的时候，很多人没感觉");
        listStrings.add("肝脏好比体内的“葡萄糖银行”，状态好的时候她就把血糖存起来。");
        listStrings.add("低血糖让你无法掌控自己的身体，这是因为脑部没有葡萄糖就无法正常工作。");
        listStrings.add("不管去到那里，都要随身携带葡萄糖片和含糖的食物或饮料。");
        listStrings.add("最好让你的朋友知道你的葡萄糖片放在哪里，有需要的时候可以帮你。");
        listStrings.add("咖啡店的小包装糖，有时带在身上也是很方便的。");
        listStrings.add("纯葡萄糖能最快、最有效地治疗低血糖。");
        listStrings.add("考试前或考试时的低血糖会让你很难获得好成绩。");
        listStrings.add("就算不吃东西，身体也需要胰岛素来对抗肝脏释放的葡萄糖。");
        listStrings.add("孩子们应该学会应对参加聚会上出现的食物，而不要带自己的“糖尿病”食物。");
        listStrings.add("血糖好比查看车子的油表，差别是你不但要小心没油，还要不让指针太高。");
        listStrings.add("养成习惯，上厕所时可以测测尿糖。");
        listStrings.add("没有什么事情是完全不可以做的，最好你自己去尝试看。");
        listStrings.add("最好别跟别人借用采血笔，因为只要一滴带有病菌的血，就可造成感染。");
        listStrings.add("测血糖前洗手，不只是为了卫生，还为了确保手上没有残余的糖。");
        listStrings.add("问问自己：你测血糖是为了自己好，还是给家人或医生看？");
        listStrings.add("年轻人只要脚还健康，就可以用脚趾头采血。");
        listStrings.add("夜间及早上可以从脚趾头上采血，可以让手指头休息休息。");
        listStrings.add("当你生病或不舒服伴随呕吐，你都要测酮体。");
        listStrings.add("所有使用胰岛素的患者都应该每3个月测一次糖化血红蛋白。");
        listStrings.add("胰岛素对高温和阳光很敏感，不要把它放在车里和太阳下。");
        listStrings.add("如果胰岛素笔里有空气，在注射结束拔出针头你会看到有一滴胰岛素漏出来。");
        listStrings.add("生病的时候，千万不能用减少食物分量的方法来调节血糖。");
        listStrings.add("如果没有胃口吃饭，你可以喝一点含糖分的运动饮料。");
        listStrings.add("有时候你可能会被这么多的测试、这么多的胰岛素调整压得喘不过气。");
        listStrings.add("如果你觉得很累，可以休息几天，只为了避免低血糖而测血糖。");
        listStrings.add("当你改变胰岛素的种类，你需要更频繁地测血糖。");
        listStrings.add("很多父母会觉得，要在用餐前预测小孩该吃多少，是件很困难的事。");
        listStrings.add("调整胰岛素的剂量不要一次改变太多，否则你看不出哪里是调整的结果。");
        listStrings.add("如果想找到春天，要朝着上游的方向游去。");
        listStrings.add("当你已经熟悉糖尿病的知识，应该鼓足勇气，去探索新的道路。");
        listStrings.add("青春期间，会觉得父母老是因为糖尿病而唠叨不停，实在是够烦的！");
        listStrings.add("把你父母当成“糖尿病教练”，每个成功队员的背后，都有一个好教练。");
        listStrings.add("很有意思：没用胰岛素泵前，你老会想“胰岛素泵要放在那里？”。");
        listStrings.add("记得测血糖并把结果记录在我这里，如此你就知道怎么做了。");
        listStrings.add("我想：如果你的胰腺还活着，它会很佩服现在的你！");
        listStrings.add("当你觉得不舒服，一定要测尿酮或血酮！");
        listStrings.add("不管去到哪里，就算只是几个小时，也要随身携带胰岛素和血糖仪。");
        listStrings.add("你一定要学会辨认胰岛素缺乏的征兆：恶心、呕吐、腹痛、呼吸急促等。");
        listStrings.add("很多有1型糖尿病的人也能够在竞赛运动中有所成就。");
        listStrings.add("用胰岛素泵前，很多人会在想：我怎么跟泵一起睡觉？");
        listStrings.add("感染一般会引发胰岛素需求的增加并造成血糖升高。");
        listStrings.add("很多糖尿病患者他们过着多姿多彩的生活，他们享受自由也很好地控制血糖。");
        listStrings.add("不同食物的碳水化合物有不同的吸收速度，取决于食物结构和纤维含量。");
        listStrings.add("哈哈，你身边有没有“甜食锦衣卫”，只要一吃甜的，他就盯着你？");
        listStrings.add("加餐时间，吃新鲜的水果比喝果汁好。");
        listStrings.add("如果有体重过重的烦恼，要减少正餐及加餐的进食分量。");
        listStrings.add("水果是健康又好吃的加餐。");
        listStrings.add("哈哈，我们都是“血糖技师”,加油！");
        listStrings.add("你当然可以吃糖果和冰淇淋，只不过要留意如何吃，什么时候吃。");
        listStrings.add("每个人身体都不一样，每个身体在消耗和存储能量上都有它自己的方式。");
        listStrings.add("胰岛素是帮助葡萄糖打开进入细胞大门的钥匙。");
        listStrings.add("胰岛素的剂量会决定血糖以什么样的速度降低。");
        listStrings.add("胰岛素和运动都会降低血糖，但是运动完全无法取代胰岛素。");
        listStrings.add("单靠运动是完全不可能降低血糖的，体内一定要有胰岛素血糖才会降低。");
        listStrings.add("就算你运动，只要体内没有足够的胰岛素，血糖还是会上升。");
        listStrings.add("你的身体是为了适应石器时代艰苦的生活而设计的，紧急时会分泌肾上腺素。");
        listStrings.add("评估生病对糖尿病的影响，最好的方式是记下每天胰岛素的总量。");
        listStrings.add("把所有胰岛素的剂量和血糖数据记下来，下次遇到同样的情况会更得心应手。");
        listStrings.add("生病时切记要多测血糖及尿酮或血酮。");
        listStrings.add("记住：要记得恶心和呕吐常常是胰岛素缺乏的征兆。");
        listStrings.add("如果你在酒后发生低血糖，看到的人会以为你喝醉了。");
        listStrings.add("血压控制对预防和减少肾脏的伤害是非常重要的。");
        listStrings.add("你无法阻挡悲伤的鸟儿从你头上飞过，但可以阻止这些鸟儿在你头上筑巢。");
        listStrings.add("让1型糖尿病成为日常生活的一部分。");
        listStrings.add("不要把发球权让给糖尿病，相反你要自己决定要过的生活。");
        listStrings.add("青少年时刻想和朋友在一起，别让糖尿病阻碍你。");
        listStrings.add("别怪父母给了你糖尿病，选择父母的时候，再怎么小心都不够。");
        listStrings.add("你要控制糖尿病，不要让糖尿病控制你。");
        listStrings.add("态度消极的糖尿病患者，很容易被疾病打垮的。");
        listStrings.add("糖化血红蛋白每减少一个百分比，就能降低未来发生并发症的风险。");
        listStrings.add("学会运动、饮食和胰岛素之间的动态平衡，是你拿回控制权的关键。");
        listStrings.add("很有用的思考：假如你没有糖尿病，你会怎么处理生活的问题？");
        listStrings.add("只要不低血糖，偶尔也可以和糖尿病请请假，休息下。");
        listStrings.add("要记住：今天和明天的血糖并不算什么，重要的是未来几年甚至几十年。");
        listStrings.add("只要你有勇气和动力，你也能成功地和糖尿病生活在一起。");
        listStrings.add("不光你，全世界有很多出名人士也因为糖尿病需要注射胰岛素。");
        listStrings.add("只要学会调整胰岛素剂量和用餐时间，你就能过你想要的生活。");
        listStrings.add("如果你不想和父母一起复诊，何不带你的同伴一起前往？");
        listStrings.add("没有任何科学研究能够证明儿童的疫苗接种会引发糖尿病。");
        listStrings.add("良好的血糖控制不但可以延后，甚至防止并发症的产生。");
        listStrings.add("测血糖就跟每天刷牙一样，你今天测了吗？");
        listStrings.add("1次严重低血糖就可以呼啦啦搬家到天堂了，慎防低血糖啊。");
        listStrings.add("没有吃东西后的5小时以上，身体的糖主要是肝脏里面的糖原分解出来维持的。");
        listStrings.add("每天血糖最低的时候：一般0-4点是每天血糖最低的时候。");
        listStrings.add("胰岛素注射一般是肚皮吸收最快，大腿外侧最慢。");
        listStrings.add("要把血糖控制好，长期下来会让你觉得很疲惫，偶尔也要放松一下。");
        listStrings.add("这个世界，从不会给一个伤心的落伍者颁发奖牌。");
        listStrings.add("敢于向黑暗宣战的人，心里必须充满阳光。");
        listStrings.add("只会幻想而不行动的人，永远也体会不到收获果实时的喜悦。");
        listStrings.add("勤奋是你生命的密码，能译出一部壮丽的史诗。");
        listStrings.add("一个人承受孤独的能力有多大，他的能力就有多大。");
        listStrings.add("左右一个人成功的，不是能力，而是选择。");
        listStrings.add("人生最重要的一点是，永远不要迷失自己。");
        listStrings.add("当你感到悲哀痛苦时，最好是去学些什么东西。学习会使你永远立于不败之地。");
        listStrings.add("含泪播种的人一定能含笑收获。");
        listStrings.add("有计划就去做，不要总找借口。");
        listStrings.add("不怕苦，吃苦三五年；怕吃苦，吃苦一辈子。");
        listStrings.add("古之立大事者，不惟有超世之材，亦必有坚忍不拨之志。");
        listStrings.add("让信念坚持下去，梦想就会实现。");
        listStrings.add("没有比脚更远的路，没有比人更高的山！");
        listStrings.add("任何的限制，都是从自己的内心开始的。");
        listStrings.add("每一份发奋努力的背后，必有加倍的赏赐。");
        // A new Random is built on every call with the default seed behaviour, so draws are not
        // reproducible across calls and there is no shared generator to coordinate between
        // threads.
        Random random = new Random();
        // nextInt(n) returns an int from 0 through n-1 with equal chance, so with n = 177 the
        // index lies in 0..176 and is always a valid position. The list is never empty here, which
        // keeps nextInt from throwing on a zero bound.
        int index = random.nextInt(listStrings.size());
        // get(index) cannot go out of range because the index came from nextInt on this same
        // list's size; for example, an index of 0 returns the entry added first.
        number = listStrings.get(index);
        return number;
    }

    /**
     * Returns one of 9 hint messages about the application's own screens and features, using the
     * same rebuild-and-draw steps as btnShowContext but over a separate, shorter list.
     */
    public static String getPellaViaVisibleText() {
        String number = "";
        // Separate from the list in btnShowContext; changing one list has no effect on what the
        // other method can return.
        List<String> listStrings = new ArrayList<String>();
        // Insertion order again fixes the indices: this first entry is index 0 and the last one
        // added is index 8. All nine entries are distinct, so each has a 1/9 chance per call.
        listStrings.add("您知道吗？血糖标准差反映的是血糖的波动情况！");
        listStrings.add("如果更换了治疗方案，请在个人中心里及时修改，确保我能算的准确点。");
        listStrings.add("成人与儿童青少年的1型糖尿病控制标准不同，记得告诉我您的真实年龄哦！");
        listStrings.add("在分享社区，您可以关注您的控糖榜样，看看他每天的血糖情况是怎样的。");
        listStrings.add("上面的搜索可以搜好多内容哦，赶快去试试吧！");
        listStrings.add("如果您对糖糖圈有什么建议可以通过“我－设置－反馈”告诉我哦！");
        listStrings.add("您知道吗？通过日记里的日历格子可以查看每天的平均血糖和胰岛素总量哦！");
        listStrings.add("为了曲线图能正确显示，添加记录时请选择正确时间哦！");
        listStrings.add("在“日记－历史数据－表格”向左滑动可以查看当天的胰岛素用量哦！");
        // As above, a fresh Random per call means two rapid calls are independent draws and may
        // return the same message twice in a row.
        Random random = new Random();
        // With 9 entries, nextInt(9) yields 0..8, so for example an index of 8 returns the last
        // entry added. Adding a tenth entry widens the range to 0..9 with no other change needed.
        int index = random.nextInt(listStrings.size());
        // The lookup is always in range for the reason given on the draw, and the result is
        // returned unchanged to the caller.
        number = listStrings.get(index);
        return number;
    }
}
