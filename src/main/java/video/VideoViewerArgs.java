/*
 * Navigation arguments holding one required Uri, read from a Bundle under the key "uri";
 * fromBundle is the only way to build one.
 */
package video;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the video viewer page: the video to play ("uri").
 */
public final class VideoViewerArgs implements NavArgs {
    private final Uri uri;

    private VideoViewerArgs(Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public static VideoViewerArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before reading so the Parcelable Uri can be unparceled.
        bundle.setClassLoader(VideoViewerArgs.class.getClassLoader());
        Uri uri = bundle.getParcelable("uri");
        // A missing or null entry fails at once rather than yielding args with no video.
        if (uri == null) {
            throw new IllegalArgumentException("Required argument \"uri\" is missing");
        }
        return new VideoViewerArgs(uri);
    }

    public Uri uri() {
        return uri;
    }
}
