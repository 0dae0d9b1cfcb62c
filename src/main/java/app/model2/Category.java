package app.model2;

import aa.b_2;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok's hashCode and toString recurse into the children, so categories must form a tree.
 */
@Data
@NoArgsConstructor
public final class Category {
    @b_2("id")
    private Long id;
    @b_2("name")
    private String name;
    @b_2("categories")
    private List<Category> categories;

}
