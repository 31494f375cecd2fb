package cameraimpl;

/**
 * An output surface a camera session is asked to configure.
 */
public abstract class SurfaceConfig {
}
