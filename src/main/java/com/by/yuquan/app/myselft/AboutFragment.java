/*
 * Shows the about screen: the installed version name, an update check whose result arrives through
 * a Handler and rewrites the update label, and taps that open agreement screens or a version
 * dialog. The update label also serves as state, because a tap on the update button starts an
 * update only when the check has set the NEWER text. Each @OnClick tap goes ahead only when
 * ClickUtils.isFastClick() returns true.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;

    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;

    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;

    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container.
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        // Binding has to come before initView, which dereferences version and rl_version; those
        // fields stay null until ButterKnife fills them. The returned Unbinder goes into the field
        // inherited from BaseFragment.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        // If initHandler threw, handler would stay null and the update check below would receive
        // null.
        try {
            initHandler();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Runs after initHandler so the check posts to a live handler; false is passed here, while
        // the tap handler passes true with a null handler.
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);

        return mView;
    }

    /**
     * The callback only rewrites the update label: NEWER means a newer version, NONE means none,
     * and any other code leaves the label unchanged.
     */
    private void initHandler() throws Exception{
        // With no Looper argument, the Handler attaches to the calling thread's looper, which is
        // the main thread in onCreateView, so the callback may touch views.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                // Swallowing exceptions covers a result that arrives after unbind has set
                // isupdate_app_txt to null, which would otherwise be a NullPointerException.
                try {
                    switch (msg.what) {
                        case UpdateAppUtil.NEWER:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case UpdateAppUtil.NONE:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }
                }catch (Exception e){

                }
                // Returning false lets Handler fall through to its own handleMessage, which the
                // plain Handler leaves empty.
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");

        version.setText(AppUtils.getVerName(getContext()));
        // This listener is set directly, so it has neither the ButterKnife debounce nor the
        // isFastClick gate.
        rl_version.setOnClickListener(v -> {

            // Html.fromHtml turns the <br/> into a line break, and adding "" converts the Spanned
            // to a String, so the dialog gets plain two-line text with the app version name and
            // the interface version.
            CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog, Html.fromHtml("App版本："+AppUtils.getVerName(getContext())+"<br/>接口版本："+AppUtils.getAppVersion()) + "", new CommomDialog.OnCloseListener() {

                @Override
                public void onChoiceClick(Dialog dialog, boolean confirm) {
                    // Either choice only dismisses; confirm is ignored.
                    dialog.dismiss();
                }
            }).setTitle("");
            commomDialog.isShowCancel(View.GONE);
            commomDialog.show();

        });
    }

    /**
     * The three agreement taps differ only in the "type" extra passed to AboutAgreementActivity:
     * "3" here, "2" for userxieyi, "1" for yinsizhengce.
     */
    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        if (!ClickUtils.isFastClick())
            return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick())
            return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick())
            return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @OnClick(R.id.updateApp)
    public void updateApp() {
        if (!ClickUtils.isFastClick())
            return;
        // Compares against the exact text set for NEWER, so changing that string in the handler
        // silently disables this button.
        if ("发现新版本".equals(isupdate_app_txt.getText()+"")){
            // Passes true with no handler, so this call never updates the label.
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }


}
