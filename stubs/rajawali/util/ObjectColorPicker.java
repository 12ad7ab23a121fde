package rajawali.util;

import rajawali.Object3D;
import rajawali.renderer.RajawaliRenderer;

/**
 * Stand-in for the Rajawali engine's colour picker. The real one draws each registered object in
 * its own colour and reads the pixel under the touch; this one draws nothing, so any touch picks
 * the registered object, at once and on the calling thread.
 */
public class ObjectColorPicker {
	private Object3D mObject;
	private OnObjectPickedListener mListener;

	public ObjectColorPicker(RajawaliRenderer renderer) {
	}

	public void setOnObjectPickedListener(OnObjectPickedListener listener) {
		mListener = listener;
	}

	public void registerObject(Object3D object) {
		// Keeps only the last object; the real picker keeps all.
		mObject = object;
	}

	public void getObjectAt(float x, float y) {
		if (mObject != null) {
			mListener.onObjectPicked(mObject);
		}
	}
}
