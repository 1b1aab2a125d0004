/*
 * Exercises the paged withdrawal-record screen: first and second pages, the end-of-list footer, a
 * failed load with retry, the empty state, and the rebate entry. Tests count adapter items and
 * read attached rows. To force a failure, a test swaps the list endpoint on the shared Url
 * instance and restores it before retrying.
 */
package com.by.yuquan.app.myselft.extract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.FanyongActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExtractcashDetailedTest extends AppTestBase {

    @Test
    public void recordsLoadPageByPageAndTheRebatePageOpens() {
        ExtractcashDetailed_tx_Activity screen = start(ExtractcashDetailed_tx_Activity.class);
        // Eleven items on first load are the first page of records plus the footer row; position 0
        // holds the newest record, shown as a negative amount.
        waitFor(() -> screen.listView.getAdapter().getItemCount() == 11);
        TextView newest = screen.listView.getLayoutManager().findViewByPosition(0).findViewById(R.id.tixian_money);
        assertEquals("-120.00", newest.getText().toString());

        // Scrolling to the footer asks for the next page; the stub holds 12 withdrawals, so 12
        // rows plus the footer make 13, and the footer then shows the end-of-list text.
        screen.listView.scrollToPosition(10);
        waitFor(() -> screen.listView.getAdapter().getItemCount() == 13);
        screen.listView.scrollToPosition(12);
        waitFor(() -> screen.listView.getLayoutManager().findViewByPosition(12) instanceof TextView);
        assertEquals("没有更多了", ((TextView) screen.listView.getLayoutManager().findViewByPosition(12)).getText().toString());

        assertEquals("运营商返佣", screen.right_text.getText().toString());
        // The rebate text opens a web page at the server's fanyong route.
        tap(screen.right_text_layout);
        FanyongActivity page = Robolectric.buildActivity(FanyongActivity.class, nextStarted()).setup().get();
        assertEquals(server.url() + "/dist/#/fanyong", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aFailedPageSaysSoAndIsAskedAgainOnATap() {
        String list = Url.getInstance().WITHDRAW_LIST;
        // Pointing the list at a missing route makes the first page fail; the address is restored
        // before the tap so that the retry reaches the real list.
        Url.getInstance().WITHDRAW_LIST = server.url() + "/api/none";
        ExtractcashDetailed_tx_Activity screen = start(ExtractcashDetailed_tx_Activity.class);
        TextView failed = footer(screen.listView);
        assertEquals("加载失败", failed.getText().toString());
        Url.getInstance().WITHDRAW_LIST = list;
        tap(failed);
        waitFor(() -> screen.listView.getAdapter().getItemCount() == 11);
    }

    @Test
    public void emptyFirstPageShowsTheEmptyViewAndNoRebateEntry() {
        // signed_in 6 selects a stub user with no withdrawals, and USERINFO is rewritten from me()
        // so the screen reads that user.
        server.data().addProperty("signed_in", 6);
        SharedPreferencesUtils.put(app, "USERINFO", me().toString());
        ExtractcashDetailed_tx_Activity screen = start(ExtractcashDetailed_tx_Activity.class);
        waitFor(() -> screen.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.listView.getVisibility());
        assertEquals(View.GONE, screen.right_text.getVisibility());
        // The empty-view image is saved as nodata_img; the second screen is started only after
        // that file exists, so its logo and text are checked with the file present.
        waitFor(() -> new java.io.File(app.getFilesDir(), "nodata_img").exists());
        ExtractcashDetailed_tx_Activity again = start(ExtractcashDetailed_tx_Activity.class);
        assertEquals("这里空空如也", again.nomessage_txt.getText().toString());
        android.graphics.Bitmap logo = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) again.findViewById(R.id.nomessage_logo)).getDrawable()).getBitmap();
        assertEquals(64, logo.getWidth());
    }
}
