package com.cylaren.supplications.custom.adapters;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager with a page transition effect. With Accordion, while the pages scroll the leaving
 * page folds and the coming page unfolds, both scaled in X about the edge they share; at rest every
 * page is full size.
 */
public class CustomViewPager extends ViewPager {

	public enum TransitionEffect {
		Accordion
	}

	private TransitionEffect mEffect;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		super.onPageScrolled(position, offset, offsetPixels);
		if (mEffect != TransitionEffect.Accordion || getWidth() == 0) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View page = getChildAt(i);
			// 0 for the page in view, below 0 for the leaving page on the left, above 0 for the
			// coming page on the right.
			float shift = (page.getLeft() - getScrollX()) / (float) getWidth();
			if (shift != 0 && Math.abs(shift) < 1) {
				page.setPivotX(shift < 0 ? page.getWidth() : 0);
				page.setScaleX(1 - Math.abs(shift));
			} else {
				page.setScaleX(1);
			}
		}
	}
}
