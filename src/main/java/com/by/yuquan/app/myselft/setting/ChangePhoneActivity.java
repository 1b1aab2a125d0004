/*
 * Lets the user move the account to a new phone number: one button requests an SMS code for the
 * old number, and submit sends old number, code and new number to MySelfService. A single Handler,
 * created in initView, serves two jobs. It relabels the code button from countdown messages, and
 * it runs the success and failure Runnables that listener() posts back from the service callbacks.
 * Because both jobs need it, initView must run in onCreate before any button can be clicked. After
 * a successful change, the stored USERINFO JSON gets the new mobile and the screen closes.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Field views are injected by ChangePhoneActivity_ViewBinding when ButterKnife.bind runs in
 * onCreate, and stay null until then.
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.userOldPhone)
    public EditText userOldPhone;
    @BindView(R.id.userYZM)
    public EditText userYZM;
    @BindView(R.id.userNewPhone)
    public EditText userNewPhone;
    @BindView(R.id.getYzmBtn)
    public TextView getYzmBtn;
    private Handler handler;
    /**
     * One instance per screen, so repeated clicks on the code button go through the same countdown
     * object.
     */
    private CountDownTime countdowntime = new CountDownTime();
    private void initHandler() throws Exception {
        // Runnables posted through listener() run directly and never reach this callback; only
        // countdown messages with a what code arrive here.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // what 0 carries the remaining seconds in arg1, so arg1 = 42 shows "42S"; what 1
                // puts back the original button label.
                if (message.what==0){
                    getYzmBtn.setText(message.arg1 + "S");
                }else if (message.what==1){
                    getYzmBtn.setText("获取验证码");
                }
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // The countdown posts to the handler each second: it stops with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changephoneactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View view){
        // The SMS request is made inside the countdown's execute callback rather than before it.
        // The old-number field is read at that moment, untrimmed input included, then trimmed, so
        // "  138 " is sent as "138".
        countdowntime.start(handler,new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {
                MySelfService.getInstance(ChangePhoneActivity.this).sendSmsCode(userOldPhone.getText().toString().trim(), listener(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCenter(ChangePhoneActivity.this, "验证码已发送");
                    }
                }));
            }
        });
    }

    private void initView() {
        setTitleName("修改手机号");
        try {
            initHandler();
        }catch (Exception e){

        }

    }

    /**
     * Fields are checked in order (old phone, code, new phone), and the first empty one stops with
     * its own toast. No request is sent unless all three have text after trimming.
     */
    @OnClick(R.id.submit)
    public void submit() {
        String oldPhone = userOldPhone.getText().toString().trim();
        String code = userYZM.getText().toString().trim();
        final String newPhone = userNewPhone.getText().toString().trim();
        if (TextUtils.isEmpty(oldPhone)) {
            ToastUtils.showCenter(this, "请输入原手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showCenter(this, "请输入新手机号");
            return;
        }
        MySelfService.getInstance(this).changeMobile(oldPhone, code, newPhone, listener(new Runnable() {
            @Override
            public void run() {
                // A missing USERINFO is read as "", which Gson turns into null. In that case the
                // local copy is left alone, and only the server-side number has changed.
                JsonObject user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(ChangePhoneActivity.this, "USERINFO", "")), JsonObject.class);
                if (user != null) {
                    user.addProperty("mobile", newPhone);
                    SharedPreferencesUtils.put(ChangePhoneActivity.this, "USERINFO", new Gson().toJson(user));
                }
                ToastUtils.showCenter(ChangePhoneActivity.this, "修改成功");
                finish();
            }
        }));
    }

    /**
     * Runs onSuccess on the main thread, or shows the server's message when it refuses.
     */
    private OnLoadLifefulListener<HashMap> listener(final Runnable onSuccess) {
        // Both branches hop onto handler, so the service may call back from any thread. Failure
        // shows the "msg" entry of the returned map, and a map without it shows the text "null".
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                handler.post(onSuccess);
            }

            @Override
            public void fail(final HashMap data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCenter(ChangePhoneActivity.this, String.valueOf(data.get("msg")));
                    }
                });
            }
        }, this);
    }

    @Override
    public void onClick(View view) {

    }
}
