/*
 * Binds withdrawal records, each a map of strings, to tixiandetaile_item rows showing title,
 * amount, time and status text. The list is held by reference, so the caller fills or changes it
 * and then notifies the adapter.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per withdrawal record: where it went, the amount, the time and its state.
 */
public class TiXianDetaileAdapter extends RecyclerView.Adapter<TiXianDetaileAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<HashMap<String, String>> list;

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tixiandetaile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, String> item = list.get(position);
        holder.title.setText(item.get("title"));
        // The amount is shown with a leading minus: money 50 reads -50.
        holder.money.setText("-" + item.get("money"));
        // created_at must be numeric text; Long.parseLong throws NumberFormatException on null or
        // anything else.
        holder.time.setText(DateUtils.longToString(Long.parseLong(item.get("created_at")), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
        holder.status.setText(item.get("status_text"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView money;
        final TextView time;
        final TextView status;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tixian_title);
            money = view.findViewById(R.id.tixian_money);
            time = view.findViewById(R.id.tixian_time);
            status = view.findViewById(R.id.tixian_status);
        }
    }
}
