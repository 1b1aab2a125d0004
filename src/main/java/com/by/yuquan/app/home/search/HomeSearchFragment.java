/*
 * Runs a paged goods search through MySelfService into a RecyclerView wrapped by LoadMoreWrapper.
 * Nothing is requested directly: search resets page, bumps the searches counter, clears the list
 * and re-enables load-more, and the wrapper's footer then calls the listener, which asks for
 * ++page through load. An answer is applied only if searches has not changed since it was sent, so
 * results for an older keyword, order or view are dropped. show replaces the list on page 1 and
 * turns load-more off at an empty page.
 */
package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.GoodsAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The goods search: a keyword, the order bar (综合, commission, price after coupon, sales), one or
 * two columns, pages loaded as the list scrolls. Arguments: "platform" (tb, tmall, jd, pdd; none
 * for all), "keyword" to search at once, "embedded" to hide the top bar of a page that another
 * screen's box drives.
 */
public class HomeSearchFragment extends BaseFragment {
    LinearLayout titleBar_back;
    TextView title_left;
    EditText search_edit;
    LinearLayout search_quxiao_btn;
    TextView search_submit_text;
    TextView title_center;
    RelativeLayout search_layout;
    TextView search_result_zh_text;
    TextView search_result_yjbl_txt;
    TextView search_result_qhj_txt;
    TextView search_result_xl_txt;
    ImageView search_result_zh_img;
    ImageView search_result_chenged_img;
    ImageView yongjin_1;
    ImageView yongjin_2;
    ImageView youhuiquan_1;
    ImageView youhuiquan_2;
    ImageView xiaoliang_1;
    ImageView xiaoliang_2;
    LinearLayout search_result_chenged_layout;
    LinearLayout paixu_layout_2;
    LinearLayout search_result_zh_layout;
    LinearLayout search_result_yjbl_layout;
    LinearLayout search_result_qhj_layout;
    LinearLayout search_result_xl_layout;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    LinearLayout nomessage_layout;
    TextView nomessage_txt;
    ImageView nomessage_logo;
    CoordinatorLayout coordinatorLayout;
    LinearLayout search_content;
    View top_bg_layout;
    ImageView iv_title_back;
    ImageView right_search_img;
    RecyclerView search_result_listview;
    LinearLayout group;
    AppBarLayout titleBarLayout;

    /**
     * Sent with every page request; a subclass may set it in its constructor, and the "platform"
     * argument replaces it only when present.
     */
    protected String platform = "";
    /**
     * May be set by search before the view exists; onCreateView then keeps it over the "keyword"
     * argument.
     */
    protected String keyword = "";
    /**
     * Empty for the default order, else a key with "_desc" or "_asc", for example "price_desc",
     * sent as is with each page.
     */
    String order = "";
    boolean twoColumns;
    protected Handler handler;
    /**
     * Shared with the adapter; cleared only by a new search or by page 1 of an answer.
     */
    final ArrayList<HashMap> list = new ArrayList<>();
    private GoodsAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Handed over by the wrapper the first time the footer asks for more; until then search can
     * only store the keyword.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * The last page asked for: 0 after a search so the next request is page 1, and stepped back on
     * failure so a retry asks the same page.
     */
    private int page = 0;
    /**
     * A generation number bumped by each search and by onDestroyView; an answer carrying an older
     * value is ignored.
     */
    private int searches = 0;

    protected int layoutId() {
        return R.layout.homesearchfragment_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        handler = new Handler();
        // Missing arguments act as an empty bundle, so every lookup takes its default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        platform = args.getString("platform", platform);
        if (keyword.isEmpty()) {
            keyword = args.getString("keyword", "");
        }
        search_edit.setText(keyword);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A box holding only spaces shows 取消, matching onSearchClick, which closes the
                // screen for a blank box.
                search_submit_text.setText(s.toString().trim().isEmpty() ? "取消" : "搜索");
            }
        });
        // The text set above came before the watcher was added, so the label is set once by hand
        // here.
        search_submit_text.setText(keyword.isEmpty() ? "取消" : "搜索");
        if (args.getBoolean("embedded")) {
            search_content.setVisibility(View.GONE);
        }
        initView();
        return mView;
    }

    protected void initView() {
        showNodata(nomessage_logo, nomessage_txt);
        // 综合 always clears the order; the other three toggle their key, so tapping price twice
        // gives price_desc, then price_asc.
        search_result_zh_layout.setOnClickListener(v -> sortBy(""));
        search_result_yjbl_layout.setOnClickListener(v -> sortBy(toggle("commission")));
        search_result_qhj_layout.setOnClickListener(v -> sortBy(toggle("price")));
        search_result_xl_layout.setOnClickListener(v -> sortBy(toggle("sales")));
        search_result_chenged_layout.setOnClickListener(v -> setColumns(!twoColumns));
        // Pull to refresh repeats the current keyword from page 1.
        swiperefreshlayout.setOnRefreshListener(() -> search(keyword));
        adapter = new GoodsAdapter(getContext(), list);
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(false)
                .setListener(enabled -> {
                    // Called when the footer comes into view. With no keyword the footer is
                    // switched off instead, and the change is posted to be announced after this
                    // callback returns.
                    loadMoreEnabled = enabled;
                    if (keyword.isEmpty()) {
                        enabled.setLoadMoreEnabled(false);
                        handler.post(() -> loadMoreAdapter.notifyDataSetChanged());
                    } else {
                        // The no-more view is shown only once a keyword has been searched.
                        loadMoreAdapter.setShowNoMoreEnabled(true);
                        // Pre-increment: after a search sets page to 0, the first request is page
                        // 1.
                        load(++page);
                    }
                });
        // Starts in one column, with a layout manager in place before the wrapper is attached.
        setColumns(false);
        loadMoreAdapter.into(search_result_listview);
    }

    /**
     * Swaps the adapter's item style, the icon and the layout manager; the loaded goods are kept,
     * not reloaded.
     */
    private void setColumns(boolean two) {
        twoColumns = two;
        adapter.setGrid(two);
        search_result_chenged_img.setImageResource(two ? R.mipmap.search_grid_icon : R.mipmap.search_list_icon);
        if (two) {
            GridLayoutManager grid = new GridLayoutManager(getContext(), 2);
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Goods take one of the two spans; any later position, the wrapper's footer,
                    // takes both. With 10 goods, positions 0 to 9 get 1 and position 10 gets 2.
                    return position < list.size() ? 1 : 2;
                }
            });
            search_result_listview.setLayoutManager(grid);
        } else {
            search_result_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        }
    }

    /**
     * The next direction of a toggled order: down (desc) first, then up, and so on.
     */
    private String toggle(String key) {
        // With order "price_desc", toggle("price") gives "price_asc"; with "price_asc", or another
        // key's order, it gives "price_desc".
        return (key + "_desc").equals(order) ? key + "_asc" : key + "_desc";
    }

    /**
     * Marks the chosen label and its arrow, greys the others, and searches again in that order.
     */
    void sortBy(String order) {
        this.order = order;
        // The arrays are index-aligned: labels[i] goes with keys[i], and arrows[i - 1] holds the
        // up and down arrows of label i, since 综合 has only its own image.
        TextView[] labels = {search_result_zh_text, search_result_yjbl_txt, search_result_qhj_txt, search_result_xl_txt};
        String[] keys = {"", "commission", "price", "sales"};
        ImageView[][] arrows = {{yongjin_1, yongjin_2}, {youhuiquan_1, youhuiquan_2}, {xiaoliang_1, xiaoliang_2}};
        for (int i = 0; i < labels.length; i++) {
            // 综合 is chosen only for the empty order; another label when the order starts with its
            // key, so "sales_asc" chooses sales.
            boolean chosen = i == 0 ? order.isEmpty() : order.startsWith(keys[i]);
            labels[i].setTextColor(ColorUtil.formtColor(chosen ? "#D92121" : "#FF666666"));
            if (i > 0) {
                // Of the chosen key, only the arrow matching the suffix turns orange; every other
                // arrow is grey.
                arrows[i - 1][0].setBackgroundResource(chosen && order.endsWith("_asc") ? R.mipmap.searchresultctrl_uporange : R.mipmap.searchresultctrl_upgray);
                arrows[i - 1][1].setBackgroundResource(chosen && order.endsWith("_desc") ? R.mipmap.searchresultctrl_downorange : R.mipmap.searchresultctrl_downgray);
            }
        }
        search_result_zh_img.setBackgroundResource(order.isEmpty() ? R.mipmap.searchresultctrl_downorange : R.mipmap.searchresultctrl_downgray);
        // Any change of order restarts the results from page 1.
        search(keyword);
    }

    public void back() {
        getActivity().finish();
    }

    /**
     * With a keyword, searches; with none, closes the screen.
     */
    public void onSearchClick() {
        // Trimmed, so a box of spaces counts as empty and closes the screen.
        String text = search_edit.getText().toString().trim();
        if (text.isEmpty()) {
            getActivity().finish();
            return;
        }
        search(text);
    }

    /**
     * Empties the list, so that its footer asks for page 1 of the results for the keyword; a page
     * whose view is not made yet searches when it is.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        // Before the view exists or before the footer first asked for more, only the keyword is
        // stored, and the first footer request then loads it.
        if (mView == null || loadMoreEnabled == null) {
            return;
        }
        // Page and generation change before the list empties, so the footer that reappears asks
        // for page 1 and any answer still due for the old search is ignored.
        page = 0;
        searches++;
        list.clear();
        loadMoreAdapter.setShowNoMoreEnabled(true);
        // Turns loading back on after an earlier empty page switched it off.
        loadMoreEnabled.setLoadMoreEnabled(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads page p of the current search; an answer for an earlier search or views is dropped.
     */
    private void load(final int p) {
        // The generation this request belongs to, compared again when the answer is applied.
        final int search = searches;
        MySelfService.getInstance(getContext()).searchGoods(keyword, platform, order, p, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Read on the callback's thread; the list and views are touched only inside the
                // runnable posted to handler.
                final ArrayList<HashMap> rows = (ArrayList<HashMap>) map.get("data");
                handler.post(() -> {
                    if (search == searches) {
                        show(p, rows);
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> {
                    if (search == searches) {
                        swiperefreshlayout.setRefreshing(false);
                        // Steps page back so the next footer request retries p: a failed page 3
                        // leaves page at 2, and the retry asks for 3 again.
                        page = p - 1;
                        loadMoreEnabled.setLoadFailed(true);
                    }
                });
            }
        }, this));
    }

    /**
     * An answer still on its way when the views go (a rotation) is dropped with them.
     */
    @Override
    public void onDestroyView() {
        searches++;
        super.onDestroyView();
    }

    private void show(int p, ArrayList<HashMap> rows) {
        swiperefreshlayout.setRefreshing(false);
        // Page 1 replaces the list and picks between the empty view and the list; later pages only
        // append.
        if (p == 1) {
            list.clear();
            nomessage_layout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            search_result_listview.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // An empty page, first or later, ends loading until the next search turns it on again.
        if (rows.isEmpty()) {
            loadMoreEnabled.setLoadMoreEnabled(false);
        }
        list.addAll(rows);
        adapter.notifyDataSetChanged();
    }
}
