/*
 * Shows two task lists: daily tasks in recyclerView1 and newbie tasks in recyclerView2. Both are
 * filled from the presenter's tasksCompletionDetail result, which is requested on every resume.
 * Tapping a task's go action routes by its string task id to another screen or back to
 * MainActivity. Tapping a claimable item sends a reward claim tagged "daily" or "newbie". A
 * successful claim shows the reward dialog and requests the task details again, so both lists
 * refresh after each claim.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.TaskListBean;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.commentary.DispatchActivity;
import com.caltato.qudao.ui.adapter.mine.TaskAdapter1;
import com.caltato.qudao.ui.adapter.mine.TaskAdapter2;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.mine.TaskRewardDialog;

public class TaskActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView recyclerView1, recyclerView2;
    private LinearLayoutManager linearLayoutManager;
    private TaskAdapter1 taskAdapter1;
    private TaskAdapter2 taskAdapter2;

    @Override
    public int setLayout() {
        return R.layout.activity_task;
    }

    @Override
    public void initView() {
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView2 = findViewById(R.id.recyclerView2);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        taskAdapter1 = new TaskAdapter1(this);
        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView1.setAdapter(taskAdapter1);

        taskAdapter2 = new TaskAdapter2(this);
        // A new manager is created for the second list because one LayoutManager cannot be
        // attached to two RecyclerViews at once.
        linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setAdapter(taskAdapter2);
    }

    @Override
    public void initAction() {
        taskAdapter1.setOnItemClickListener(new TaskAdapter1.OnItemClickListener() {
            @Override
            public void onItemClickGoTask(View v, int position, String taskId) {
                // Ids "1" to "4" all lead to the profile editor; any id not listed in this chain,
                // such as "11", does nothing.
                if (taskId.equals("1") || taskId.equals("2") || taskId.equals("3") || taskId.equals("4")) {
                    //修改资料
                    goActivity(EditorialMaterialActivity.class);
                } else if(taskId.equals("5")) {
                    // Id "5" only closes this screen.
                    finish();
                } else if(taskId.equals("6")) {
                    //去邀请好友
                    goActivity(InvitationFriendActivity.class);
                } else if(taskId.equals("7") || taskId.equals("8")) {
                    // Ids "7" and "8" store page 4 in MainActivity's static page field and then
                    // close this screen; id "9" does the same with page 2.
                    MainActivity.page = 4;
                    finish();
                } else if(taskId.equals("9")) {
                    MainActivity.page = 2;
                    finish();
                } else if(taskId.equals("10")) {
                    //去派单
                    goActivity(DispatchActivity.class);
                }
            }

            @Override
            public void onItemClick(View v, int position, TaskListBean.DailyTasks dailyTasks) {
                // The claim callback does not close the loading dialog opened here; it stays open
                // until the refreshed details arrive in tasksCompletionDetail.
                DialogShow();
                presenter.tasksClaimReward(dailyTasks.getTaskId(),"daily",dailyTasks.getTaskName(),dailyTasks.getRewardNumber());
            }
        });

        taskAdapter2.setOnItemClickListener(new TaskAdapter2.OnItemClickListener() {
            @Override
            public void onItemClickGoTask(View v, int position, String taskId) {
                // This uses the same id routing as the daily list, so any change to one chain has
                // to be repeated in the other.
                if (taskId.equals("1") || taskId.equals("2") || taskId.equals("3") || taskId.equals("4")) {
                    //修改资料
                    goActivity(EditorialMaterialActivity.class);
                } else if(taskId.equals("5")) {
                    finish();
                } else if(taskId.equals("6")) {
                    //去邀请好友
                    goActivity(InvitationFriendActivity.class);
                } else if(taskId.equals("7") || taskId.equals("8")) {
                    MainActivity.page = 4;
                    finish();
                } else if(taskId.equals("9")) {
                    MainActivity.page = 2;
                    finish();
                } else if(taskId.equals("10")) {
                    //去派单
                    goActivity(DispatchActivity.class);
                }
            }

            @Override
            public void onItemClick(View v, int position, TaskListBean.DailyTasks newbieTasks) {
                DialogShow();
                // Newbie items also arrive as TaskListBean.DailyTasks; only the "newbie" tag tells
                // the server which list the claim belongs to.
                presenter.tasksClaimReward(newbieTasks.getTaskId(),"newbie",newbieTasks.getTaskName(),newbieTasks.getRewardNumber());
            }
        });
    }

    @Override
    public void tasksCompletionDetail(final TaskListBean taskListBean) {
        super.tasksCompletionDetail(taskListBean);
        // Adapter updates are posted with runOnUiThread because views may only be changed on the
        // main thread; if this callback already runs there, the Runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                taskAdapter1.setList(taskListBean.getData().getDailyTasks());
                taskAdapter1.notifyDataSetChanged();
                taskAdapter2.setList(taskListBean.getData().getNewbieTasks());
                taskAdapter2.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void tasksClaimReward(ResultBean resultBean, final String name, final String num) {
        super.tasksClaimReward(resultBean, name, num);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // name and num are the task name and reward number that the click passed to
                // tasksClaimReward; for example, a reward number of 20 shows 金币+20.
                TaskRewardDialog taskRewardDialog = new TaskRewardDialog(TaskActivity.this,"—— "+name+" ——","金币+"+num);
                taskRewardDialog.show();


                // Requesting the details again shows the claimed item's new state and closes the
                // loading dialog opened by the click.
                presenter.tasksCompletionDetail();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume keeps both lists current after returning from any screen opened
        // by a go-task tap.
        presenter.tasksCompletionDetail();
    }
}
