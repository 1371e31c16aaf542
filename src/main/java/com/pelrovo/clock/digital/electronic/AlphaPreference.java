/*
 * Keeps an int alpha in the preferences through a dialog whose seek bar progress is the alpha
 * itself, while the label shows the inverse as a transparency percentage. The value loaded in
 * onSetInitialValue is the one the dialog opens on, and only a positive close writes the bar's
 * position back.
 */
package com.pelrovo.clock.digital.electronic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public class AlphaPreference extends DialogPreference {

	/**
	 * Fallback when nothing is stored or the XML gives no default; at full alpha the label reads
	 * 0%.
	 */
	public static final int DEFAULT_ALPHA = 255;

	private SeekBar skBar;
	private int selectedAlpha;
	private TextView textAlpha;
	private String text;

	public AlphaPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(R.layout.act_alpha);
	}
	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		skBar = (SeekBar) view.findViewById(R.id.seekBarAplha);
		textAlpha = (TextView) view.findViewById(R.id.textAlpha);
		text = getContext().getResources().getString(R.string.transparency);
		
        // The listener is attached only below, so this setProgress does not reach it, and the next
        // line fills the label by hand.
        skBar.setProgress(selectedAlpha);
        setTextAlpha((skBar.getMax() - selectedAlpha) * 100 / skBar.getMax());
		
		skBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Percent is transparency, not opacity, and integer division truncates: with a max
				// of 255, progress 128 gives 127*100/255 = 49.
				int percent = (seekBar.getMax() - progress) * 100 / seekBar.getMax();
				setTextAlpha(percent);
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});
	}
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
	super.onPrepareDialogBuilder(builder);
	// Clears the title the base class set, so the dialog shows only its layout.
	builder.setTitle(null);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// On cancel the slider value is dropped; selectedAlpha keeps the stored value, which the
		// dialog opens on again.
		if (positiveResult && shouldPersist()) {
			selectedAlpha = skBar.getProgress();
			persistInt(selectedAlpha);
		}
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// When nothing is restored, defaultValue is the Integer returned by onGetDefaultValue.
		selectedAlpha = restoreValue ? getPersistedInt(DEFAULT_ALPHA) : (Integer) defaultValue;
	}

	@Override
	protected Object onGetDefaultValue(TypedArray attributes, int index) {
		return attributes.getInt(index, DEFAULT_ALPHA);
	}

	private void setTextAlpha(int percent){
		textAlpha.setText(text + " " + String.valueOf(percent) + "%");
	 }
}
