package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.CountDownTime;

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
    private CountDownTime countdowntime = new CountDownTime();
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what==0){
                    // what 0 shows the remaining count from arg1 with an "S" suffix; what 1 puts
                    // the original label back. Any other code is ignored.
                    getYzmBtn.setText(message.arg1 + "S");
                }else if (message.what==1){
                    getYzmBtn.setText("获取验证码");
                }
                // Returning false leaves the message unconsumed, so Handler's own handleMessage
                // also runs.
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changephoneactivity_layout);
        // Binding must follow setContentView, because the views are looked up from the window's
        // decor view.
        unbinder = ButterKnife.bind(this);
        // initView creates the handler, so it has to run before a tap can pass the handler to the
        // countdown.
        initView();
    }

    @OnClick(R.id.getYzmBtn)
    public void getYzmBtn(View view){
        // The countdown gets this activity's handler, and the button text changes only through it.
        countdowntime.start(handler,new CountDownTime.OnExecuteChangeListerner() {
            @Override
            public void execute() {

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

    @OnClick(R.id.submit)
    public void submit() {
    }

    @Override
    public void onClick(View view) {

    }
}
