/*
 * Builds the goods-comment page for the "id" argument. onCreateView asks
 * MySelfService.goodsComments for the data and posts the reply to show on the main thread; a
 * failed reply shows nothing. show fills the count, the platform logos, the newest comment or its
 * empty state, and the shop or its empty state. It keeps the shop map in the shop field, which the
 * three link methods read when tapped.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.home.search.HomeSearchFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 商品评价 (goods "id" argument): the comment count, the newest comment, and the goods' shop with its
 * three scores; links to the shop's goods, the shop and all comments.
 */
public class ShopTaoBaoCommentFragment extends BaseFragment {
    MyNineGridLayout shopcomment_layout_nine_grid;
    TextView totalCount;
    ImageView user_logo;
    TextView time_goodinfo;
    TextView userName;
    TextView pinglun_content;
    TextView shopName;
    ImageView shopIcon;
    TextView score_1;
    TextView score_2;
    TextView score_3;
    RelativeLayout rl_score1;
    RelativeLayout rl_score2;
    RelativeLayout rl_score3;
    TextView gotoshopgoods_list;
    TextView score_1_txt;
    TextView score_2_txt;
    TextView score_3_txt;
    TextView gotoShop;
    LinearLayout score_layout;
    ImageView shopcomment_from_logo;
    LinearLayout ll_no_pl_detail;
    LinearLayout ll_ok_pl_detail;
    LinearLayout ll_no_dp_detail;
    LinearLayout ll_ok_dp_detail;
    ImageView form_shop_icon_img;

    /**
     * Created in onCreateView on the main thread; service callbacks run on the service's executor
     * thread, so they post to it.
     */
    private Handler handler;
    /**
     * Null until show runs, and left null when the reply has no shop; the link methods do nothing
     * while it is null.
     */
    HashMap shop;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptaobaocommentfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        handler = new Handler();
        setTitleName("商品评价");
        MySelfService.getInstance(getContext()).goodsComments(getArguments().getString("id"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                final HashMap data = (HashMap) map.get("data");
                handler.post(() -> show(data));
            }

            // Failures are ignored, so the page stays as inflated.
            @Override
            public void fail(HashMap map) {
            }
        }, this));
        return mView;
    }

    /**
     * String.valueOf turns a missing platform into "null", so anything other than tmall, jd or
     * pdd, tb included, gets platform_tb.
     */
    private static int platformLogo(Object platform) {
        switch (String.valueOf(platform)) {
            case "tmall":
                return R.mipmap.platform_tmall;
            case "jd":
                return R.mipmap.platform_jd;
            case "pdd":
                return R.mipmap.platform_pdd;
            default:
                return R.mipmap.platform_tb;
        }
    }

    private void show(HashMap data) {
        totalCount.setText("商品评价(" + data.get("count") + ")");
        shopcomment_from_logo.setImageResource(platformLogo(data.get("platform")));
        form_shop_icon_img.setImageResource(platformLogo(data.get("platform")));
        HashMap comment = (HashMap) data.get("comment");
        // The filled and empty comment layouts are toggled together, so exactly one shows; the
        // shop layouts below follow the same rule.
        ll_ok_pl_detail.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        ll_no_pl_detail.setVisibility(comment == null ? View.VISIBLE : View.GONE);
        if (comment != null) {
            Glide.with(this).load(String.valueOf(comment.get("user_logo"))).error(R.mipmap.logo).into(user_logo);
            userName.setText(String.valueOf(comment.get("user_name")));
            // created_at must be a whole number, which the service hands on as Long; its text is
            // parsed back to a long for DateUtils.longToString.
            time_goodinfo.setText(DateUtils.longToString(Long.parseLong(String.valueOf(comment.get("created_at"))), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
            pinglun_content.setText(String.valueOf(comment.get("content")));
            ArrayList<String> pictures = new ArrayList<>();
            // pictures must be a list whenever a comment is present; each item is turned to text
            // for the nine-grid layout.
            for (Object picture : (ArrayList) comment.get("pictures")) {
                pictures.add(String.valueOf(picture));
            }
            shopcomment_layout_nine_grid.setUrlList(pictures);
        }
        shop = (HashMap) data.get("shop");
        ll_ok_dp_detail.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        ll_no_dp_detail.setVisibility(shop == null ? View.VISIBLE : View.GONE);
        if (shop != null) {
            shopName.setText(String.valueOf(shop.get("name")));
            Glide.with(this).load(String.valueOf(shop.get("icon"))).error(R.mipmap.logo).into(shopIcon);
            TextView[] scores = {score_1, score_2, score_3};
            TextView[] levels = {score_1_txt, score_2_txt, score_3_txt};
            // scores is read by index 0 to 2, pairing each entry's score and level with one of the
            // three score views, so the list needs at least three entries.
            ArrayList items = (ArrayList) shop.get("scores");
            for (int i = 0; i < scores.length; i++) {
                scores[i].setText(String.valueOf(((HashMap) items.get(i)).get("score")));
                levels[i].setText(String.valueOf(((HashMap) items.get(i)).get("level")));
            }
        }
    }

    /**
     * The goods search on the shop's name.
     */
    public void gotoShopGoods(View view) {
        // Does nothing until the shop has been loaded.
        if (shop == null) {
            return;
        }
        Bundle args = new Bundle();
        // The shop's name becomes the search keyword handed to HomeSearchFragment.
        args.putString("keyword", String.valueOf(shop.get("name")));
        FragmentHostActivity.open(getContext(), HomeSearchFragment.class, args);
    }

    public void gotoShop() {
        if (shop != null) {
            // Opens shop_url with ACTION_VIEW, leaving the choice of app to Android.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(shop.get("shop_url")))));
        }
    }

    public void lookcomment() {
        if (shop != null) {
            // Same for the full comment list at comment_url.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(shop.get("comment_url")))));
        }
    }
}
