/*
 * Before EditText draws its text, draws one rule per text line, one pixel below that line's
 * baseline and across its bounds, so the text lands on top of the rules.
 */
package com.example.riyazipaye;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Note field of the add dialog: an EditText that draws a rule under each line of text.
 */
public class LinedEditText extends EditText {
	private Rect rect = new Rect();
	private Paint paint = new Paint();

	public LinedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		// An ARGB colour: alpha 0x80, about half opaque, over blue.
		paint.setColor(0x800000FF);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < getLineCount(); i++) {
			// getLineBounds fills the reused rect with the line's box and returns its baseline y,
			// so onDraw allocates nothing.
			int baseline = getLineBounds(i, rect);
			canvas.drawLine(rect.left, baseline + 1, rect.right, baseline + 1, paint);
		}
		super.onDraw(canvas);
	}
}
