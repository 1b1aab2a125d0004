/*
 * Hosts the fan list screen: a header with avatar and fan count, a tab strip, and a ViewPager
 * holding two ExclusiveTeamFansFragment pages told apart by their "tab" argument. After the views
 * are bound, initView wires the back button, turns the search box into a tap target and registers
 * with EventBus; initViewPager then builds the pages. Header and tab counts arrive later as
 * EventBus Message events on the main thread. Those events also store the referrer id that the
 * view-inviter button turns into a MyFanDetailActivity launch.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的粉丝
 */
public class MyFansListFragment extends BaseFragment {


    @BindView(R.id.tv_myFansNum)
    TextView tvMyFansNum;
    @BindView(R.id.tv_lookInviter)
    TextView tvLookInviter;
    @BindView(R.id.riv_userImg)
    RoundImageView rivUserImg;
    @BindView(R.id.titleBar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.stl_tabLayout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.search_edit)
    EditText searchEdit;


    public boolean isFansFirst = true;//判断是否是第一次进"我的粉丝"页面，true：第一次
    /**
     * The index in this list matches the tab index used by getTitleView in onBindDataEvent: 0 is
     * the "self" page and 1 is the "team" page.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();

    /**
     * Stays "" until an event with code 70 arrives; until then a view-inviter tap fails to parse
     * and does nothing.
     */
    private String referrer = "";//推荐人id，为了查看推荐人跳转使用
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_fanslist, null);

        // Bound here so the fields are set before onViewCreated calls initView and initViewPager.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        initView();

        initViewPager();

    }


    private void initView() {
        //返回
        titleBarBack.setOnClickListener((View v) -> {
            getActivity().finish();
        });

        searchEdit.setHint("输入手机号搜索");//设置文本框内容
        // Not focusable, so a tap opens SearchFansActivity through onViewClicked instead of
        // showing a keyboard.
        searchEdit.setFocusable(false);//不让弹出虚拟键盘
        searchEdit.setLongClickable(false);//不让长按


        // Paired with unregister in onDestroy; events posted before this call are not delivered to
        // this fragment.
        EventBus.getDefault().register(this);//注册EventBus
    }

    private void initViewPager() {
        // Replaces the lists created at field initialization.
        fragmentList = new ArrayList<BaseFragment>();
        list_Title = new ArrayList<String>();

        list_Title.add("专属粉丝");
        list_Title.add("团队粉丝");


        ExclusiveTeamFansFragment exclusiveTeamFansFragment = new ExclusiveTeamFansFragment();
        Bundle bundle = new Bundle();
        // The "tab" value is the only difference between the two page instances.
        bundle.putString("tab", "self");
        exclusiveTeamFansFragment.setArguments(bundle);
        fragmentList.add(exclusiveTeamFansFragment);

        ExclusiveTeamFansFragment teamFansFragment = new ExclusiveTeamFansFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("tab", "team");
        teamFansFragment.setArguments(bundle2);
        fragmentList.add(teamFansFragment);

        vpViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, list_Title));
        stlTabLayout.setViewPager(vpViewPager);

    }

    @OnClick({R.id.tv_lookInviter, R.id.search_edit, R.id.rl_search,R.id.riv_userImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search://搜索
            case R.id.search_edit://搜索
                // The search box and its container share one action.
                if (!ClickUtils.isFastClick()) return;
                startActivity(new Intent(getContext(), SearchFansActivity.class));
                break;
            case R.id.tv_lookInviter://查看邀请人
                if (!ClickUtils.isFastClick()) return;
                // "0" means there is no inviter and only shows a toast; any other value must parse
                // as an int.
                if ("0".equals(referrer)) {
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Example: referrer "1234" parses to 1234 and opens MyFanDetailActivity with uid
                // 1234, while "" or "null" makes Integer.valueOf throw and the tap is ignored.
                int uid = 0;
                try {
                    uid = Integer.valueOf(referrer);
                }catch (Exception e){
                    return;
                }
                Intent intent= new Intent(getContext(), MyFanDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("uid",uid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * ThreadMode.MAIN lets this method write to views directly. It receives every posted
     * android.os.Message, and codes other than 70, 84 and 85 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindDataEvent(Message message) {
        HashMap<String, Object> map = null;
        switch (message.what) {
            case 70://更新头部信息
                try {
                    // Code 70 expects message.obj to be a map holding "userInfo", "team1Count" and
                    // "team3Count". A wrong type or a missing userInfo is caught and printed,
                    // possibly after referrer and the avatar were already updated.
                    map = (HashMap<String, Object>) message.obj;

                    HashMap<String, Object> userInfo = (HashMap) map.get("userInfo");

                    String avatarUrl = String.valueOf(userInfo.get("avatar"));
                    referrer = String.valueOf(userInfo.get("referrer"));//推荐人id

                    //头像
                    Glide.with(getContext())
                            .load(avatarUrl)
                            .fallback(R.mipmap.logo)
                            .error(R.mipmap.logo)
                            .override(200, 200)
                            .thumbnail(0.1f)
                            .into(rivUserImg);


                    String team1Count = String.valueOf(map.get("team1Count"));
                    String team3Count = String.valueOf(map.get("team3Count"));

                    // team1Count feeds both the header count and the first tab title; a missing
                    // key shows as "null".
                    tvMyFansNum.setText(team1Count);
                    stlTabLayout.getTitleView(0).setText("专属粉丝（" + team1Count + "）");
                    stlTabLayout.getTitleView(1).setText("团队粉丝（" + team3Count + "）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 84://更新专属粉丝数
                try {
                    map = (HashMap<String, Object>) message.obj;
                    // Codes 84 and 85 update only their own tab title and skip a missing count
                    // instead of writing "null"; the header count is left unchanged.
                    if (map.get("team1Count") != null) {
                        String count = String.valueOf(map.get("team1Count"));

                        stlTabLayout.getTitleView(0).setText("专属粉丝（" + count + "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 85://更新团队粉丝数
                try {
                    map = (HashMap<String, Object>) message.obj;
                    if (map.get("team3Count") != null) {
                        String count = String.valueOf(map.get("team3Count"));

                        stlTabLayout.getTitleView(1).setText("团队粉丝（" + count + "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register call in initView so EventBus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



}
