/*
 * Turns a view's overscroll callback into pull-to-refresh state. The shorter overloads default
 * scrollRange and threshold to 0 and the scale to 1.0. The full method picks the X or Y values by
 * scroll direction. When view.j() is true and view.k() is false, it either sets OVERSCROLLING and
 * scrolls the header past an end, or returns to RESET near an end or when a touch arrives during
 * overscroll. a(View) reports whether the view's overscroll mode is anything other than NEVER.
 */
package com.handmark.pulltorefresh.library;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(9)
public final class OverscrollHelper {

	public static void a(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
			boolean isTouchEvent) {
		a(view, deltaX, scrollX, deltaY, scrollY, 0, isTouchEvent);
	}

	public static void a(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
			int scrollRange, boolean isTouchEvent) {
		a(view, deltaX, scrollX, deltaY, scrollY, scrollRange, 0, 1.0f, isTouchEvent);
	}

	public static void a(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
			int scrollRange, int threshold, float overscrollScale,
			boolean isTouchEvent) {
		final int currentScrollValue, deltaValue, scrollValue;
		// Any direction other than HORIZONTAL, including VERTICAL, uses the Y values.
		switch (view.getPullToRefreshScrollDirection()) {
			case HORIZONTAL: {
				deltaValue = deltaX;
				scrollValue = scrollX;
				currentScrollValue = view.getScrollX();
				break;
			}
			case VERTICAL:
			default: {
				deltaValue = deltaY;
				scrollValue = scrollY;
				currentScrollValue = view.getScrollY();
				break;
			}
		}

		if (view.j() && false == view.k()) {
			final Mode mode = view.getMode();

			// Only non-touch overscroll with a nonzero delta moves the header, and mode.b() must
			// also hold.
			if (mode.b() && !isTouchEvent && deltaValue != 0) {
				// Example: scrollY 0, deltaY -30 and threshold 0 give -30, which is past the
				// start, so the header scrolls to -30 * scale.
				final int newScrollValue = deltaValue + scrollValue;

				if (newScrollValue < 0 - threshold) {
					if (mode.c()) {
						// The state becomes OVERSCROLLING only while the view's own scroll is
						// still 0.
						if (currentScrollValue == 0) {
							view.setState(State.OVERSCROLLING);
						}
						view.setHeaderScroll((int) ((currentScrollValue + newScrollValue) * overscrollScale));
					}
				} else if (newScrollValue > (scrollRange + threshold)) {
					if (mode.d()) {
						if (currentScrollValue == 0) {
							view.setState(State.OVERSCROLLING);
						}
						// Subtracting scrollRange keeps only the part past the end; with range
						// 500, new value 520 and current scroll 0, the header moves 20 * scale.
						view.setHeaderScroll((int) ((currentScrollValue + newScrollValue - scrollRange) * overscrollScale));
					}
				} else if (Math.abs(newScrollValue) <= threshold
						|| Math.abs(newScrollValue - scrollRange) <= threshold) {
					view.setState(State.RESET);
				}
			} else if (isTouchEvent && State.OVERSCROLLING == view.getState()) {
				view.setState(State.RESET);
			}
		}
	}

	static boolean a(View view) {
		// If we're on Gingerbread, just check that we're not in NEVER mode.
		return view.getOverScrollMode() != View.OVER_SCROLL_NEVER;
	}
}
