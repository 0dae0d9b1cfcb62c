/*
 * Defines six fixed palettes, each holding three-value arrays of low stops, high stops and RGB
 * values. Every palette starts from the constructor defaults; the static block then overwrites
 * some high stops and applies either applyVivid or applyMuted to its low stops. The pairs
 * DEFAULT/HIGHLIGHT, SECONDARY/MUTED and TERTIARY/ACCENT share high stops and differ only in that
 * low-stop step.
 */
package app.theme;

public final class ColorPalette {
    public static final ColorPalette DEFAULT;
    public static final ColorPalette SECONDARY;
    public static final ColorPalette TERTIARY;
    public static final ColorPalette HIGHLIGHT;
    public static final ColorPalette MUTED;
    public static final ColorPalette ACCENT;
    /**
     * Only the array references are final; the static block relies on writing into these arrays
     * after construction.
     */
    public final float[] highStops;
    public final float[] lowStops;
    public final float[] rgbValues;

    /**
     * Overwrites only indices 1 and 2 of lowStops and keeps index 0 at its default of 0.0, so
     * [0.0, 0.5, 1.0] becomes [0.0, 0.3, 0.4].
     */
    public static void applyMuted(ColorPalette colorPalette) {
        colorPalette.lowStops[1] = 0.3f;
        colorPalette.lowStops[2] = 0.4f;
    }

    /**
     * Overwrites indices 0 and 1 and keeps index 2, so the default low stops [0.0, 0.5, 1.0]
     * become [0.35, 1.0, 1.0].
     */
    public static void applyVivid(ColorPalette colorPalette) {
        colorPalette.lowStops[0] = 0.35f;
        colorPalette.lowStops[1] = 1.0f;
    }

    public ColorPalette() {
        // lows[0] is never written here and keeps Java's default value of 0.0.
        float[] lows = new float[3];
        this.lowStops = lows;
        this.highStops = new float[3];
        this.rgbValues = new float[3];
        lows[1] = 0.5f;
        lows[2] = 1.0f;
        float[] highs = this.highStops;
        highs[0] = 0.0f;
        highs[1] = 0.5f;
        highs[2] = 1.0f;
        float[] rgb = this.rgbValues;
        // Every palette keeps these RGB values, [0.24, 0.52, 0.24], since the static block never
        // changes rgbValues.
        rgb[0] = 0.24f;
        rgb[1] = 0.52f;
        rgb[2] = 0.24f;
    }

    static {
        ColorPalette defaultPalette = new ColorPalette();
        DEFAULT = defaultPalette;
        float[] defaultStops = defaultPalette.highStops;
        defaultStops[0] = 0.55f;
        defaultStops[1] = 0.74f;
        applyVivid(defaultPalette);
        ColorPalette secondaryPalette = new ColorPalette();
        SECONDARY = secondaryPalette;
        float[] secondaryStops = secondaryPalette.highStops;
        secondaryStops[0] = 0.3f;
        secondaryStops[1] = 0.5f;
        secondaryStops[2] = 0.7f;
        applyVivid(secondaryPalette);
        ColorPalette tertiaryPalette = new ColorPalette();
        TERTIARY = tertiaryPalette;
        float[] tertiaryStops = tertiaryPalette.highStops;
        tertiaryStops[1] = 0.26f;
        tertiaryStops[2] = 0.45f;
        applyVivid(tertiaryPalette);
        ColorPalette highlightPalette = new ColorPalette();
        HIGHLIGHT = highlightPalette;
        float[] highlightStops = highlightPalette.highStops;
        highlightStops[0] = 0.55f;
        highlightStops[1] = 0.74f;
        applyMuted(highlightPalette);
        ColorPalette mutedPalette = new ColorPalette();
        MUTED = mutedPalette;
        float[] mutedStops = mutedPalette.highStops;
        mutedStops[0] = 0.3f;
        mutedStops[1] = 0.5f;
        mutedStops[2] = 0.7f;
        applyMuted(mutedPalette);
        ColorPalette accentPalette = new ColorPalette();
        ACCENT = accentPalette;
        float[] accentStops = accentPalette.highStops;
        accentStops[1] = 0.26f;
        accentStops[2] = 0.45f;
        applyMuted(accentPalette);
    }
}
