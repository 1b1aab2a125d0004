/*
 * Checks the profit screen against three orders seeded into the test server before each test:
 * platform totals, last-month and today figures, the switch from the tb platform to jd, an
 * explanation dialog and the withdraw and detail links. The second test only confirms that
 * ProfitMainActivity1 loads the same data and shows the same header text.
 */
package com.by.yuquan.app.myselft.profit;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfitMainActivityTest extends AppTestBase {

    /**
     * Builds one order for user 1 with times in Unix seconds; a settledAt of 0 marks an order not
     * yet settled, which is why the first order counts as unliquidated.
     */
    private static JsonObject order(String platform, long paidAt, long settledAt, double commission) {
        JsonObject order = new JsonObject();
        order.addProperty("uid", 1);
        order.addProperty("platform", platform);
        order.addProperty("paid_at", paidAt);
        order.addProperty("settled_at", settledAt);
        order.addProperty("commission", commission);
        return order;
    }

    @Before
    public void orders() {
        // Seconds, to match paid_at and settled_at; each time is set relative to now or to a month
        // start so every order falls into a known bucket.
        long now = System.currentTimeMillis() / 1000;
        long lastMonth = ApiServer.monthStart(1);
        JsonArray orders = new JsonArray();
        // Three orders: tb paid a minute ago and not settled (1.5), tb paid and settled last month
        // (4), and jd paid last month and settled a minute ago (10).
        orders.add(order("tb", now - 60, 0, 1.5));
        orders.add(order("tb", lastMonth + 3600, lastMonth + 7200, 4));
        orders.add(order("jd", lastMonth + 3600, now - 60, 10));
        server.data().add("orders", orders);
    }

    @Test
    public void figuresByPlatformWithExplanationsAndLinks() {
        ProfitMainActivity screen = start(ProfitMainActivity.class);
        // Figures load asynchronously, so the test waits for one of them; today's tb payment is
        // just the 1.5 order.
        waitFor(() -> "1.50".equals(screen.today_payment.getText().toString()));
        assertEquals("158.60", screen.credit3.getText().toString());
        // 14.00 is 4 + 10, the two settled orders across both platforms; the unsettled 1.5 shows
        // up only as unliquidated.
        assertEquals("14.00", screen.sum_price.getText().toString());
        assertEquals("260.00", screen.withdraw.getText().toString());
        assertEquals("1.50", screen.unliquidated.getText().toString());
        // Per-platform totals count every order: tb 1.5 + 4 = 5.50 and jd 10.00. The last-month
        // figures show only the tb order, since tb is selected first.
        assertEquals("5.50", screen.tb_sum_price.getText().toString());
        assertEquals("10.00", screen.jd_sum_price.getText().toString());
        assertEquals("4.00", screen.last_month_Settlement.getText().toString());
        assertEquals("4.00", screen.last_month_payment.getText().toString());
        // This is today's order count (one order), not an amount.
        assertEquals("1", screen.today_payment_share.getText().toString());
        assertEquals(View.VISIBLE, screen.tb_checked.getVisibility());

        // After switching to jd, this month's settlement is the jd order settled a minute ago and
        // no jd order was paid today; only the chosen platform's check mark stays visible.
        tap(screen.findViewById(R.id.jd_layout));
        waitFor(() -> "10.00".equals(screen.thismonth_settlement.getText().toString()));
        assertEquals("0.00", screen.today_payment.getText().toString());
        assertEquals(View.VISIBLE, screen.jd_checked.getVisibility());
        assertEquals(View.GONE, screen.tb_checked.getVisibility());
        assertEquals(View.GONE, screen.pdd_checked.getVisibility());

        // The fourth reminder button shows the fourth entry (index 3) of profit_reminds in a
        // dialog.
        tap(screen.findViewById(R.id.remind4));
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertEquals(screen.getResources().getStringArray(R.array.profit_reminds)[3], text.getText().toString());

        // Withdraw opens ExtractCash_tx_Fragment through FragmentHostActivity, while the header's
        // right text starts the detail activity directly.
        tap(screen.findViewById(R.id.tixianBtn));
        assertEquals(ExtractCash_tx_Fragment.class.getName(), nextStarted().getStringExtra(FragmentHostActivity.FRAGMENT));
        tap(screen.right_text_layout);
        assertEquals(ExtractcashDetailed_tx_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void profitMainActivity1IsTheSameScreen() {
        ProfitMainActivity1 screen = start(ProfitMainActivity1.class);
        waitFor(() -> "158.60".equals(screen.credit3.getText().toString()));
        assertEquals("明细", screen.right_text.getText().toString());
    }
}
