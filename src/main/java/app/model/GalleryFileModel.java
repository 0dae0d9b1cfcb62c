package app.model;

import app.cart.holder.ItemSource;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Gallery file view model.
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GalleryFileModel implements ItemSource<String> {

    public String path;

    /**
     * This numeric id is not the item ID; getId returns the path.
     */
    public Long id;

    public boolean isSelected;

    public int position;

    public boolean isVideo;

    /**
     * The path identifies the file, also in equality checks.
     */
    @Override
    public String getItem() {
        return path;
    }

    /**
     * Always zero for gallery files.
     */
    @Override
    public int getCount() {
        return 0;
    }
}
