/*
 * Small int helpers for the solver: a comparison and a decrement that both reject 0, and copies of
 * a leading run of the values 1 to 16.
 */
package solver;

final public class IntArrayUtil
{
	public static final int[] sequence =
	{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

	// 0 stands for a missing value
	public static boolean isEqual(int number1, int number2)
	{
		// Only a 0 first value throws; a 0 second value just compares unequal.
		if (number1==0) throw new NullPointerException();
		return number1==number2;
	}
	public static int decrement(int number)
	{
		if (number==0) throw new NullPointerException();
		return number-1;
	}


	/**
	 * length must be 0 to 16: copyPrefix(3) returns {1, 2, 3}, a larger length makes arraycopy
	 * throw, and a negative one fails at the allocation.
	 */
	public static int[] copyPrefix(int length)
	{
		final int resultArray[] = new int[length];
		System.arraycopy(sequence, 0, resultArray, 0, length);
		return resultArray;
	}

}
