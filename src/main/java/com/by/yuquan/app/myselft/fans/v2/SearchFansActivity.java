/*
 * Searches fans by a typed phone number and shows the rows the server returns, or an empty-state
 * view when none match. onCreate ties the adapter to the shared `list`. search() checks the input
 * and calls MySelfService. On success it replaces the list contents on the main thread through
 * `handler`.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Finds the user's fans (self and team) by phone number.
 */
public class SearchFansActivity extends BaseActivity {
    public EditText search_edit;
    public RecyclerView listView;
    public View nomessage_layout;
    /**
     * The same instance is handed to FansAdapter, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    private final ArrayList<HashMap> list = new ArrayList<>();
    private FansAdapter adapter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchfansactivity_layout);
        setTitleName("搜索粉丝");
        // Created on the main thread in onCreate, so work posted to it runs on the UI thread.
        handler = new Handler();
        search_edit = findViewById(R.id.search_edit);
        listView = findViewById(R.id.listView);
        nomessage_layout = findViewById(R.id.nomessage_layout);
        adapter = new FansAdapter(this, list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
    }

    private void search() {
        // Trimmed so input made only of spaces counts as empty and stops at the toast below
        // without sending a request.
        String mobile = search_edit.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showCenter(this, "请输入手机号");
            return;
        }
        MySelfService.getInstance(this).searchFans(mobile, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Expects the reply shaped as data → list; the rows are read here but only applied
                // to the views inside the post.
                final ArrayList<HashMap> rows = (ArrayList<HashMap>) ((HashMap) map.get("data")).get("list");
                handler.post(() -> {
                    list.clear();
                    list.addAll(rows);
                    adapter.notifyDataSetChanged();
                    // Exactly one of the empty-state view and the list stays visible: zero rows
                    // shows the empty-state view and hides the list.
                    nomessage_layout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    listView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
                });
            }

            // A failed search leaves the previous results and their visibility as they were.
            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }
}
