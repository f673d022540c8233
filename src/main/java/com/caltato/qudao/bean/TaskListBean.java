/*
 * Task-list reply whose data splits the tasks into daily and newbie lists. Both lists hold the
 * same DailyTasks type, so one row layout serves both.
 */
package com.caltato.qudao.bean;

import java.util.List;

public class TaskListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DailyTasks> dailyTasks;
        /**
         * Newbie tasks reuse the DailyTasks row type, so they carry the same id, name,
         * description, icon, reward and status fields.
         */
        private List<DailyTasks> newbieTasks;

        public List<DailyTasks> getDailyTasks() {
            return dailyTasks;
        }

        public List<DailyTasks> getNewbieTasks() {
            return newbieTasks;
        }
    }

    public static class DailyTasks {

        private String taskId;
        private String taskName;
        private String taskDescription;
        private String icon;
        private String rewardNumber;
        /**
         * status is kept as text rather than a number or flag, so callers compare strings.
         */
        private String status;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskDescription() {
            return taskDescription;
        }

        public String getIcon() {
            return icon;
        }

        public String getRewardNumber() {
            return rewardNumber;
        }

        public String getStatus() {
            return status;
        }
    }
}
