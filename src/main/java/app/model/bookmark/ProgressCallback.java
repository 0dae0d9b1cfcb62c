/*
 * Single-method callback receiving progress as an int percentage.
 */
package app.model.bookmark;

public interface ProgressCallback {

    void onProgress(int percents);
}
