/*
 * Shows a fixed catalogue of product cards in a two-column vertical staggered grid. onCreateView
 * inflates the layout, and onViewCreated then sets up the RecyclerView's layout manager and
 * animator before initData fills the shared list, builds the adapter, adds a scroll listener and
 * attaches the adapter. The scroll listener logs when scrolling settles at either end of the list,
 * and it asks the layout manager to reassign columns on every scroll. onDestroyView swaps in a
 * fresh list so a rebuilt view starts empty.
 */
package com.solvirel.tehui.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solvirel.tehui.R;
import com.solvirel.tehui.bean.FullyStaggeredGridLayoutManager;
import com.solvirel.tehui.bean.RVAdapter;
import com.solvirel.tehui.bean.RVBean;
import com.solvirel.tehui.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Cleared in onDestroyView so the fragment holds no view references after its view is gone.
     */
    private FragmentHomeBinding binding;
    private static final String TAG = "DemoStaggerdRecyclerView";
    /**
     * Filled by initData and handed to the adapter; initData only appends, so without the reset in
     * onDestroyView a recreated view would show 28 items instead of 14.
     */
    private List<RVBean> rvBeanList = new ArrayList<>();
    /**
     * Null until onViewCreated; onScrolled dereferences it, which works because the listener is
     * added only after this is assigned.
     */
    private FullyStaggeredGridLayoutManager slm = null;
    private RVAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView rv = view.findViewById(R.id.rv);
        //可以通过构造传指定展示的列数
        slm = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(slm);

        ((SimpleItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Together with disabling change animations above, a zero change duration makes
        // item-changed updates rebind in place instead of cross-fading between old and new
        // holders.
        rv.getItemAnimator().setChangeDuration(0);

        //该方法能提升界面的性能
        rv.setHasFixedSize(true);

        // Runs after the layout manager is set, so the adapter attached inside initData is laid
        // out as a staggered grid from the first pass.
        initData(rv);
    }

    /**
     * Appends 14 hard-coded entries, then creates the adapter over the filled list, registers the
     * scroll listener and only then attaches the adapter.
     */
    private void initData(final RecyclerView rv) {
        Log.i("lajeoirjgaerg","oajeraejig");
        System.out.print("joaijeroig");
        // Arguments are passed as image URL, title, price text and a label; prices stay strings
        // and are never parsed here.
        rvBeanList.add(new RVBean("https://img12.360buyimg.com/n7/jfs/t1/224844/7/10805/109117/65bb3cdbFaae5ea49/9c677220a74db28f.jpg", "STANLEY保温杯", "288", "京东"));
        rvBeanList.add(new RVBean("https://img13.360buyimg.com/jdcms/s460x460_jfs/t1/231847/29/12916/88285/65bb413fF3eac77f4/804717eee433196d.jpg", "MelGeek mojo68机械键盘客制透明三模蓝牙2.4G热插拔Gasket可换键帽RGB平板电脑 G茶轴pro(ABS双色注塑)", "1329.00", "京东"));
        rvBeanList.add(new RVBean("https://img10.360buyimg.com/n1/s450x450_jfs/t1/99087/21/46363/277652/65ba6a09F301748f6/c6c95c581259d4bc.jpg", "雷蛇（Razer） 炼狱蝰蛇V2X 无线鼠标 宏游戏蓝牙 人体工程学设计约615小时续航 蝰蛇V2X(约615小时续航)", "269.00", "京东"));
        rvBeanList.add(new RVBean("https://img12.360buyimg.com/n7/jfs/t1/120444/24/36076/75439/65717e04F68b8497a/72eb03d5b46b7acd.jpg", "始祖鸟（ARC’TERYX）SENTINEL ONE GORE-TEX 防水 女子 滑雪夹克 Orca/虎鲸色 XS", "26609.00", "京东"));
        rvBeanList.add(new RVBean("https://img13.360buyimg.com/jdcms/s460x460_jfs/t1/240793/21/1407/152981/658d45ffFe9598fcc/1e3ad8e826095a10.jpg", "ZIWI滋益巅峰新西兰进口主食罐头全猫幼猫成猫猫粮湿粮罐头85g/罐 10罐（牛3+鸡3+羊3+马羊1）", "314.00", "京东"));
        rvBeanList.add(new RVBean("https://img12.360buyimg.com/jdcms/s460x460_jfs/t1/136951/23/41337/86969/65ba6b62Fc7a5c322/703ea11b044c6c1e.jpg", "赛睿(SteelSeries)加厚版鼠标垫 QcK Heavy Large 450*400*6mm 游戏电竞鼠标垫 大垫 电脑桌垫", "179.00", "京东"));
        rvBeanList.add(new RVBean("https://img13.360buyimg.com/n1/s450x450_jfs/t1/98895/28/46538/116501/65bf001fFde0f04a4/df8c07d32ce0a52d.jpg", "小米（MI）手环8 150种运动模式 血氧心率睡眠监测 支持龙年表盘 小米手环 智能手环 运动手环 亮黑色", "199.00", "京东"));
        rvBeanList.add(new RVBean("https://img14.360buyimg.com/jdcms/s460x460_jfs/t1/248103/32/4333/57610/65c1f445Fa43e5bf2/eb125a83c6447512.jpg", "H&M男装卫衣冬季保暖加绒舒适简约纯色柔软连帽长袖上衣0970819 黑色", "111.30", "京东"));
        rvBeanList.add(new RVBean("https://img11.360buyimg.com/jdcms/s460x460_jfs/t1/180054/21/41430/62271/65435f83Fa23b03f7/8adcf4f893a94ee1.jpg", "海尔（Haier）501L冰箱零嵌式法式多门四开门白巧系列 全空间保鲜干湿分储EPP净味除菌一级变频风冷无霜智能冰箱 501L云影白+全空间保鲜+零距离嵌入+EPP超净", "7999.00", "京东"));
        rvBeanList.add(new RVBean("https://img11.360buyimg.com/n1/s450x450_jfs/t1/159254/2/30503/26274/632ad61cE88564964/e2a82e13910fe903.jpg", "鹿为 显示器增高架多功能笔记本电脑支架桌面台式显示屏托高底座usb3.0s可升降+无线充电带抽屉增高架 ZGL121", "458.00", "京东"));
        rvBeanList.add(new RVBean("https://img20.360buyimg.com/babel/s460x460_jfs/t1/181853/27/35187/93720/64ad245eF03ea75cf/ff259942c5054fbf.jpg", "知 熊猫玩偶毛绒玩具仿真花花幼崽公仔娃娃女孩生日礼物", "38.00", "京东"));
        rvBeanList.add(new RVBean("https://img13.360buyimg.com/n1/jfs/t1/221144/16/24925/136225/643a342aF50f6b2eb/447f0e41e63d2edb.jpg", "波奇多 猫包外出便携包太空舱透气双肩包猫书包大容量猫咪外带宠物用品", "66.80", "京东"));
        rvBeanList.add(new RVBean("https://img14.360buyimg.com/babel/s460x460_jfs/t1/68961/24/26837/38061/6433acacF96429242/b1fec22928f99019.jpg", "5TH WHEEL五轮出行新国标智能电动自行车男女通用可折叠30KM长续航电动车电助力车D1 曜金黑", "3329.00", "京东"));
        rvBeanList.add(new RVBean("https://img14.360buyimg.com/jdcms/s460x460_jfs/t1/103503/11/45356/193989/65cb1552F722c971e/a090d71049fc998e.jpg", "七彩虹（Colorful）iGame赛博时代RGB灯光显卡支架", "89.00", "京东"));
        // Created only after every entry is added, so the adapter sees all 14 items on first bind.
        adapter = new RVAdapter(getContext(), rvBeanList);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the bottom is reached; checking
                // SCROLL_STATE_IDLE makes this fire once when a fling settles rather than on every
                // frame.
                if (recyclerView.canScrollVertically(1) == false
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // TODO: 上拉拉不动时触发加载新数据
                    Log.i(TAG, "上拉拉不动时触发加载新数据");
                }

                // Direction -1 tests the top edge; if all items fit on screen, both this and the
                // bottom check pass and both messages are logged.
                if (recyclerView.canScrollVertically(-1) == false
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // TODO: 下拉拉不动时触发加载新数据
                    Log.i(TAG, "下拉拉不动时触发加载新数据");

                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called for every scroll delta, so the layout manager recomputes column placement
                // as items of differing heights come into view.
                slm.invalidateSpanAssignments(); //滚动时重新分配各项所在的列
            }
        });
        // Attached after the listener so the first scroll events are already observed.
        rv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // A new list rather than clear(), so an adapter still holding the old list is not emptied
        // under it.
        rvBeanList = new ArrayList<>();

    }
}
