/*
 * Checks the third fan list: counters, direct and indirect filters, name search, the sort bar's
 * toggles and popups, and refresh and empty states. It also covers the per-fan info page and the
 * detail activity. Fan names are read from the fragment's data list, and a wait also requires the
 * first rendered row to agree. Popups are read as the latest one shown in the application. Taps
 * are followed to the started intent and its extras.
 */
package com.by.yuquan.app.myselft.fans.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFansV3Test extends AppTestBase {

    /**
     * Reads names from the fragment's data list rather than from views, so it reflects filtering
     * and sorting once the list is replaced.
     */
    private static List<String> names(MyFansListFragment_v3 fans) {
        List<String> names = new ArrayList<>();
        for (HashMap fan : fans.list) {
            names.add(String.valueOf(fan.get("nickname")));
        }
        return names;
    }

    /**
     * Waits for the list to hold these fans, and its first row to show the first.
     */
    private static void waitForNames(MyFansListFragment_v3 fans, String... expected) {
        // Both the data list and the first attached row must match, since rows can lag behind the
        // data; expected must hold at least one name because expected[0] is read.
        waitFor(() -> names(fans).equals(List.of(expected)) && fans.fans_listview.getChildCount() > 0
                && expected[0].equals(((TextView) fans.fans_listview.getChildAt(0).findViewById(R.id.fans_nickname)).getText().toString()));
    }

    /**
     * Returns the popup most recently shown anywhere in the application.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void listCountsFiltersSearchAndSortBar() {
        MyFansListFragment_v3 fans = (MyFansListFragment_v3) host(MyFansListFragment_v3.class, null);
        // Four fans load by default, two direct and two indirect, matching the three counters.
        waitForNames(fans, "孙七", "赵六", "王五", "李四");
        assertEquals("4", fans.myfans_all.getText().toString());
        assertEquals("2", fans.myfans_zhitui.getText().toString());
        assertEquals("2", fans.myfans_jiantui.getText().toString());

        // The direct and indirect filters each leave their own two fans, and the tapped filter is
        // marked selected.
        tap(fans.mView.findViewById(R.id.zhishu_fans_layout));
        waitForNames(fans, "王五", "李四");
        assertTrue(fans.mView.findViewById(R.id.zhishu_fans_layout).isSelected());
        tap(fans.mView.findViewById(R.id.jiantui_fans_layout));
        waitForNames(fans, "孙七", "赵六");
        // Back on all, a name search narrows the list to one fan, and an empty search restores all
        // four.
        tap(fans.mView.findViewById(R.id.all_fan));
        fans.search_value_edt.setText("李");
        tap(fans.mView.findViewById(R.id.seach_fans_btn));
        waitForNames(fans, "李四");
        fans.search_value_edt.setText("");
        tap(fans.mView.findViewById(R.id.seach_fans_btn));
        waitForNames(fans, "孙七", "赵六", "王五", "李四");

        // The sort bar's level options load asynchronously, so the bar is used only after they
        // arrive.
        waitFor(() -> !fans.sortBar.sortLevels.isEmpty());
        // Total-earnings sort is tapped twice, which switches its direction, and order-count sort
        // follows; each tap reorders the data list.
        tap(fans.sortBar.search_result_zongzhuan_layout);
        waitForNames(fans, "赵六", "李四", "王五", "孙七");
        tap(fans.sortBar.search_result_zongzhuan_layout);
        waitForNames(fans, "王五", "孙七", "李四", "赵六");
        tap(fans.sortBar.search_result_ddsl_layout);
        waitForNames(fans, "李四", "赵六", "王五", "孙七");

        // The general sort opens a popup whose second row picks earliest registration and closes
        // the popup.
        tap(fans.sortBar.search_result_zh_layout);
        PopupWindow orders = latestPopup();
        assertTrue(orders.isShowing());
        ViewGroup rows = orders.getContentView().findViewById(R.id.popup_rows);
        assertEquals("最早注册", ((TextView) rows.getChildAt(1)).getText().toString());
        tap(rows.getChildAt(1));
        assertFalse(orders.isShowing());
        waitForNames(fans, "李四", "王五", "赵六", "孙七");

        // The third row of the level popup filters the list to the single fan at that level.
        tap(fans.sortBar.search_result_yhdj_layout);
        ViewGroup levels = latestPopup().getContentView().findViewById(R.id.popup_rows);
        assertEquals("超级会员", ((TextView) levels.getChildAt(2)).getText().toString());
        tap(levels.getChildAt(2));
        waitForNames(fans, "李四");

        // A row opens the info fragment through the fragment host and passes uid 2 in the ARGS
        // bundle.
        fans.fans_listview.getChildAt(0).performClick();
        Intent info = nextStarted();
        assertEquals(FansInfoFragment_v3.class.getName(), info.getStringExtra(FragmentHostActivity.FRAGMENT));
        assertEquals(2, info.getBundleExtra(FragmentHostActivity.ARGS).getInt("uid"));

        tap(fans.mView.findViewById(R.id.look_myreferrer_layout));
        assertEquals("无邀请人", toast());
    }

    @Test
    public void refreshReloadsAndAnEmptyListShowsTheNodataView() {
        // User 6 starts with no fans, so the empty view shows and the total counter reads 0.
        server.data().addProperty("signed_in", 6);
        MyFansListFragment_v3 fans = (MyFansListFragment_v3) host(MyFansListFragment_v3.class, null);
        waitFor(() -> fans.nodataLayout.getVisibility() == View.VISIBLE);
        assertEquals("0", fans.myfans_all.getText().toString());

        // Giving users[2] referrer 6 adds one fan; calling loadFans with the spinner on checks
        // that a reload stops the spinner and hides the empty view.
        server.data().getAsJsonArray("users").get(2).getAsJsonObject().addProperty("referrer", 6);
        fans.swiperefreshlayout.setRefreshing(true);
        fans.loadFans();
        waitForNames(fans, "王五");
        assertFalse(fans.swiperefreshlayout.isRefreshing());
        assertEquals(View.GONE, fans.nodataLayout.getVisibility());
    }

    @Test
    public void fanInfoShowsFiguresCopiesWeChatAndListsThatFansFans() {
        Bundle args = new Bundle();
        args.putInt("uid", 2);
        // The info page for uid 2 shows that fan's level, referrer and earnings, order and fan
        // figures.
        FansInfoFragment_v3 info = (FansInfoFragment_v3) host(FansInfoFragment_v3.class, args);
        waitFor(() -> "李四".equals(info.user_name.getText().toString()));
        assertEquals("超级会员", info.tv_level.getText().toString());
        assertEquals("鱼泉用户", info.myfan_tuijianren_txt.getText().toString());
        assertEquals("20.89", info.zongzhuan_txt.getText().toString());
        assertEquals("2", info.order_all_num_txt.getText().toString());
        assertEquals("2", info.fans_num_txt.getText().toString());
        // That fan's own two fans fill the list, using the same data-and-row check as the main
        // page.
        waitForNames(info, "孙七", "赵六");

        tap(info.fans_weix_layout);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) info.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lisi_wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        info.search_value_edt.setText("赵");
        tap(info.mView.findViewById(R.id.seach_fans_btn));
        waitForNames(info, "赵六");
        info.fans_listview.getChildAt(0).performClick();
        // The detail activity gets uid 4 together with a serialized data map whose userInfo
        // carries the row's fields.
        Intent detail = nextStarted();
        assertEquals(MyFanDetailActivity_v3.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("uid", 0));
        assertEquals("赵六", ((HashMap) ((HashMap) detail.getSerializableExtra("data")).get("userInfo")).get("nickname"));
    }

    /**
     * A fixed 360×800 dp screen gives a known window height for checking that the empty-view text
     * lies fully inside it.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void fanInfoShowsAnEmptyListOnScreenAndRefusesToCopyAnEmptyWeChat() {
        Bundle args = new Bundle();
        args.putInt("uid", 3);
        FansInfoFragment_v3 info = (FansInfoFragment_v3) host(FansInfoFragment_v3.class, args);
        waitFor(() -> "未填写".equals(info.myfans_weixin_txt.getText().toString()));
        waitFor(() -> info.nodataLayout.getVisibility() == View.VISIBLE);
        int[] at = new int[2];
        info.tvNodataTxt.getLocationOnScreen(at);
        // The text's top plus its height must not pass the decor view's height.
        assertTrue(at[1] + info.tvNodataTxt.getHeight() <= info.getActivity().getWindow().getDecorView().getHeight());
        // An empty chat account is refused with the placeholder text instead of being copied.
        tap(info.fans_weix_layout);
        assertEquals("未填写", toast());
    }

    @Test
    public void fanDetailShowsWhatItWasGivenAndCopies() {
        // The activity is given its data directly and makes no request, so fields show at once; an
        // empty invite_code shows as unbound and a null wx_number as not filled.
        HashMap<String, Object> userInfo = new HashMap<>();
        userInfo.put("nickname", "赵六");
        userInfo.put("mobile", "13800000004");
        userInfo.put("invite_code", "");
        userInfo.put("wx_number", null);
        userInfo.put("avatar", "");
        userInfo.put("created_at", 1693000000L);
        HashMap<String, Object> data = new HashMap<>();
        data.put("userInfo", userInfo);
        MyFanDetailActivity_v3 detail = Robolectric.buildActivity(MyFanDetailActivity_v3.class,
                new Intent().putExtra("uid", 4).putExtra("data", data)).setup().get();
        assertEquals("赵六", detail.tvUserName.getText().toString());
        assertEquals("未绑定", detail.tvInviteIdValue.getText().toString());
        assertEquals("未填写", detail.tvWxNumValue.getText().toString());

        // Copying the empty invite code is refused with the not-filled text, while the phone
        // number copies.
        tap(detail.findViewById(R.id.tv_copyInviteId));
        assertEquals("未填写", toast());
        tap(detail.findViewById(R.id.tv_copyPhoneNum));
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(detail.findViewById(R.id.iv_close));
        assertTrue(detail.isFinishing());
    }
}
