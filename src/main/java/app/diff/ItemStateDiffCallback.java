/*
 * Tells DiffUtil that any two positions it compares hold the same item, so differences between old
 * and new lists come out as per-row change payloads instead of being matched by key. Posts are
 * checked for likes and translated text. Products are checked for cart state, bookmark state and
 * translated description. Each changed field adds one true flag to the returned Bundle.
 */
package app.diff;

import android.os.Bundle;

import app.model.PostModel;
import app.model.item.ProductModel;

/**
 * Because areItemsTheSame always returns true, getChangePayload is consulted for every pair compared.
 */
public final class ItemStateDiffCallback extends ListDiffCallback {

    /**
     * Set once in the constructor. 0 means both lists hold PostModel. Any other value means both
     * hold ProductModel, and any other element type makes the casts below throw
     * ClassCastException.
     */
    public final int kind;

    public ItemStateDiffCallback(int kind) {
        this.kind = kind;
    }

    // Every pair of positions is treated as the same item
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }

    // Builds a payload flagging what changed: kind 0 compares posts, anything else products
    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        int kind = this.kind;
        // The Bundle is returned even when it is empty, so a payload with no flags means none of
        // the checked fields changed.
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
        } else {
            ProductModel oldProd = (ProductModel) oldList.get(oldItemPosition);
            ProductModel newProd = (ProductModel) newList.get(newItemPosition);

            // These product keys are spelled differently from ChangePayloadDiffCallback's
            // "bookmark". An adapter must read the keys that match the callback its list was
            // diffed with.
            if (oldProd.isAddedToCart != newProd.isAddedToCart) {
                diff.putBoolean("isAddedToCart", true);
            }
            if (oldProd.isAddedToBookmark != newProd.isAddedToBookmark) {
                diff.putBoolean("isAddedToBookmark", true);
            }
            // Several flags can be set together. A product whose cart state and description
            // translation both changed yields a Bundle with "isAddedToCart" and "description".
            if (oldProd.isDescriptionTranslated != newProd.isDescriptionTranslated) {
                diff.putBoolean("description", true);
            }
            return diff;
        }
    }
}
