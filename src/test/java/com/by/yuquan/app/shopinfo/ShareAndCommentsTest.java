/*
 * Searches for a product and follows its result row into the share screen and the comments page.
 * The share test checks image selection, which parts the boxes add to the share text, copying,
 * sending to chat apps and saving images. The comments tests check one goods item that has
 * comments and a shop, and one that has neither.
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.HomeSearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class ShareAndCommentsTest extends AppTestBase {

    /**
     * Searches 纯棉T恤 and returns the first result row.
     */
    private static View firstResult() {
        // Hosts the search fragment with no arguments, types the query and runs the search with
        // the button.
        HomeSearchFragment search = (HomeSearchFragment) host(HomeSearchFragment.class, null);
        ((android.widget.EditText) search.mView.findViewById(R.id.search_edit)).setText("纯棉T恤");
        tap(search.mView.findViewById(R.id.search_quxiao_btn));
        RecyclerView list = search.mView.findViewById(R.id.search_result_listview);
        // Waits for a loaded goods row: the list must have more than one child and a share button
        // in its first row.
        waitFor(() -> list.getChildCount() > 1 && list.getChildAt(0).findViewById(R.id.goods_share) != null);
        return list.getChildAt(0);
    }

    private static String clip(Context context) {
        // Returns the text of the first item in the clipboard's primary clip.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void shareScreenBoxesCopiesAndTargets() {
        tap(firstResult().findViewById(R.id.goods_share));
        Intent open = nextStarted();
        assertEquals(ShareActivityV3_2.class.getName(), open.getComponent().getClassName());
        // The started intent is only recorded, so the share screen is built from it by hand.
        ShareActivityV3_2 share = Robolectric.buildActivity(ShareActivityV3_2.class, open).setup().get();
        waitFor(() -> "纯棉T恤 款式1".equals(share.title.getText().toString()));
        assertEquals("¥34.00", share.tv_after_price.getText().toString());
        assertEquals(View.VISIBLE, share.fadan_layout.getVisibility());
        // Both images of the goods start selected; tapping a row deselects it, and 全选 selects all
        // again.
        waitFor(() -> share.listView.getChildCount() == 2);
        assertEquals("已选2张", share.selectImg_txt.getText().toString());
        tap(share.listView.getChildAt(0));
        assertEquals("已选1张", share.selectImg_txt.getText().toString());
        assertFalse(share.quanxuan_box.isChecked());
        tap(share.quanxuan_box);
        assertEquals("已选2张", share.selectImg_txt.getText().toString());

        String tkl = share.lingquan_txt.getText().toString();
        // The coupon code is wrapped as ￥YQ…￥ and stays part of the share text until its box is
        // unticked.
        assertTrue(tkl.startsWith("￥YQ") && tkl.endsWith("￥"));
        assertTrue(share.shareText().contains(tkl));
        assertFalse(share.shareText().contains("预估收益"));
        ((CheckBox) share.findViewById(R.id.show_shouyi_box)).setChecked(true);
        assertEquals(View.VISIBLE, share.zaisheng_layout.getVisibility());
        assertTrue(share.shareText().contains("【预估收益】¥3.40"));
        ((CheckBox) share.findViewById(R.id.show_tkl_box)).setChecked(false);
        assertEquals(View.GONE, share.lingquan_txt.getVisibility());
        assertFalse(share.shareText().contains(tkl));
        ((CheckBox) share.findViewById(R.id.show_path_box)).setChecked(false);
        ((CheckBox) share.findViewById(R.id.show_tjwa_box)).setChecked(false);
        // With the tkl, path and tjwa boxes off, only the title and the three price lines remain,
        // joined by newlines.
        assertEquals("纯棉T恤 款式1\n【原价】¥39.00\n【券后价】¥34.00\n【预估收益】¥3.40", share.shareText());

        // cope_tkl copies only the code, while the copy button copies the whole share text.
        tap(share.cope_tkl);
        assertEquals(tkl, clip(share));
        assertEquals("复制成功", toast());
        tap(share.findViewById(R.id.copy_wenan_button));
        assertEquals(share.shareText(), clip(share));

        // WeChat gets an ACTION_SEND aimed at its package and carrying the share text; the QQ zone
        // row targets QQ, and the auto-send row targets WeChat again.
        tap(share.findViewById(R.id.weinxin_layout));
        Intent weChat = nextStarted();
        assertEquals(Intent.ACTION_SEND, weChat.getAction());
        assertEquals("com.tencent.mm", weChat.getPackage());
        assertEquals(share.shareText(), weChat.getStringExtra(Intent.EXTRA_TEXT));
        tap(share.findViewById(R.id.qqkongjian_layout));
        assertEquals("com.tencent.mobileqq", nextStarted().getPackage());
        tap(share.findViewById(R.id.auto_send_chadui_layout));
        assertEquals("com.tencent.mm", nextStarted().getPackage());

        // Saving writes the two selected images into the app's external Pictures directory and
        // reports the count when done; one of them is share_1_2.png.
        tap(share.findViewById(R.id.bc_layout));
        waitFor(() -> "已保存2张图片".equals(toast()));
        File pictures = share.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertTrue(new File(pictures, "share_1_2.png").length() > 0);
    }

    @Test
    public void shareActivity2HasNoAutoSendRow() {
        // ShareActivity_2 is opened directly with goods id 2, and its auto-send row is hidden.
        ShareActivity_2 share = Robolectric.buildActivity(ShareActivity_2.class, new Intent().putExtra("id", "2")).setup().get();
        assertEquals(View.GONE, share.findViewById(R.id.fadan_layout).getVisibility());
        waitFor(() -> "¥46.50".equals(share.tv_before_price.getText().toString()));
    }

    @Test
    public void commentsPageShowsTheNewestCommentAndTheShop() {
        // Tapping a result's title opens the comments fragment through FragmentHostActivity,
        // hosted here with the same arguments.
        tap(firstResult().findViewById(R.id.goods_title));
        Intent open = nextStarted();
        assertEquals(ShopTaoBaoCommentFragment.class.getName(), open.getStringExtra(FragmentHostActivity.FRAGMENT));
        ShopTaoBaoCommentFragment comments = (ShopTaoBaoCommentFragment) host(ShopTaoBaoCommentFragment.class, open.getBundleExtra(FragmentHostActivity.ARGS));
        // Only the newest comment is shown, with its name masked and its four images; the shop
        // scores come with the words for high and low.
        waitFor(() -> "商品评价(2)".equals(comments.totalCount.getText().toString()));
        assertEquals("泉**水", comments.userName.getText().toString());
        assertEquals(4, comments.shopcomment_layout_nine_grid.getChildCount());
        assertEquals(View.VISIBLE, comments.ll_ok_pl_detail.getVisibility());
        assertEquals("鱼泉淘宝店", comments.shopName.getText().toString());
        assertEquals("4.8", comments.score_1.getText().toString());
        assertEquals("高", comments.score_1_txt.getText().toString());
        assertEquals("低", comments.score_3_txt.getText().toString());

        // The shop and all-comments links open as ACTION_VIEW URLs, and the shop goods link opens
        // a search fragment whose arguments yield a list of results.
        tap(comments.gotoShop);
        Intent shop = nextStarted();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://shop.example/tb", shop.getDataString());
        tap(comments.mView.findViewById(R.id.lookcomment));
        assertEquals("https://shop.example/tb/comments?goods=1", nextStarted().getDataString());
        tap(comments.gotoshopgoods_list);
        Intent goods = nextStarted();
        assertEquals(HomeSearchFragment.class.getName(), goods.getStringExtra(FragmentHostActivity.FRAGMENT));
        HomeSearchFragment shopGoods = (HomeSearchFragment) host(HomeSearchFragment.class, goods.getBundleExtra(FragmentHostActivity.ARGS));
        RecyclerView list = shopGoods.mView.findViewById(R.id.search_result_listview);
        waitFor(() -> list.getChildCount() > 1);
    }

    @Test
    public void commentsPageForGoodsWithNoCommentsAndNoShop() {
        // Goods 4 has neither comments nor a shop, so both empty layouts show and the count is 0.
        Bundle args = new Bundle();
        args.putString("id", "4");
        ShopTaoBaoCommentFragment comments = (ShopTaoBaoCommentFragment) host(ShopTaoBaoCommentFragment.class, args);
        waitFor(() -> comments.ll_no_pl_detail.getVisibility() == View.VISIBLE);
        assertEquals("商品评价(0)", comments.totalCount.getText().toString());
        assertEquals(View.GONE, comments.ll_ok_pl_detail.getVisibility());
        assertEquals(View.VISIBLE, comments.ll_no_dp_detail.getVisibility());
        assertEquals(View.GONE, comments.ll_ok_dp_detail.getVisibility());
    }
}
