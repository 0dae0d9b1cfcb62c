package app.model2;

import aa.b_2;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok names this field's accessors getComment() and setComment(), after the field, not "text".
 */
@Data
@NoArgsConstructor
public final class Comment {
    @b_2("id")
    public Long id;
    @b_2("author")
    private Author author;
    @b_2("text")
    private String comment;
    @b_2("created_at")
    private String createdAt;

}
