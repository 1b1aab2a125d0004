/*
 * Lists a user's fans with filter tabs, a keyword search, sort and level choices from a child sort
 * bar, and a header of counts. Each change to filter, keyword, order or level updates its field
 * and then calls loadFans, which sends all of them together with uid. Replies are applied on the
 * main thread through `handler`, and only the reply to the newest request is shown. onCreateView
 * fixes the order: bind views, build the adapter, initView, then the first load. Subclasses change
 * the layout, initView, row click and header through protected hooks.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import butterknife.ButterKnife;

/**
 * 我的粉丝 (v3): the header with the counts, the fans list with its filter (all, direct, indirect),
 * search and sort bar; a row opens that fan's info.
 */
public class MyFansListFragment_v3 extends BaseFragment {
    RecyclerView fans_listview;
    LinearLayout titlebarLayout;
    ImageView titlebar_back_icon;
    TextView titleBar_title;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    AppBarLayout appbarlayout;
    LinearLayout search_fans_tishi_layout;
    LinearLayout fans_user_info_layout;
    RelativeLayout user_logo_layout;
    TextView myfans_all;
    TextView myfans_zhitui;
    TextView myfans_jiantui;
    EditText search_value_edt;
    ImageView ivNodataLogo;
    TextView tvNodataTxt;
    LinearLayout nodataLayout;
    RoundImageView userLogo;
    RelativeLayout fanstop_layout;
    RelativeLayout root_layout;
    FrameLayout recentcontactsfragment_layout;

    /**
     * Whose fans are listed: 0 is the signed-in user.
     */
    protected int uid = 0;
    /**
     * Sent as-is to fansList_v3; onViewClickLister sets it to "all", "direct" or "indirect".
     */
    String filter = "all";
    /**
     * Empty means no keyword; only the search button sets it, so text typed but not submitted is
     * not sent.
     */
    String keyword = "";
    /**
     * Empty until the sort bar reports a choice; after that it holds a key from the server's
     * orders list or one of the fixed earned/orders values set in onSort.
     */
    String order = "";
    /**
     * Empty means all levels; levelNames keeps "" at index 0 for that entry.
     */
    String level = "";
    /**
     * Taken from userInfo.referrer in showHeader; "0" means no inviter and is also the value
     * before the first list arrives, so an early tap shows the no-inviter toast.
     */
    private String referrer = "0";
    /**
     * Touched only on the main thread: loadFans increments it and the posted success check
     * compares against it.
     */
    private int latestRequest = 0;
    protected Handler handler;
    /**
     * The adapter holds this instance, so showFans refills it in place.
     */
    protected final ArrayList<HashMap> list = new ArrayList<>();
    private FansAdapter adapter;
    SearchFansViewFragment sortBar;

    protected int layoutId() {
        return R.layout.myfanslistfragment_v3_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layoutId is overridable so a subclass inflates its own layout before the shared setup
        // below runs.
        mView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Created before initView, whose server callbacks post to it, and on the main thread, so
        // posted work touches views safely.
        handler = new Handler();
        adapter = new FansAdapter(getContext(), list, this::onFanClick);
        fans_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        fans_listview.setAdapter(adapter);
        // Pull-to-refresh reloads with the current filters; the spinner is stopped in showFans on
        // success and in the fail callback on failure.
        swiperefreshlayout.setOnRefreshListener(this::loadFans);
        showNodata(ivNodataLogo, tvNodataTxt);
        initView();
        loadFans();
        return mView;
    }

    protected void initView() {
        setTitleName("我的粉丝");
        markFilter(R.id.all_fan);
        sortBar = new SearchFansViewFragment();
        // commitNow runs the transaction immediately instead of queuing it, so the sort bar is
        // attached before its listener is set on the next line.
        getChildFragmentManager().beginTransaction().replace(R.id.recentcontactsfragment_layout, sortBar).commitNow();
        sortBar.setOnsortClickLister(this::onSort);
        // onSort's index lookups depend on orderKeys and levelNames, which are filled only when
        // this reply arrives and setSorts runs.
        MySelfService.getInstance(getContext()).fansSort_v3(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                final HashMap data = (HashMap) map.get("data");
                handler.post(() -> setSorts(data));
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    /**
     * Index i holds the key of the i-th order the server offered, matching the position the sort
     * bar reports to onSort as type 1.
     */
    private final ArrayList<String> orderKeys = new ArrayList<>();
    /**
     * Index 0 is "" for the all-levels entry, so the index of a shown level maps straight to its
     * name; server levels [A, B] give ["", "A", "B"], and val 2 selects "B".
     */
    private final ArrayList<String> levelNames = new ArrayList<>();

    /**
     * Builds the sort bar's two lists from data.orders (maps with key and name) and data.levels
     * (plain names), keeping the parallel lookup lists in step. The first order and the all-levels
     * entry start selected, since orders.isEmpty() is true only on the first pass.
     */
    private void setSorts(HashMap data) {
        LinkedList<SortModel> orders = new LinkedList<>();
        for (Object item : (ArrayList) data.get("orders")) {
            orderKeys.add(String.valueOf(((HashMap) item).get("key")));
            orders.add(new SortModel(String.valueOf(((HashMap) item).get("name")), orders.isEmpty()));
        }
        LinkedList<SortModel> levels = new LinkedList<>();
        levels.add(new SortModel("全部等级", true));
        levelNames.add("");
        for (Object name : (ArrayList) data.get("levels")) {
            levels.add(new SortModel(String.valueOf(name), false));
            levelNames.add(String.valueOf(name));
        }
        sortBar.setSortAll(orders);
        sortBar.setSortLevels(levels);
    }

    /**
     * The sort bar's choice: 1 the offered order at index val; 2 total earned, val 1 down / 2 up;
     * 3 order count, val 3 down / 4 up; 4 the level at index val.
     */
    void onSort(int type, int val) {
        // Any other type changes nothing but still triggers a reload.
        switch (type) {
            case 1:
                order = orderKeys.get(val);
                break;
            case 2:
                // Any val other than 1 counts as ascending here, just as any val other than 3 does
                // in the next case.
                order = val == 1 ? "earned_desc" : "earned_asc";
                break;
            case 3:
                order = val == 3 ? "orders_desc" : "orders_asc";
                break;
            case 4:
                level = levelNames.get(val);
                break;
        }
        loadFans();
    }

    /**
     * Selects only the tapped tab and clears the other two, so exactly one stays marked when id is
     * one of the three; it reads mView, so it needs onCreateView to have run.
     */
    private void markFilter(int id) {
        for (int filterId : new int[]{R.id.all_fan, R.id.zhishu_fans_layout, R.id.jiantui_fans_layout}) {
            mView.findViewById(filterId).setSelected(filterId == id);
        }
    }

    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.all_fan:
                filter = "all";
                markFilter(view.getId());
                break;
            case R.id.zhishu_fans_layout:
                filter = "direct";
                markFilter(view.getId());
                break;
            case R.id.jiantui_fans_layout:
                filter = "indirect";
                markFilter(view.getId());
                break;
            case R.id.look_myreferrer_layout:
                // Compared as text because `referrer` holds String.valueOf of the server value.
                if ("0".equals(referrer)) {
                    ToastUtils.showCenter(getContext(), "无邀请人");
                } else {
                    openInfo(Integer.parseInt(referrer));
                }
                // Returns instead of breaking, so opening the inviter does not also reload the
                // list.
                return;
            case R.id.seach_fans_btn:
                // The keyword changes only here; every other case keeps the last submitted
                // keyword.
                keyword = search_value_edt.getText().toString().trim();
                break;
        }
        // Tapping the filter already chosen still reloads the list.
        loadFans();
    }

    /**
     * Opens FansInfoFragment_v3 inside FragmentHostActivity with the id as its "uid" argument,
     * which that fragment reads in initView.
     */
    private void openInfo(int fan) {
        Bundle args = new Bundle();
        args.putInt("uid", fan);
        FragmentHostActivity.open(getContext(), FansInfoFragment_v3.class, args);
    }

    /**
     * The adapter calls this through the method reference given at construction; it is protected
     * so FansInfoFragment_v3 can open the detail activity instead.
     */
    protected void onFanClick(HashMap fan) {
        openInfo(Integer.parseInt(String.valueOf(fan.get("id"))));
    }

    /**
     * Loads the list as the filters stand; an answer to an earlier request than the latest is
     * dropped.
     */
    protected void loadFans() {
        // For example, two taps send requests 1 and 2; if 1's reply arrives after 2's, 1 !=
        // latestRequest (2), so it is ignored and 2's list stays.
        final int request = ++latestRequest;
        MySelfService.getInstance(getContext()).fansList_v3(uid, filter, keyword, order, level, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                final HashMap data = (HashMap) map.get("data");
                handler.post(() -> {
                    if (request == latestRequest) {
                        showFans(data);
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
                // A failure only stops the refresh spinner; the list and header keep what they
                // showed. This also applies to a failure of an outdated request.
                handler.post(() -> swiperefreshlayout.setRefreshing(false));
            }
        }, this));
    }

    private void showFans(HashMap data) {
        swiperefreshlayout.setRefreshing(false);
        list.clear();
        // Expects data.list to be an ArrayList of maps.
        list.addAll((ArrayList<HashMap>) data.get("list"));
        adapter.notifyDataSetChanged();
        nodataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        fans_listview.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // Called after the list is drawn, so a subclass that overrides showHeader still gets the
        // list shown.
        showHeader(data);
    }

    protected void showHeader(HashMap data) {
        HashMap userInfo = (HashMap) data.get("userInfo");
        // Kept for the inviter tap; a missing referrer becomes "null", which is not "0".
        referrer = String.valueOf(userInfo.get("referrer"));
        Glide.with(this).load(String.valueOf(userInfo.get("avatar"))).error(R.mipmap.logo).into(userLogo);
        myfans_all.setText(String.valueOf(data.get("all")));
        myfans_zhitui.setText(String.valueOf(data.get("direct")));
        myfans_jiantui.setText(String.valueOf(data.get("indirect")));
    }
}
