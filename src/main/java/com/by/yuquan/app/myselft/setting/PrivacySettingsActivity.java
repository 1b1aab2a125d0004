/*
 * Shows two privacy switches and keeps them in step with the server. On creation it fetches the
 * current settings and sets each switch checked when the server's show flag is anything other than
 * "1". A tap sends that switch's new state to the server under type "user" or "order". If the
 * reply code is not "0", a toast appears and the switch and its flag are set back to the opposite
 * of the sent value. Each server callback does its UI work inside a Runnable posted to the Handler
 * created in initView.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;

    /**
     * These flags hold the last state applied to each switch, from the server or from a click, put
     * back when the server refuses that click.
     */
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;
    /**
     * Created in initView on the thread running onCreate, so posted Runnables run on that thread's
     * looper.
     */
    private Handler handler;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);
        // initView must run before dealData, because the request's callback posts to handler and
        // initView is what creates it.
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }

    private void dealData() {
        requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(
                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap msg) {
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A null or empty reply leaves both switches as they were. A
                                    // reply without a data map throws inside the try, and the
                                    // exception is only logged.
                                    if (msg != null && msg.size() > 0) {
                                        HashMap hashMap = (HashMap) msg.get("data");
                                        String if_show_user = String.valueOf(hashMap.get("if_show_user"));
                                        String if_show_order = String.valueOf(hashMap.get("if_show_order"));
                                        // The switch is the inverse of the server's show flag. If
                                        // if_show_user is "1" the switch is unchecked. If it is
                                        // "0", or the key is missing and String.valueOf turns it
                                        // into "null", the switch is checked.
                                        userIsTrue = !"1".equals(if_show_user);
                                        sbIosGrxxyc.setChecked(userIsTrue);
                                        orderIsTrue = !"1".equals(if_show_order);
                                        sbIosDdyc.setChecked(orderIsTrue);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        handler.post(runnable);
                    }

                    @Override
                    public void fail(HashMap msg) {

                    }
                }, this)
        );
    }

    private void requestSetResult(final String type,final boolean isChecked) {
        MySelfService.getInstance(this).setPrivacySettings(type,isChecked,new OnLoadLifefulListener<HashMap>(
                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap msg) {
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty reply counts as accepted, and nothing is
                                // reverted.
                                if (msg != null && msg.size() > 0) {
                                    String code = String.valueOf(msg.get("code"));
                                    if (TextUtils.isEmpty(code) || !"0".equals(code)) {//设置失败
                                        ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                        // Type "user" targets the personal-info switch, and any
                                        // other type targets the order switch.
                                        // The switch and its flag go back to the state
                                        // before the refused tap.
                                        if (type.equals("user")) {
                                            // Example: if true was sent and the reply code is "1",
                                            // the flag and the switch both become false.
                                            userIsTrue = !isChecked;
                                            sbIosGrxxyc.setChecked(userIsTrue);
                                        } else {
                                            orderIsTrue = !isChecked;
                                            sbIosDdyc.setChecked(orderIsTrue);
                                        }
                                    }
                                }
                            }
                        };
                        handler.post(runnable);
                    }

                    @Override
                    public void fail(HashMap msg) {
                        // Failures take the same path as replies, so a failure map whose code is
                        // not "0" also shows the toast and reverts the switch.
                        success(msg);
                    }
                }, this)
        );
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                // The flag takes the switch's state as read when the click arrives, and that same
                // value is sent, so a later refusal can simply invert it.
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user",userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order",orderIsTrue);
                break;
        }
    }
}
