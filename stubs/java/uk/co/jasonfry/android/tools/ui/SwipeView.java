// Stands in for uk.co.jasonfry.android.tools.ui.SwipeView (served by no registry): a horizontal pager whose
// pages are the children of one LinearLayout, each as wide as the view; a release snaps to a page.
package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SwipeView extends HorizontalScrollView {

    public interface OnPageChangedListener {
        void onPageChanged(int oldPage, int newPage);
    }

    private final LinearLayout pages;
    private OnPageChangedListener listener;
    private PageControl pageControl;
    private int page;
    private boolean flung;

    public SwipeView(Context context) { this(context, null); }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(pages, -1, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    // Children given to the view (by a layout or by code) become pages.
    @Override public void addView(View child) { addView(child, -1); }
    @Override public void addView(View child, int index) { pages.addView(child, index); sync(); }
    @Override public void addView(View child, ViewGroup.LayoutParams params) { addView(child, -1, params); }
    @Override public void addView(View child, int index, ViewGroup.LayoutParams params) { pages.addView(child, index, params); sync(); }
    // Removal is clamped to the pages that exist (a caller may name more pages than are left).
    @Override public void removeViews(int start, int count) {
        if (start < pages.getChildCount()) pages.removeViews(start, Math.min(count, pages.getChildCount() - start));
        scrollToPage(page);
    }

    public void setOnPageChangedListener(OnPageChangedListener l) { listener = l; }

    public void setPageControl(PageControl control) { pageControl = control; sync(); }

    /** Shows the page at once. */
    public void scrollToPage(int page) { go(page, false); }

    /** Scrolls smoothly to the page. */
    public void smoothScrollToPage(int page) { go(page, true); }

    private void go(int p, boolean smooth) {
        p = Math.max(0, Math.min(p, pages.getChildCount() - 1));
        if (smooth && getWidth() > 0) smoothScrollTo(p * getWidth(), 0); else scrollTo(p * getWidth(), 0);
        int old = page;
        page = p;
        sync();
        if (old != p && listener != null) listener.onPageChanged(old, p);
    }

    private void sync() {
        if (pageControl == null) return;
        pageControl.setPageCount(pages.getChildCount());
        pageControl.setCurrentPage(page);
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        if (w > 0) for (int i = 0; i < pages.getChildCount(); i++) pages.getChildAt(i).getLayoutParams().width = w;
        super.onMeasure(widthSpec, heightSpec);
    }

    // A new size (or the first layout) puts the current page back in view.
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) scrollTo(page * getWidth(), 0);
    }

    // A fling moves one page in its direction; a release without one snaps to the nearest page.
    @Override public void fling(int velocityX) {
        flung = true;
        int w = Math.max(1, getWidth());
        smoothScrollToPage(getScrollX() / w + (velocityX > 0 ? 1 : 0));
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) flung = false;
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flung)
            smoothScrollToPage(Math.round(getScrollX() / (float) Math.max(1, getWidth())));
        return handled;
    }
}
