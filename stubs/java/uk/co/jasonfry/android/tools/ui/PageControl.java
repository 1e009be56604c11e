// Stands in for uk.co.jasonfry.android.tools.ui.PageControl (served by no registry): a row of dots, one per page
// of a SwipeView, the current page's dot drawn with the active drawable and the others with the inactive one.
package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class PageControl extends LinearLayout {

    private Drawable active = dot(Color.WHITE), inactive = dot(Color.GRAY);
    private int size = 12, count, current;

    public PageControl(Context context) { this(context, null); }

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    private static Drawable dot(int colour) {
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.getPaint().setColor(colour);
        return d;
    }

    public void setIndicatorSize(int px) { size = px; build(); }
    public void setActiveDrawable(Drawable d) { active = d; build(); }
    public void setInactiveDrawable(Drawable d) { inactive = d; build(); }
    public void setPageCount(int pages) { count = pages; build(); }
    public void setCurrentPage(int page) { current = page; build(); }

    private void build() {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            Drawable d = i == current ? active : inactive;
            Drawable.ConstantState state = d.getConstantState();
            View v = new View(getContext());
            v.setBackground(state != null ? state.newDrawable() : d);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(v, lp);
        }
    }
}
