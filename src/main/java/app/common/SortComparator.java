/*
 * Sorts gallery folders by name. The first comparison ignores case, and a case-sensitive
 * comparison breaks ties so names differing only in case still get a fixed order. Every kind
 * value, including NAME_ORDER's 0, takes this one path.
 */
package app.common;


import app.model.GalleryFolderModel;

import java.util.Comparator;

/**
 * Orders GalleryFolderModel items by name (ExoPlayer's DASH base-URL order, merged in here as kind 1,
 * is left to that library).
 */
public final class SortComparator implements Comparator {
    public static final SortComparator NAME_ORDER = new SortComparator(0);

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparator comparator;
        switch (this.kind) {
            default:
                GalleryFolderModel left = (GalleryFolderModel) first;
                GalleryFolderModel right = (GalleryFolderModel) second;
                int ALL_FOLDER_ID = MediaFilesLoader.ALL_FOLDERS_ID;
                comparator = String.CASE_INSENSITIVE_ORDER;
                // For example, "camera" and "Camera" tie here. compareTo then puts "Camera" first
                // because 'C' (67) sorts before 'c' (99). Arguments that are not
                // GalleryFolderModel throw ClassCastException, and a null name throws
                // NullPointerException.
                int nameCasedResult = comparator.compare(left.name, right.name);
                if (nameCasedResult == 0) {
                    nameCasedResult = left.name.compareTo(right.name);
                }
                return nameCasedResult;
        }
    }
}
