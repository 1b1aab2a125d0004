/*
 * Shows a Fragment subclass as a full screen. open puts the fragment's class name and argument
 * bundle in the intent, and onCreate instantiates that class by name into R.id.fragment_container.
 */
package com.by.yuquan.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.base.BaseActivity;

/**
 * Hosts a fragment that has no activity of its own: its class and arguments come in the intent.
 */
public class FragmentHostActivity extends BaseActivity {
    public static final String FRAGMENT = "fragment";
    public static final String ARGS = "args";

    public static void open(Context context, Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        // The class travels by name, so Fragment.instantiate needs a public no-argument
        // constructor on it.
        intent.putExtra(FRAGMENT, fragment.getName());
        intent.putExtra(ARGS, args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmenthost_layout);
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT), getIntent().getBundleExtra(ARGS));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
