/*
 * Lets a staggered grid size itself to its content when the parent does not fix both dimensions.
 * onMeasure runs each child through measureChild, which fetches a view from the recycler, measures
 * it with padding, margins and decorations, and recycles it. In vertical orientation the per-item
 * heights are then dealt into spanCount columns: each item after the first row goes to the
 * currently shortest column, and the tallest column becomes the height. childDimensions persists
 * between passes as the last measured or seeded size. Reflection marks LayoutParams insets dirty
 * around each measurement; after the first failure it is disabled for all instances.
 */
package com.solvirel.tehui.bean;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
   private static final int CHILD_WIDTH = 0;
   private static final int CHILD_HEIGHT = 1;
   private static final int DEFAULT_CHILD_SIZE = 100;
   /**
    * Holds the latest child measurement as {width, height}. It doubles as the fallback for items
    * that are not measured.
    */
   private final int[] childDimensions = new int[2];
   private int spanCount = 0;
   private int childSize = DEFAULT_CHILD_SIZE;
   /**
    * When true, onMeasure skips measuring and reuses childDimensions for every item.
    */
   private boolean hasChildSize;
   private final Rect tmpRect = new Rect();
   private static Field insetsDirtyField = null;
   private static boolean canMakeInsetsDirty = true;

   public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      // Reads the span count the superclass parsed from the XML attributes.
      this.spanCount = getSpanCount();
   }


   /**
    * Item i's height, rebuilt each measure pass; it is filled only in vertical orientation.
    */
   private int[] childColumnDimensions;

   /**
    * Both constructors record spanCount, which onMeasure uses to simulate the columns.
    */
   public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
      super(spanCount, orientation);
      this.spanCount = spanCount;
   }

   public static int makeUnspecifiedSpec() {
      return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
   }

   @Override
   public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
      final int widthMode = View.MeasureSpec.getMode(widthSpec);
      final int heightMode = View.MeasureSpec.getMode(heightSpec);
      final int widthSize = View.MeasureSpec.getSize(widthSpec);
      final int heightSize = View.MeasureSpec.getSize(heightSpec);
      final boolean flexibleInWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
      final boolean flexibleInHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
      final boolean expandedWidth = widthMode == View.MeasureSpec.EXACTLY;
      final boolean expandedHeight = heightMode == View.MeasureSpec.EXACTLY;
      final int unspecified = makeUnspecifiedSpec();

      // When the parent fixes both sides nothing depends on content, so the stock measurement is
      // used.
      if (expandedWidth && expandedHeight) {
         // in case main dimension is expanded, everything is known from super class
         super.onMeasure(recycler, state, widthSpec, heightSpec);
         return;
      }
      //设置每个item的宽高
      initChildDimensions(widthSize, heightSize, getOrientation() == RecyclerView.VERTICAL); //判断是纵向还是横向
      int width = 0, height = 0;


      // Empties the recycler's scrap and cached views before views are fetched for measuring.
      recycler.clear();
      // amount counts the items the State knows about. Positions at or beyond it are not fetched
      // and keep the previous childDimensions.
      int amount = state.getItemCount();
      int cnt = getItemCount();

      childColumnDimensions = new int[cnt];

      // Keep a record of the height of each child.
      for (int i = 0; i < cnt; i++) {
         if (getOrientation() == RecyclerView.VERTICAL) {
            if (!hasChildSize) {
               if (i < amount) {
                  measureChild(recycler, i, widthSize, unspecified, childDimensions);
               } else {
                  logMeasureWarning(i);
               }
            }
            // Records childDimensions even when measuring was skipped, so an unmeasured item
            // copies the previous item's height or the seeded default.
            childColumnDimensions[i] = childDimensions[CHILD_HEIGHT];
            if (i == 0) {//初始化的时候
               // The content width comes from the first child alone.
               width = childDimensions[CHILD_WIDTH];
            }
            if (flexibleInHeight) {
               if (height >= heightSize) {
                  break;
               }
            }
         } else {
            if (!hasChildSize) {
               if (i < amount) {
                  measureChild(recycler, i, unspecified, heightSize, childDimensions);
               } else {
                  logMeasureWarning(i);
               }
            }
            // Horizontally, widths add up across items, and the height is the first child's.
            width = width + childDimensions[CHILD_WIDTH];
            if (i == 0) {
               height = childDimensions[CHILD_HEIGHT];
            }
            if (flexibleInWidth) {
               if (width >= widthSize) {
                  break;
               }
            }
         }
      }

      //取高计算后的最长高
      int[] columnHeights = new int[spanCount];
      // Items 0 to spanCount-1 take one column each; every later item goes to the shortest column,
      // with ties going to the lower index. With 2 spans and heights {100, 80, 50, 40}, the
      // columns start at {100, 80}. Then 50 makes {100, 130}, and 40 makes {140, 130}.
      for (int i = 0; i < cnt; i++) {
         int column = i % spanCount;
         if (i < spanCount) {
            columnHeights[column] += childColumnDimensions[i];
         } else {
            if (column < spanCount) {
               int minHeight = columnHeights[0];
               int shortest = 0;
               for (int c = 0; c < spanCount; c++) {
                  int columnHeight = columnHeights[c];
                  if (minHeight > columnHeight) {
                     shortest = c;
                     minHeight = columnHeight;
                  }
               }
               columnHeights[shortest] += childColumnDimensions[i];
            }
         }
      }

      // A bubble sort into descending order leaves the tallest column in columnHeights[0]:
      // {100, 130} becomes {130, 100}, so h = 130.
      for (int i = 0; i < spanCount; i++) {
         for (int j = 0; j < spanCount - i - 1; j++) {
            int current = columnHeights[j];
            int next = columnHeights[j + 1];
            if (current < next) {
               columnHeights[j] = next;
               columnHeights[j + 1] = current;
            }
         }
      }
      // Horizontal grids take the first child's height, as vertical ones take its width.
      int h = getOrientation() == RecyclerView.VERTICAL ? columnHeights[0] : height;

      // Each side is the parent size when EXACTLY, the content plus padding capped at the parent
      // size when AT_MOST, and the uncapped content plus padding when UNSPECIFIED. For example, an
      // AT_MOST height of 500 with a tallest column of 140 and padding of 10 at top and bottom
      // gives 160.
      setMeasuredDimension(
         expandedWidth ? widthSize : (flexibleInWidth ? Math.min(width + getPaddingLeft() + getPaddingRight(), widthSize) : width + getPaddingLeft() + getPaddingRight()),
         expandedHeight ? heightSize : (flexibleInHeight ? Math.min(h + getPaddingTop() + getPaddingBottom(), heightSize) : h + getPaddingTop() + getPaddingBottom())
      );
   }

   /**
    * 拿个子视图来测量，position是子视图的位置
    */
   private void measureChild(RecyclerView.Recycler recycler, int position, int widthSize, int heightSize, int[] dimensions) {
      View child = null;
      try {
         // If the position cannot be fetched, measurement is skipped and dimensions keeps its
         // previous values.
         child = recycler.getViewForPosition(position);
      } catch (final IndexOutOfBoundsException e) {
         Log.w("LinearLayoutManager", "LinearLayoutManager doesn't work well with animations. Consider switching them off", e);
         return;
      }

      RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
      int hPadding = getPaddingLeft() + getPaddingRight();
      int vPadding = getPaddingTop() + getPaddingBottom();
      int hMargin = p.leftMargin + p.rightMargin;
      int vMargin = p.topMargin + p.bottomMargin;

      // Dirty insets make calculateItemDecorationsForChild recompute decoration insets rather than
      // reuse cached ones.
      makeInsetsDirty(p);

      calculateItemDecorationsForChild(child, tmpRect);

      int hDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
      int vDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

      // Padding, margins and decorations are subtracted from the parent size; the last argument
      // lets the scrolling axis stay unconstrained for wrap_content children.
      int childWidthSpec = getChildMeasureSpec(widthSize, hPadding + hMargin + hDecoration, p.width, canScrollHorizontally());
      int childHeightSpec = getChildMeasureSpec(heightSize, vPadding + vMargin + vDecoration, p.height, canScrollVertically());
      child.measure(childWidthSpec, childHeightSpec);
      // Sizes include decorations and margins, so they are the space the item occupies in the
      // grid.
      dimensions[CHILD_WIDTH] = getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
      dimensions[CHILD_HEIGHT] = getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;

      // Dirties the insets again before returning the view, so the real layout pass recomputes
      // them.
      makeInsetsDirty(p);
      recycler.recycleView(child);
   }


   /**
    * 设置每个item的宽高，如果设置的宽高不改变，就先给默认的宽高，等测量的时候判断用哪个宽
    */
   private void initChildDimensions(int width, int height, boolean vertical) {
      // Seeding happens only while both entries are 0, that is before any measurement or after
      // setOrientation resets them.
      if (childDimensions[CHILD_WIDTH] != 0 || childDimensions[CHILD_HEIGHT] != 0) {
         return;
      }
      if (vertical) {
         childDimensions[CHILD_WIDTH] = width;
         childDimensions[CHILD_HEIGHT] = childSize;
      } else {
         childDimensions[CHILD_WIDTH] = childSize;
         childDimensions[CHILD_HEIGHT] = height;
      }
   }

   @Override
   public void setOrientation(int orientation) {
      // Zeroing on a real change lets the next onMeasure reseed for the new axis. The null check
      // covers calls made during superclass construction, before field initializers run.
      if (childDimensions != null && getOrientation() != orientation) {
         childDimensions[CHILD_WIDTH] = 0;
         childDimensions[CHILD_HEIGHT] = 0;
      }
      super.setOrientation(orientation);
   }

   private void logMeasureWarning(int child) {
      Log.w("LinearLayoutManager", "Can't measure child #" + child
         + ", previously used dimensions will be reused."
         + "To remove this message either use #setChildSize() method "
         + "or don't run RecyclerView animations");
   }

   public void clearChildSize() {
      // Goes through setChildSize, which may request a layout, and then turns fixed-size mode back
      // off.
      setChildSize(DEFAULT_CHILD_SIZE);
      hasChildSize = false;
   }

   public void setChildSize(int childSize) {
      // childSize reaches childDimensions only through initChildDimensions. requestLayout runs
      // only when the value changes.
      hasChildSize = true;
      if (this.childSize != childSize) {
         this.childSize = childSize;
         requestLayout();
      }
   }

   private static void makeInsetsDirty(RecyclerView.LayoutParams lp) {
      if (!canMakeInsetsDirty) {
         return;
      }
      try {
         if (insetsDirtyField == null) {
            // Looked up once and cached in the static field for later calls.
            insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
            insetsDirtyField.setAccessible(true);
         }
         insetsDirtyField.set(lp, true);
      } catch (NoSuchFieldException | IllegalAccessException e) {
         onMakeInsetsDirtyFailed();
      }
   }

   private static void onMakeInsetsDirtyFailed() {
      // The flag is static, so disabling applies to every instance for the rest of the process.
      canMakeInsetsDirty = false;
      Log.w("LinearLayoutManager", "Can't make LayoutParams insets dirty, decorations measurements might be incorrect");
   }

}
