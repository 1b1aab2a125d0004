package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ImageUtils;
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

    /**
     * The empty-list image and text that the server's app settings name, else the defaults.
     */
    protected void showNodata(ImageView logo, TextView text) {
        logo.setImageDrawable(ImageUtils.getNodata_img(getContext(), R.mipmap.no_msg_bg));
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            text.setText(AppApplication.NODATA_TEXT);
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
