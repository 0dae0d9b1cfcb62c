/*
 * Describes a media item by its URL, video flag and preview, built from Content responses. As an
 * ItemSource it gives its URL as the item and count 9 for videos, 8 otherwise; canBePlayed starts
 * false.
 */
package app.model;

import app.cart.holder.ItemSource;
import app.model2.Content;
import java.util.ArrayList;
import java.util.List;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@EqualsAndHashCode
public final class ContentModel implements ItemSource, java.io.Serializable {

    public String url;
    public boolean isVideo;
    public String preview;
    private boolean canBePlayed;

    /**
     * content must be non-null; the result keeps the response order with one model per entry.
     */
    public static List<ContentModel> fromResponses(List<Content> content) {

        final List<ContentModel> models = new ArrayList<>();
        for (final Content item : content) {
            models.add(new ContentModel(item.getUrl(), item.isVideo(), item.getPreview()));
        }
        return models;
    }

    public ContentModel(String url,boolean isVideo,String preview) {
        this.url = url;
        this.isVideo = isVideo;
        this.preview = preview;
        this.canBePlayed = false;
    }

    @Override
    public Object getItem() {
        return url;
    }

    @Override
    public int getCount() {
        return isVideo ? 9 : 8;
    }
}
