/*
 * Loads the withdrawal info once the view is built, keeps it in info, and shows it through the
 * overridable showInfo; the Alipay and WeChat boxes pick where tixian sends the money. An amount
 * is checked by refusal against a figure of info, then the chosen account's bound state, and only
 * then sent by apply, which on success reloads the info. Replies reach the views only through
 * runnables posted to handler, which onCreateView makes on the main thread.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.WebActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 提现: the balance, the rules and the accounts; the money goes to Alipay or WeChat.
 */
public class ExtractCash_tx_Fragment extends BaseFragment {
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView ketixian;
    public TextView tixian_guize;
    public EditText cash_number;
    public TextView zhifubao_num_txt;
    public RelativeLayout zhifubao_layout;
    public RelativeLayout weixin_layout;
    public TextView gobing_wx;
    public TextView gobing_zfb;
    public CheckBox check_zfb;
    public CheckBox check_wx;
    public TextView weixin_num_txt;
    public TextView tixian_name;
    public Button submit;

    protected Handler handler;
    /**
     * Starts empty so reads work before the answer: figure then gives 0, so any positive amount is
     * refused as too much.
     */
    protected HashMap info = new HashMap();

    /**
     * Why an amount (in the unit of max) can't be withdrawn, or null when it can.
     */
    public static String refusal(String amount, double max) {
        // Checks run in order and the first failure wins: "" gives 请输入提现金额, "abc" 请输入正确的金额, "0"
        // 提现金额必须大于0, "120" against 100 超出可提现金额; "100" against 100 passes.
        if (TextUtils.isEmpty(amount)) {
            return "请输入提现金额";
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return "请输入正确的金额";
        }
        if (value <= 0) {
            return "提现金额必须大于0";
        }
        return value > max ? "超出可提现金额" : null;
    }

    protected static boolean isEmpty(Object value) {
        // Only null or empty text counts as empty; "0" and the text "null" do not.
        return value == null || TextUtils.isEmpty(String.valueOf(value));
    }

    /**
     * A figure of the loaded info, such as the balance (credit3), or 0 before it has come.
     */
    protected double figure(String key) {
        try {
            // A missing key reads as the text "null", which fails to parse and so gives 0 as well.
            return Double.parseDouble(String.valueOf(info.get(key)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected int layoutId() {
        return R.layout.extractcash_tx_fragment_layout;
    }

    protected String title() {
        return "提现";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        handler = new Handler();
        setTitleName(title());
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setText("明细");
        // The hooks run in this order: layoutId, title, initView, then the request; showInfo
        // follows later on handler.
        initView();
        loadInfo();
        return mView;
    }

    /**
     * check_zfb and check_wx: one at a time.
     */
    protected void initView() {
        // Unchecking the other box calls its listener with false, which does nothing, so the pair
        // never loops; both may end up unchecked, and tixian then sends to Alipay.
        check_zfb.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                check_wx.setChecked(false);
            }
        });
        check_wx.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                check_zfb.setChecked(false);
            }
        });
    }

    protected void loadInfo() {
        MySelfService.getInstance(getContext()).withdrawInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Read off the callback; info is replaced and shown only on the main thread.
                final HashMap data = (HashMap) map.get("data");
                handler.post(() -> {
                    info = data;
                    showInfo();
                });
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    protected void showInfo() {
        ketixian.setText(String.valueOf(info.get("credit3")));
        tixian_guize.setText(String.valueOf(info.get("rules")));
        tixian_name.setText(isEmpty(info.get("realname")) ? "未填写" : String.valueOf(info.get("realname")));
        boolean alipay = !isEmpty(info.get("alipay"));
        zhifubao_num_txt.setText(alipay ? String.valueOf(info.get("alipay")) : "未绑定");
        gobing_zfb.setVisibility(alipay ? View.GONE : View.VISIBLE);
        // WeChat counts as bound only when wx_bind's text is exactly "1".
        boolean wx = "1".equals(String.valueOf(info.get("wx_bind")));
        weixin_num_txt.setText(wx ? String.valueOf(info.get("wx_number")) : "未绑定");
        gobing_wx.setVisibility(wx ? View.GONE : View.VISIBLE);
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }

    public void gobing_zfbClick() {
        WebActivity.open(getContext(), WebActivity.BIND_ALIPAY);
    }

    public void gobing_wxClick() {
        WebActivity.open(getContext(), WebActivity.BIND_WECHAT);
    }

    public void showGuizeClick() {
        // Each tap flips the rules text between shown and hidden.
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void tiquAll_layout() {
        // Fills in the whole balance as its text.
        cash_number.setText(String.valueOf(info.get("credit3")));
    }

    public void tixian() {
        String amount = cash_number.getText().toString().trim();
        String refused = refusal(amount, figure("credit3"));
        boolean wx = check_wx.isChecked();
        // Only after the amount passes is the chosen account checked: WeChat needs wx_bind "1",
        // Alipay a non-empty alipay value.
        if (refused == null && (wx ? !"1".equals(String.valueOf(info.get("wx_bind"))) : isEmpty(info.get("alipay")))) {
            refused = wx ? "请先绑定微信" : "请先绑定支付宝";
        }
        if (refused != null) {
            ToastUtils.showCenter(getContext(), refused);
            return;
        }
        // The amount is sent as typed, in yuan; the type names the account that receives it.
        apply(amount, wx ? "wechat" : "alipay", cash_number);
    }

    /**
     * Asks the server for the withdrawal; on success says so, empties the field and reloads.
     */
    protected void apply(String money, String type, final EditText field) {
        // field is the box the caller read the amount from, so each subclass clears its own.
        MySelfService.getInstance(getContext()).withdrawApply(money, type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    ToastUtils.showCenter(getContext(), "提现申请已提交");
                    field.setText("");
                    // Reloading refreshes the balance and accounts after the request.
                    loadInfo();
                });
            }

            @Override
            public void fail(final HashMap map) {
                // Shows the server's own message for the refusal.
                handler.post(() -> ToastUtils.showCenter(getContext(), String.valueOf(map.get("msg"))));
            }
        }, this));
    }
}
