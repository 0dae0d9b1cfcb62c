/*
 * Holds one comment with its author, text, display-formatted creation time and a view render type
 * used as the ItemSource count. fromResponse fills a hand-written builder from a Comment response,
 * converting the author and formatting the date, and build() passes the builder to the constructor
 * that copies its fields.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model2.Comment;
import app.util.AppUtils;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public final class CommentModel implements ItemSource {

    public Long id;
    public AuthorModel author;
    public String comment, createdAt;
    public int viewRenderType;

    /**
     * viewRenderType is not set here, so it stays 0 until changed; res and its author must be
     * non-null for the conversion.
     */
    public static CommentModel fromResponse(Comment res) {

        return CommentModel.builder()
                .setId(res.id)
                .setAuthor(AuthorModel.fromResponse(res.getAuthor()))
                .setComment(res.getComment())
                .setCreatedAt(AppUtils.formatDisplayDateTime(res.getCreatedAt(), true))
                .build();
    }

    /**
     * Copies the builder's current values, so later changes to the builder do not affect this
     * comment, and fields never set keep their defaults of null or 0.
     */
    public CommentModel(Builder builder) {
        this.id = builder.id;
        this.author = builder.author;
        this.comment = builder.comment;
        this.createdAt = builder.createdAt;
        this.viewRenderType = builder.viewRenderType;
    }

    /**
     * Returns the empty concrete subclass, since Builder itself is abstract and cannot be
     * instantiated.
     */
    public static Builder builder() {
        return new BuilderImpl();
    }

    /**
     * Collects a comment's fields, set directly or through the chained setters, for
     * new CommentModel(builder) or build().
     */
    public static abstract class Builder {
        public Long id;
        public AuthorModel author;
        public String comment, createdAt;
        public int viewRenderType;

        public Builder setId(Long id) {
            this.id = id;
            return this;
        }

        public Builder setAuthor(AuthorModel author) {
            this.author = author;
            return this;
        }

        public Builder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setViewRenderType(int viewRenderType) {
            this.viewRenderType = viewRenderType;
            return this;
        }

        public CommentModel build() {
            return new CommentModel(this);
        }
    }

    public static final class BuilderImpl extends Builder {
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return viewRenderType;
    }
}
