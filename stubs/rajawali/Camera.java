package rajawali;

/**
 * Stand-in for the Rajawali engine's camera: takes its settings and keeps none, since nothing is
 * drawn.
 */
public class Camera extends Object3D {
	public void setFogNear(double near) {
	}

	public void setFogFar(double far) {
	}

	public void setFogColor(int color) {
	}
}
