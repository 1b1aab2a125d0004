/*
 * Drives the about page and the customer-service panel against the stub server, checking what
 * reaches the screen, dialogs, clipboard and started intents. Each test hosts a fragment and waits
 * for text that loads asynchronously. It then taps views and reads back the latest dialog or the
 * next started intent. When a test needs a different server answer, it edits the server data
 * before hosting the fragment.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AboutAndServiceFragmentTest extends AppTestBase {

    @Test
    public void aboutShowsVersionFindsUpdateAndOpensAgreements() {
        AboutFragment about = (AboutFragment) host(AboutFragment.class, null);
        assertEquals("1.0.0", about.version.getText().toString());
        // The update label is set only after the settings request answers, so it is polled rather
        // than read once; with the stub's default settings the server reports a version newer than
        // 1.0.0.
        waitFor(() -> "发现新版本".equals(about.isupdate_app_txt.getText().toString()));

        tap(about.rl_version);
        Dialog versionDialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) versionDialog.findViewById(R.id.dialog_content)).getText().toString().contains("接口版本：1.0"));
        // The version dialog offers only a submit button, since its cancel button is hidden.
        assertEquals(View.GONE, versionDialog.findViewById(R.id.dialog_cancel).getVisibility());
        tap(versionDialog.findViewById(R.id.dialog_submit));

        tap(about.mView.findViewById(R.id.updateApp));
        // The update dialog appears after its own request, so the test waits until the latest
        // dialog is no longer the version dialog before pressing its submit.
        waitFor(() -> ShadowDialog.getLatestDialog() != versionDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://test-api.example/download/app.apk", download.getDataString());

        tap(about.mView.findViewById(R.id.userxieyi));
        Intent agreement = nextStarted();
        assertEquals("2", agreement.getStringExtra("type"));
        // The agreement page is built from the intent the fragment started, so the type extra "2"
        // is what selects both the agreement route and the page title.
        AboutAgreementActivity page = Robolectric.buildActivity(AboutAgreementActivity.class, agreement).setup().get();
        assertEquals(server.url() + "/dist/#/agreement?type=2", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.titleBar_title)).getText().toString());
    }

    @Test
    public void aboutSaysNoUpdateWhenTheServerHasNoNewerVersion() {
        // Making the server's version equal to the app's 1.0.0 leaves nothing newer to offer.
        server.data().getAsJsonObject("settings").addProperty("version", "1.0.0");
        AboutFragment about = (AboutFragment) host(AboutFragment.class, null);
        waitFor(() -> "暂无更新".equals(about.isupdate_app_txt.getText().toString()));
        tap(about.mView.findViewById(R.id.updateApp));
        // With no update available, the update button starts no intent at all.
        assertEquals(null, nextStarted());
    }

    @Test
    public void customerServiceShowsHoursCopiesAndOpensWeChat() {
        CustomerServiceFragment service = (CustomerServiceFragment) host(CustomerServiceFragment.class, null);
        // The chat account arrives from the server, so it is awaited; the service hours are
        // checked only after it shows.
        waitFor(() -> "yuquan_kefu".equals(service.service_weixin.getText().toString()));
        assertEquals("服务时间：周一至周五 09:00-18:00", service.service_time.getText().toString());

        // One tap copies the account to the clipboard, opens the messaging app by its package
        // name, and hides the rlPartA panel.
        tap(service.btnGoAdd);
        ClipboardManager clipboard = (ClipboardManager) service.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yuquan_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent weChat = nextStarted();
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
        assertEquals(View.GONE, service.rlPartA.getVisibility());
        assertNotNull(service.mView.findViewById(R.id.fuzhi));
    }

    @Test
    public void customerServicePanelCloses() {
        CustomerServiceFragment service = (CustomerServiceFragment) host(CustomerServiceFragment.class, null);
        // Closing the panel hides it without starting anything.
        tap(service.ivCloseWin);
        assertEquals(View.GONE, service.rlPartA.getVisibility());
        assertEquals(null, nextStarted());
    }
}
