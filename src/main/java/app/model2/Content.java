/*
 * Holds one media item read by Gson: a URL, a preview, and a flag set when it is a video.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public final class Content {
    @SerializedName("url")
    private String url;
    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("preview")
    private String preview;

}
