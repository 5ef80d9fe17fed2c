/*
 * Lets the user write a comment on a class. On creation it loads the class's existing comments
 * into a list, a watcher shows how many of 1000 characters remain, and the menu's submit item
 * posts the trimmed text. Both network calls run on ThreadUtil background threads; the list is
 * updated through runOnUiThread, and a successful post closes the page.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.adapter.CourseLeaveWordAdapter;
import so.ttq.tv3.course.bean.CourseLeaveWordBean;
import so.ttq.tv3.course.protocol.AddCourseCommentProtocol;
import so.ttq.tv3.course.protocol.GetCourseCommentListProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

public class CourseLeaveWordActivity extends AppActivity {

    private EditText et_leave_word;
    private TextView tv_leave_word, tv_content_count;
    private RecyclerView rc_leave_word;

    /**
     * Class being commented on; -1 when the launching intent had none, in which case the page
     * finishes.
     */
    private long class_id;

    /**
     * Starts the page from the caller's Context with no launch flags.
     */
    public static void into(Context mContext, long class_id) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseLeaveWordActivity.class);
        intent.putExtra("class_id", class_id);
        mContext.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the submit item so the event is consumed here; other items get the
        // default handling.
        if (item.getItemId() == R.id.id_menu_1) {
            addCourseComment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        class_id = getIntent().getLongExtra("class_id", -1);
        if (class_id == -1) {
            finish();
        }
        setContentView(R.layout.activity_course_leave_word);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, "写留言");
        init();
        getCourseCommentList();
    }

    private void init() {
        et_leave_word = findViewById(R.id.et_leave_word);
        tv_leave_word = findViewById(R.id.tv_leave_word);
        tv_content_count = findViewById(R.id.tv_content_count);
        rc_leave_word = findViewById(R.id.recyclerview_leave_word);
        rc_leave_word.setLayoutManager(new WrapContentLinearLayoutManager(this));
        et_leave_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the remaining count as 1000 minus the current length, so 120 typed characters
            // read 您还可以输入880字. Only the label changes; the text itself is not cut.
            @Override
            public void afterTextChanged(Editable s) {
                int length = 1000;
                length = length - et_leave_word.getText().length();
                tv_content_count.setText("您还可以输入" + length + "字");

            }
        });
    }

    /**
     * Loads the existing comments for class_id. The header tv_leave_word is shown only when at
     * least one comment arrives and is hidden for an empty list; a failed request changes neither
     * the header nor the list.
     */
    private void getCourseCommentList() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCourseCommentListProtocol protocol = new GetCourseCommentListProtocol(class_id, 1);
                try {
                    AppDataParcel parcel = protocol.submit();
                    final AppDataParcel dataParcel = parcel;
                    if (parcel.isSucceed()) {
                        final List<CourseLeaveWordBean> courseLeaveWordBeans = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<List<CourseLeaveWordBean>>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (courseLeaveWordBeans.size() > 0) {
                                    tv_leave_word.setVisibility(View.VISIBLE);
                                    rc_leave_word.setAdapter(new CourseLeaveWordAdapter(CourseLeaveWordActivity.this, courseLeaveWordBeans));
                                } else {
                                    tv_leave_word.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Text is trimmed first, so input of only spaces counts as empty and is rejected before any
     * request is made.
     */
    private void addCourseComment() {


        String content = et_leave_word.getText().toString().trim();
        if (content.equals("")) {
            THintUtil.t("请填写留言内容！");
            return;
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // On success the page closes. On an unsuccessful reply or a protocol exception,
                // the same failure hint appears and the page stays open with the text intact.
                AddCourseCommentProtocol protocol = new AddCourseCommentProtocol(class_id, content);
                try {
                    AppDataParcel parcel = protocol.submit();
                    final AppDataParcel dataParcel = parcel;
                    if (parcel.isSucceed()) {
                        finish();
                    } else {
                        THintUtil.t("留言提交失败，请重试！");
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    THintUtil.t("留言提交失败，请重试！");
                }

            }
        });
    }

}
