/*
 * Turns a review response into a display model that a list reads through ItemSource, with the id
 * as the item and the row type as the count.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model2.Review;
import app.util.AppUtils;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A review of a product: its author, rating, text and display date.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReviewModel implements ItemSource {
    public Long id;
    public AuthorModel author;
    public Float rating;
    public String comment;
    public String date;
    public int viewRenderType;

    public static ReviewModel from(Review review) {
        return new ReviewModel(review.id, AuthorModel.fromResponse(review.getAuthor()), review.getRating(),
                review.getReview(), AppUtils.formatDisplayDateTime(review.getCreatedAt(), true), 0);
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        // This is the row type, not a number of items.
        return viewRenderType;
    }
}
