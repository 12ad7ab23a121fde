package rajawali.util;

import rajawali.Object3D;

/**
 * Stand-in for the Rajawali engine's picking callback.
 */
public interface OnObjectPickedListener {
	void onObjectPicked(Object3D object);
}
