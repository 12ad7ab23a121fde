package rajawali.materials.textures;

/**
 * Stand-in for the Rajawali engine's texture: loads nothing, since nothing is drawn.
 */
public class Texture {
	public Texture(String textureName, int resourceId) {
	}
}
