package rajawali.lights;

/**
 * Stand-in for the Rajawali engine's spot light.
 */
public class SpotLight extends DirectionalLight {
}
