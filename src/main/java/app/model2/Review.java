/*
 * Holds one review read from JSON: a public id and four private fields (star rating, review text,
 * author and creation-time string), each with a getter. equals and hashCode both walk id, rating,
 * review, author and createdAt in that order. For the author they defer to Author's own equals and
 * hashCode.
 */
package app.model2;

import java.util.Objects;

public final class Review {
    @com.google.gson.annotations.SerializedName("id")
    public Long id;
    /**
     * The field is named rating but reads the stars key. It is a boxed Float, so a missing key
     * leaves it null.
     */
    @com.google.gson.annotations.SerializedName("stars")
    private Float rating;
    @com.google.gson.annotations.SerializedName("review")
    private String review;
    @com.google.gson.annotations.SerializedName("author")
    private Author author;
    /**
     * Stored as the raw string from JSON and compared as text, so the same instant written in two
     * formats counts as different.
     */
    @com.google.gson.annotations.SerializedName("created_at")
    private String createdAt;

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Review)) {
            return false;
        }
        final Review other = (Review)obj;
        Objects.requireNonNull(other);
        final Long id = this.id;
        final Long otherId = other.id;
        if ((id == null) ? (otherId != null) : (id.equals(otherId) ^ true)) {
            return false;
        }
        // Float.equals compares bit patterns, so two NaN ratings count as equal.
        final Float rating = this.rating;
        final Float otherRating = other.rating;
        if ((rating == null) ? (otherRating != null) : (rating.equals(otherRating) ^ true)) {
            return false;
        }
        final String review = this.review;
        final String otherReview = other.review;
        if ((review == null) ? (otherReview != null) : (review.equals(otherReview) ^ true)) {
            return false;
        }
        final Author author = this.author;
        final Author otherAuthor = other.author;
        if ((author == null) ? (otherAuthor != null) : (author.equals(otherAuthor) ^ true)) {
            return false;
        }
        final String createdAt = this.createdAt;
        final String otherCreatedAt = other.createdAt;
        if ((createdAt == null) ? (otherCreatedAt != null) : (createdAt.equals(otherCreatedAt) ^ true)) {
            return false;
        }
        return true;
    }

    /**
     * Five-field hash following the same order as equals. The last field, createdAt, is folded in
     * after the branch, with 43 used for null.
     */
    @Override
    public final int hashCode() {
        int n;
        final Long id = this.id;
        int n2 = ((id == null) ? 43 : id.hashCode()) + 59;
        final Float rating = this.rating;
        n2 = n2 * 59 + ((rating == null) ? 43 : rating.hashCode());
        final String review = this.review;
        n2 = n2 * 59 + ((review == null) ? 43 : review.hashCode());
        final Author author = this.author;
        n2 = n2 * 59 + ((author == null) ? 43 : author.hashCode());
        final String createdAt = this.createdAt;
        if (createdAt == null) {
            n = 43;
        }
        else {
            n = createdAt.hashCode();
        }
        return n2 * 59 + n;
    }

    @Override
    public final String toString() {
        return "Review(id=" + this.id + ", rating=" + this.rating + ", review=" + this.review + ", author=" + this.author + ", createdAt=" + this.createdAt + ")";
    }

    public final Author getAuthor() {
        return this.author;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final Float getRating() {
        return this.rating;
    }

    public final String getReview() {
        return this.review;
    }

    public Review() {
        super();
    }
}
