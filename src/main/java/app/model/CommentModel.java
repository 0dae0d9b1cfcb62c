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
import lombok.experimental.SuperBuilder;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@SuperBuilder(setterPrefix = "set")
public final class CommentModel implements ItemSource {

    private Long id;
    private AuthorModel author;
    private String comment, createdAt;
    private int viewRenderType;

    public static CommentModel fromResponse(Comment res) {

        // viewRenderType is not set here, so it stays 0, which is what getCount returns. createdAt
        // holds the display-formatted string. res and its author must be non-null.
        return CommentModel.builder()
                .setId(res.id)
                .setAuthor(AuthorModel.fromResponse(res.getAuthor()))
                .setComment(res.getText())
                .setCreatedAt(AppUtils.formatDisplayDateTime(res.getCreatedAt(), true))
                .build();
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
