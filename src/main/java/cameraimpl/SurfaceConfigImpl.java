package cameraimpl;

/**
 * A surface configuration of a given pixel size.
 */
public final class SurfaceConfigImpl extends SurfaceConfig {
    public final int width;
    public final int height;

    public SurfaceConfigImpl(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
