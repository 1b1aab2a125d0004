/*
 * Shows one fan's profile and totals at the top of the inherited fans list, reused with `uid` set
 * so the list below holds that fan's own fans. initView replaces the parent's version without
 * calling it, so the parent's title, filter marking and sort-bar setup do not run here. The
 * profile comes from fansInfo_v3 and is drawn by showInfo on the main thread. The empty showHeader
 * keeps list replies from redrawing the header, and tapping the WeChat row copies the number to
 * the clipboard.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * One fan ("uid" argument): the fan's data and figures from the server, and below, that fan's own
 * fans with the same search; a row opens MyFanDetailActivity_v3.
 */
public class FansInfoFragment_v3 extends MyFansListFragment_v3 {
    RoundImageView user_logo;
    TextView user_name;
    RelativeLayout user_name_layout;
    TextView tv_level;
    TextView fans_phone_txt;
    LinearLayout fans_weix_layout;
    TextView myfans_weixin_txt;
    LinearLayout myfan_tuijianren_txt_layout;
    TextView myfan_tuijianren_txt;
    TextView myfans_create_at_txt;
    TextView zongzhuan_txt;
    TextView jryg_txt;
    TextView byyg_txt;
    TextView syyg_txt;
    TextView order_all_num_txt;
    TextView fans_num_txt;
    TextView login_time_txt;
    LinearLayout ll_level;
    ImageView iv_leve_img;

    @Override
    protected int layoutId() {
        return R.layout.fansinfofragment_v3_layout;
    }

    @Override
    protected void initView() {
        setTitleName("粉丝详情");
        // Read here because the parent's onCreateView runs initView before loadFans, so the very
        // first list request already carries this fan's uid instead of 0; the fragment must be
        // opened with a Bundle holding "uid", as openInfo does.
        uid = getArguments().getInt("uid");
        MySelfService.getInstance(getContext()).fansInfo_v3(uid, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                final HashMap data = (HashMap) map.get("data");
                // showInfo touches views, so it is posted to the main-thread handler the parent
                // creates before calling initView.
                handler.post(() -> showInfo(data));
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void showInfo(HashMap data) {
        // Profile fields come from data.userInfo, while the totals further down are read from data
        // itself.
        HashMap userInfo = (HashMap) data.get("userInfo");
        Glide.with(this).load(String.valueOf(userInfo.get("avatar"))).error(R.mipmap.logo).into(user_logo);
        user_name.setText(String.valueOf(userInfo.get("nickname")));
        tv_level.setText(String.valueOf(userInfo.get("lv")));
        fans_phone_txt.setText(String.valueOf(userInfo.get("mobile")));
        String wx = String.valueOf(userInfo.get("wx_number"));
        // String.valueOf turns a missing or null value into the text "null", not an empty string,
        // so the placeholder only replaces a value that is really empty.
        myfans_weixin_txt.setText(TextUtils.isEmpty(wx) ? "未填写" : wx);
        String inviter = String.valueOf(userInfo.get("referrer_name"));
        // The inviter row is hidden only when the name is an empty string; a missing name shows as
        // "null".
        myfan_tuijianren_txt_layout.setVisibility(TextUtils.isEmpty(inviter) ? View.GONE : View.VISIBLE);
        myfan_tuijianren_txt.setText(inviter);
        myfans_create_at_txt.setText(time(userInfo.get("created_at")));
        login_time_txt.setText(time(userInfo.get("last_login_at")));
        zongzhuan_txt.setText(String.valueOf(data.get("zongzhuan")));
        jryg_txt.setText(String.valueOf(data.get("jryg")));
        byyg_txt.setText(String.valueOf(data.get("byyg")));
        syyg_txt.setText(String.valueOf(data.get("syyg")));
        order_all_num_txt.setText(String.valueOf(data.get("order_count")));
        fans_num_txt.setText(String.valueOf(data.get("fans_count")));
    }

    /**
     * Parses the value's text as a long and formats it with DateUtils; a missing value becomes
     * "null" and makes Long.parseLong throw NumberFormatException.
     */
    private static String time(Object seconds) {
        return DateUtils.longToString(Long.parseLong(String.valueOf(seconds)), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
    }

    @Override
    public void onViewClickLister(View view) {
        // Every other click, including the parent's filter tabs, search button and inviter row, is
        // passed on to the parent's handler.
        if (view.getId() != R.id.fans_weix_layout) {
            super.onViewClickLister(view);
            return;
        }
        String wx = myfans_weixin_txt.getText().toString();
        // The placeholder set by showInfo is display text, not a WeChat number, so it is refused
        // just like an empty field.
        if (TextUtils.isEmpty(wx) || "未填写".equals(wx)) {
            ToastUtils.showCenter(getContext(), "未填写");
            return;
        }
        // Copies the visible text, which is whatever showInfo last set.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", wx));
        ToastUtils.showCenter(getContext(), "复制成功");
    }

    /**
     * Opens MyFanDetailActivity_v3 with the fan's "uid" and the "data" map holding "userInfo".
     */
    @Override
    protected void onFanClick(HashMap fan) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userInfo", fan);
        Intent intent = new Intent(getContext(), MyFanDetailActivity_v3.class);
        // The id is read through its text, so it must be an integer string such as "12"; "12.0"
        // would make parseInt throw.
        intent.putExtra("uid", Integer.parseInt(String.valueOf(fan.get("id"))));
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * Left empty so list replies loaded by the parent do not overwrite the header filled by
     * showInfo; as a result the parent's `referrer` stays "0" on this screen.
     */
    @Override
    protected void showHeader(HashMap data) {
    }
}
