/*
 * Reads the gallery folder path from a navigation argument bundle; fromBundle is the only way to
 * build one.
 */
package gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the gallery page: the folder whose files it shows ("root_directory").
 */
public final class GalleryArgs implements NavArgs {
    private final String path;

    private GalleryArgs(String path) {
        this.path = path;
    }

    @NonNull
    public static GalleryArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(GalleryArgs.class.getClassLoader());
        String path = bundle.getString("root_directory");
        // A missing key throws instead of yielding null, so path() never returns null.
        if (path == null) {
            throw new IllegalArgumentException("Required argument \"root_directory\" is missing");
        }
        return new GalleryArgs(path);
    }

    public String path() {
        return path;
    }
}
