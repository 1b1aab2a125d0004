/*
 * Shows one fan's profile. onCreate binds the views, reads the integer "uid" extra and asks
 * MySelfService.userTeamInfo for that user. The success callback moves onto the main thread
 * through a Handler and copies the response's "data" map into the text views and the avatar, using
 * placeholders for empty contact fields. The copy buttons later read back those same text views,
 * so a placeholder shown there also serves as the "nothing to copy" marker.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Objects;

/**
 * description :   我的粉丝详情
 */
public class MyFanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    @BindView(R.id.tv_lastMonthEstimateProfit)
    TextView tvLastMonthEstimateProfit;
    @BindView(R.id.tv_cumulativeEstimateProfit)
    TextView tvCumulativeEstimateProfit;
    @BindView(R.id.tv_inviteIdValue)
    TextView tvInviteIdValue;
    @BindView(R.id.tv_wxNumValue)
    TextView tvWxNumValue;
    @BindView(R.id.tv_phoneNumValue)
    TextView tvPhoneNumValue;
    @BindView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    /**
     * Created in dealData on the thread running onCreate, so runnables posted to it run on the
     * main looper and may touch views.
     */
    private Handler handler;
    /**
     * User id taken from the launching intent; it is both sent to userTeamInfo and shown in
     * tvUserId.
     */
    private int uid;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fan_detail);
        // Binding has to happen before dealData, because the response handler writes straight into
        // the bound fields; the returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this);

        dealData();

    }

    private void dealData() {
        handler = new Handler();
        // Throws if the intent carries no extras at all; if extras exist without "uid", getInt
        // yields 0 and that id is requested. MyFansListFragment supplies the value with putInt.
        uid = getIntent().getExtras().getInt("uid");

        requestData();
    }

    private void requestData() {
        MySelfService.getInstance(this).userTeamInfo(uid, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // Posting to handler keeps every view update on the main thread, whatever thread
                // delivered success.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any cast or null failure below, such as data not being a HashMap or
                        // userInfo being missing, is caught and only printed. Views set before the
                        // failure keep their new text and later ones stay untouched.
                        try {
                            HashMap data = (HashMap) msg.get("data");
                            // An absent or empty data map skips every update.
                            if (data != null && data.size() > 0) {
                                HashMap userInfo = (HashMap) data.get("userInfo");

                                // String.valueOf turns a missing key into the text "null", which
                                // is then what the profit view shows.
                                String moneying = String.valueOf(data.get("moneying"));
                                String moneyed = String.valueOf(data.get("moneyed"));


                                tvUserName.setText(String.valueOf(userInfo.get("nickname")));//设置昵称
                                tvUserId.setText("(UID:" + uid + ")");
                                // Objects.toString(..., "") maps null to "", so a missing mobile
                                // and an empty one both show "未填写"; otherwise the raw value is
                                // shown. The copy handlers compare against these exact placeholder
                                // strings.
                                tvPhoneNumValue.setText(TextUtils.isEmpty(Objects.toString(userInfo.get("mobile"), "")) ? "未填写" : String.valueOf(userInfo.get("mobile")));
                                tvInviteIdValue.setText(TextUtils.isEmpty(Objects.toString(userInfo.get("invite_code"), "")) ? "未绑定" : String.valueOf(userInfo.get("invite_code")));
                                tvWxNumValue.setText(!TextUtils.isEmpty(Objects.toString(userInfo.get("wx_number"), "")) ? String.valueOf(userInfo.get("wx_number")) : "未填写");


                                // A missing avatar becomes the string "null" rather than a null
                                // model, so Glide shows the logo through error() rather than
                                // fallback().
                                String avatarUrl = String.valueOf(userInfo.get("avatar"));

                                //头像
                                Glide.with(MyFanDetailActivity.this)
                                        .load(avatarUrl)
                                        .fallback(R.mipmap.logo)
                                        .error(R.mipmap.logo)
                                        .override(200, 200)
                                        .thumbnail(0.1f)
                                        .into(rivImg);


                                // Profits are written after the nickname and contact fields, so an
                                // exception thrown earlier in this block leaves them unset.
                                tvLastMonthEstimateProfit.setText(moneying);
                                tvCumulativeEstimateProfit.setText(moneyed);

                                String registerTime = String.valueOf(userInfo.get("created_at"));
                                // created_at must be numeric text. Long.valueOf throws on anything
                                // else, which leaves the registration time unset.
                                String registerTimeText = DateUtils.longToString(Long.valueOf(registerTime), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);

                                // The label prefix is added only when the formatted time is
                                // non-empty; otherwise the view is cleared.
                                tvRegisterTime.setText(TextUtils.isEmpty(registerTimeText) ? "" : "注册时间：" + registerTimeText);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, MyFanDetailActivity.this));
    }

    /**
     * The binding class routes the close button and the three copy buttons here.
     */
    @OnClick({R.id.iv_close, R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_copyInviteId://复制邀请id
                // Returns without copying when ClickUtils.isFastClick() reports false.
                if (!ClickUtils.isFastClick()) return;
                String inviteId = tvInviteIdValue.getText().toString().trim();

                // Copies only real values; the "未绑定" placeholder or empty text shows a "未填写" toast
                // instead. Example: the text "AB12 " is trimmed to "AB12", copied as plain text
                // and confirmed with a centered toast.
                if (!"未绑定".equals(inviteId) && !TextUtils.isEmpty(inviteId)) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", inviteId);
                    //把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clip);

                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
            case R.id.tv_copyPhoneNum://复制手机号
                String phoneNum = tvPhoneNumValue.getText().toString().trim();

                // Same test as for the invite id, but against the "未填写" placeholder that
                // requestData writes for a missing mobile.
                if (!"未填写".equals(phoneNum) && !TextUtils.isEmpty(phoneNum)) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", phoneNum);
                    //把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clip);

                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
            case R.id.tv_copyWxNum://复制微信号
                if (!ClickUtils.isFastClick()) return;
                String wxNum = tvWxNumValue.getText().toString().trim();

                // The WeChat number follows the same placeholder and copy rules as the phone
                // number.
                if (!"未填写".equals(wxNum) && !TextUtils.isEmpty(wxNum)) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", wxNum);
                    //把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clip);

                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
        }
    }

    @Override
    public void onClick(View view) {

    }
}
