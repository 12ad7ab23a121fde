package rajawali.materials.methods;

/**
 * Stand-in for the Rajawali engine's diffuse lighting methods.
 */
public class DiffuseMethod {
	public static class Lambert extends DiffuseMethod {
	}
}
