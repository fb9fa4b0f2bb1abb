/*
 * AppBarLayout behavior that, on each touch-down, uses reflection to read a scroller field from a
 * superclass and aborts its animation, so a fling still in progress stops at the moment the user
 * touches the bar. The event is then handed to the normal behavior unchanged.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

	private final static String TAG = "AppBarLayoutBehavior";

	public FixAppBarLayoutBehavior() {
		super();
	}

	public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
		final int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// 按下时停止仍在进行的惯性滑动
			Object scrollerObj = getSuperSuperField(this, "scroller");
			if (scrollerObj != null && scrollerObj instanceof OverScroller) {
				((OverScroller) scrollerObj).abortAnimation();
			}
		}
		// The result of the default behavior is always returned, so this class never changes
		// whether the touch is intercepted.
		return super.onInterceptTouchEvent(parent, child, ev);
	}

	/**
	 * 获取父类得到属性
	 * 
	 */
	private Object getSuperSuperField(Object object, String fieldName) {
		Object fieldObject = null;
		try {
			// The lookup starts from the runtime class and climbs exactly three superclasses. A
			// subclass of this behavior would shift that chain and end on a different class.
			Field field = object.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
			field.setAccessible(true);
			fieldObject = field.get(object);
		} catch (Exception e) {
			// Any exception, such as a missing field or denied access, is printed and leaves
			// fieldObject null.
			e.printStackTrace();
		}
		return fieldObject;
	}

}
