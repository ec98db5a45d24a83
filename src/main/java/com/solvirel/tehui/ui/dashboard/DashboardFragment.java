/*
 * Shows RVBean entries in a two-column staggered grid. onCreateView inflates fragment_dashboard.
 * onViewCreated then finds the dc_rv RecyclerView, gives it a vertical
 * FullyStaggeredGridLayoutManager with two spans, turns off change animations and calls initData.
 * initData fills a fixed list of nine entries, adds a scroll listener and attaches a DCRVAdapter.
 * The listener logs when scrolling stops at either end and has the layout manager reassign spans
 * on every scroll.
 */
package com.solvirel.tehui.ui.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solvirel.tehui.R;
import com.solvirel.tehui.bean.DCRVAdapter;
import com.solvirel.tehui.bean.FullyStaggeredGridLayoutManager;
import com.solvirel.tehui.bean.RVBean;
import com.solvirel.tehui.databinding.FragmentDashboardBinding;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment {
    /**
     * Tag used for the scroll listener's log messages.
     */
    private static final String TAG = "DemoStaggerdRecyclerView";

    private FragmentDashboardBinding binding;
    private DCRVAdapter adapter;

    /**
     * Set in onViewCreated before the scroll listener is added, and read by that listener on every
     * scroll.
     */
    private FullyStaggeredGridLayoutManager slm = null;
    /**
     * Filled by initData and replaced with an empty list in onDestroyView.
     */
    private List<RVBean> rvBeanList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the same instance is
        // returned after a configuration change.
        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);
      // attachToRoot is false because the fragment manager adds the returned view to container
      // itself.
      return inflater.inflate(R.layout.fragment_dashboard,container,false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.dc_rv);
        // Two spans in vertical orientation give two columns that scroll from top to bottom.
        slm = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager. VERTICAL);
        recyclerView.setLayoutManager(slm);
        // 关闭Item变更动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // 变更动画的时间设为零
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full layout of its bounds.
        recyclerView.setHasFixedSize(true);

        // 初始化数据，原始数据
        initData(recyclerView);
    }

    /**
     * Each RVBean is built in the order image url, description text, price, platform, as the
     * comments inside list them.
     */
    private void initData(RecyclerView recyclerView) {
        Log.i("lajeoirjgaerg","oajeraejig");
        System.out.print("joaijeroig");
        //bean.圖片
        //bean.文字描述
        //bean.價格
        //bean.平台
        rvBeanList.add(new RVBean("https://img13.360buyimg.com/img/s260x260_jfs/t1/113559/33/10821/133124/5ef077bcE632b4bee/addbada8d95c25c1.jpg!cc_130x130","满200减30","288","京东"));
        rvBeanList.add(new RVBean("https://img20.360buyimg.com/img/s260x260_jfs/t1/225880/11/11826/44283/65a50f92F9f937828/6fe5198bc631f6e7.jpg!cc_130x130","最高24期免息","1329.00","京东"));
        rvBeanList.add(new RVBean("https://img14.360buyimg.com/img/s260x260_jfs/t1/219477/6/30008/31206/646f0652F11914e42/3f28f37659d2b887.jpg!cc_130x130","9.9元抢年货","269.00","京东"));
        rvBeanList.add(new RVBean("https://img11.360buyimg.com/img/s260x260_jfs/t1/240708/7/2347/54581/65bf19e4F173ed795/1ff4251244954765.jpg!cc_130x130","限时送800","26609.00","京东"));
        rvBeanList.add(new RVBean("https://img20.360buyimg.com/img/s260x260_jfs/t1/228126/32/2545/110847/654b4277Fa1b41200/de1f4e0a63c1e2d1.jpg!cc_130x130","开卡享全年鸡蛋","314.00","京东"));
        rvBeanList.add(new RVBean("https://img30.360buyimg.com/img/s260x260_jfs/t19216/11/960517274/507648/91aeac7e/5ab457bbN418971dc.jpg!cc_130x130","真五折限量抢","179.00","京东"));
        rvBeanList.add(new RVBean("https://img11.360buyimg.com/img/s260x260_jfs/t1/230290/32/744/114501/6538755fF9356871b/5dfa55b75fa7c7f2.jpg!cc_130x130","春节也送货","199.00","京东"));
        rvBeanList.add(new RVBean("https://img20.360buyimg.com/img/s260x260_jfs/t1/99924/9/34281/69610/642e4580F5d63fb37/87deb804be6db485.jpg!cc_130x130","品质保养五折起","111.30","京东"));
        rvBeanList.add(new RVBean("https://img14.360buyimg.com/img/s260x260_jfs/t1/109905/31/23908/168876/620dbe2aE2d90a930/4c87981cbc790d27.jpg!cc_130x130","爆款9.9元抢","7999.00","京东"));



        // The adapter receives the list only after all nine entries have been added.
        adapter = new DCRVAdapter(getContext(),rvBeanList);

        /**
         * 监听上拉或下拉到底的情况
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) returning false means the list is at the bottom; checking
                // for SCROLL_STATE_IDLE logs once when scrolling settles instead of on every
                // frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 上拉不能动时
                    Log.i(TAG, "上拉拉不动时触发加载新数据");
                }
                // A list shorter than the screen passes both checks, so both messages are logged.
                if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 下拉不能动时
                    Log.i(TAG, "下拉拉不动时触发加载新数据");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clears the cached span of each item so the staggered grid can move items to
                // close gaps; this runs on every scroll callback.
                slm.invalidateSpanAssignments();

            }
        });

        // Attached last, after the layout manager, the animator settings and the listener are all
        // in place.
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // A new empty list keeps a later onViewCreated from adding nine more entries to the old
        // ones.
        rvBeanList = new ArrayList<>();
    }
}
