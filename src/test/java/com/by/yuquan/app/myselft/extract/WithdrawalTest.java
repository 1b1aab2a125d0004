/*
 * Covers both withdrawal screens, the cash screen and the points screen. Each one loads the
 * balance and bound accounts, refuses invalid amounts, submits a valid one, and shows the updated
 * balance. Amount checks are exercised from empty input through format, zero, over-balance,
 * minimum and decimal-place limits. The stub's withdrawal list is counted to confirm that refusals
 * add no record. A successful cash withdrawal is then followed into the records screen.
 */
package com.by.yuquan.app.myselft.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.WebActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;

import org.junit.Test;

public class WithdrawalTest extends AppTestBase {

    /**
     * Enters an amount, submits, and expects the given toast straight away, without waiting for a
     * server answer.
     */
    private void refused(ExtractCash_tx_Fragment screen, String amount, String toast) {
        screen.cash_number.setText(amount);
        tap(screen.submit);
        assertEquals(toast, toast());
    }

    @Test
    public void cashWithdrawalReachesTheRecordsAndBadAmountsAreRefused() {
        ExtractCash_tx_Fragment screen = (ExtractCash_tx_Fragment) host(ExtractCash_tx_Fragment.class, null);
        // The available balance of 158.60 comes from the server; a bound account fills its number
        // field and hides its bind link.
        waitFor(() -> "158.60".equals(screen.ketixian.getText().toString()));
        assertEquals("13800000001", screen.zhifubao_num_txt.getText().toString());
        assertEquals(View.GONE, screen.gobing_zfb.getVisibility());
        assertEquals("zhangsan_wx", screen.weixin_num_txt.getText().toString());
        assertEquals("张三", screen.tixian_name.getText().toString());

        // Format, zero and over-balance refusals are immediate: 158.61 is one cent above the
        // 158.60 balance.
        refused(screen, "", "请输入提现金额");
        refused(screen, "1..2", "请输入正确的金额");
        refused(screen, "0", "提现金额必须大于0");
        refused(screen, "158.61", "超出可提现金额");
        // The minimum-amount and two-decimal refusals are awaited rather than read at once;
        // afterwards the stub still holds its 12 withdrawals, so neither one created a record.
        screen.cash_number.setText("0.001");
        tap(screen.submit);
        waitFor(() -> "每次提现金额不低于0.01元".equals(toast()));
        screen.cash_number.setText("10.555");
        tap(screen.submit);
        waitFor(() -> "提现金额最多两位小数".equals(toast()));
        assertEquals(12, server.data().getAsJsonArray("withdrawals").size());
        // Withdraw-all copies the full 158.60 balance into the amount box.
        tap(screen.mView.findViewById(R.id.tiquAll_layout));
        assertEquals("158.60", screen.cash_number.getText().toString());
        tap(screen.mView.findViewById(R.id.show_guize_layout));
        assertEquals(View.VISIBLE, screen.tixian_guize.getVisibility());

        // Choosing the chat account unchecks the payment account, so only one destination is
        // selected at a time.
        tap(screen.check_wx);
        assertFalse(screen.check_zfb.isChecked());
        screen.cash_number.setText("10.5");
        tap(screen.submit);
        // A 10.5 withdrawal leaves 158.60 − 10.50 = 148.10; then the success toast shows and the
        // amount box is cleared.
        waitFor(() -> "148.10".equals(screen.ketixian.getText().toString()));
        assertEquals("提现申请已提交", toast());
        assertEquals("", screen.cash_number.getText().toString());

        // The records screen lists the new withdrawal first, as -10.50 sent to the chat account.
        ExtractcashDetailed_tx_Activity records = start(ExtractcashDetailed_tx_Activity.class);
        waitFor(() -> records.listView.getAdapter().getItemCount() > 1);
        View newest = records.listView.getLayoutManager().findViewByPosition(0);
        assertEquals("-10.50", ((TextView) newest.findViewById(R.id.tixian_money)).getText().toString());
        assertEquals("提现到微信", ((TextView) newest.findViewById(R.id.tixian_title)).getText().toString());
    }

    @Test
    public void unboundAccountsAreRefusedAndOfferBinding() {
        // User 3 has neither account bound, and credit3 5.00 becomes the balance shown.
        server.data().addProperty("signed_in", 3);
        me().addProperty("credit3", "5.00");
        ExtractCash_tx_Fragment screen = (ExtractCash_tx_Fragment) host(ExtractCash_tx_Fragment.class, null);
        waitFor(() -> "5.00".equals(screen.ketixian.getText().toString()));
        assertEquals("未绑定", screen.zhifubao_num_txt.getText().toString());
        assertEquals(View.VISIBLE, screen.gobing_wx.getVisibility());
        // The payment account is the default choice, so the first refusal asks to bind it; after
        // switching, the chat account must be bound instead.
        refused(screen, "1", "请先绑定支付宝");
        tap(screen.check_wx);
        refused(screen, "1", "请先绑定微信");
        // The bind link opens the web page on the first BIND_ALIPAY route.
        tap(screen.gobing_zfb);
        assertEquals(WebActivity.BIND_ALIPAY[0], nextStarted().getStringExtra(WebActivity.ROUTE));
        // No record is added beyond the 12 seeded withdrawals.
        assertEquals(0, server.data().getAsJsonArray("withdrawals").size() - 12);
    }

    @Test
    public void jifenbaoWithdrawalGoesToAlipayAndReloads() {
        // A credit3 of 140.14 shows as 14014 points, so one point is a hundredth of the balance.
        me().addProperty("credit3", "140.14");
        ExtractCashFragment screen = (ExtractCashFragment) host(ExtractCashFragment.class, null);
        waitFor(() -> "14014".equals(screen.jifenbaoNum.getText().toString()));
        assertEquals("220.00", screen.tixianzhong.getText().toString());
        assertEquals("13800000001", screen.zhanghao.getText().toString());
        assertEquals("张三", screen.zhifuName.getText().toString());

        // 14015 points is one more than the user holds and is refused at once; 0.5 points would be
        // 0.005, under the 0.01 minimum, and that refusal is awaited.
        screen.tixian_edt.setText("14015");
        tap(screen.mView.findViewById(R.id.submit));
        assertEquals("超出可提现金额", toast());
        screen.tixian_edt.setText("0.5");
        tap(screen.mView.findViewById(R.id.submit));
        waitFor(() -> "每次提现金额不低于0.01元".equals(toast()));

        tap(screen.mView.findViewById(R.id.tiquAll_layout));
        assertEquals("14014", screen.tixian_edt.getText().toString());
        // Withdrawing all 14014 points moves 140.14 into the pending total, 220.00 + 140.14 =
        // 360.14, and leaves credit3 at 0.00 on the stub.
        tap(screen.mView.findViewById(R.id.submit));
        waitFor(() -> "0".equals(screen.jifenbaoNum.getText().toString()));
        assertEquals("360.14", screen.tixianzhong.getText().toString());
        assertEquals("0.00", me().get("credit3").getAsString());

        // Changing the payment type also opens the BIND_ALIPAY web route.
        tap(screen.changedZhiFuType);
        assertEquals(WebActivity.BIND_ALIPAY[0], nextStarted().getStringExtra(WebActivity.ROUTE));
        assertTrue(screen.ketixian.getText().toString().startsWith("0.0"));
    }
}
