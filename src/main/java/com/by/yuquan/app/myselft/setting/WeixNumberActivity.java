/*
 * Lets the user edit one value kept in the cached user JSON. initView parses the USERINFO
 * preference, fills the text field with its wx_number entry and toggles the clear button as the
 * text changes. submit sends the field's text through MySelfService. On success the handler saves
 * the trimmed text back into the preference and closes the screen. finish always returns result
 * code 2 with the last saved value, or an empty string if nothing was saved.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    private JsonObject USERINFO;
    private Handler handler;


    /**
     * Empty until a save succeeds, so a screen left without saving returns an empty wx_number
     * extra.
     */
    private String backWeiXinNumber = "";
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        unbinder = ButterKnife.bind(this);

        initView();

        // The success callback only posts an empty message. The handler was created in onCreate,
        // so the preference write and finish run on the main thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {


                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
                // Replaces wx_number in the parsed object and writes the whole JSON back under
                // USERINFO, so later reads of that preference see the new value.
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                // Set before finish, because finish copies this field into the result intent.
                backWeiXinNumber = weixNumber.getText().toString().trim();
                finish();
                return false;
            }
        });
    }

    private void initView() {
        // The user info is read from the "USERINFO" preference as a JSON string. Gson reads a
        // missing one ("") as null, and the screen then starts from an empty user.
        String userinfo = String.valueOf(SharedPreferencesUtils.get(WeixNumberActivity.this, "USERINFO", ""));

        try {
            USERINFO = new Gson().fromJson(userinfo, JsonObject.class);
            if (USERINFO == null) USERINFO = new JsonObject();
        } catch (Exception ex) {
            // On malformed JSON the method returns here. The title, the prefilled text and the
            // watcher are then never set up.
            return;
        }

        setTitleName("微信号");
        // A missing member gives the string null through String.valueOf, and so does a JSON null.
        // Quotes are stripped from a string member, so a stored "abc" becomes abc.
        String wxNumberStr = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if (!"null".equals(wxNumberStr)) {
            weixNumber.setText(wxNumberStr);
        }

        // The watcher is added after the prefill, so the initial setText does not run it, and
        // clearEdit keeps the layout's starting visibility.
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        // Empty text fires the watcher, which then hides clearEdit.
        weixNumber.setText("");
    }


    @OnClick(R.id.submit)
    public void submit() {
        final String wxnumbber = weixNumber.getText().toString();
        // Only an empty field is rejected; text made only of spaces is still sent.
        if (TextUtils.isEmpty(wxnumbber)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The new value goes in the sixth argument and the other five are empty strings. fail is
        // empty, so a rejected request leaves the screen open without a message.
        MySelfService.getInstance(this).changeUserInfo("", "", "", "", "", wxnumbber, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }


    @Override
    public void finish() {

        // The result is set on every exit path, including the back button, because this override
        // of finish is used for all of them.
        Intent intent = new Intent();
        intent.putExtra("wx_number", backWeiXinNumber);
        setResult(2, intent);

        super.finish();
    }
}
