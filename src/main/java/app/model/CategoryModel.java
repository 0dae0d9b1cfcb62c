/*
 * Builds a category tree from the server response, recursing into each category's children; each
 * node gives its id as item and zero as count.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model2.Category;
import java.util.ArrayList;
import java.util.List;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

@Getter
@ToString
@EqualsAndHashCode
@SuperBuilder
@NoArgsConstructor
public final class CategoryModel implements ItemSource {

    public Long id;
    public String name;
    public List<CategoryModel> categories;

    public static List<CategoryModel> fromResponses(List<Category> res) {

        final List<CategoryModel> models = new ArrayList<>();
        // Recursion stops at a category whose child list is empty; a null child list throws, so
        // leaves must carry an empty list.
        for (final Category i : res) {
            models.add(CategoryModel.builder()
                    .id(i.getId())
                    .name(i.getName())
                    .categories(fromResponses(i.getCategories()))
                    .build());
        }
        return models;
    }

    @Override
    public Object getItem() {
        return id;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
