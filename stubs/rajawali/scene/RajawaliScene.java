package rajawali.scene;

import rajawali.Object3D;
import rajawali.lights.DirectionalLight;

/**
 * Stand-in for the Rajawali engine's scene: keeps its children; lights are taken and not kept,
 * since nothing is drawn.
 */
public class RajawaliScene extends Object3D {
	public void addLight(DirectionalLight light) {
	}
}
