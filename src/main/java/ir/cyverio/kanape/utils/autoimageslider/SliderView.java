/*
 * Lays a ViewPager and a row of dots in a FrameLayout, with the dots drawn over the bottom centre
 * of the pager. refreshIndicator rebuilds the dots whenever the adapter reports a data change or
 * the pager selects a page. startAutoCycle sets autoCycling and posts the cycle runnable on a
 * main-thread handler; each run turns one page through showNextPage and posts itself again.
 * Detaching from the window drops the pending run, and reattaching posts it again while
 * autoCycling is still set.
 */
package ir.cyverio.kanape.utils.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import ir.cyverio.kanape.utils.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * A pager of slides with a row of dots at the bottom marking the current one. After
 * startAutoCycle it turns to another page every few seconds, in the autoCycleDirection:
 * AUTO_CYCLE_DIRECTION_RIGHT (0) to the next page, AUTO_CYCLE_DIRECTION_LEFT (1) to the previous,
 * both wrapping round, or AUTO_CYCLE_DIRECTION_BACK_AND_FORTH (2) to the last page and back.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    /**
     * Both the wait before the first automatic turn and the gap between later turns.
     */
    private static final long SCROLL_TIME_MILLIS = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper so cycle runs on the UI thread, where the pager may be changed.
     */
    private final Handler cycleHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so its observer can be unregistered when it is replaced and so page counts can be read.
     */
    private SliderViewAdapter<?> adapter;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.SWAP;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    /**
     * Stays true after detachment, which lets onAttachedToWindow resume cycling.
     */
    private boolean autoCycling = false;
    /**
     * Carries the back-and-forth direction from one tick to the next and is flipped only at the
     * first and last pages.
     */
    private boolean forward = true;

    /**
     * Fires on the adapter's notifyDataSetChanged, so the number of dots follows the number of
     * pages.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshIndicator();
        }
    };

    /**
     * Re-posts itself after each turn, so it repeats every SCROLL_TIME_MILLIS until
     * removeCallbacks drops it.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            cycleHandler.postDelayed(this, SCROLL_TIME_MILLIS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A generated id makes the pager unique in the hierarchy, and view state saving is keyed
        // by id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        // Added after the pager, so the FrameLayout draws the dots on top of the slides.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshIndicator();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        // Stops the previous adapter's changes from rebuilding this slider's dots.
        if (adapter != null) adapter.unregisterDataSetObserver(dataSetObserver);
        adapter = sliderAdapter;
        viewPager.setAdapter(sliderAdapter);
        // sliderAdapter must be non-null, because it is dereferenced here.
        sliderAdapter.registerDataSetObserver(dataSetObserver);
        refreshIndicator();
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
        refreshIndicator();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // SIMPLETRANSFORMATION is the pager's own slide, with no transformer.
        viewPager.setPageTransformer(false, null);
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    /**
     * Read on the next tick; any value other than 1 or 2 takes the else branch of showNextPage and
     * moves right.
     */
    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void startAutoCycle() {
        autoCycling = true;
        // Drops any pending run first, so repeated calls do not stack several loops.
        cycleHandler.removeCallbacks(cycle);
        cycleHandler.postDelayed(cycle, SCROLL_TIME_MILLIS);
    }

    private void showNextPage() {
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or only one page there is nothing to turn to, but the runnable still
        // re-posts itself.
        if (count < 2) return;
        int current = viewPager.getCurrentItem();
        int next;
        // With 3 pages the sequence is 0, 1, 2, 1, 0, 1: forward turns false at page 2 and true
        // again at page 0.
        if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (current == count - 1) forward = false;
            if (current == 0) forward = true;
            next = forward ? current + 1 : current - 1;
        } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            // From page 0 this wraps to the last page, count - 1.
            next = current == 0 ? count - 1 : current - 1;
        } else {
            // With 4 pages, page 3 wraps to 0.
            next = current == count - 1 ? 0 : current + 1;
        }
        // Smooth scroll; onPageSelected then moves the solid dot.
        viewPager.setCurrentItem(next, true);
    }

    private void refreshIndicator() {
        int count = adapter == null ? 0 : adapter.getCount();
        int current = viewPager.getCurrentItem();
        // Cleared before the count check, so a slider with fewer than two pages shows no dots.
        indicator.removeAllViews();
        if (count < 2) return;
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // SWAP: the current page's dot alone is solid.
            shape.setColor(i == current ? Color.WHITE : Color.argb(120, 255, 255, 255));
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side puts neighbouring dots one dot width (6 dp) apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds; at density 2, dp(8) gives 16 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending turn so a detached slider stops changing pages; autoCycling is left
        // as it was.
        cycleHandler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
