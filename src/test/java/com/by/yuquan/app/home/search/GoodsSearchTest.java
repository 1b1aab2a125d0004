/*
 * Drives the goods search screens, hosted in FragmentHostActivity, against the test server's goods
 * data. The tests cover paging, the sort orders and their indicators, the list and grid layouts,
 * refresh, a failed page and empty results. They also cover the tmall-only screen and the tabbed
 * search with one page per platform. Each test waits on the fragment's list field, which fills as
 * replies arrive, rather than on views.
 */
package com.by.yuquan.app.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public class GoodsSearchTest extends AppTestBase {

    /**
     * The same button submits when the box holds text and closes the screen when the box is empty
     * or blank, as the empty-keyword test shows.
     */
    private static void search(HomeSearchFragment screen, String keyword) {
        screen.search_edit.setText(keyword);
        tap(screen.search_quxiao_btn);
    }

    /**
     * Checks that the listed goods are ordered by the field, descending or ascending.
     */
    private static void ordered(List<HashMap> goods, String field, boolean descending) {
        // Each value is parsed from its text, so a Long, a Double or a numeric string from the
        // reply all compare as doubles.
        Function<HashMap, Double> value = item -> Double.parseDouble(String.valueOf(item.get(field)));
        for (int i = 1; i < goods.size(); i++) {
            int compare = Double.compare(value.apply(goods.get(i - 1)), value.apply(goods.get(i)));
            // Equal neighbours pass in either direction, so ties never fail the check.
            assertTrue(field + " out of order at " + i, descending ? compare >= 0 : compare <= 0);
        }
    }

    /**
     * Gives the view's horizontal offset inside the ancestor, as the difference of their on-screen
     * positions.
     */
    private static int xIn(View view, View ancestor) {
        int[] at = new int[2];
        int[] from = new int[2];
        view.getLocationOnScreen(at);
        ancestor.getLocationOnScreen(from);
        return at[0] - from[0];
    }

    @Test
    public void searchPagesOrdersEachWayAndRefreshes() {
        HomeSearchFragment screen = (HomeSearchFragment) host(HomeSearchFragment.class, null);
        assertEquals("取消", screen.search_submit_text.getText().toString());
        screen.search_edit.setText("T恤");
        assertEquals("搜索", screen.search_submit_text.getText().toString());
        tap(screen.search_quxiao_btn);
        waitFor(() -> screen.list.size() == 10);
        assertEquals("纯棉T恤 款式1", screen.list.get(0).get("title"));
        ImageView picture = screen.search_result_listview.getChildAt(0).findViewById(R.id.goods_picture);
        waitFor(() -> picture.getDrawable() != null);
        // The picture was replaced by the goods image and not left as the logo resource.
        assertTrue(shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.logo);
        // Bringing row 10 into view asks for the next page, which takes the list from 10 to 14.
        screen.search_result_listview.scrollToPosition(10);
        waitFor(() -> screen.list.size() == 14);

        // The first tap on commission sorts descending and reloads from page one, which is why the
        // size drops back to 10.
        tap(screen.search_result_yjbl_layout);
        waitFor(() -> screen.list.size() == 10 && "commission_desc".equals(screen.order));
        ordered(screen.list, "commission", true);
        assertEquals(ColorUtil.formtColor("#D92121"), screen.search_result_yjbl_txt.getCurrentTextColor());
        assertEquals(R.mipmap.searchresultctrl_downorange, shadowOf(screen.yongjin_2.getBackground()).getCreatedFromResId());
        // A second tap on the same header flips the order to ascending and shows the up arrow.
        tap(screen.search_result_yjbl_layout);
        waitFor(() -> screen.list.size() == 10 && "commission_asc".equals(screen.order));
        ordered(screen.list, "commission", false);
        assertEquals(R.mipmap.searchresultctrl_uporange, shadowOf(screen.yongjin_1.getBackground()).getCreatedFromResId());

        tap(screen.search_result_qhj_layout);
        waitFor(() -> "price_desc".equals(screen.order) && screen.list.size() == 10);
        ordered(screen.list, "final_price", true);
        // Choosing another header turns the commission label back to grey.
        assertEquals(ColorUtil.formtColor("#FF666666"), screen.search_result_yjbl_txt.getCurrentTextColor());
        tap(screen.search_result_xl_layout);
        waitFor(() -> "sales_desc".equals(screen.order) && screen.list.size() == 10);
        ordered(screen.list, "sales", true);
        tap(screen.search_result_zh_layout);
        // This header brings back the server's default order, with 款式1 first again.
        waitFor(() -> screen.list.size() == 10 && "纯棉T恤 款式1".equals(screen.list.get(0).get("title")));

        tap(screen.search_result_chenged_layout);
        // The layout toggle swaps the list's layout manager to a grid, and a second tap swaps it
        // back.
        assertTrue(screen.search_result_listview.getLayoutManager() instanceof GridLayoutManager);
        // Two columns: the picture above, the title as wide as the cell, 分享 inside it.
        View cell = screen.search_result_listview.getChildAt(0);
        View title = cell.findViewById(R.id.goods_title);
        View share = cell.findViewById(R.id.goods_share);
        assertTrue(cell.findViewById(R.id.goods_picture).getBottom() <= title.getTop() && title.getWidth() > cell.getWidth() / 2);
        assertTrue(share.getWidth() > 0 && xIn(share, cell) + share.getWidth() <= cell.getWidth());
        tap(screen.search_result_chenged_layout);
        assertTrue(!(screen.search_result_listview.getLayoutManager() instanceof GridLayoutManager));

        // Changing the server data proves the refresh fetches again rather than reusing the loaded
        // list.
        server.data().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("title", "纯棉T恤 新款");
        screen.swiperefreshlayout.setRefreshing(true);
        // Searching with the current keyword while refreshing, as a pull does, must end by
        // clearing the refreshing state.
        screen.search(screen.keyword);
        waitFor(() -> !screen.list.isEmpty() && "纯棉T恤 新款".equals(screen.list.get(0).get("title")));
        assertTrue(!screen.swiperefreshlayout.isRefreshing());
    }

    @Test
    public void aFailedPageSaysSoAndIsAskedAgainOnATap() {
        String goods = Url.getInstance().GOODS_SEARCH;
        // Points the search at a path the server does not serve, and restores it before the retry.
        Url.getInstance().GOODS_SEARCH = server.url() + "/api/none";
        HomeSearchFragment screen = (HomeSearchFragment) host(HomeSearchFragment.class, null);
        search(screen, "T恤");
        TextView failed = footer(screen.search_result_listview);
        assertEquals("加载失败", failed.getText().toString());
        Url.getInstance().GOODS_SEARCH = goods;
        // Tapping the failure row asks for the page again, and the request reads GOODS_SEARCH
        // afresh, so it reaches the restored endpoint.
        tap(failed);
        waitFor(() -> screen.list.size() == 10);
    }

    @Test
    public void noResultsShowTheEmptyViewAndAnEmptyKeywordCloses() {
        HomeSearchFragment screen = (HomeSearchFragment) host(HomeSearchFragment.class, null);
        // A keyword that matches no goods on the server.
        search(screen, "不存在的商品");
        waitFor(() -> screen.nomessage_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.search_result_listview.getVisibility());
        // Whitespace alone counts as empty, so the button closes the screen.
        search(screen, "  ");
        assertTrue(screen.getActivity().isFinishing());
    }

    @Test
    public void tmallSearchListsTmallGoodsOnly() {
        HomeTianmaoSearchFragment screen = (HomeTianmaoSearchFragment) host(HomeTianmaoSearchFragment.class, null);
        search(screen, "T恤");
        // Only tmall goods come back, four for this keyword.
        waitFor(() -> screen.list.size() == 4);
        for (HashMap goods : screen.list) {
            assertEquals("tmall", goods.get("platform"));
        }
        tap(screen.titleBar_back);
        assertTrue(screen.getActivity().isFinishing());
    }

    @Test
    public void tabSearchShowsOnePagePerPlatform() {
        // hosting keeps the controller so the activity can be recreated later in the test.
        ActivityController<FragmentHostActivity> controller = hosting(HomeTabLayoutSearchFragment.class, null);
        HomeTabLayoutSearchFragment screen = (HomeTabLayoutSearchFragment) hosted(controller);
        assertEquals("京东", screen.tablayout.getTitleView(1).getText().toString());
        assertEquals(View.GONE, screen.tkq_viewpager.getVisibility());
        search(screen, "耳机");
        // pages holds one HomeSearchFragment per tab, in tab order.
        HomeSearchFragment tb = (HomeSearchFragment) screen.pages.get(0);
        HomeSearchFragment jd = (HomeSearchFragment) screen.pages.get(1);
        waitFor(() -> tb.list.size() == 2 && jd.list.size() == 2);
        assertEquals("tb", tb.list.get(0).get("platform"));
        assertEquals("jd", jd.list.get(1).get("platform"));
        // Inside the tabs, each page hides its own search box, and the outer box drives every
        // page.
        assertEquals(View.GONE, tb.search_content.getVisibility());

        // One pull, one refresh: the page's own.
        assertTrue(tb.swiperefreshlayout.isEnabled() && !screen.swiperefreshlayout.isEnabled());

        tap(screen.tablayout.getTitleView(2));
        HomeSearchFragment pdd = (HomeSearchFragment) screen.pages.get(2);
        // The third page is created only when its tab is chosen, so the wait first checks that its
        // nomessage_layout exists.
        waitFor(() -> pdd.nomessage_layout != null && pdd.nomessage_layout.getVisibility() == View.VISIBLE);

        // A rotation: the box drives the pages that the pager shows again.
        controller.recreate();
        HomeTabLayoutSearchFragment again = (HomeTabLayoutSearchFragment) hosted(controller);
        search(again, "纯棉T恤");
        // Walks from the last page back to the first, making each one current so that it is
        // created and shows results. Each page is found by the tag FragmentPagerAdapter gives its
        // fragments.
        for (int page = 2; page >= 0; page--) {
            again.viewPager_serach.setCurrentItem(page);
            HomeSearchFragment shown = (HomeSearchFragment) again.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
            waitFor(() -> shown.isAdded() && shown.list.size() > 0);
        }
    }
}
