/*
 * Lets the user choose the server base URL the app uses: one fixed URL (state 1), another fixed
 * URL (state 2), or a custom URL typed in (state 3). It also offers an editable H5 URL. Three
 * CheckBoxes act as one choice: each listener unchecks the other two and sets service_utl and
 * IPSTATE. The saved state is restored from SharedPreferences after the listeners are attached, so
 * restoring it runs the matching listener. Submitting writes the choice into the Url singleton and
 * into SharedPreferences.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class SettingIpActivity extends BaseActivity {


    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;

    /**
     * Starts as the current base URL and keeps that value only if the restored state checks no
     * box.
     */
    private String service_utl = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    private int IPSTATE = 2;//1 正式环境   2 测试环境         3 自定义 环境

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        setTitleName("服务IP设置");

        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_utl = "http://api.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_utl = "http://test-api.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Fills the custom field with the last URL submitted in state 3, or with the
                    // given default when none is saved.
                    String ip_zdy_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://test-api.example"));
                    serviceUrl.setText(ip_zdy_url);
                    service_utl = ip_zdy_url;
                    IPSTATE = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });
        String ip_h5_url = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://test-api.example/dist/#"));
        h5Url.setText(ip_h5_url);
        // A stored value other than 1, 2 or 3 matches no case. All boxes then stay unchecked and
        // service_utl stays the current base URL.
        IPSTATE = (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        switch (IPSTATE) {
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }

    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // Submission goes ahead only when ClickUtils.isFastClick() returns true; otherwise the tap
        // is ignored.
        if (!ClickUtils.isFastClick()) {
            return;
        }

        Url.getInstance().BASEURL = service_utl;
        // The H5 URL is always taken from its field and saved, whatever state is chosen.
        Url.getInstance().BASE_HTML_URL = h5Url.getText() + "";
        SharedPreferencesUtils.put(this, "ip_state", IPSTATE);
        SharedPreferencesUtils.put(this, "ip_h5_url", Url.getInstance().BASE_HTML_URL);
        // In state 3 the base URL comes from the text field at submit time, not from the value
        // loaded when the box was checked. Edits made after checking are therefore kept and also
        // saved for next time.
        if (IPSTATE == 3) {
            Url.getInstance().BASEURL = serviceUrl.getText() + "";
            SharedPreferencesUtils.put(this, "ip_zdy_url", Url.getInstance().BASEURL);
        }
        // Called after both URLs are assigned, so it sees the new values.
        Url.getInstance().setAttributeValue();

        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
    }

}
