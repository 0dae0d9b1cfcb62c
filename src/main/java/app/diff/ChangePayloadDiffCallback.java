/*
 * Gives RecyclerView's DiffUtil a change payload for one of three kinds of list, while item
 * identity, content equality and list sizes come from ListDiffCallback. DiffUtil asks for a
 * payload only for a pair judged to be the same item whose contents differ. The Bundle it gets
 * back holds a true flag for each field that changed, so an adapter can rebind only those parts of
 * the row.
 */
package app.diff;

import android.os.Bundle;

import app.model.PostModel;
import app.model.StartPageSection;
import app.model.item.ProductModel;

/**
 * The kind picks the element type both lists must hold. Any other type throws ClassCastException
 * in getChangePayload.
 */
public final class ChangePayloadDiffCallback extends ListDiffCallback {

    /**
     * Set once in the constructor and read on every payload request to pick which model type the
     * old and new lists are cast to.
     */
    public final int kind;

    public ChangePayloadDiffCallback(int kind) {
        this.kind = kind;
    }

    // Builds a payload flagging what changed: kind 0 compares posts, 1 products, anything else sections
    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        int kind = this.kind;
        // A new Bundle is made on each call. It comes back empty, not null, when none of the
        // checked fields differ, for example two posts that differ only in some field other than
        // likes or the translation flag.
        Bundle diff = new Bundle();
        if (kind == 0) {
            PostModel oldPost = (PostModel) oldList.get(oldItemPosition);
            PostModel newPost = (PostModel) newList.get(newItemPosition);

            if (oldPost.likes != newPost.likes) {
                diff.putBoolean("likes", true);
            }
            if (oldPost.isTextTranslated != newPost.isTextTranslated) {
                diff.putBoolean("text", true);
            }
            return diff;
        }else if (kind == 1) {
            ProductModel oldProd = (ProductModel) oldList.get(oldItemPosition);
            ProductModel newProd = (ProductModel) newList.get(newItemPosition);

            if (oldProd.isAddedToBookmark != newProd.isAddedToBookmark) {
                diff.putBoolean("bookmark", true);
            }
            return diff;
        } else {
            // Any kind other than 0 or 1, such as 2 or -1, is treated as a start-page section
            // list.
            StartPageSection oldSection = (StartPageSection) oldList.get(oldItemPosition);
            StartPageSection newSection = (StartPageSection) newList.get(newItemPosition);

            // The section lists are compared by reference. A section given a newly built list with
            // equal items is still flagged "list", and items changed inside the same list object
            // are not flagged.
            if (oldSection.list != newSection.list) {
                diff.putBoolean("list", true);
            }
            return diff;
        }
    }
}
