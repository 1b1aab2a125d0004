/*
 * Lists fans in a RecyclerView wrapped by LoadMoreWrapper: each time the footer shows, the
 * listener asks userTeamList for the next page of this tab. Each reply is posted to EventBus as a
 * Message before its rows are handed to the main thread, where show replaces the list on page 1
 * and stops loading at the first empty page. A failure steps page back so the retry from the
 * failed view asks for the same page.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The signed-in user's fans, page by page: "tab" "self" = the users the user invited, "team" = the
 * users those invited. Each reply's header data goes to MyFansListFragment over EventBus: 70 with
 * the header on the first page of "self", 84 / 85 with the counts of its own tab.
 */
public class ExclusiveTeamFansFragment extends BaseFragment {
    private RecyclerView listView;
    private View nomessage_layout;
    private final ArrayList<HashMap> list = new ArrayList<>();
    private FansAdapter adapter;
    /**
     * Handed over by the wrapper on the first footer request, before any answer that show or fail
     * could handle.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    private Handler handler;
    /**
     * Read from the arguments without a check, so the fragment must be given arguments.
     */
    private String tab;
    /**
     * The last page asked for; starts at 0 so the first request is page 1.
     */
    private int page = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.exclusiveteamfansfragment_layout, container, false);
        listView = mView.findViewById(R.id.listView);
        nomessage_layout = mView.findViewById(R.id.nomessage_layout);
        handler = new Handler();
        tab = getArguments().getString("tab");
        adapter = new FansAdapter(getContext(), list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(enabled -> {
                    loadMoreEnabled = enabled;
                    // Pre-increment: the first request is page 1, the next page 2.
                    loadData(++page);
                })
                .into(listView);
        return mView;
    }

    private void loadData(final int p) {
        MySelfService.getInstance(getContext()).userTeamList(tab, p, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                final HashMap data = (HashMap) map.get("data");
                // For "self", page 1 sends both 70 and 84 and later pages only 84; any other tab
                // sends 85 on every page.
                if ("self".equals(tab)) {
                    if (p == 1) {
                        post(70, data);
                    }
                    post(84, data);
                } else {
                    post(85, data);
                }
                // The EventBus messages above go out on the callback's thread; only the list
                // update is posted to the main thread.
                handler.post(() -> show(p, (ArrayList<HashMap>) data.get("list")));
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> {
                    // Steps page back: a failed page 2 leaves page at 1, and the retry asks for 2
                    // again.
                    page = p - 1;
                    loadMoreEnabled.setLoadFailed(true);
                });
            }
        }, this));
    }

    /**
     * A fresh Message carries the code in what and the whole data map in obj, posted to the
     * default bus.
     */
    private static void post(int what, HashMap data) {
        Message message = new Message();
        message.what = what;
        message.obj = data;
        EventBus.getDefault().post(message);
    }

    private void show(int p, ArrayList<HashMap> rows) {
        // Page 1 replaces the list and picks between the empty view and the list; later pages only
        // append.
        if (p == 1) {
            list.clear();
            nomessage_layout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            listView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The first empty page turns loading off, and nothing in this fragment turns it back on.
        if (rows.isEmpty()) {
            loadMoreEnabled.setLoadMoreEnabled(false);
        }
        list.addAll(rows);
        adapter.notifyDataSetChanged();
    }
}
