/*
 * Parses the task reply with Gson into a private model whose field names match the JSON keys, then
 * rinse converts it into an AllTaskBean. Each raw Task is transformed into an AllTaskBean.Task:
 * its point, progress and status go through the static helpers on AllTaskBean.Task, and its type
 * becomes the tag.
 */
package so.ttq.v3.activites.signin;

import cn.pelnovia.talnelor.android.libs.json.v1.JsonObjectParser;
import cn.pelnovia.talnelor.java.libs.tools.Transformable;

import com.google.gson.GsonBuilder;

import java.util.List;

import so.ttq.v3.domain.Rinseable;

class AllTaskParser extends JsonObjectParser<Rinseable<AllTaskBean>> {
    @Override
    protected Rinseable<AllTaskBean> performParse() {
        // A default Gson fills AllTask by reflection, matching keys such as day_task and
        // finish_times to the same-named fields.
        return new GsonBuilder().create().fromJson(getDataSourceString(), AllTask.class);
    }

    private static class AllTask implements Rinseable<AllTaskBean> {
        List<Task> day_task;
        List<Task> newcomer_task;

        @Override
        public AllTaskBean rinse() {
            final AllTaskBean bean = new AllTaskBean();
            final List<AllTaskBean.Task> dayTask = Transformable.Kit.transformList(day_task);
            final List<AllTaskBean.Task> newcomerTask = Transformable.Kit.transformList(newcomer_task);
            bean.everyDayTasks = dayTask;
            bean.newUserTasks = newcomerTask;
            return bean;
        }

        static class Task implements Transformable<AllTaskBean.Task> {
            int type;
            String name;
            int point;
            int times;
            int finish_times;

            @Override
            public AllTaskBean.Task transform() {
                final AllTaskBean.Task task = new AllTaskBean.Task();
                task.taskName = name;
                task.taskAward = AllTaskBean.Task.formatSorce(point);
                task.taskProgress = AllTaskBean.Task.formatProgress(finish_times, times);
                task.taskStatus = AllTaskBean.Task.formatStatus(finish_times, times);
                // Example: finish_times 2 of times 5 gives delta 3, which is neither 0 nor 5, so
                // the status is STATUS_FINISHING and the progress string shows 2 and 5.
                task.status = AllTaskBean.Task.chooseStatus(finish_times, times);
                task.tag = type;
                return task;
            }
        }
    }
}
