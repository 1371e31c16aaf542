/*
 * Square view that paints an 8 by 8 grid of 64 opaque colours and turns a press on a cell into a
 * colour choice. onDraw sizes the cells from the current width, paints them and records each
 * cell's rectangle in coordinats; onTouchEvent hit-tests a press against those rectangles, stores
 * the colour, passes it to the picker given by setColorPicker and clicks the image view given by
 * setImageView. Both setters must be called before the first press on a cell, and hit testing uses
 * the layout from the last draw.
 */
package com.pelrovo.clock.digital.electronic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ColorTable extends View{
	public ColorTable(Context context) {
		super(context);
		init();
	}
	
	public ColorTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ColorTable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private final int countRect = 8; // количество цветов в строке/столбце
	private final int gap = 10; // отступ вниз и вправо
	/**
	 * Public and starts at 0; it changes only when a press lands inside a cell.
	 */
	public int selectedColor = 0; // выбранный цвет
	private Paint colorPointerPaint;
	private int[] colors; // массив цветов
	/**
	 * One row per cell, holding left, top, right and bottom in that order, with the same index as
	 * colors.
	 */
	private int[][] coordinats; // массив координат
	ColorPicker colorPickerTable;
	ImageView imageView;
	
	private void init(){
		colorPointerPaint = new Paint();
		colorPointerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		colorPointerPaint.setStrokeWidth(2);
	 }

	// квадратный размер нужен для безошибочного переключения с colorpicker
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
			// Only the sizes are read, not the spec modes; 600 by 400 is measured as 400 by 400.
			final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			int size = Math.min(widthSize, heightSize); // меньшая сторона, чтобы не было ошибок с координатами ввода
			setMeasuredDimension(size, size);
		 }

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {	
		int i, j;
		// Eight cells with nine gaps: a width of 410 gives (410-90)/8 = 40 pixel
		// cells.
		int sizeRect=(getWidth()-gap*9)/countRect; // размер грани прямоугольника!!
		int left = 0; // вспомогательная переменная для построения X-координаты
		int top = 0; // вспомогательная переменная для построения Y-координаты
		int counter = 0; // счетчик отрисованных цветов/ячеек
	
		// Both arrays are rebuilt on every draw, the allocation the lint suppression above covers.
		colors = getColorArray64();
		coordinats = new int[64][4]; // задаем размерность массива	
		
		// The outer loop walks columns and the inner loop rows, so counter = column*8 + row; the
		// first column shows colours 0 to 7, from black down to 0,85,255.
		for(i=0; i<countRect; i++){
			left = left+gap;
			for(j=0; j<countRect; j++){
				// Each cell is preceded by a gap: with 40 pixel cells column 0 spans x 10 to 50,
				// its rows start at y 10, 60, 110 and so on, and the last column starts at x 360.
				top = top + gap;
			colorPointerPaint.setColor(colors[counter]);
			canvas.drawRect(left, top, left+sizeRect, top+sizeRect, colorPointerPaint);
			//сохранение координат
			coordinats[counter][0] = left;
			coordinats[counter][1] = top;
			coordinats[counter][2] = left+sizeRect;
			coordinats[counter][3] = top+sizeRect;
		
			counter++;			
			top=top+sizeRect;
			}
			left = left+sizeRect;
				// Reset so each column starts again at the top.
				top = 0;
		}
	}
	
	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
		 boolean result = false;
		 switch (event.getAction()){
		 case MotionEvent.ACTION_DOWN:		 
			 int x = (int)event.getX(); // координата касания
			 int y = (int)event.getY(); // координата касания
			 for(int i=0; i < coordinats.length; i++){ // проверка по x.. 0 левая граница и 2 это правая граница
				 // Strict comparisons: a press on a cell edge or in a gap matches nothing, yet the
				 // event is still consumed and the view redrawn.
				 if(coordinats[i][0]< x && coordinats[i][2]>x && coordinats[i][1]< y && coordinats[i][3]>y){ //по y..
					 selectedColor = colors[i];
					 setColor(colorPickerTable, selectedColor);	
					 // In ColorPickerPreference this click flips the view switcher and its icon.
					 clickImageView();
					 break;
				 }
			 }
			 invalidate(); // перерисовка всей разметки
			 // Returning true for the press lets the view receive the rest of the gesture; every
			 // other action goes to View's own handling.
			 result = true;
			 break;
			 default:
			 result = super.onTouchEvent(event);			 
			 }
		 return result;
	 }
	 
	/**
	 * Builds the same grid by steps instead of a literal: with colorVar 4 the step is 255/3 = 85,
	 * so channels take 0, 85, 170 and 255, red outermost and blue innermost, matching
	 * getColorArray64's order. Only 64 colours are produced: a larger colorCount leaves the extra
	 * entries 0, a smaller one keeps the first colorCount.
	 */
	public int[] getColorArray(int colorCount){
		int[] colors = new int[colorCount];
		int colorVar = 4; // на сколько частей разбивается диапазон каждого канала
		int colorInterval = 255/(colorVar-1); // определение разброса между цветами!
		
		LogExcange.log("colorVar = "+colorVar+"   colorInterval="+colorInterval);
		int red = 0, green = 0, blue = 0;		
		int count = 0; // счетчик
		for(int i=0; i<colorVar; i++){
		for(int j=0; j<colorVar; j++){
		for(int k=0; k<colorVar; k++){
			if (count<colorCount){
			colors[count]=Color.rgb(red, green, blue);
			
			LogExcange.log(count+"red = "+red+"   green="+green+"   blue="+blue);
			count++;
			}
			blue = blue + colorInterval;
		}
			green = green + colorInterval;
			blue = 0;		
		}
		 red = red + colorInterval;
		 green = 0;
		}
	return colors;
	}
	 
	 public int[] getColorArray64(){
		 // список цветов
			int[] colors = new int[]{
					 Color.argb(255, 0, 0, 0), Color.argb(255, 0, 0, 85), Color.argb(255, 0, 0, 170), Color.argb(255, 0, 0, 255),
					 Color.argb(255, 0, 85, 0), Color.argb(255, 0, 85, 85), Color.argb(255, 0, 85, 170), Color.argb(255, 0, 85, 255),
					  Color.argb(255, 0, 170, 0), Color.argb(255, 0, 170, 85), Color.argb(255, 0, 170, 170), Color.argb(255, 0, 170, 255),
					 Color.argb(255, 0, 255, 0), Color.argb(255, 0, 255, 85), Color.argb(255, 0, 255, 170), Color.argb(255, 0, 255, 255),
					 //
					  Color.argb(255, 85, 0, 0), Color.argb(255, 85, 0, 85), Color.argb(255, 85, 0, 170), Color.argb(255, 85, 0, 255),
					 Color.argb(255, 85, 85, 0), Color.argb(255, 85, 85, 85), Color.argb(255, 85, 85, 170), Color.argb(255, 85, 85, 255),
					  Color.argb(255, 85, 170, 0), Color.argb(255, 85, 170, 85), Color.argb(255, 85, 170, 170), Color.argb(255, 85, 170, 255),
					 Color.argb(255, 85, 255, 0), Color.argb(255, 85, 255, 85), Color.argb(255, 85, 255, 170), Color.argb(255, 85, 255, 255),
					 //
					 Color.argb(255, 170, 0, 0), Color.argb(255, 170, 0, 85), Color.argb(255, 170, 0, 170), Color.argb(255, 170, 0, 255),
					Color.argb(255, 170, 85, 0), Color.argb(255, 170, 85, 85), Color.argb(255, 170, 85, 170), Color.argb(255, 170, 85, 255),
					 Color.argb(255, 170, 170, 0), Color.argb(255, 170, 170, 85), Color.argb(255, 170, 170, 170), Color.argb(255, 170, 170, 255),
					Color.argb(255, 170, 255, 0), Color.argb(255, 170, 255, 85), Color.argb(255, 170, 255, 170), Color.argb(255, 170, 255, 255),
					//
					Color.argb(255, 255, 0, 0), Color.argb(255, 255, 0, 85), Color.argb(255, 255, 0, 170), Color.argb(255, 255, 0, 255),
					Color.argb(255, 255, 85, 0), Color.argb(255, 255, 85, 85), Color.argb(255, 255, 85, 170), Color.argb(255, 255, 85, 255),
					 Color.argb(255, 255, 170, 0), Color.argb(255, 255, 170, 85), Color.argb(255, 255, 170, 170), Color.argb(255, 255, 170, 255),
					Color.argb(255, 255, 255, 0), Color.argb(255, 255, 255, 85), Color.argb(255, 255, 255, 170), Color.argb(0xFF, 0xFF, 0xFF, 0xFF)				
			};
			return colors;
		}
	 
	public void setColorPicker(ColorPicker colorPicker){
		this.colorPickerTable = colorPicker;
	}
	
	/**
	 * Acts on the picker passed in, not the stored one; onTouchEvent passes colorPickerTable.
	 */
	public void setColor(ColorPicker colorPicker, int color){
		colorPicker.setColor(color);
	}
	
	public void setImageView(ImageView iView){
		this.imageView = iView;
	}
	
	public void clickImageView(){
		imageView.performClick();
	}
 }
