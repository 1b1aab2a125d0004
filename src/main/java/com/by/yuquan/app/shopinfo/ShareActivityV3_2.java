/*
 * Extends the share screen with the 发单 row, whose three auto-send entries all send the share text
 * to WeChat; every other click is left to ShareActivity_2.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * ShareActivity_2 with the 发单 row: its three auto-send entries send the share text to WeChat.
 */
public class ShareActivityV3_2 extends ShareActivity_2 {
    LinearLayout share_layout;
    ImageView qq_kongjian_img;
    TextView qq_kongjian_txt;
    LinearLayout fadan_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which hides the row at R.id.fadan_layout.
        fadan_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.auto_send_paidui_layout:
            case R.id.auto_send_chadui_layout:
            case R.id.auto_send_pyq_layout:
                sendTo(WECHAT, "微信");
                break;
            // Any other id keeps the parent's handling.
            default:
                super.shareLayoutClick(view);
        }
    }
}
