/*
 * Binds a review to a row. setSummary stores the ReviewModel, marks it dirty and requests a
 * rebind, and executeBindings reads the review and its author to fill the avatar, nickname, full
 * name, date, star rating and comment. The verified badge, full name and comment body are hidden
 * (GONE) when the author is unverified, no name can be built, or the comment is null. Every view
 * is found by tag, so mapBindings gets no id table.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welsatec.marketplace.R;

import app.common.ImageBindings;
import app.model.AuthorModel;
import app.model.ReviewModel;

public final class RatingItemBinding extends EmptyStateBinding {
    /**
     * Dirty bits: 1 means the review changed, 2 the initial pass; mask 3 covers both.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mAvatarImage;
    public final TextView mNameText;
    public final ImageView mBadgeImage;
    public final TextView mReviewTitleText;
    public final TextView mDateText;
    public final RatingBar mRatingBar;
    public final TextView mReviewBodyText;

    public RatingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for the id table means all eight slots come from tagged views in the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null));
    }

    private RatingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        mAvatarImage = (ImageView) bindings[1];
        mAvatarImage.setTag(null);
        mNameText = (TextView) bindings[2];
        mNameText.setTag(null);
        mBadgeImage = (ImageView) bindings[3];
        mBadgeImage.setTag(null);
        mReviewTitleText = (TextView) bindings[4];
        mReviewTitleText.setTag(null);
        mDateText = (TextView) bindings[5];
        mDateText.setTag(null);
        mRatingBar = (RatingBar) bindings[6];
        mRatingBar.setTag(null);
        mReviewBodyText = (TextView) bindings[7];
        mReviewBodyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial bit is set, and it falls under mask 3, so the first pass renders a
            // null review: empty texts, zero stars, and the badge, full name and comment hidden.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long bindingFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a setSummary during this pass is kept
            // for the next one.
            bindingFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReviewModel reviewData = summary;
        long summaryDirty = bindingFlags & 3L;
        String comment;
        String date;
        String nickname;
        float ratingValue;
        int badgeVisibility;
        int commentVisibility;
        int nameVisibility;
        String fullName;
        String reviewerImage;
        if (summaryDirty != 0L) {
            AuthorModel author;
            Float ratingRaw;
            if (reviewData != null) {
                author = reviewData.author;
                comment = reviewData.comment;
                date = reviewData.date;
                ratingRaw = reviewData.rating;
            } else {
                ratingRaw = null;
                author = null;
                comment = null;
                date = null;
            }
            boolean verified;
            if (author != null) {
                verified = author.isVerified;
                reviewerImage = author.avatar;
                nickname = author.userName;
                String firstName = author.firstName;
                // Joins the names with a space when both exist, uses whichever one exists
                // otherwise, and gives null when both are null; e.g. "Ann" with a null last name
                // gives "Ann".
                fullName = firstName == null && author.lastName == null ? null
                        : firstName != null && author.lastName != null ? author.firstName + " " + author.lastName
                        : firstName != null ? firstName : author.lastName;
            } else {
                nickname = null;
                fullName = null;
                verified = false;
                reviewerImage = null;
            }
            if (summaryDirty != 0L) {
                // The local flags gain bits recording the verified, comment and name cases; they
                // are set here but the view updates below test only mask 3.
                bindingFlags |= verified ? 128L : 64L;
            }
            boolean nameMissing = true;
            boolean commentMissing = comment == null;
            // A null rating becomes 0.0, so setRating receives a number and shows no stars.
            ratingValue = ratingRaw == null ? 0.0F : ratingRaw.floatValue();
            if ((bindingFlags & 3L) != 0L) {
                bindingFlags |= commentMissing ? 8L : 4L;
            }
            int hiddenVisibility = 8;
            // The badge shows only for a verified author; a null author counts as unverified.
            badgeVisibility = verified ? 0 : 8;
            if (fullName != null) {
                nameMissing = false;
            }
            // Only a null comment hides the body; an empty string leaves the view visible.
            commentVisibility = commentMissing ? 8 : 0;
            if ((bindingFlags & 3L) != 0L) {
                bindingFlags |= nameMissing ? 32L : 16L;
            }
            // hiddenVisibility is 8 (GONE), so the full-name view hides whenever both name parts
            // are null.
            nameVisibility = !nameMissing ? 0 : hiddenVisibility;
        } else {
            // These defaults are never shown, because the view updates below run only when mask 3
            // is pending, and so is this branch.
            fullName = null;
            nickname = null;
            nameVisibility = 0;
            commentVisibility = 0;
            comment = null;
            ratingValue = 0.0F;
            reviewerImage = null;
            badgeVisibility = 0;
            date = null;
        }
        // Pushes every value on each review or initial pass, so a new review overwrites all seven
        // views.
        if ((bindingFlags & 3L) != 0L) {
            ImageBindings.loadCropped(mAvatarImage, reviewerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mNameText, nickname);
            mBadgeImage.setVisibility(badgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mReviewTitleText, fullName);
            mReviewTitleText.setVisibility(nameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mDateText, date);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(mRatingBar, ratingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mReviewBodyText, comment);
            mReviewBodyText.setVisibility(commentVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains set.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setSummary marks work for a rebind.
        return false;
    }

    /**
     * Marks bit 1 so the next pass recomputes and pushes every review-derived value; passing null
     * renders the empty state.
     */
    @Override
    public final void setSummary(ReviewModel Summary) {
        this.summary = Summary;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
}
