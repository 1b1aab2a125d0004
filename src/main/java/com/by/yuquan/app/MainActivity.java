/*
 * Lists the screens by name and opens the chosen one. NAMES and SCREENS are parallel arrays, so a
 * row's position picks its class. Activity classes start directly, while Fragment classes go
 * through FragmentHostActivity with no arguments. onCreate also requests the signed-in user's info
 * and, on success, stores the reply's data as JSON under the USERINFO preference.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.home.search.HomeSearchFragment;
import com.by.yuquan.app.home.search.HomeTabLayoutSearchFragment;
import com.by.yuquan.app.home.search.HomeTianmaoSearchFragment;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.myselft.fans.v2.MyFansListFragment;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.setting.ChangePhoneActivity;
import com.by.yuquan.app.myselft.setting.ChangeRealNameActivity;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The start: one entry per top-level screen. Loads the signed-in user into USERINFO.
 */
public class MainActivity extends BaseActivity {
    /**
     * Row labels: entry i describes SCREENS[i], and both arrays hold 19 entries, so an insertion
     * must go at the same index in both.
     */
    public static final String[] NAMES = {"服务IP设置", "真实姓名", "微信号", "隐私设置", "修改手机号", "关于我们",
            "联系客服", "提现明细", "我的粉丝",
            "我的粉丝(v3)", "设置", "设置(新)", "账号与安全", "收益", "提现",
            "集分宝提现", "商品搜索", "天猫搜索", "全网搜索"};
    /**
     * Each entry is either an Activity or a Fragment subclass; open tells them apart at runtime.
     */
    public static final Class<?>[] SCREENS = {SettingIpActivity.class, ChangeRealNameActivity.class,
            WeixNumberActivity.class, PrivacySettingsActivity.class, ChangePhoneActivity.class, AboutFragment.class,
            CustomerServiceFragment.class, ExtractcashDetailed_tx_Activity.class, MyFansListFragment.class,
            MyFansListFragment_v3.class, SettingMainActivity.class, MySettingMainActivity.class,
            MyAccountnumberSafeActivity.class, ProfitMainActivity.class, ExtractCash_tx_Fragment.class,
            ExtractCashFragment.class, HomeSearchFragment.class, HomeTianmaoSearchFragment.class,
            HomeTabLayoutSearchFragment.class};

    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        // The adapter shows NAMES, so the tapped position indexes SCREENS directly.
        listView.setOnItemClickListener((parent, view, position, id) -> open(SCREENS[position]));
        loadUserInfo();
    }

    @SuppressWarnings("unchecked")
    private void open(Class<?> screen) {
        // isAssignableFrom is true for Fragment and its subclasses. For example, AboutFragment
        // goes to the host, while SettingIpActivity starts as itself.
        if (Fragment.class.isAssignableFrom(screen)) {
            // The unchecked cast is backed by the isAssignableFrom check above. Null args means
            // the fragment gets no argument bundle.
            FragmentHostActivity.open(this, (Class<? extends Fragment>) screen, null);
        } else {
            startActivity(new Intent(this, screen));
        }
    }

    private void loadUserInfo() {
        MySelfService.getInstance(this).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // The whole data object is stored as JSON text, replacing any earlier USERINFO; on
                // failure the old value stays.
                SharedPreferencesUtils.put(MainActivity.this, "USERINFO", new Gson().toJson(map.get("data")));
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }
}
