/*
 * Base for the push task parsers: parse gets an empty bean from the subclass through createBean,
 * fills the fields common to every PushTaskEntry, and returns it. Subclasses override parse, call
 * super first, then add their own fields.
 */
package so.ttq.analysis.obj.push;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.entry.PushTaskEntry;

public abstract class BasePushEntryParser<Bean extends PushTaskEntry> extends ParseObject<Bean> {
    @Override
    public Bean parse() {
        Bean bean = createBean();
        bean.taskType = getInt("task_type");
        bean.receiveMemberId = getLong("receive_member_id");
        bean.isWhole = getInt("is_whole");
        bean.taskId = getInt("push_task_id");
        //通知栏相关信息
        bean.alertTitle = getString("alert_title");
        bean.alertBody = getString("alert_body");
        bean.alertUrl = getString("alert_url");
        return bean;
    }

    protected abstract Bean createBean();
}
