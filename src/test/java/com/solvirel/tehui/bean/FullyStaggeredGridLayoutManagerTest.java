/*
 * Checks the size a RecyclerView gets from FullyStaggeredGridLayoutManager when it is measured
 * with fixed-size children from a small adapter. Vertical grids are expected to wrap to the
 * tallest column after each child is placed in the shorter span, plus padding, capped by AT_MOST
 * and overridden by EXACTLY. Horizontal grids sum the child widths, and a fixed child size
 * replaces measuring until it is cleared. The helpers build a grid and return its measured width
 * and height.
 */
package com.solvirel.tehui.bean;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullyStaggeredGridLayoutManagerTest {
    /**
     * Lets the grid grow without any bound along that axis.
     */
    private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    /** A grid whose children have these fixed sizes along the manager's orientation. */
    private static RecyclerView grid(FullyStaggeredGridLayoutManager manager, int... sizes) {
        // The grid never gets a parent or a layout pass, and only measure is called on it.
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        // Without gap handling RecyclerView keeps the size that the manager measures.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv.setLayoutManager(manager);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Children fill the cross axis and take their fixed size along the scrolling axis,
                // so only that size affects the measured result.
                boolean vertical = manager.getOrientation() == RecyclerView.VERTICAL;
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : sizes[position],
                    vertical ? sizes[position] : ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public int getItemCount() {
                return sizes.length;
            }
        });
        return rv;
    }

    private static int[] measure(RecyclerView rv, int widthSpec, int heightSpec) {
        // Each call measures again, so the same grid can be checked under several specs in a row.
        rv.measure(widthSpec, heightSpec);
        return new int[] {rv.getMeasuredWidth(), rv.getMeasuredHeight()};
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void wrapContentTakesTheTallestSimulatedColumn() {
        FullyStaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        RecyclerView rv = grid(manager, 100, 50, 80);
        // 100 and 50 open the columns, 80 joins the shorter one: {100, 130}.
        assertEquals(130, measure(rv, exactly(200), UNSPECIFIED)[1]);
        rv.setPadding(0, 5, 0, 7);
        // The padding of 5 at the top and 7 at the bottom adds to the tallest column: 130 + 12 =
        // 142.
        assertEquals(142, measure(rv, exactly(200), UNSPECIFIED)[1]);
        // AT_MOST 120 caps the 142 that wrapping would need.
        assertEquals(120, measure(rv, exactly(200), MeasureSpec.makeMeasureSpec(120, MeasureSpec.AT_MOST))[1]);
        // EXACTLY wins over the content, giving 300 although the columns need only 142.
        assertEquals(300, measure(rv, exactly(200), exactly(300))[1]);
        // The attribute constructor reads spanCount from the set, and with 2 spans and the same
        // children it must give the same 130.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.spanCount, "2").build();
        rv = grid(new FullyStaggeredGridLayoutManager(RuntimeEnvironment.getApplication(), attrs, 0, 0), 100, 50, 80);
        assertEquals(130, measure(rv, exactly(200), UNSPECIFIED)[1]);
    }

    @Test
    public void horizontalGridsSumTheChildWidthsAndTakeTheFirstHeight() {
        RecyclerView rv = grid(new FullyStaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL), 30, 40, 50);
        // With no width bound, the widths add up: 30 + 40 + 50 = 120.
        assertEquals(120, measure(rv, UNSPECIFIED, exactly(60))[0]);
        // AT_MOST 100 caps the summed 120.
        assertEquals(100, measure(rv, MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), exactly(60))[0]);
        // A height that is not EXACTLY takes the first child's height.
        assertEquals(60, measure(rv, UNSPECIFIED, MeasureSpec.makeMeasureSpec(60, MeasureSpec.AT_MOST))[1]);
    }

    @Test
    public void aFixedChildSizeSkipsMeasuringUntilCleared() {
        FullyStaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // Every child counts as 40 instead of being measured: 40 opens each column, and the third
        // child joins one of them, so the tallest column is 80.
        manager.setChildSize(40);
        RecyclerView rv = grid(manager, 100, 50, 80);
        assertEquals(80, measure(rv, exactly(200), UNSPECIFIED)[1]);
        // Clearing goes back to real measuring, which gives the 130 from the first test.
        manager.clearChildSize();
        assertEquals(130, measure(rv, exactly(200), UNSPECIFIED)[1]);
    }
}
