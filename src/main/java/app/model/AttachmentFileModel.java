/*
 * Holds one attachment's upload state (path, flags, progress) with its display name and video
 * flag, and exposes the id as its ItemSource item with a count of zero.
 */
package app.model;

import app.cart.holder.ItemSource;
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
@AllArgsConstructor
@NoArgsConstructor
public final class AttachmentFileModel implements ItemSource {

    public Long id;
    public String path;
    public boolean isUploaded, isFailedToUpload, isUploading;
    public int progress;

    public String name;
    public boolean isVideo;

    /**
     * Every field is a primitive, Long or String, so the duplicate shares no mutable state with
     * the original.
     */
    public AttachmentFileModel copy(){
        return new AttachmentFileModel(id,path, isUploaded, isFailedToUpload, isUploading, progress, name, isVideo);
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
