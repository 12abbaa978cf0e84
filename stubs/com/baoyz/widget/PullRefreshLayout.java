// Stand-in for com.baoyz.widget.PullRefreshLayout (com.baoyz.pullrefreshlayout:library, not served
// by any reachable registry): a layout around one scrolling child whose downward pull, started
// while the child is at its top, sets it refreshing and calls its listener.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub it only stores the flag: no spinner is drawn and the child stays in place,
     * unlike the library, whose layout animates its refresh drawable while refreshing.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private float pullDistance() {
        return 64 * getResources().getDisplayMetrics().density;
    }

    private boolean childAtTop() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child == null || !child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = childAtTop() && !refreshing ? event.getY() : -1;
            return false;
        }
        return downY >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - downY > pullDistance() / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = childAtTop() && !refreshing ? event.getY() : -1;
                return downY >= 0;
            case MotionEvent.ACTION_UP:
                boolean pulled = downY >= 0 && event.getY() - downY >= pullDistance();
                downY = -1;
                if (pulled) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                return true;
            default:
                return downY >= 0;
        }
    }
}
