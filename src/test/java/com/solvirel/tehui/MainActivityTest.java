/*
 * Drives the real MainActivity under Robolectric, switching tabs through the bottom bar. It idles
 * the main looper after every step so that fragment changes, layout passes and scroll animations
 * finish before anything is asserted. The helpers open a tab and return its grid, or check one
 * row's texts and its Glide image request. The tests cover the start screen, the item counts on
 * both tabs and after coming back to a tab, appending offers through DCRVAdapter.refreshDatas, the
 * click that starts MyWebviewActivity, and the log lines written when a grid is scrolled past
 * either end.
 */
package com.solvirel.tehui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvirel.tehui.bean.DCRVAdapter;
import com.solvirel.tehui.bean.RVBean;
import com.solvirel.tehui.ui.mywebview.MyWebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The app's jobs, each through the running MainActivity as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private BottomNavigationView navView;

    @Before
    public void start() {
        // setup takes the activity through create, start, resume and visible, and the idle below
        // then runs whatever is still queued on the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        navView = activity.findViewById(R.id.nav_view);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Selects a tab the way a tap would, waits for the switch to finish, and only then looks up
     * the grid by id in the activity.
     */
    private RecyclerView open(int tab, int grid) {
        navView.setSelectedItemId(tab);
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(grid);
    }

    private static void assertRow(RecyclerView grid, int position, String text, String price) {
        // findViewByPosition returns only laid-out children, so a row far down the grid would be
        // null without scrolling to it first.
        grid.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        View row = grid.getLayoutManager().findViewByPosition(position);
        assertEquals(text, ((TextView) row.findViewById(R.id.rvTextView)).getText().toString());
        assertEquals(price, ((TextView) row.findViewById(R.id.priceTextView)).getText().toString());
        assertEquals("京东", ((TextView) row.findViewById(R.id.platformTextView)).getText().toString());
        // Glide keeps the row image's request on the view.
        assertNotNull(row.findViewById(R.id.rvImageView).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void startsWithTheBottomBarOnHome() {
        assertEquals(2, navView.getMenu().size());
        assertEquals("Home", navView.getMenu().getItem(0).getTitle().toString());
        assertEquals("Dashboard", navView.getMenu().getItem(1).getTitle().toString());
        assertEquals(R.id.navigation_home, navView.getSelectedItemId());
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void homeShowsItsFourteenProducts() {
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(14, rv.getAdapter().getItemCount());
        // Position 13 is the last of the fourteen rows, so it exists only after assertRow scrolls
        // to it.
        assertRow(rv, 13, "七彩虹（Colorful）iGame赛博时代RGB灯光显卡支架", "89.00");
    }

    @Test
    public void dashboardShowsItsNineOffers() {
        RecyclerView dcRv = open(R.id.navigation_dashboard, R.id.dc_rv);
        assertEquals(9, dcRv.getAdapter().getItemCount());
        assertRow(dcRv, 1, "最高24期免息", "1329.00");
    }

    @Test
    public void leavingATabAndComingBackShowsItsItemsOnce() {
        // Each count is read after a fresh open, so if items were added again when a fragment is
        // recreated, the counts would read 18 or 28 instead of 9 and 14.
        assertEquals(9, open(R.id.navigation_dashboard, R.id.dc_rv).getAdapter().getItemCount());
        assertEquals(14, open(R.id.navigation_home, R.id.rv).getAdapter().getItemCount());
        assertEquals(9, open(R.id.navigation_dashboard, R.id.dc_rv).getAdapter().getItemCount());
    }

    @Test
    public void refreshDatasAppendsOnlyNewOffers() {
        RecyclerView dcRv = open(R.id.navigation_dashboard, R.id.dc_rv);
        DCRVAdapter adapter = (DCRVAdapter) dcRv.getAdapter();
        // Carries the same four values as an offer the grid already shows, so it is expected to
        // add nothing.
        RVBean shown = new RVBean("https://img13.360buyimg.com/img/s260x260_jfs/t1/113559/33/10821/133124/5ef077bcE632b4bee/addbada8d95c25c1.jpg!cc_130x130", "满200减30", "288", "京东");
        // This bean and the third one in the list are equal but separate objects, so only one of
        // the two may be added.
        RVBean fresh = new RVBean("file:///none.jpg", "新品", "1.00", "京东");
        // The observer fills this with the start and the count of the last insertion.
        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        adapter.refreshDatas(Arrays.asList(shown, fresh, new RVBean("file:///none.jpg", "新品", "1.00", "京东")));
        assertEquals(10, adapter.getItemCount());
        // Nine offers were already shown, so the one new bean arrives as a single insertion at
        // position 9.
        assertArrayEquals(new int[] {9, 1}, inserted);
        // An empty list and then a null list must each add nothing and must not throw.
        adapter.refreshDatas(new ArrayList<>());
        adapter.refreshDatas(null);
        assertEquals(10, adapter.getItemCount());
        assertRow(dcRv, 9, "新品", "1.00");
    }

    @Test
    public void tappingAnOfferOpensTheWebPage() {
        RecyclerView dcRv = open(R.id.navigation_dashboard, R.id.dc_rv);
        // Row 0 is on screen right after the tab opens, so it can be clicked without scrolling.
        dcRv.getLayoutManager().findViewByPosition(0).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // page from that intent itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebviewActivity.class.getName(), started.getComponent().getClassName());
        // With no extras, the page cannot depend on which offer was tapped.
        assertNull(started.getExtras());
        MyWebviewActivity page = Robolectric.buildActivity(MyWebviewActivity.class, started).setup().get();
        assertEquals("MyWebviewActivity", page.getTitle().toString());
        // The shadow records the last URL passed to loadUrl, and no page is really fetched.
        assertEquals("https://m.jd.com/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void scrollingToAnEdgeLogsTheLoadMoreHook() {
        // Home's grid is checked while Home is still open from start, and Dashboard's only after
        // switching to it.
        assertEdgeHooks(activity.findViewById(R.id.rv));
        assertEdgeHooks(open(R.id.navigation_dashboard, R.id.dc_rv));
    }

    /**
     * Flings far past the bottom and waits five seconds of looper time for the smooth scroll to
     * settle. The first message must then appear and the second must not, until the grid is flung
     * back past the top.
     */
    private static void assertEdgeHooks(RecyclerView grid) {
        // Clearing first keeps messages from an earlier grid from counting for this one.
        ShadowLog.clear();
        grid.smoothScrollBy(0, 100000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(logged("上拉拉不动时触发加载新数据"));
        assertFalse(logged("下拉拉不动时触发加载新数据"));
        grid.smoothScrollBy(0, -100000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(logged("下拉拉不动时触发加载新数据"));
    }

    private static boolean logged(String message) {
        // Compares whole messages under this one log tag only.
        return ShadowLog.getLogsForTag("DemoStaggerdRecyclerView").stream().anyMatch(log -> log.msg.equals(message));
    }
}
