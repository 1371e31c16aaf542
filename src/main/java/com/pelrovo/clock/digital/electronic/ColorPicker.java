package com.pelrovo.clock.digital.electronic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Square colour wheel: hue around the circle, starting with red on the right, and saturation out
 * from the white centre. A touch on the wheel selects the colour under it; a ring marks the
 * selected colour.
 */
public class ColorPicker extends View {
	private int selectedColor = Color.WHITE; // выбранный цвет
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// квадратный размер, как у ColorTable
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the smaller size whatever the spec modes say, so the view is always square and the
		// wheel fits both ways.
		int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(size, size);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// Half the width is both centre and radius only because onMeasure keeps the view square; a
		// 400-pixel view gives centre (200, 200) and radius 200.
		float radius = getWidth() / 2f;
		// Linear steps between red, yellow, green, cyan, blue and magenta are exactly the HSV hues,
		// and white faded out over them is exactly the HSV saturation, so the wheel shows the colour
		// that onTouchEvent selects.
		paint.setStyle(Paint.Style.FILL);
		paint.setShader(new SweepGradient(radius, radius, new int[] { Color.RED, Color.YELLOW, Color.GREEN,
				Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED }, null));
		canvas.drawCircle(radius, radius, radius, paint);
		// White fades to fully transparent white at the rim, so the centre is white and the edge
		// keeps the pure hue; CLAMP only covers the corners outside the circle.
		paint.setShader(new RadialGradient(radius, radius, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
		canvas.drawCircle(radius, radius, radius, paint);
		// Cleared so the marker strokes in plain black instead of the last gradient.
		paint.setShader(null);

		// Marker on the selected colour's hue and saturation
		float[] hsv = new float[3];
		Color.colorToHSV(selectedColor, hsv);
		double angle = Math.toRadians(hsv[0]);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.BLACK);
		// The marker's radius is a fifteenth of the wheel's, about 13 pixels on a 400-pixel view;
		// brightness is ignored, so a dark colour set by setColor marks the same spot as its
		// bright form.
		canvas.drawCircle(radius + (float) (Math.cos(angle) * hsv[1] * radius),
				radius + (float) (Math.sin(angle) * hsv[1] * radius), radius / 15, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float radius = getWidth() / 2f;
		float dx = event.getX() - radius;
		float dy = event.getY() - radius;
		float distance = (float) Math.hypot(dx, dy);
		// Returning false on the down event also gives up the rest of that gesture, and the
		// selection stays as it was.
		if (distance > radius) return false; // мимо круга
		// The y axis points down, so the angle grows clockwise, as the sweep does
		float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
		// Distance is at most the radius here, so saturation stays in 0 to 1, and value is always
		// full: a touch never selects a dark colour.
		selectedColor = Color.HSVToColor(new float[] { hue, distance / radius, 1f });
		invalidate();
		return true;
	}

	public void setColor(int color) {
		selectedColor = color;
		invalidate();
	}

	public int getColor() {
		return selectedColor;
	}
}
