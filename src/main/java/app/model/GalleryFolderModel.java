/*
 * Pairs a folder name with the list of gallery file models it contains.
 */
package app.model;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Gallery folder view model.
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GalleryFolderModel {

    public String name;

    public List<GalleryFileModel> files;
}
