/*
 * Renders a digital clock face into a bitmap. The constructor loads the typefaces from assets, and
 * setSettings copies the shared preferences into the public fields. buildUpdate then turns a
 * millisecond time into time, date, weekday, AM/PM and next-alarm strings, works out pixel offsets
 * for the chosen layout and calls draw. draw paints those strings onto the bitmap and returns a
 * copy at twice the size. The fields are shared state: buildUpdate can clear mShowAlarm and
 * reassigns clock on every call. Until setSettings runs, the field initializers apply, and mFonts
 * is 0, which selects the default layout.
 */
package com.pelrovo.clock.digital.electronic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrawClock {
	public int mSizeFontsTime = 1;
	public int mSizeFontsDate = 1;
	public int mSizeFontsDayWeek = 1;
	public int mColorDate = Color.GREEN;
	public int mColorTime = Color.GREEN;
	public int mColorDayWeek = Color.GREEN;
	public int mColorAlarm = Color.GREEN ;
	public int mAlpha = 255;
	
	public Boolean howSecond;
	public Bitmap mClockBitmap;
	public String mAlarmIcon;
	public Typeface clock;
	public Typeface alarmFont;
	public Typeface clock_1;
	public Typeface clock_2;
	public Typeface clock_3;
	public Typeface clock_4;
	public Context mContext;
	    
	    
	/**
	 * Parsed from list preferences in setSettings; mFonts picks case 1 to 4 in buildUpdate, and
	 * any other value falls through to the default layout.
	 */
	public int mActionWidget, mFonts, mBackgroundWidget;
    
	/**
	 * Read by both draw and buildUpdate; mShow24hour and mShowPmAm are always set as a pair from
	 * the single time-format preference.
	 */
	public Boolean 
    	mShowDayWeek = true, 
    	mShow24hour = true,
    	mShowPmAm = false, 
    	mShowSecond = true, 
    	mShowDate = true, 
    	mShowShadow = true, 
    	mShowAlarm = false,
    	mScaling = false;

    public DrawClock(Context context)
    {
        mContext = context;
        // Each instance loads all five typefaces once; buildUpdate only picks one of the clock_
        // faces per call.
        alarmFont = Typeface.createFromAsset(context.getAssets(), "AlarmClock.ttf");
        clock_1   = Typeface.createFromAsset(context.getAssets(), "digital-7(mono).ttf");
    	clock_2   = Typeface.createFromAsset(context.getAssets(), "brick_led-7.ttf");
    	clock_3   = Typeface.createFromAsset(context.getAssets(), "led_counter_plus_7.ttf");
    	clock_4   = Typeface.createFromAsset(context.getAssets(), "rounded_led_board-7.ttf");    			
	}

	public void setSettings(Context context) {
		// List preferences are stored as strings, so each is parsed with Integer.parseInt, and a
		// non-numeric stored value throws NumberFormatException out of this method.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		mActionWidget  	= 	Integer.parseInt(sp.getString("list_pref_action_widget_click", "2")); // start widget action
        mFonts  		= 	Integer.parseInt(sp.getString("list_pref_fonts", "1")); // settings Fonts
        mBackgroundWidget = Integer.parseInt(sp.getString("list_pref_background", "2")); // Settings background
        mAlpha 			= 	sp.getInt("alpha", AlphaPreference.DEFAULT_ALPHA); // Read Alfa
       
        mShowDayWeek 	= 	sp.getBoolean("checkbox_show_day_week", true);
        mShowSecond 	= 	sp.getBoolean("checkbox_show_second", true);
        mShowDate 		= 	sp.getBoolean("checkbox_show_date", true);
        mShowAlarm 		= 	sp.getBoolean("checkbox_show_alarm", false); 


        mColorDate 		= 	sp.getInt("pref_color_date", Color.GREEN); 
        mColorTime 		= 	sp.getInt("pref_color_time", Color.GREEN); 
        mColorDayWeek 	= 	sp.getInt("pref_color_day_week", Color.GREEN);
        mColorAlarm 	= 	sp.getInt("pref_color_alarm", Color.GREEN);
        
        mAlarmIcon		=   sp.getString("list_pref_fonts_alarm_number_icon", "1");
        mScaling 		= 	sp.getBoolean("checkbox_scaling", false); // Settings scaling
        
        
		// Time format 1 is 24-hour, 2 is 12-hour without a marker, and 3 is 12-hour with AM/PM
		// drawn.
		switch (Integer.parseInt(sp.getString("list_pref_format_time", "1"))) { 
		case 1:
			mShow24hour = true;
			mShowPmAm   = false;
			break;
		case 2: 
			mShow24hour = false;
			mShowPmAm   = false;
			break;
		case 3:
			mShow24hour = false;
			mShowPmAm   = true;
			break;

		// Unknown format values fall back to the same 24-hour setting as case 1.
		default:
			mShow24hour = true;
			mShowPmAm   = false;
			break;
		}
		
	}

	/**
	 * Draws each enabled text at its given size and position with the current colour fields, then
	 * returns the bitmap enlarged by two in each direction.
	 */
	@SuppressLint("DrawAllocation")
	public Bitmap draw(Bitmap _temp_bitmap,Typeface clockf, String time, int sSizeFontsTime, int xTime, int yTime, String data, 
			 		   int sSizeFontsData, int xData, int yData, String dayWeek, int sSizeFontsDayWeek, int xDayWeek, int yDayWeek,
			 		   String amPm, int sAmPm,int xAmPm, int yAmPm,
			 		   String alarm_time, int alarm_font_sise, int xAlarmTime, int yAlarmTime,
			 		   Typeface alarmFont, String AlarmIcon)
	 {
	// Canvas for draw text
		Canvas canvas = new Canvas(_temp_bitmap);
		
	// Paint shared by all clock texts
		Paint mPaint = new Paint(); 
     	// One Paint serves the time, date, weekday and AM/PM; each block resets style, alignment,
     	// size and colour, but the clock typeface stays the same for all of them.
     	mPaint.setAntiAlias(true);
     	mPaint.setSubpixelText(true);
     	mPaint.setTypeface(clockf);
     	
	// Draw Time
		mPaint.setStyle(Paint.Style.FILL);
		// With right alignment, x marks where the text ends, so time, date and weekday given the
		// same x line up on their right edges.
		mPaint.setTextAlign(Paint.Align.RIGHT);
		mPaint.setTextSize(sSizeFontsTime); // Размер шрифта  
		mPaint.setColor(mColorTime); // Цвет шрифта
		
		// The time is drawn unconditionally; every other text depends on its show flag.
		canvas.drawText(time, xTime, yTime, mPaint);
	// End(Draw Time)
		
	// Draw Data	
		if (mShowDate) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setTextAlign(Paint.Align.RIGHT);
			mPaint.setTextSize(sSizeFontsData); // Размер шрифта  
			mPaint.setColor(mColorDate); //Цвет шрифта
			canvas.drawText(data, xData, yData, mPaint);
		}
	// End(Draw Data)
		
	// Draw Day Week	
		if (mShowDayWeek) {
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setTextAlign(Paint.Align.RIGHT);
			mPaint.setTextSize(sSizeFontsDayWeek); // Размер шрифта  
			mPaint.setColor(mColorDayWeek); //Цвет шрифта
			canvas.drawText(dayWeek, xDayWeek, yDayWeek, mPaint);
		}	
	// End(Draw Day Week)
		
	// Draw AM/PM		
		if (mShowPmAm) {
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextAlign(Paint.Align.RIGHT);
		mPaint.setTextSize(sAmPm); // Размер шрифта  
		// AM/PM reuses the time colour rather than a colour of its own.
		mPaint.setColor(mColorTime); //Цвет шрифта
		canvas.drawText(amPm, xAmPm, yAmPm, mPaint);
		}
	// End(Draw AM/PM)
		
	//  Draw Alarm Time		
		if (mShowAlarm) {
			
			mPaint.setStyle(Paint.Style.FILL);
			// The alarm text is left-aligned, so it grows to the right from its x position.
			mPaint.setTextAlign(Paint.Align.LEFT);
			mPaint.setTextSize(alarm_font_sise); // Size fonts number alarm 
			mPaint.setColor(mColorAlarm); //Color fonts number alarm
			canvas.drawText(alarm_time, xAlarmTime, yAlarmTime, mPaint);
			
		//Paint for draw alarm icon	
			Paint mPaintAlarmFonts   = new Paint(); 
			mPaintAlarmFonts.setAntiAlias(true);
			mPaintAlarmFonts.setSubpixelText(true);
			mPaintAlarmFonts.setTypeface(alarmFont);
			// The icon size is fixed at 40 whatever alarm_font_sise is.
			mPaintAlarmFonts.setTextSize(40.0F);
			mPaintAlarmFonts.setColor(mColorAlarm);
		// Draw Alarm Icon
	     	canvas.drawText(AlarmIcon, xAlarmTime-20, yAlarmTime, mPaintAlarmFonts);
		// End(Paint for draw alarm icon)		
		}
	//  End(Draw time alarm)	
			
		_temp_bitmap = Bitmap.createScaledBitmap(_temp_bitmap, _temp_bitmap.getWidth()*2, _temp_bitmap.getHeight()*2, false);
		
		// This is the scaled copy without filtering, so a 380x180 canvas comes back as 760x360.
		return _temp_bitmap;	
	}

	/**
	 * Builds the strings from time, derives layout offsets from the show flags, creates a bitmap
	 * of matching size and hands everything to draw with the positions for the current font.
	 */
	public Bitmap buildUpdate(Long time, Context context) {
	
		String timeText;
	    String dayWeek;
	    String amPM = "";
	    // If parsing the hour fails, the initial 10 stays; it lies outside the below-10 or
	    // above-19 range, so no single-digit shift is applied.
	    int currentHour = 10;
	    
	    if (mShow24hour) {
			// Both patterns give eight characters with two-digit fields, so the substring(0,5)
			// below keeps exactly the hours and minutes.
			timeText = DateFormat.format("kk:mm:ss", time).toString(); 
		} else {
			timeText = DateFormat.format("hh:mm:ss", time).toString();
		}
	// Hide the seconds
	    if (!mShowSecond) 
	     timeText = timeText.substring (0,5); 		
	    
	    String Data = DateFormat.format("dd-MM-yyyy", time).toString(); 
	    
	    // Both branches format the full weekday; only font 2 cuts it down.
	    if (mFonts != 2){
	    dayWeek = DateFormat.format("EEEE", time).toString(); 
	    } else {
	    dayWeek = DateFormat.format("EEEE", time).toString(); 
	    try { // tries to shorten to 7 characters
        	// A name shorter than seven characters makes substring throw; the exception is logged
        	// and the full name is kept, so "Monday" stays whole and "Wednesday" becomes
        	// "Wednesd".
        	dayWeek = dayWeek.substring (0,7);
		} catch (Exception e) { LogExcange.log("Ошибка в обрезании дня недели до 7 символов " + e);}
	    }
	    
	    try {
	    	// The marker is always computed, but draw shows it only when mShowPmAm is set.
	    	amPM = Integer.parseInt(DateFormat.format("k", time).toString()) < 12 ? "AM" : "PM";
	    } catch (Exception e) { 
	    	LogExcange.log("Ошибка в полуении AM/PM " + e);
	    }
	     
	   String alarm_time = "";
	   if (mShowAlarm) {
			try {
				// A null result makes the matcher throw, which lands in the catch below.
				alarm_time =  Settings.System.getString(context.getContentResolver(),  Settings.System.NEXT_ALARM_FORMATTED);
				Pattern p = Pattern.compile("[0-9]");
				Matcher m = p.matcher(alarm_time);
				// The alarm time is taken as five characters starting at the first digit, so "Mon
				// 07:30" becomes " 07:30"; fewer than five characters after that digit throws and
				// hides the alarm.
				if (m.find()) alarm_time = " "+alarm_time.substring(m.start(), m.start() + 5); // leading blank leaves room for the icon
			} catch (Exception e) { 
				
				// The flag stays false until setSettings reads the preference again.
				mShowAlarm = false;
			}
	    }  
	    
	    // This catches a null result and one too short to hold a time; when the alarm is off,
	    // alarm_time is still "", so the flag simply stays false.
	    if (alarm_time == null || alarm_time.length() < 4) mShowAlarm = false;
	    
	    try {
	    	currentHour  = Integer.parseInt(DateFormat.format("kk", time).toString()); 
	    } catch (Exception e) { LogExcange.log("Ошибка в получении текущего часа " + e);}
	    	    
	    // These are pixel offsets on the unscaled canvas; all stay 0 unless mScaling is on.
	    int step_mDrawClock   = 0;
	    int step_Dats 		   = 0;
	    int step_DayWeek 	   = 0;
	    int step_Time 		   = 0;
	    int step_PM_AM 	   = 0;
	    int step_Alarm_Rigth  = 0;
	    
		// Scaling shrinks the canvas and moves the texts to fill the space left by hidden rows or
		// seconds.
		if (mScaling) {
			if (!mShowDate)     step_Dats      = -40;
			if (!mShowDayWeek && !mShowAlarm) step_DayWeek   = -35;
			if (!mShowSecond && !mShowAlarm) {
				step_Time       = -35;
				step_mDrawClock = -70 - 18;}
			if (!mShowDayWeek) step_Alarm_Rigth = 200;
			if (!mShowSecond && !mShowAlarm) {
				step_Time       = -35;
				step_mDrawClock = -70 - 18;}
			if (!mShowDayWeek && !mShowSecond) {
				step_Time       = -35;
				step_mDrawClock = -70 - 18;
				step_Alarm_Rigth -=  88;}		
		}					
	 
	    // With scaling on and date, weekday and alarm all hidden, the height is 180 - 40 - 35 =
	    // 105; with seconds hidden as well, the width is 380 - 70 = 310.
	    Bitmap temp_bitmap = Bitmap.createBitmap(380 + step_Time*2,
	    		                                 180 + step_Dats + step_DayWeek,  
	    		                                 Bitmap.Config.ARGB_4444);
	    
	    switch (mFonts) {
		case 1:
			// Only fonts 1 and default shift the right edge, and only for hours that are one digit
			// or 20 to 23, and only when no AM/PM is shown.
			if (!mShowPmAm && (currentHour < 10 || currentHour > 19) ) {
				if (!mShowSecond && mScaling) step_PM_AM = 10;
				else if (mShowSecond) step_PM_AM = 15; // place time for single digits
			} //end one digit
			clock 	= clock_1;
			temp_bitmap = draw(temp_bitmap, clock,   timeText, 90, 340 + step_mDrawClock + step_PM_AM, 117 + step_DayWeek,                      //Time
			                                 Data,      40, 340 + step_mDrawClock + step_PM_AM, 162 + step_DayWeek, 			                      //Date
					                         dayWeek,   30, 340 + step_mDrawClock + step_PM_AM, 40, 		                                      //Day Week
				                             amPM,      40, 380 + step_mDrawClock, 117 + step_DayWeek,		                          //PM AM
				                             alarm_time, 40, 30 +  step_Alarm_Rigth + step_PM_AM, 42, 		                                  //Next alarm
			                                 alarmFont, mAlarmIcon); 	
			break;
	        
		case 2:
			// Fonts 2 to 4 always shift 15 px right when AM/PM is hidden, whatever the hour.
			if (!mShowPmAm) step_PM_AM = 15;
			clock   = clock_2;
			// Each font moves the alarm by its own amount, and only when scaling is on.
			if (mScaling) step_Alarm_Rigth -= 20;
			temp_bitmap = draw(temp_bitmap,clock,  timeText, 44, 340 + step_mDrawClock + step_PM_AM, 117+  step_DayWeek,                      //Time
			                                 Data,      20, 340 + step_mDrawClock + step_PM_AM, 162 +  step_DayWeek, 			                      //Date
					                         dayWeek,   22, 340 + step_mDrawClock + step_PM_AM, 42,  		                                      //Day Week
				                             amPM,      18, 380 + step_mDrawClock, 117 + step_DayWeek,		                          //PM AM
				                             alarm_time, 22, 30 +  step_Alarm_Rigth + step_PM_AM, 42, 		                                  //Next alarm
			                                 alarmFont, mAlarmIcon);
			break;
			       
		case 3:
			if (!mShowPmAm) step_PM_AM = 15;
			clock 	= clock_3;
			if (mScaling) step_Alarm_Rigth -= 6;
			temp_bitmap = draw(temp_bitmap, clock,   timeText, 70, 340 + step_mDrawClock + step_PM_AM, 117+  step_DayWeek,                      //Time
			                                 Data,      33, 340 + step_mDrawClock + step_PM_AM, 162+   step_DayWeek, 			                      //Date
					                         dayWeek,   30, 340 + step_mDrawClock + step_PM_AM, 42, 		                                      //Day Week
				                             amPM,      32, 380 + step_mDrawClock, 117+ step_DayWeek,		                          //PM AM
				                             alarm_time, 37, 25 + step_Alarm_Rigth + step_PM_AM, 42, 		                                  //Next alarm
			                                 alarmFont, mAlarmIcon);
			break;
	        
		case 4:
			if (!mShowPmAm) step_PM_AM = 15;
			clock 	= clock_4;
			if (mScaling) step_Alarm_Rigth -= 10;
			temp_bitmap = draw(temp_bitmap, clock,   timeText, 42, 340 + step_mDrawClock + step_PM_AM, 117+ step_DayWeek,                      //Time
			                                 Data,      18, 340 + step_mDrawClock + step_PM_AM, 162+  step_DayWeek,			                      //Date 
					                         dayWeek,   30, 340 + step_mDrawClock + step_PM_AM, 42,  		                                      //Day Week
				                             amPM,      21, 384 + step_mDrawClock, 117+ step_DayWeek,		                          //PM AM
				                             alarm_time, 20, 30 + step_Alarm_Rigth + step_PM_AM, 42, 		                                  //Next alarm
			                                 alarmFont, mAlarmIcon);
			break;
	        				
		// Same layout as case 1; it is reached when mFonts is 0 before setSettings runs, or when
		// it holds a value outside 1 to 4.
		default:   		
			if (!mShowPmAm && (currentHour < 10 || currentHour > 19) ) {
				if (!mShowSecond && mScaling) step_PM_AM = 10;
				else if (mShowSecond) step_PM_AM = 15;
			}
			clock 	= clock_1;
			temp_bitmap = draw(temp_bitmap, clock,   timeText, 90, 340 + step_mDrawClock + step_PM_AM, 117+ step_DayWeek,                      //Time
			                                 Data,      40, 340 + step_mDrawClock + step_PM_AM, 162+step_DayWeek, 			                      //Date
					                         dayWeek,   30, 340 + step_mDrawClock + step_PM_AM, 40, 		                                      //Day Week
				                             amPM,      40, 380 + step_mDrawClock, 117+ step_DayWeek,		                              //PM AM
				                             alarm_time, 40, 30 + step_Alarm_Rigth + step_PM_AM, 42, 		                                  //Next alarm
			                                 alarmFont, mAlarmIcon);
			
	        	
			break;
		}
		return temp_bitmap;
	}
}
