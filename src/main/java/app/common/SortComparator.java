package app.common;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

import app.model.GalleryFolderModel;

import java.util.Comparator;

/**
 * Kind 0 orders GalleryFolderModel items by name. Kind 1 and any other value delegate to
 * BaseUrlExclusionList.a on BaseUrl items.
 */
public final class SortComparator implements Comparator {
    public static final SortComparator NAME_ORDER = new SortComparator(0);
    public static final SortComparator URL_ORDER = new SortComparator(1);

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparator comparator;
        switch (this.kind) {
            case 0:
                GalleryFolderModel left = (GalleryFolderModel) first;
                GalleryFolderModel right = (GalleryFolderModel) second;
                int ALL_FOLDER_ID = MediaFilesLoader.ALL_FOLDERS_ID;
                comparator = String.CASE_INSENSITIVE_ORDER;
                int nameCasedResult = comparator.compare(left.name, right.name);
                // Names equal apart from case are then ordered case-sensitively, so "Photos" sorts
                // before "photos" and the order stays total.
                if (nameCasedResult == 0) {
                    nameCasedResult = left.name.compareTo(right.name);
                }
                return nameCasedResult;
            default:
                return BaseUrlExclusionList.a((BaseUrl) first, (BaseUrl) second);
        }
    }
}
