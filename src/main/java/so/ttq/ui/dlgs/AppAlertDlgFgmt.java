/*
 * A one-button alert dialog with a title, a scrollable message and a button that dismisses it. The
 * three texts are kept in LiveData that the views observe for the view's lifetime. The setters may
 * therefore run before the view exists, and the text is applied once observation starts. Until a
 * setter runs, the defaults "title", "message" and "完成" are shown.
 */
package so.ttq.ui.dlgs;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Preconditions;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;

public class AppAlertDlgFgmt extends AppDlgFgmt {

    protected TextView tv_title;
    protected TextView tv_message;

    protected Button btn;

    private final MutableLiveData<String> titleLiveData= new MutableLiveData<>("title");

    private final MutableLiveData<String> messageLiveData= new MutableLiveData<>("message");

    private final MutableLiveData<String> btnLiveData= new MutableLiveData<>("完成");

    public AppAlertDlgFgmt(){
        setLayoutId(R.layout.app_dlg_alert);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_title =view.findViewById(R.id.title_tv);
        tv_message=view.findViewById(R.id.content_tv);
        // Lets a message longer than the view's height scroll inside the TextView.
        tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn = view.findViewById(R.id.finish_btn);

        btn.setOnClickListener(v -> dismiss());

        titleLiveData.observe(getViewLifecycleOwner(),tv_title::setText);
        messageLiveData.observe(getViewLifecycleOwner(),tv_message::setText);
        btnLiveData.observe(getViewLifecycleOwner(),btn::setText);
    }

    public void setTitle(String title) {
        // A null title throws NullPointerException here instead of reaching the view.
        Preconditions.checkNotNull(title);
        // postValue hands the value to the main thread; if several calls come before it runs, only
        // the last one is delivered.
        titleLiveData.postValue(title);
    }

    public void setMessage(String message) {
        Preconditions.checkNotNull(message);
        messageLiveData.postValue(message);
    }

    public void setBtnStr(String str) {
        Preconditions.checkNotNull(str);
        btnLiveData.postValue(str);
    }
}
