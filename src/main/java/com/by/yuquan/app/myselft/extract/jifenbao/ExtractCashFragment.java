/*
 * Reuses the parent's loading, amount checks and request, replacing only the layout, title, bound
 * views and the way the info is shown. Amounts are typed and checked in 集分宝 against the "jifenbao"
 * figure and turned into yuan only when sent.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.WebActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;

import java.math.BigDecimal;

/**
 * 集分宝提现: the balance in 集分宝 (100 to a yuan), withdrawn to the user's Alipay account. Shares the
 * loading, the amount rules and the request with ExtractCash_tx_Fragment.
 */
public class ExtractCashFragment extends ExtractCash_tx_Fragment {
    public TextView jifenbaoNum;
    public TextView tixianzhong;
    public ImageView zhifubao_logo;
    public TextView zhifuName;
    public TextView changedZhiFuType;
    public TextView tishi_guize;
    public TextView zhanghao;
    public EditText tixian_edt;
    public TextView jifenbaoNum_txt;
    public TextView ketixian_txt;
    public TextView tixianzhong_txt;

    @Override
    protected int layoutId() {
        return R.layout.extractcashfragment_layout;
    }

    @Override
    protected String title() {
        return "集分宝提现";
    }

    /**
     * The money goes to Alipay only: there is nothing to choose.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void showInfo() {
        // Fills from the same info map that the parent loads and replaces after each request.
        jifenbaoNum.setText(String.valueOf(info.get("jifenbao")));
        ketixian.setText(String.valueOf(info.get("credit3")));
        tixianzhong.setText(String.valueOf(info.get("tixianzhong")));
        tixian_guize.setText(String.valueOf(info.get("rules")));
        // The account counts as bound when the alipay value is neither null nor empty text; the
        // same test picks the account text and the action label.
        boolean alipay = !isEmpty(info.get("alipay"));
        zhanghao.setText(alipay ? String.valueOf(info.get("alipay")) : "未绑定");
        zhifuName.setText(isEmpty(info.get("alipay_name")) ? "" : String.valueOf(info.get("alipay_name")));
        changedZhiFuType.setText(alipay ? "更换" : "去绑定");
    }

    public void onAllClick() {
        // Fills in the whole 集分宝 balance, the same figure that submit checks against.
        tixian_edt.setText(String.valueOf(info.get("jifenbao")));
    }

    public void changedZhiFuType() {
        WebActivity.open(getContext(), WebActivity.BIND_ALIPAY);
    }

    public void zhifuLayoutClick() {
        changedZhiFuType();
    }

    public void submit() {
        String amount = tixian_edt.getText().toString().trim();
        // Checked in 集分宝, so 500 against a balance of 300 is refused before the account is looked
        // at.
        String refused = refusal(amount, figure("jifenbao"));
        // The Alipay check runs only once the amount passes, so a single message is shown, the
        // amount's first.
        if (refused == null && isEmpty(info.get("alipay"))) {
            refused = "请先绑定支付宝";
        }
        if (refused != null) {
            ToastUtils.showCenter(getContext(), refused);
            return;
        }
        // Moves the decimal point two places to get yuan: "250" becomes "2.50" and "1.5" becomes
        // "0.015"; "jifenbao" names the source.
        apply(new BigDecimal(amount).movePointLeft(2).toPlainString(), "jifenbao", tixian_edt);
    }
}
