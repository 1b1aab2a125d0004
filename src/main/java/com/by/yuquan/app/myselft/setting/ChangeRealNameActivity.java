/*
 * Edits the user's real name. It prefills the field from the stored USERINFO JSON, sends the new
 * name through MySelfService.changeUserInfo, and writes it back locally once the server accepts
 * it. The success callback only signals handler, and the handler's callback does all the follow-up
 * on the main thread: it updates USERINFO, records backRealName and finishes. The finish override
 * always returns result code 3, with the saved name or "" as the "realname" extra.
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

public class ChangeRealNameActivity extends BaseActivity {

    @BindView(R.id.userRealName)
    public EditText userRealName;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    private Handler handler;
    /**
     * Parsed once in onCreate and then edited in place by the handler before being saved again.
     */
    private JsonObject USERINFO = null;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changerealnameactivity_layout);
        unbinder = ButterKnife.bind(this);
        // The stored user JSON is read as a string, with "" used when nothing is stored; Gson
        // reads "" as null, and the screen then starts from an empty user.
        String user = String.valueOf( SharedPreferencesUtils.get(this,"USERINFO",""));
        try{
            USERINFO = new Gson().fromJson(user, JsonObject.class);
            if (USERINFO == null) USERINFO = new JsonObject();
        }catch (Exception e){
            // A malformed stored string ends onCreate here, before initView and before handler is
            // created.
            return;
        }
        initView();

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(ChangeRealNameActivity.this,"修改成功");
                USERINFO.remove("realname");
                USERINFO.addProperty("realname",userRealName.getText().toString().trim());
                SharedPreferencesUtils.put(ChangeRealNameActivity.this,"USERINFO",new Gson().toJson(USERINFO));
                backRealName = userRealName.getText().toString();
                finish();
                return false;
            }
        });

    }

    private void initView() {
        setTitleName("真实姓名");
        // String.valueOf on a JsonElement gives its JSON text. A stored "Li" comes back as
        // "\"Li\"" and loses its quotes here, while a missing key or a JSON null both become
        // "null", which the next check maps to an empty field.
        String realname = String.valueOf(USERINFO.get("realname")).replaceAll("\"","");
        if (TextUtils.isEmpty(realname)||"null".equals(realname)){
            userRealName.setText("");
        }else {
            userRealName.setText(realname);
        }
        // The watcher is added after the prefill, so the prefilled name does not change the clear
        // button; only later edits toggle it.
        userRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                }else{
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit(){
        userRealName.setText("");
    }
    @OnClick(R.id.submit)
    public void submit() {
        String realname = userRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realname)){
            ToastUtils.showCenter(this,"真实姓名不能为空");
            return;
        }else{
            // Only the third argument carries a value; the other profile fields are sent as "".
            MySelfService.getInstance(this).changeUserInfo("","",realname,"","","",new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap data) {
                    // The message code is ignored by the handler, whose callback treats any
                    // message as success.
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void fail(HashMap data) {

                }
            },this));
        }



    }
    /**
     * Stays "" unless a save succeeded, so a back press that reaches finish reports an empty name
     * to the caller.
     */
    private String backRealName = "";

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("realname",backRealName);
        setResult(3,intent);
        super.finish();
    }

    @Override
    public void onClick(View view) {

    }
}
