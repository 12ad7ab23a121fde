package rajawali;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import rajawali.renderer.RajawaliRenderer;

/**
 * Stand-in for the Rajawali engine's activity: shows a GLSurfaceView and hands it the renderer.
 */
public class RajawaliActivity extends Activity {
	protected GLSurfaceView mSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSurfaceView = new GLSurfaceView(this);
		setContentView(mSurfaceView);
	}

	protected void setRenderer(RajawaliRenderer renderer) {
		mSurfaceView.setRenderer(renderer);
	}
}
