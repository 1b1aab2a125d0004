/*
 * Builds the share screen for one goods id. onCreate asks MySelfService.goodsShare for the goods;
 * the reply is moved to the main thread through handler and laid out by show, which also fills the
 * parallel pictures and selected lists. Tapping a picture or the 全选 box changes selected, and
 * showSelection redraws the list and the count. The four content check boxes decide both which
 * sections are visible and which lines shareText adds. The copy, send and save actions read data
 * and selected at the moment of the click.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 分享 (goods "id" extra): the goods' data and pictures; the share text is the title, the prices and
 * the parts whose boxes are ticked; it is copied or sent to WeChat or QQ, the chosen pictures saved.
 */
public class ShareActivity_2 extends BaseActivity {
    /**
     * Package names passed to sendTo, which limits the share intent to that app.
     */
    static final String WECHAT = "com.tencent.mm";
    static final String QQ = "com.tencent.mobileqq";

    RecyclerView listView;
    TextView title;
    TextView tv_before_price;
    TextView tv_after_price;
    TextView tishi;
    TextView coupon_money_txt;
    RelativeLayout top_coupon_money_layout;
    TextView zaisheng_left_txt;
    TextView zaisheng_txt;
    Button cope_tkl;
    TextView downloadpath_left_txt;
    TextView downloadpath_txt;
    LinearLayout show_path_box_layout;
    TextView lingquan_txt;
    TextView tuijian_txt;
    LinearLayout zaisheng_layout;
    LinearLayout downloadpath_layout;
    LinearLayout tishi_layout;
    LinearLayout tuijian_layout;
    LinearLayout quanxuan_layout;
    CheckBox quanxuan_box;
    ScrollView scrollview_layout;
    LinearLayout tkl_checkbox_layout;
    LinearLayout show_tjwa_box_layout;
    TextView selectImg_txt;

    /**
     * Created with the activity on the main thread. Posting to it moves service callbacks, which
     * run on the service's executor thread, back to the UI.
     */
    protected final Handler handler = new Handler();
    /**
     * Empty until the reply arrives, so shareText called earlier appends the text null for each
     * value, as StringBuilder does with a null object.
     */
    HashMap data = new HashMap();
    /**
     * pictures and selected always share length and index: selected.get(i) tells whether
     * pictures.get(i) is chosen.
     */
    final ArrayList<String> pictures = new ArrayList<>();
    final ArrayList<Boolean> selected = new ArrayList<>();
    private final PictureAdapter adapter = new PictureAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("分享");
        // Hides the 发单 row; ShareActivityV3_2 shows it again after this runs.
        findViewById(R.id.fadan_layout).setVisibility(View.GONE);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        // Uses a click listener rather than a checked-change one. showSelection calls setChecked
        // on this box, which fires no click, so only a user tap reaches selectAll, and by then the
        // state is already toggled.
        quanxuan_box.setOnClickListener(v -> selectAll(quanxuan_box.isChecked()));
        // Runs each box's current state through onCheckBoxCheckedChanged once, so the sections
        // start out matching the boxes.
        for (int id : new int[]{R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box}) {
            CompoundButton box = findViewById(id);
            onCheckBoxCheckedChanged(box, box.isChecked());
        }
        MySelfService.getInstance(this).goodsShare(getIntent().getStringExtra("id"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // The share data sits under the reply's data key; show must run on the main thread
                // because it touches views.
                final HashMap share = (HashMap) map.get("data");
                handler.post(() -> show(share));
            }

            @Override
            public void fail(final HashMap map) {
                // A network error reaches here too, with the msg 网络错误 set by the service.
                handler.post(() -> ToastUtils.showCenter(ShareActivity_2.this, String.valueOf(map.get("msg"))));
            }
        }, this));
    }

    private void show(HashMap share) {
        data = share;
        title.setText(String.valueOf(share.get("title")));
        tv_before_price.setText("¥" + share.get("price"));
        tv_after_price.setText("¥" + share.get("final_price"));
        coupon_money_txt.setText(share.get("coupon") + "元");
        zaisheng_txt.setText("¥" + share.get("commission"));
        lingquan_txt.setText(String.valueOf(share.get("tkl")));
        tuijian_txt.setText(String.valueOf(share.get("recommend")));
        downloadpath_txt.setText(String.valueOf(share.get("download_url")));
        // The service hands JSON arrays on as ArrayList. Each picture is added as chosen, after
        // any pictures already in the list.
        for (Object picture : (ArrayList) share.get("pictures")) {
            pictures.add(String.valueOf(picture));
            selected.add(true);
        }
        selectAll(true);
    }

    private void selectAll(boolean all) {
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, all);
        }
        showSelection();
    }

    private int selectedCount() {
        int count = 0;
        for (boolean each : selected) {
            count += each ? 1 : 0;
        }
        return count;
    }

    private void showSelection() {
        adapter.notifyDataSetChanged();
        selectImg_txt.setText("已选" + selectedCount() + "张");
        // Ticked only when there is at least one picture and every one is chosen: 3 of 3 ticks it,
        // while 2 of 3 or an empty list clears it.
        quanxuan_box.setChecked(!selected.isEmpty() && selectedCount() == selected.size());
    }

    private boolean ticked(int id) {
        // Reads the box at call time, so the text follows the boxes as they stand when the user
        // shares.
        return ((CompoundButton) findViewById(id)).isChecked();
    }

    /**
     * The title and the prices, then the earnings, 淘口令, download link and recommendation whose
     * boxes are ticked.
     */
    String shareText() {
        StringBuilder text = new StringBuilder();
        // The service hands whole numbers on as Long and others as Double. A price of 10 and a
        // final price of 8.5 therefore give the lines 【原价】¥10 and 【券后价】¥8.5.
        text.append(data.get("title")).append("\n【原价】¥").append(data.get("price")).append("\n【券后价】¥").append(data.get("final_price"));
        if (ticked(R.id.show_shouyi_box)) {
            text.append("\n【预估收益】¥").append(data.get("commission"));
        }
        if (ticked(R.id.show_tkl_box)) {
            text.append("\n【淘口令】").append(data.get("tkl"));
        }
        if (ticked(R.id.show_path_box)) {
            text.append("\n【下载地址】").append(data.get("download_url"));
        }
        if (ticked(R.id.show_tjwa_box)) {
            text.append("\n【推荐理由】").append(data.get("recommend"));
        }
        return text.toString();
    }

    public void onCheckBoxCheckedChanged(CompoundButton box, boolean checked) {
        // The 淘口令 box toggles only its text view; the other three boxes toggle a whole layout.
        int visibility = checked ? View.VISIBLE : View.GONE;
        switch (box.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(visibility);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(visibility);
                break;
            case R.id.show_tkl_box:
                lingquan_txt.setVisibility(visibility);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(visibility);
                break;
        }
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(this, "复制成功");
    }

    public void cope_tkl() {
        // Copies the 淘口令 alone, whatever the boxes say.
        copy(String.valueOf(data.get("tkl")));
    }

    public void onFuzhiClick() {
        copy(shareText());
    }

    /**
     * Sends the share text to the app of that package with Android's share intent.
     */
    protected void sendTo(String pkg, String name) {
        // setPackage limits the intent to that one app. When the app is not installed,
        // startActivity throws ActivityNotFoundException, which is caught to show 未安装 and the app
        // name.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText()).setPackage(pkg);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showCenter(this, "未安装" + name);
        }
    }

    /**
     * Saves the chosen pictures under the app's pictures folder.
     */
    private void savePictures() {
        // Collects the chosen URLs in list order, on the main thread, before the worker starts;
        // with none chosen no thread starts.
        final ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            if (selected.get(i)) {
                chosen.add(pictures.get(i));
            }
        }
        if (chosen.isEmpty()) {
            ToastUtils.showCenter(this, "请选择图片");
            return;
        }
        final File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        new Thread(() -> {
            int saved = 0;
            for (int i = 0; i < chosen.size(); i++) {
                try (InputStream in = new URL(chosen.get(i)).openStream();
                     FileOutputStream out = new FileOutputStream(new File(dir, "share_" + data.get("id") + "_" + (i + 1) + ".png"))) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    saved++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final int count = saved;
            // Posted to the main thread because this runs on the worker.
            handler.post(() -> ToastUtils.showCenter(ShareActivity_2.this, "已保存" + count + "张图片"));
        }).start();
    }

    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.bc_layout:
                savePictures();
                break;
            case R.id.weinxin_layout:
            case R.id.pyq_layout:
                sendTo(WECHAT, "微信");
                break;
            case R.id.qq_layout:
            case R.id.qqkongjian_layout:
                sendTo(QQ, "QQ");
                break;
            case R.id.down_copy_wenan_layout:
                savePictures();
                // Saving runs on its own thread, so the text is copied at once and the saved-count
                // toast follows later. With no picture chosen, the text is still copied.
                copy(shareText());
                break;
        }
    }

    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_picture_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Glide.with(ShareActivity_2.this).load(pictures.get(position)).error(R.mipmap.logo)
                    .into((ImageView) holder.itemView.findViewById(R.id.share_picture));
            ((CheckBox) holder.itemView.findViewById(R.id.share_picture_box)).setChecked(selected.get(position));
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, because the one passed to onBindViewHolder
                // may no longer match after the list changes.
                int index = holder.getAdapterPosition();
                selected.set(index, !selected.get(index));
                // Flips the one picture and redraws every row, the count and the 全选 box.
                showSelection();
            });
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }
    }
}
