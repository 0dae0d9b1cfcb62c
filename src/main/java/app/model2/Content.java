package app.model2;

import aa.b_2;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates isVideo() and setVideo() for this boolean field.
 */
@NoArgsConstructor
@Data
public final class Content {
    @b_2("url")
    private String url;
    @b_2("is_video")
    private boolean isVideo;
    @b_2("preview")
    private String preview;

}
