/*
 * Shows the user's withdrawal history as a paged list with a load-more footer, plus a top-right
 * text shown only for users whose level matches. page starts at 0, and each footer load request
 * increments it before calling MySelfService, so the first request asks for page 1. On success the
 * response data is serialized to JSON and sent to a Handler. The handler parses the data back into
 * a list of string maps and then fills the empty-state view, appends rows or turns off further
 * loading. On failure the code posts to the same handler and rolls page back by one, so the footer
 * retry asks for the same page again.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtractcashDetailed_tx_Activity extends BaseActivity {

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.listView)
    public RecyclerView listView;

    /**
     * Created in onCreate on the main thread, so handleMessage and posted runnables run there. It
     * must exist before initView starts loading.
     */
    private Handler handler;
    private TiXianDetaileAdapter adapter;
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    /**
     * Number of the last page requested. It is 0 before any load, so ++page makes the first
     * request page 1, and a value of 1 marks a first load that resets the list.
     */
    private int page = 0;

    /**
     * 新的加载更多的实现类
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Handed in by onLoadMore. The handler and the fail path use it to stop loading or to flag a
     * failure, so they rely on a load having been started through the footer.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;

    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout; //空白页面布局
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt; //没有消息显示的文字
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        unbinder = ButterKnife.bind(this);
        // initHandler runs before initView so the handler exists by the time a page request can
        // call back.
        try {
            initHandler();
        } catch (Exception e) {
        }

        initView();
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout() {
        startActivity(new Intent(this, FanyongActivity.class));
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {

        initErrorView();

        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // If USERINFO is empty, fromJson returns null and userMap.get throws. If it is not valid
        // JSON, parsing throws. Either way the catch hides the right text.
        String USERINFO = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            HashMap<String, String> userMap = new Gson().fromJson(USERINFO, HashMap.class);
            String lv = String.valueOf(userMap.get("lv"));
            // Only a lv value containing this word shows the text. String.valueOf turns a missing
            // lv into "null", which does not match.
            if (lv.contains("运营商")) {
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            } else {
                right_text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            right_text.setVisibility(View.GONE);
        }

        // The layout is made visible whatever the branch above chose, so its tap target to
        // FanyongActivity stays in place even when the text is hidden.
        right_text_layout.setVisibility(View.VISIBLE);

        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        // The shared no-data message replaces the layout's default only when it is non-empty and
        // not the literal string "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }


    private void initHandler() throws Exception {

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:

                        ArrayList<HashMap<String, String>> data = new Gson().fromJson((String) msg.obj, new TypeToken<ArrayList<HashMap<String, String>>>() {
                        }.getType());
                        // On page 1 the old rows are dropped first. An empty first page shows the
                        // no-message layout instead of the list and returns here, without touching
                        // the load-more state.
                        if (page == 1) {
                            list.clear();
                            if (data.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                return false;
                            } else {
                                nomessage_layout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }

                        }
                        // An empty later page means the end of the data: loading is switched off,
                        // and the footer at index list.size(), just past the last row, is
                        // refreshed to show the no-more view.
                        if (data.size() == 0 && page != 1) {
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                            return false;
                        }

                        // The old size is taken before addAll so the insert notice starts at the
                        // first new row; for example, 20 rows plus a page of 10 reports 10 items
                        // inserted from position 20.
                        int size = list.size();

                        list.addAll(data);
                        adapter.notifyItemRangeInserted(size, data.size());


                    default:


                }
                return false;
            }
        });
    }

    private void initData(int p) {
        Log.i("=page==", "" + p);
        // Recorded before the request so the handler can tell a first page (1) from later ones
        // when the answer arrives.
        page = p;
        MySelfService.getInstance(this).withdrawList_userMoney(p, new OnLoadLifefulListener<HashMap>(

                new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {

                        Message message = new Message();
                        message.what = 0;
                        // Only the data entry is passed on, as a JSON string, so the handler can
                        // parse it into a typed list.
                        message.obj = new Gson().toJson(map.get("data"));
                        handler.sendMessage(message);

                    }

                    @Override
                    public void fail(HashMap map) {
                        // The footer says the load failed; page p is asked again when it is tapped.
                        handler.post(() -> {
                            // For example, after page 3 fails, page becomes 2, and the retry's
                            // ++page asks for 3 again.
                            page = p - 1;
                            loadMoreEnabled.setLoadFailed(true);
                        });
                    }
                }, this));
    }

    private void initListView() {
        // The adapter is given this same list, which the handler then clears or extends before
        // sending its notify calls.
        adapter = new TiXianDetaileAdapter(this, list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);

        /**
         * 加载更多的实现
         */

        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        // The footer spinner uses the image from ImageUtils when it supplies one,
                        // otherwise the bundled loading drawable.
                        GifImageView img = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        byte[] loading_img = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                        if (loading_img != null) {
                            Glide.with(ExtractcashDetailed_tx_Activity.this)
                                    .load(loading_img)
                                    .into(img);
                        } else {
                            Glide.with(ExtractcashDetailed_tx_Activity.this)
                                    .load(R.drawable.loading_dialog)
                                    .into(img);
                        }
                        if (img != null) {
                            img.startAnimation();
                        }
                        // The enabled handle is saved for the handler and the fail path before the
                        // request goes out.
                        loadMoreEnabled = enabled;
                        initData(++page);
                    }
                })
                .into(listView);

    }


}
