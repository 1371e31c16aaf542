/*
 * Edits one stored ARGB colour in a dialog that pairs an RGB picker and a 64-cell colour table,
 * swapped by a view switcher, with a seek bar for alpha. onSetInitialValue loads the colour,
 * onBindDialogView splits its alpha onto the bar and the colour onto the picker, and the bar's
 * listener keeps selectedAlpha current. On a positive close the picker's RGB and selectedAlpha are
 * joined again, offered to the change listener and stored. Tapping a table cell sends its colour
 * to the picker and clicks the image, which flips the switcher.
 */
package com.pelrovo.clock.digital.electronic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class ColorPickerPreference extends DialogPreference{
	/**
	 * Opaque white, used when nothing is stored or the XML has no default.
	 */
	public static final int DEFAULT_COLOR = Color.WHITE;

	private ColorPicker colorPickerView; 
	private ColorTable colorTableView; 	
	private int selectedColor;
	/**
	 * Held apart from selectedColor while the dialog is open; the bar changes it, and it only
	 * enters the colour on a positive close.
	 */
	private int selectedAlpha;
    private SeekBar skBar;
    private TextView textTransparency;  
    private String text;
    private ViewSwitcher vs; // Контейнер
    private ImageView imageView;
    private Animation slide_in_left, slide_out_right;
    
	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(R.layout.act_color);
	
	}
	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		imageView = (ImageView)view.findViewById(R.id.imageSwitcher);
		skBar = (SeekBar) view.findViewById(R.id.seekBar1);
		textTransparency = (TextView) view.findViewById(R.id.textTransparency);	
		text = getContext().getResources().getString(R.string.transparency);
		colorPickerView = (ColorPicker)view.findViewById(R.id.colorPicker);
		colorTableView = (ColorTable)view.findViewById(R.id.colorTable);
		
		colorTableView.setColorPicker(colorPickerView); // при нажатии на ячейку выбранный цвет передаётся в ColorPicker
		colorTableView.setImageView(imageView); // при нажатии на ячейку программно вызывается кнопка вызова Table Color
		colorPickerView.setColor(selectedColor);
		
		// Re-derived from the stored colour each time the dialog opens, so a slide made before a
		// cancel does not carry over.
		selectedAlpha = getColorAlpha(selectedColor);		
        skBar.setProgress(selectedAlpha);
        setTextTransparency((skBar.getMax() - selectedAlpha) * 100 / skBar.getMax());
		
		skBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				selectedAlpha = progress;
				int percent = (seekBar.getMax() - progress) * 100 / seekBar.getMax();
				setTextTransparency(percent);			
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});
				
		vs = (ViewSwitcher)view.findViewById(R.id.viewSwitcher);				
		slide_in_left = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left);
		slide_out_right = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right);
		vs.setInAnimation(slide_in_left);
		vs.setOutAnimation(slide_out_right);
		
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// The icon is chosen after showNext, from the child now shown.
			vs.showNext();
			switchImage();
			}
		});
	}
		
	private void switchImage(){
		// Child index 1 gets the circle icon, any other index the table icon.
		if (vs.getDisplayedChild()==1)
		{imageView.setImageResource(R.drawable.ic_circle);}
		else
		{imageView.setImageResource(R.drawable.ic_table);}
	}
	
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
	super.onPrepareDialogBuilder(builder);
	builder.setTitle(null);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// The picker's own alpha is discarded; only its RGB bytes are kept with selectedAlpha. The
		// change listener receives this value, the one stored.
		int color = setColorAlpha(colorPickerView.getColor(), selectedAlpha);
		// Short-circuit order means the change listener is asked only on a positive close with
		// persisting on, and a false answer leaves the stored colour as it was.
		if (positiveResult && shouldPersist() && callChangeListener(color)) {
			selectedColor = color;
			persistInt(selectedColor);
		}
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		selectedColor = restoreValue ? getPersistedInt(DEFAULT_COLOR) : (Integer) defaultValue;		
		selectedAlpha = getColorAlpha(selectedColor);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray attributes, int index) {
		return attributes.getInt(index, DEFAULT_COLOR);
	}	
 
	/**
	 * Replaces the top byte: colour 0xFF336699 with alpha 128 gives r 0x33, g 0x66, b 0x99 and
	 * returns 0x80336699.
	 */
	private int setColorAlpha(int color, int alpha){
		int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.argb(alpha, r, g, b);
	 }
	 
     private int getColorAlpha(int color){
  	 	// The shift is arithmetic, so 0x80336699 >> 24 gives 0xFFFFFF80; the mask keeps 0x80, that
  	 	// is 128.
  	 	return (color >> 24 & 0xFF); // >> - сдвиг на 24 бита
	 }
 
     private void setTextTransparency(int percent){
    	 textTransparency.setText(text + " " + String.valueOf(percent) + "%");
	 }  
}
