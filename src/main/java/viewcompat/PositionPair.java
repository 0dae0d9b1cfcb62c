/*
 * Holds two ints chosen by an index: which equal to 1 selects second, and any other value,
 * including 0 or 2, selects first.
 */
package viewcompat;

public final class PositionPair {
    public int first;
    public int second;

    public final void set(int newValue, int which) {
        if (which == 1) {
            this.second = newValue;
        } else {
            this.first = newValue;
        }
    }

    public final void clear(int which) {
        if (which == 1) {
            this.second = 0;
        } else {
            this.first = 0;
        }
    }
}
