/*
 * Stand-in for the ZoomView library, which no package registry serves: a FrameLayout that
 * zooms its content with a two-finger pinch. Written for this app; only what it calls.
 */
package pl.polidea.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomView extends FrameLayout {
	private static final float MAX_ZOOM = 4f;
	private float zoom = 1f;
	private final ScaleGestureDetector detector;

	public ZoomView(Context context) {
		super(context);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * d.getScaleFactor()));
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.setPivotX(d.getFocusX());
					child.setPivotY(d.getFocusY());
					child.setScaleX(zoom);
					child.setScaleY(zoom);
				}
				return true;
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		detector.onTouchEvent(ev);
		// While two fingers pinch, the content does not also scroll or click.
		if (detector.isInProgress())
			return true;
		return super.dispatchTouchEvent(ev);
	}
}
