/*
 * Shows a bar of four sort controls for the fan search and reports each choice through one
 * callback, onsortClickLister.onclick(type, val), when a listener is set. Two of the controls open
 * dropdown popups, which exist only after setSortAll or setSortLevels has run. The other two
 * controls toggle between two arrow states, and that state is stored in their layout tags. The
 * setters need an attached activity and must run after onCreateView has bound the views, because
 * the popups' dismiss handlers touch the bound image views.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {

	@BindView(R.id.search_result_zh_img)
	ImageView search_result_zh_img;

	@BindView(R.id.yongjin_1)
	ImageView yongjin_1;
	@BindView(R.id.yongjin_2)
	ImageView yongjin_2;
	@BindView(R.id.xiaoliang_1)
	ImageView xiaoliang_1;
	@BindView(R.id.xiaoliang_2)
	ImageView xiaoliang_2;
	@BindView(R.id.yhdj_1)
	ImageView yhdj_1;
	@BindView(R.id.search_result_zh_text)
	TextView search_result_zh_text;
	@BindView(R.id.search_result_yjbl_txt)
	TextView search_result_yjbl_txt;
	@BindView(R.id.search_result_ddsl_txt)
	TextView search_result_ddsl_txt;
	@BindView(R.id.search_result_yhdj_txt)
	TextView search_result_yhdj_txt;

	@BindView(R.id.search_result_zh_layout)
	LinearLayout search_result_zh_layout;
	@BindView(R.id.sort_layout)
	LinearLayout sort_layout;

	@BindView(R.id.search_result_zongzhuan_layout)
	LinearLayout search_result_zongzhuan_layout;
	@BindView(R.id.search_result_ddsl_layout)
	LinearLayout search_result_ddsl_layout;

	@BindView(R.id.search_result_yhdj_layout)
	LinearLayout search_result_yhdj_layout;
	
	private AutoPopupCheckboxView zonghe_MiddlePopup;
	private AutoPopupCheckboxView dengji_MiddlePopup;

	/**
	 * setSortAll replaces this list, and the popup is built from the list passed in, not from this
	 * default.
	 */
	LinkedList<SortModel> sortAll = new LinkedList<>(); //综合排序
	LinkedList<SortModel> sortLevels = new LinkedList<>(); // 等级

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the root's own layout params are not
		// resolved against a container. mView and unbinder come from BaseFragment.
		mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
		unbinder = ButterKnife.bind(this, mView);
		return mView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}


	/**
	 * 综合排序
	 */
	public void setSortAll(LinkedList<SortModel> sortAll) {
		this.sortAll = sortAll;
		// The popup is sized to the full display in pixels, measured when this method is called.
		// getActivity() must be non-null, so calling this before attach throws.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels, sortAll);
		zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs on every dismissal, including the one in the click handler below, and
				// replaces the down arrow that onSortClick set before showing the popup.
				search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
			}
		});
		zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
			@Override
			public void click(int which) {
				// Type 1 marks the setSortAll popup, and which is the chosen entry's index. Here
				// the listener runs before dismiss, whereas the setSortLevels popup dismisses
				// first.
				if (onsortClickLister != null){
					onsortClickLister.onclick(1, which);
				}
				zonghe_MiddlePopup.dismiss();
			}
		});
	}

	/**
	 * 等级排序
	 */
	public void setSortLevels(LinkedList<SortModel> sortLevels) {
		this.sortLevels = sortLevels;

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels, sortLevels);
		dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
			}
		});
		dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
			@Override
			public void click(int which) {
				// Dismissing first means the dismiss handler has already restored yhdj_1 by the
				// time type 4 reaches the listener.
				dengji_MiddlePopup.dismiss();
				if (onsortClickLister != null){
					onsortClickLister.onclick(4, which);
				}
			}
		});
	}

	@OnClick({R.id.search_result_yhdj_layout,R.id.search_result_ddsl_layout,
			R.id.search_result_zongzhuan_layout,R.id.search_result_zh_layout})
	public void onSortClick(View view){

		switch (view.getId()){

			case R.id.search_result_zh_layout:
				// Nothing happens until setSortAll has created the popup. isSwitch is the popup's
				// own gate, and a popup that is already showing is not shown again.
				if (zonghe_MiddlePopup != null){
					if (!zonghe_MiddlePopup.isShowing() && zonghe_MiddlePopup.isSwitch()){
						search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
						zonghe_MiddlePopup.show(sort_layout);
					}
				}
				break;

			case R.id.search_result_zongzhuan_layout:
				// The tag holds this column's last direction, and an unset tag counts the same as
				// "0". The first tap sets "1" and reports (2, 1); the second sets "0" and reports
				// (2, 2); the third reports (2, 1) again. Choosing the other column does not reset
				// this tag, so returning to this column continues from its last state.
				if ("1".equals(search_result_zongzhuan_layout.getTag())) {
					search_result_zongzhuan_layout.setTag("0");
					yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
					yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
					if (onsortClickLister != null){
						onsortClickLister.onclick(2, 2);
					}
				}else {
					yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
					yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
					search_result_zongzhuan_layout.setTag("1");
					if (onsortClickLister != null){
						onsortClickLister.onclick(2, 1);
					}
				}
				// Whichever direction was chosen, this label turns red, the search_result_ddsl
				// column's label is dimmed and its arrows turn gray, so only one column shows an
				// active arrow.
				search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
				search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
				xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
				xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
				break;

			case R.id.search_result_ddsl_layout:

				// The same toggle as above with the values 3 and 4: the first tap reports (3, 3)
				// and the next reports (3, 4).
				if ("1".equals(search_result_ddsl_layout.getTag())) {
					search_result_ddsl_layout.setTag("0");
					xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
					xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);

					if (onsortClickLister != null){
						onsortClickLister.onclick(3, 4);
					}
				}else {
					search_result_ddsl_layout.setTag("1");
					xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
					xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
					if (onsortClickLister != null){
						onsortClickLister.onclick(3, 3);
					}
				}

				yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
				yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
				search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
				search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));

				break;
			case R.id.search_result_yhdj_layout:
				if (dengji_MiddlePopup != null){
					if (!dengji_MiddlePopup.isShowing() && dengji_MiddlePopup.isSwitch()){
						search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
						yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
						dengji_MiddlePopup.show(sort_layout);
					}
				}
				break;
		}
	}

	//定义回调接口
	public interface OnsortClickLister{
		/**
		 * type identifies the control: 1 for the setSortAll popup, 2 and 3 for the two toggle
		 * columns, and 4 for the setSortLevels popup. val is the popup entry index for types 1 and
		 * 4, and the toggle state for type 2 (1 or 2) and type 3 (3 or 4).
		 */
		void onclick(int type, int val);	// 回调函数
	}

	/**
	 * May stay null; each report is then skipped, and only the icons and colors change.
	 */
	private OnsortClickLister onsortClickLister;
	public void setOnsortClickLister(OnsortClickLister onsortClickLister){
		this.onsortClickLister = onsortClickLister;
	}
}
