/*
 * Holds a category tree node read by Gson; its categories list nests children of the same type, so
 * the tree can be any depth.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public final class Category {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("categories")
    private List<Category> categories;

}
