/*
 * Stand-in for JazzyListView, which no package registry serves: a ListView that inflates from
 * XML and keeps the transition effect it is given. Effect 0 is the plain one, with no
 * animation, the only one this app sets.
 */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class JazzyListView extends ListView {
	private int transitionEffect;

	public JazzyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Stored only; JazzyListView itself animates scrolling rows with it.
	 */
	public void setTransitionEffect(int transitionEffect) {
		this.transitionEffect = transitionEffect;
	}
}
