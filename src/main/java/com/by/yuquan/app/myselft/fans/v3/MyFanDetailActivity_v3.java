/*
 * Shows one fan's details, read once from the launching intent, and copies three of the shown
 * values to the system clipboard on request. onCreate inflates the layout and binds the views with
 * Butter Knife, then dealData and requestData fill the views from the intent's "data" map. Copy
 * taps go through onViewClicked, which reads the text back from the views rather than from the
 * map. So the placeholder strings written by requestData decide whether a copy happens.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;

import java.util.HashMap;
import java.util.Objects;

public class MyFanDetailActivity_v3 extends BaseActivity {
    @BindView(R.id.tv_userName)
    TextView tvUserName;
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
     * Read from the intent extras in dealData; Bundle.getInt yields 0 when the key is absent.
     */
    private int uid;
    /**
     * Created in dealData on the thread running onCreate, so it is tied to the main looper.
     */
    private Handler handler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // window's decor view. dealData must come last because it writes into the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fan_detail_v3);
        unbinder = ButterKnife.bind(this);
        dealData();
    }

    private void dealData() {
        handler = new Handler();
        // getExtras returns null for an intent with no extras, so callers must start this activity
        // with the uid and data extras present.
        Bundle bundle = getIntent().getExtras();
        uid = bundle.getInt("uid");
        requestData();
    }

    private void requestData() {
        // The intent must carry a serialized HashMap under "data" whose "userInfo" entry is itself
        // a map. Any other shape fails here with ClassCastException or NullPointerException.
        HashMap<String, Object> data = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        HashMap<String, Object> userInfo = (HashMap<String, Object>) data.get("userInfo");
        tvUserName.setText(String.valueOf(userInfo.get("nickname")));
        // The placeholder text shown here for empty or missing values is matched again in
        // onViewClicked to refuse copying. Change both places together.
        tvPhoneNumValue.setText(TextUtils.isEmpty(Objects.toString(userInfo.get("mobile"), "")) ? "未填写" : String.valueOf(userInfo.get("mobile")));
        // Objects.toString maps a null entry to "", so a missing key and an empty string both show
        // the placeholder; an invite_code of 12345 shows "12345".
        tvInviteIdValue.setText(TextUtils.isEmpty(Objects.toString(userInfo.get("invite_code"), "")) ? "未绑定" : String.valueOf(userInfo.get("invite_code")));
        // Same rule with the test inverted: a non-empty wx_number is shown, and anything else gets
        // the placeholder that onViewClicked refuses to copy.
        tvWxNumValue.setText(!TextUtils.isEmpty(Objects.toString(userInfo.get("wx_number"), "")) ? String.valueOf(userInfo.get("wx_number")) : "未填写");
        // String.valueOf turns a missing avatar into the text "null". override limits the decoded
        // image to 200 by 200 pixels, and thumbnail first shows a copy at a tenth of that size.
        String avatar = String.valueOf(userInfo.get("avatar"));
        Glide.with(this)
                .load(avatar)
                .fallback(R.mipmap.logo)
                .error(R.mipmap.logo)
                .override(200, 200)
                .thumbnail(0.1f)
                .into(rivImg);
        // created_at must be present and written as a whole number, or Long.valueOf throws
        // NumberFormatException; that includes the text "null" that String.valueOf yields for a
        // missing entry.
        String content = DateUtils.longToString(Long.valueOf(String.valueOf(userInfo.get("created_at"))), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
        // An empty formatted date leaves the label blank instead of showing the prefix alone.
        tvRegisterTime.setText(TextUtils.isEmpty(content) ? "" : "注册时间：" + content);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Taps on the three copy buttons and the close icon arrive here through the generated binding,
     * which already debounces them.
     */
    @OnClick({R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copyInviteId:
                // The invite and wx copies continue only when ClickUtils.isFastClick() returns
                // true; otherwise the tap is ignored with no toast.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Reads the displayed text, trimmed, so it is compared against the placeholder set
                // in requestData. An empty or placeholder value shows a centered toast and copies
                // nothing.
                String copyInviteId = tvInviteIdValue.getText().toString().trim();
                if ("未绑定".equals(copyInviteId) || TextUtils.isEmpty(copyInviteId)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);//其中Gravity.CENTER, 0, 0可以控制显示的位置，
                    toast.show();
                    return;
                }
                // Puts the value on the system clipboard as plain text, replacing what was there,
                // then confirms with a centered toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", copyInviteId);
                cm.setPrimaryClip(mClipData);
                Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);//其中Gravity.CENTER, 0, 0可以控制显示的位置，
                toast.show();
                break;
            case R.id.tv_copyPhoneNum:
                // Same flow as the invite id, compared against the placeholder that requestData
                // uses for mobile.
                String copyPhoneNum = tvPhoneNumValue.getText().toString().trim();
                if ("未填写".equals(copyPhoneNum) || TextUtils.isEmpty(copyPhoneNum)) {
                    Toast toast2 = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.CENTER, 0, 0);
                    toast2.show();
                    return;
                }
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData2 = ClipData.newPlainText("text", copyPhoneNum);
                cm2.setPrimaryClip(mClipData2);
                Toast toast2 = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                toast2.setGravity(Gravity.CENTER, 0, 0);
                toast2.show();
                break;
            case R.id.tv_copyWxNum:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String copyWxNum = tvWxNumValue.getText().toString().trim();
                if ("未填写".equals(copyWxNum) || TextUtils.isEmpty(copyWxNum)) {
                    Toast toast3 = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.CENTER, 0, 0);
                    toast3.show();
                    return;
                }
                ClipboardManager cm3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData3 = ClipData.newPlainText("text", copyWxNum);
                cm3.setPrimaryClip(mClipData3);
                Toast toast3 = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                toast3.setGravity(Gravity.CENTER, 0, 0);
                toast3.show();
                break;
            case R.id.iv_close:
                // Only finishes the activity; no result is set for the caller.
                finish();
                break;
        }
    }
}
