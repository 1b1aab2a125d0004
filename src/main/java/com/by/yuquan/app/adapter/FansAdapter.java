/*
 * Binds a list of fan maps to fans_item rows and hands a tapped row's map to an
 * OnFanClickListener. The two-argument constructor supplies a default listener that opens
 * MyFanDetailActivity for the fan's id. Each row reads nickname, lv, mobile, created_at and avatar
 * from its map by key. The list is held by reference, so callers change it and then notify the
 * adapter.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per fan (avatar, nickname, level when the row has one, phone, registration time); a tap
 * goes to the listener.
 */
public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<HashMap> list;
    private final OnFanClickListener listener;

    /**
     * Receives the same map that was bound to the tapped row.
     */
    public interface OnFanClickListener {
        void onFanClick(HashMap fan);
    }

    public FansAdapter(Context context, ArrayList<HashMap> list, OnFanClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Rows that open MyFanDetailActivity with the fan's "uid".
     */
    public FansAdapter(final Context context, ArrayList<HashMap> list) {
        // The fan's id is read as text and parsed to an int for the uid extra; an id that is
        // missing or not numeric throws NumberFormatException on tap.
        this(context, list, fan -> context.startActivity(new Intent(context, MyFanDetailActivity.class)
                .putExtra("uid", Integer.parseInt(String.valueOf(fan.get("id"))))));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fans_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every view is set on each bind, so a recycled row carries nothing over from an earlier
        // fan.
        final HashMap fan = list.get(position);
        holder.nickname.setText(String.valueOf(fan.get("nickname")));
        // The level view is visible only when the map has an lv key. It is still filled, so a
        // hidden level view holds "null".
        holder.level.setVisibility(fan.containsKey("lv") ? View.VISIBLE : View.GONE);
        holder.level.setText(String.valueOf(fan.get("lv")));
        holder.mobile.setText(String.valueOf(fan.get("mobile")));
        // created_at must parse as a long; Long.parseLong throws NumberFormatException on null or
        // text that is not numeric.
        holder.time.setText("注册时间：" + DateUtils.longToString(Long.parseLong(String.valueOf(fan.get("created_at"))), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
        // A missing avatar URL, or one that fails to load, falls back to the app logo.
        Glide.with(context).load(String.valueOf(fan.get("avatar"))).error(R.mipmap.logo).into(holder.avatar);
        // The click listener is replaced on every bind, so it always refers to the fan currently
        // shown.
        holder.itemView.setOnClickListener(v -> listener.onFanClick(fan));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundImageView avatar;
        final TextView nickname;
        final TextView level;
        final TextView mobile;
        final TextView time;

        ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.fans_avatar);
            nickname = view.findViewById(R.id.fans_nickname);
            level = view.findViewById(R.id.fans_level);
            mobile = view.findViewById(R.id.fans_mobile);
            time = view.findViewById(R.id.fans_time);
        }
    }
}
