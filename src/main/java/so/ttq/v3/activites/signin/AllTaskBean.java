/*
 * Holds the two task lists shown on the sign-in page, each task carrying ready-made display
 * strings plus a status code. The static helpers turn a task's raw point, times and finish_times
 * counts into those strings and codes.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

class AllTaskBean {
    List<Task> everyDayTasks;
    List<Task> newUserTasks;

    static class Task {
        static final int STATUS_UNFINISH = 0;
        static final int STATUS_FINISHING = 1;
        static final int STATUS_FINISHED = -1;

        String taskName;
        String taskAward;
        String taskProgress;
        String taskStatus;
        int status;
        int tag;

        public static String formatSorce(int point) {
            return "+" + point;
        }

        /**
         * Picks the label from how many runs remain (delta). With times 3: finish_times 3 gives
         * delta 0, the same case chooseStatus maps to STATUS_FINISHED; finish_times 0 gives delta
         * 3, the STATUS_UNFINISH case; finish_times 1 falls to the last branch. If times is 0,
         * delta 0 is tested first, so the task counts as finished.
         */
        public static String formatStatus(int finish_times, int times) {
            final int delta = times - finish_times;
            if (delta == 0)
                return "已完成";
            else if (delta == times)
                return "去完成>";
            else
                return "进行中";
        }

        public static String formatProgress(int finish_times, int times) {
            return String.format("(进度%d/%d)", finish_times, times);
        }

        /**
         * Applies the same delta tests in the same order as formatStatus, so a task's label and
         * its status code always agree.
         */
        public static int chooseStatus(int finish_times, int times){
            final int delta = times - finish_times;
            if (delta == 0)
                return STATUS_FINISHED;
            else if (delta == times)
                return STATUS_UNFINISH;
            else
                return STATUS_FINISHING;
        }
    }
}
