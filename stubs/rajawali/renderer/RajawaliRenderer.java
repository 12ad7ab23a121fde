package rajawali.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.Camera;
import rajawali.scene.RajawaliScene;

/**
 * Stand-in for the Rajawali engine's renderer: keeps one camera and one scene, builds the scene
 * when the surface is made, and draws nothing.
 */
public abstract class RajawaliRenderer implements GLSurfaceView.Renderer {
	private final Context mContext;
	private final Camera mCamera = new Camera();
	private final RajawaliScene mScene = new RajawaliScene();

	public RajawaliRenderer(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public void setSurfaceView(GLSurfaceView surfaceView) {
	}

	public Camera getCurrentCamera() {
		return mCamera;
	}

	public RajawaliScene getCurrentScene() {
		return mScene;
	}

	protected abstract void initScene();

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		initScene();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 glUnused) {
	}
}
