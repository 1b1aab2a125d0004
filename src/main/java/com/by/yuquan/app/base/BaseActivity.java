package com.by.yuquan.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Every screen's activity: the shared title bar, and the ButterKnife binding dropped on destroy.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {
    public Unbinder unbinder;

    /**
     * Fills the shared title bar; its back closes the screen.
     */
    public void setTitleName(String name) {
        TextView title = findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
