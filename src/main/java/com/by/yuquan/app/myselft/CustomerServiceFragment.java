/*
 * Shows customer-service contact details. After the view exists, it requests them from
 * MySelfService, hands the response's "data" map to a main-thread Handler, and writes the service
 * hours and contact id into two labels. The copy and go-add taps put the contact id on the
 * clipboard and launch another app's launcher activity; close and go-add also hide the rlPartA
 * panel. initHandler must run before initData, because the success callback sends to handler.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    private Handler handler;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflation and binding happen here; setup waits for onViewCreated, when the bound
        // views exist.
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }

    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        if (!ClickUtils.isFastClick())
            return;
        copyAndGoWx();

    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // Not gated by isFastClick, since repeated hiding has no further effect.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick())
            return;
        // Copies first, then hides the panel; if startActivity throws, the panel stays visible.
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);
    }

    private void copyAndGoWx() {
        // getActivity() must be non-null, so this may run only while the fragment is attached.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the label shows at that moment; before the request returns, that is the
        // layout's own text.
        ClipData clip = ClipData.newPlainText("text", service_weixin.getText().toString());
        clipboard.setPrimaryClip(clip);

        Intent intent = new Intent();
        // Uses an explicit launcher component in a new task; startActivity throws
        // ActivityNotFoundException when that package is not installed.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 0 is the only code sent, by initData's success path; any other what is ignored.
                switch (msg.what) {
                    case 0:

                        // msg.obj is the response's "data" value, cast to a raw HashMap; a non-map
                        // value would throw ClassCastException on the main thread.
                        HashMap data = (HashMap) msg.obj;

                        // Adding "" turns a missing key into the text "null", so with no openday
                        // and opentime "9-18" the label reads "服务时间：null 9-18".
                        String openday = data.get("openday") + "";
                        String opentime = data.get("opentime") + "";
                        String wechat = data.get("wechat") + "";

                        service_time.setText("服务时间：" + openday + " " + opentime);
                        service_weixin.setText(wechat);
                        break;
                }
                return false;

            }
        });
    }

    private void initData() {
        // The OnLoadListener is wrapped in OnLoadLifefulListener together with this fragment.
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                // A response without "data", or a failure, leaves both labels unchanged.
                if (data.get("data") != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = data.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap data) {

            }
        }, this));
    }

}
