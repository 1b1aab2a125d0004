/*
 * Binds goods maps to rows showing picture, title, price, coupon and commission, in either a list
 * layout or a two-column grid layout chosen by setGrid. The picture and title both open
 * ShopTaoBaoCommentFragment through FragmentHostActivity, with the goods' id as the "id" argument.
 * The share view starts ShareActivityV3_2 with the same id as an extra. The list is held by
 * reference.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShopTaoBaoCommentFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per goods: picture, title, price after coupon, coupon and commission. The picture and
 * title open the goods' comments; 分享 opens its share screen.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<HashMap> list;

    /**
     * Stays false, meaning list rows, until setGrid is called.
     */
    private boolean grid;

    public GoodsAdapter(Context context, ArrayList<HashMap> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * In two columns each goods takes the grid item: its picture above, the rest below.
     */
    public void setGrid(boolean grid) {
        // This only sets the flag. Call it before the adapter is attached, or notify the adapter
        // afterwards, so that rows are rebuilt with the new view type.
        this.grid = grid;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, 1 for grid and 0 for list, so switching layouts swaps all
        // rows at once.
        return grid ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType == 1 ? R.layout.goods_grid_item : R.layout.goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap goods = list.get(position);
        // The id is read once as text and shared by both click actions; a missing id becomes
        // "null".
        final String id = String.valueOf(goods.get("id"));
        Glide.with(context).load(String.valueOf(goods.get("pict_url"))).error(R.mipmap.logo).into(holder.picture);
        holder.title.setText(String.valueOf(goods.get("title")));
        // Values are joined as they come: final_price 9.9 gives 券后 ¥9.9, and a missing key shows
        // "null".
        holder.price.setText("券后 ¥" + goods.get("final_price"));
        holder.coupon.setText(goods.get("coupon") + "元券");
        holder.commission.setText("预估佣金 ¥" + goods.get("commission"));
        // A fresh listener is built on each bind, so it carries this row's id; the same object
        // serves both picture and title.
        View.OnClickListener comments = v -> {
            Bundle args = new Bundle();
            args.putString("id", id);
            FragmentHostActivity.open(context, ShopTaoBaoCommentFragment.class, args);
        };
        holder.picture.setOnClickListener(comments);
        holder.title.setOnClickListener(comments);
        holder.share.setOnClickListener(v -> context.startActivity(new Intent(context, ShareActivityV3_2.class).putExtra("id", id)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView title;
        final TextView price;
        final TextView coupon;
        final TextView commission;
        final TextView share;

        ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.goods_picture);
            title = view.findViewById(R.id.goods_title);
            price = view.findViewById(R.id.goods_price);
            coupon = view.findViewById(R.id.goods_coupon);
            commission = view.findViewById(R.id.goods_commission);
            share = view.findViewById(R.id.goods_share);
        }
    }
}
