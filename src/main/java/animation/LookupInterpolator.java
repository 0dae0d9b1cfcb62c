/*
 * Maps an animation fraction through a table of evenly spaced samples, interpolating linearly
 * between the two samples that surround the input; subclasses supply the table.
 */
package animation;



import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator
{
	public LookupInterpolator(float[] values)
	{
		this.values = values;
		stepSize = 1f / (values.length - 1);
	}

	@Override
	public final float getInterpolation(float input)
	{
		// Inputs at or beyond either end give exactly 0 or 1, whatever the first and last table
		// values are.
		if (input >= 1)
			return 1;
		if (input <= 0)
			return 0;

		// min keeps index at most length-2 so index+1 stays in range; with 5 values stepSize is
		// 0.25, and input 0.6 gives index 2 and stepAlpha (0.6-0.5)/0.25 = 0.4, so the result is
		// values[2] + 0.4 × (values[3] - values[2]).
		final int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
		final float stepAlpha = ((input - (index * stepSize)) / stepSize);
		final float[] effectiveValues = values;
		return (effectiveValues[index+1] - effectiveValues[index]) * stepAlpha + effectiveValues[index];
	}

	public final float stepSize;
	public final float[] values;
}
