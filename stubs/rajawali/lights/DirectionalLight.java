package rajawali.lights;

import rajawali.Object3D;

/**
 * Stand-in for the Rajawali engine's directional light: takes its power and keeps none, since
 * nothing is drawn.
 */
public class DirectionalLight extends Object3D {
	public void setPower(float power) {
	}
}
