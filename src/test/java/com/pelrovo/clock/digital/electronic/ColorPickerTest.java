/*
 * Draws the wheel into a bitmap, touches points on it and checks that the selected colour matches
 * the drawn pixel within 8 per channel, then checks for exact red at the right edge and that an
 * off-wheel touch changes nothing.
 */
package com.pelrovo.clock.digital.electronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerTest {
	@Test
	public void touchOnTheWheelSelectsTheColourUnderIt() {
		ColorPicker picker = new ColorPicker(RuntimeEnvironment.getApplication(), null);
		// Layout sets the 400-pixel width, so both drawing and touch use a radius of 200.
		picker.layout(0, 0, 400, 400);
		Bitmap wheel = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		picker.draw(new Canvas(wheel));

		int[][] touches = { { 399, 200 }, { 200, 20 }, { 90, 300 }, { 250, 330 } };
		for (int[] at : touches) {
			picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
			int shown = wheel.getPixel(at[0], at[1]), selected = picker.getColor();
			assertTrue(at[0] + "," + at[1], Math.abs(Color.red(shown) - Color.red(selected)) < 8
					&& Math.abs(Color.green(shown) - Color.green(selected)) < 8
					&& Math.abs(Color.blue(shown) - Color.blue(selected)) < 8);
		}
		// Here the distance equals the radius, which is still accepted; hue 0 at full saturation
		// and value gives exact red.
		picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 200, 0));
		assertEquals(Color.RED, picker.getColor()); // the right-hand edge is red

		// This point is about 276 pixels from the centre, past the radius, so the touch is refused
		// and red stays.
		picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)); // off the wheel
		assertEquals(Color.RED, picker.getColor());
	}
}
