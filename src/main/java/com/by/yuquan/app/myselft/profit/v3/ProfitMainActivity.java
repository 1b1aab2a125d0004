/*
 * Shows earnings for one of three platforms chosen by tabs. choose marks the tab, records it in
 * `chosen` and asks profitInfo for that platform's figures. show then writes each figure into its
 * view by key on the main thread through `handler`, and a reply is dropped if another tab was
 * picked in the meantime. The info icons open an explanation dialog, and the withdraw and detail
 * entries open their own screens.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 收益: the balance and the figures of the chosen platform (Taobao first), computed by the server.
 */
public class ProfitMainActivity extends BaseActivity {
    public LinearLayout right_text_layout;
    public TextView right_text;
    public TextView credit3;
    public TextView sum_price;
    public TextView withdraw;
    public TextView unliquidated;
    public TextView tb_sum_price;
    public TextView jd_sum_price;
    public TextView pdd_sum_price;
    public TextView last_month_Settlement;
    public TextView thismonth_settlement;
    public TextView last_month_payment;
    public TextView today_payment;
    public TextView today_payment_share;
    public TextView yesterday_payment;
    public TextView yesterday_share;
    public LinearLayout tb_checked;
    public LinearLayout jd_checked;
    public LinearLayout pdd_checked;

    /**
     * Built as a field initialiser while the activity is created on the main thread, so posted
     * work runs there.
     */
    private final Handler handler = new Handler();
    /**
     * The platform last tapped; figures that come back for another are dropped.
     */
    private String chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("收益");
        right_text_layout.setVisibility(View.VISIBLE);
        right_text.setText("明细");
        // The first load; it sets `chosen` before any reply can arrive.
        choose(R.id.tb_layout);
    }

    private void choose(int layoutId) {
        tb_checked.setVisibility(layoutId == R.id.tb_layout ? View.VISIBLE : View.GONE);
        jd_checked.setVisibility(layoutId == R.id.jd_layout ? View.VISIBLE : View.GONE);
        pdd_checked.setVisibility(layoutId == R.id.pdd_layout ? View.VISIBLE : View.GONE);
        // Any id other than jd_layout or pdd_layout falls back to "tb"; for example,
        // R.id.pdd_layout gives "pdd".
        final String platform = layoutId == R.id.jd_layout ? "jd" : layoutId == R.id.pdd_layout ? "pdd" : "tb";
        // Set before the request is sent, so a reply still in flight for the previous tab no
        // longer matches.
        chosen = platform;
        MySelfService.getInstance(this).profitInfo(platform, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                final HashMap data = (HashMap) map.get("data");
                handler.post(() -> {
                    // For example, tapping JD and then Pinduoduo quickly: the "jd" reply arrives
                    // while `chosen` is "pdd" and is ignored. Tapping the same tab twice lets both
                    // replies through, shown in arrival order.
                    if (platform.equals(chosen)) {
                        show(data);
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void show(HashMap data) {
        // views and keys are parallel arrays, so views[i] shows data[keys[i]]; both must keep the
        // same order and length, and a key missing from data shows "null".
        TextView[] views = {credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price,
                last_month_Settlement, thismonth_settlement, last_month_payment, today_payment, today_payment_share,
                yesterday_payment, yesterday_share};
        String[] keys = {"credit3", "sum_price", "withdraw", "unliquidated", "tb_sum_price", "jd_sum_price", "pdd_sum_price",
                "last_month_Settlement", "thismonth_settlement", "last_month_payment", "today_payment", "today_payment_share",
                "yesterday_payment", "yesterday_share"};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(String.valueOf(data.get(keys[i])));
        }
    }

    public void onTbJdPddClick(View view) {
        // The view id is passed straight to choose, so a view other than the JD and Pinduoduo tabs
        // selects Taobao.
        choose(view.getId());
    }

    /**
     * remind1 … remind7 explain their figure, in the order of the profit_reminds array.
     */
    public void onRemindClick(View view) {
        // ids[i] pairs with texts[i], so profit_reminds needs at least seven entries or texts[i]
        // throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        String[] texts = getResources().getStringArray(R.array.profit_reminds);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId()) {
                // The dialog's callback dismisses it whichever answer is given.
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, texts[i], (d, confirm) -> d.dismiss()).setTitle("说明");
                dialog.isShowCancel(View.GONE);
                dialog.show();
            }
        }
    }

    public void onTixianClick() {
        // Opens the withdraw fragment in FragmentHostActivity with no argument Bundle.
        FragmentHostActivity.open(this, ExtractCash_tx_Fragment.class, null);
    }

    public void onMingxiBtnClick() {
        startActivity(new Intent(this, ExtractcashDetailed_tx_Activity.class));
    }
}
