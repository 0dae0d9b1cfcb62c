package adapter;

import app.content.ProfileLinkRequest;

/**
 * The save request of a free-text profile field (kind 2, the biography), made again with a new
 * access token; the calls are ProfileLinkRequest's.
 */
public final class ProfileTextRequest extends ProfileLinkRequest {
    public ProfileTextRequest(String text, int kind) {
        super(text, kind);
    }
}
