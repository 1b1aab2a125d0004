package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Every screen's fragment: the shared title bar in mView, and the ButterKnife binding dropped with
 * the view.
 */
public class BaseFragment extends Fragment implements Lifeful {
    public View mView;
    public Unbinder unbinder;

    /**
     * Fills the shared title bar in mView; its back closes the hosting activity.
     */
    public void setTitleName(String name) {
        TextView title = mView.findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
        View back = mView.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(v -> getActivity().finish());
        }
    }

    @Override
    public boolean isAlive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
