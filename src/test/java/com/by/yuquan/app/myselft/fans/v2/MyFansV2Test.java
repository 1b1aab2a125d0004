/*
 * Checks the tabbed fan list, the per-tab pages, the fan detail screen and the phone search
 * against the stub server. Two helpers read nicknames from attached rows and locate a tab's list
 * through the child fragment's "tab" argument. Tests wait for server-loaded titles and rows before
 * tapping, and they follow taps through to the next started intent and its uid extra. Order and
 * endpoint data are edited on the server before a screen is built when a case needs them.
 */
package com.by.yuquan.app.myselft.fans.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.base.Url;
import com.by.yuquan.stub.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MyFansV2Test extends AppTestBase {

    /**
     * Collects nicknames only from rows currently attached to the list; rows without a nickname
     * view, such as a footer, are skipped, so the result counts laid-out fan rows.
     */
    private static List<String> nicknames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.fans_nickname);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Returns the list of the child page whose "tab" argument matches, and fails the test if no
     * page carries that tab.
     */
    private static RecyclerView tabList(MyFansListFragment fans, String tab) {
        for (Fragment page : fans.getChildFragmentManager().getFragments()) {
            if (tab.equals(page.getArguments().getString("tab"))) {
                return page.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void tabsListSelfAndTeamFansWithTheirCounts() {
        MyFansListFragment fans = (MyFansListFragment) host(MyFansListFragment.class, null);
        // Tab titles and the fan count both come from the server, so the team title and the count
        // are awaited together.
        waitFor(() -> "团队粉丝（2）".equals(fans.stlTabLayout.getTitleView(1).getText().toString())
                && "2".equals(fans.tvMyFansNum.getText().toString()));
        assertEquals("专属粉丝（2）", fans.stlTabLayout.getTitleView(0).getText().toString());
        // Each tab loads its own list, so each one gets its own wait.
        waitFor(() -> nicknames(tabList(fans, "self")).size() == 2);
        assertEquals(List.of("王五", "李四"), nicknames(tabList(fans, "self")));
        waitFor(() -> nicknames(tabList(fans, "team")).size() == 2);
        assertEquals(List.of("孙七", "赵六"), nicknames(tabList(fans, "team")));

        // Tapping the second title switches the pager to it and marks that title selected.
        tap(fans.stlTabLayout.getTitleView(1));
        assertEquals(1, fans.vpViewPager.getCurrentItem());
        assertTrue(fans.stlTabLayout.getTitleView(1).isSelected());

        // The first row of the self tab is uid 3, which the detail screen receives as an int
        // extra.
        tabList(fans, "self").getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(MyFanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("uid", 0));

        tap(fans.tvLookInviter);
        assertEquals("无邀请人", toast());
        tap(fans.searchEdit);
        assertEquals(SearchFansActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedPageSaysSoAndIsAskedAgainOnATap() {
        String team = Url.getInstance().TEAM_LIST;
        // The self tab fails when TEAM_LIST is broken, so it reads from that endpoint; the address
        // is restored before the retry tap.
        Url.getInstance().TEAM_LIST = server.url() + "/api/none";
        Bundle args = new Bundle();
        args.putString("tab", "self");
        ExclusiveTeamFansFragment fans = (ExclusiveTeamFansFragment) host(ExclusiveTeamFansFragment.class, args);
        RecyclerView list = fans.getView().findViewById(R.id.listView);
        TextView failed = footer(list);
        assertEquals("加载失败", failed.getText().toString());
        Url.getInstance().TEAM_LIST = team;
        tap(failed);
        waitFor(() -> nicknames(list).size() == 2);
    }

    @Test
    public void inviterOpensTheInvitersDetail() {
        // Signed in as user 2, who has two direct fans, no team fans, and an inviter with uid 1.
        server.data().addProperty("signed_in", 2);
        MyFansListFragment fans = (MyFansListFragment) host(MyFansListFragment.class, null);
        waitFor(() -> "专属粉丝（2）".equals(fans.stlTabLayout.getTitleView(0).getText().toString()));
        assertEquals("团队粉丝（0）", fans.stlTabLayout.getTitleView(1).getText().toString());
        tap(fans.tvLookInviter);
        assertEquals(1, nextStarted().getIntExtra("uid", 0));
    }

    @Test
    public void fanDetailShowsServerFiguresAndCopies() {
        JsonArray orders = new JsonArray();
        // Orders for uid 2 are a commission of 3 in the monthStart(1) window and 2 in
        // monthStart(0); the order for uid 3 must not reach uid 2's figures.
        orders.add(order(2, ApiServer.monthStart(1) + 3600, 3));
        orders.add(order(2, ApiServer.monthStart(0) + 60, 2));
        orders.add(order(3, ApiServer.monthStart(1) + 3600, 7));
        server.data().add("orders", orders);

        MyFanDetailActivity detail = Robolectric.buildActivity(MyFanDetailActivity.class,
                new Intent().putExtra("uid", 2)).setup().get();
        waitFor(() -> "李四".equals(detail.tvUserName.getText().toString()));
        assertEquals("(UID:2)", detail.tvUserId.getText().toString());
        // Last month counts only the 3, while the cumulative figure adds both: 3 + 2 = 5.
        assertEquals("3.00", detail.tvLastMonthEstimateProfit.getText().toString());
        assertEquals("5.00", detail.tvCumulativeEstimateProfit.getText().toString());
        assertTrue(detail.tvRegisterTime.getText().toString().startsWith("注册时间：2023-"));

        tap(detail.findViewById(R.id.tv_copyWxNum));
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lisi_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(detail.findViewById(R.id.iv_close));
        assertTrue(detail.isFinishing());

        MyFanDetailActivity noWeChat = Robolectric.buildActivity(MyFanDetailActivity.class,
                new Intent().putExtra("uid", 3)).setup().get();
        // uid 3 has no chat account, so a placeholder is shown; copying it is refused with that
        // text, and the clipboard keeps the previous copy.
        waitFor(() -> "未填写".equals(noWeChat.tvWxNumValue.getText().toString()));
        tap(noWeChat.findViewById(R.id.tv_copyWxNum));
        assertEquals("未填写", toast());
        assertEquals("lisi_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Builds one stub order record from a uid, a paid time in seconds and a commission.
     */
    private static JsonObject order(int uid, long paidAt, double commission) {
        JsonObject order = new JsonObject();
        order.addProperty("uid", uid);
        order.addProperty("paid_at", paidAt);
        order.addProperty("commission", commission);
        return order;
    }

    @Test
    public void searchFindsFansByPhoneAndRefusesAnEmptyBox() {
        SearchFansActivity search = start(SearchFansActivity.class);
        // An empty search box is refused before any request is made.
        tap(search.findViewById(R.id.search_btn));
        assertEquals("请输入手机号", toast());

        // A partial phone number matches one fan, uid 4.
        search.search_edit.setText("0004");
        tap(search.findViewById(R.id.search_btn));
        waitFor(() -> nicknames(search.listView).size() == 1);
        assertEquals(List.of("赵六"), nicknames(search.listView));
        search.listView.getChildAt(0).performClick();
        assertEquals(4, nextStarted().getIntExtra("uid", 0));

        // A number that matches no fan hides the list and shows the empty view.
        search.search_edit.setText("13800000006");
        tap(search.findViewById(R.id.search_btn));
        waitFor(() -> search.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.listView.getVisibility());
    }
}
