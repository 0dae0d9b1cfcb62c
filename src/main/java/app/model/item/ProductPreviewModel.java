/*
 * Holds one preview's size and string; Lombok adds accessors, including for the private field.
 */
package app.model.item;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * ProductModel preview model.
 */
@Data
@AllArgsConstructor
public class ProductPreviewModel {
    public int width;
    public int height;
    private String preview;
}
