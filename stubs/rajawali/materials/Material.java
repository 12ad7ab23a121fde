package rajawali.materials;

import rajawali.materials.methods.DiffuseMethod;
import rajawali.materials.textures.Texture;

/**
 * Stand-in for the Rajawali engine's material: takes its settings and keeps none, since nothing
 * is drawn.
 */
public class Material {
	public void addTexture(Texture texture) {
	}

	public void enableLighting(boolean value) {
	}

	public void setColorInfluence(float influence) {
	}

	public void setDiffuseMethod(DiffuseMethod diffuseMethod) {
	}
}
