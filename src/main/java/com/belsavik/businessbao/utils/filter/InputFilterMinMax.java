/*
 * Input filter that accepts an edit only when the whole resulting text parses as a float between
 * the two bounds, inclusive, given in either order.
 */
package com.belsavik.businessbao.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

	private float min;
	private float max;

	public InputFilterMinMax(float min, float max) {
		this.min = min;
		this.max = max;
	}

	public InputFilterMinMax(String min, String max) {
		this.min = Float.parseFloat(min);
		this.max = Float.parseFloat(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		try {
			// Value as existing text with the new input put in place of the replaced range
			String newVal = dest.subSequence(0, dstart).toString()
					+ source.subSequence(start, end).toString()
					+ dest.subSequence(dend, dest.length()).toString();
			// Text that isn't a number, such as "-" alone, throws here and is rejected. With
			// bounds 0 and 100 and "9" present, typing "5" gives 95 and passes, while another "0"
			// gives 950 and is dropped.
			float input = Float.parseFloat(newVal);
			if (isInRange(min, max, input))
				return null;
		} catch (NumberFormatException nfe) {
		}
		// Returning "" discards the typed input, while the null above keeps it unchanged.
		return "";
	}

	private boolean isInRange(float min, float max, float input) {
		return max > min ? input >= min && input <= max : input >= max
				&& input <= min;
	}
}
