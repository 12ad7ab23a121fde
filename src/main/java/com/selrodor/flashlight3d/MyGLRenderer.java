/*
 * Renders a rotating 3D scene with a pressable button and turns touches on that button into torch
 * toggles. initScene loads a 3DS model, keeps its "Back" and "Button" children, and registers only
 * the button with a colour picker. A touch press asks the picker for the object under the finger.
 * A hit pushes the button down and toggles the torch through MainActivity on the UI thread. The
 * release then sets a frame counter that onDrawFrame uses to raise the button again while the back
 * piece spins. FLAG_ON is shared state: MainActivity reads it in onStart and the UI thread flips
 * it after each toggle.
 */
package com.selrodor.flashlight3d;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import rajawali.Camera;
import rajawali.Object3D;
import rajawali.lights.DirectionalLight;
import rajawali.lights.SpotLight;
import rajawali.materials.Material;
import rajawali.materials.methods.DiffuseMethod;
import rajawali.materials.textures.Texture;
import rajawali.parser.Loader3DSMax;
import rajawali.renderer.RajawaliRenderer;
import rajawali.util.ObjectColorPicker;
import rajawali.util.OnObjectPickedListener;

public class MyGLRenderer extends RajawaliRenderer implements OnObjectPickedListener {
	/** This will be used to select objects in the scene by touch */
	private ObjectColorPicker picker;

	private SpotLight mLight;
	
	private Camera mCamera;
	private Object3D objButton;
	private Object3D objBack;
	/**
	 * Only the UI-thread runnable in onObjectPicked changes this, and only after the torch call
	 * has been made.
	 */
	boolean FLAG_ON = true;//true: light on; false: light off
	/**
	 * Number of frames still left for raising the button, at 0.5 units per frame.
	 */
	private int RUN_COUNT = 0;
	private Context mContext;
	private Object3D selectedObj = null;
	
	public MyGLRenderer(Context context) {
		super(context);
		mContext = context;
		mCamera = getCurrentCamera();
	}

	@Override
	protected void initScene() {
		// Only objects registered with this picker can be reported, so only the button reacts to
		// touches.
		picker = new ObjectColorPicker(this);
		picker.setOnObjectPickedListener(this);

		//Set camera
		initCamera();

		DirectionalLight light = new DirectionalLight();
		light.setPower(1f);
		light.setPosition(10,10, 10);
		light.setLookAt(0, 0, 0);
		getCurrentScene().addLight(light);

		// Set up the scene

		try {
			Material material = new Material();
			material.addTexture(new Texture("background", R.drawable.background));
			material.enableLighting(true);
			/*
			 * You can set the amount to which the color and
			 * texture influence the material using:
			 */
			material.setColorInfluence(1);

			material.setDiffuseMethod(new DiffuseMethod.Lambert());

			Loader3DSMax loader = new Loader3DSMax(this, R.raw.button);
			loader.parse();
			Object3D objModel = loader.getParsedObject();
			// Every child of the model gets the same textured, lit material before individual
			// colours are set.
			for(int i = 0 ; i < objModel.getNumChildren() ; ++i) {
				Object3D obj = objModel.getChildAt(i);
				Log.d("OBJECT: ", obj.getName());
				obj.setMaterial(material);
			}
			
			objBack = objModel.getChildByName("Back");
			objButton = objModel.getChildByName("Button");

			picker.registerObject(objButton);
			
			objBack.setColor(0xff00ff00);
			objButton.setColor(0xffff0000);
			objModel.setScale(.1);
			getCurrentScene().addChild(objModel);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initCamera() {
		mCamera.setPosition(0, 10f, 10);
		mCamera.setLookAt(0, 0, 0);
		// Fog
		mCamera.setFogNear(1);
		mCamera.setFogFar(5);
		mCamera.setFogColor(0x999999);
	}

	@Override
	public void onObjectPicked(Object3D object) {
		
		// Color is chosen from the state before the toggle: grey when the torch is about to go
		// off, red when it is about to come on. Y = -1 shows the button as pressed.
		if (object != null) {
			selectedObj = object;
			objButton.setColor(FLAG_ON ? 0xffcccccc : 0xffff0000);
			objButton.setY(-1);
			((MainActivity)getContext()).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(FLAG_ON) {
						((MainActivity)getContext()).flashLightOff();
					}
					else {
						((MainActivity)getContext()).flashLightOn();
					}
					// The flag flips after the camera call, so each successful pick reverses the
					// state exactly once.
					FLAG_ON = !FLAG_ON;
				}
			});
		}
	}

	/**
	 * No object is returned here; a hit is reported later through onObjectPicked.
	 */
	public void getObjectAt(float x, float y) {
		picker.getObjectAt(x, y);
	}
	@Override
	public void onDrawFrame(GL10 glUnused) {
		super.onDrawFrame(glUnused);
		// Each frame raises the button 0.5 units: 4 frames lift it from -1 to 1, and 10 frames
		// lift it from -1 to 4.
		if(RUN_COUNT > 0) {
			objButton.setY(objButton.getY()+0.5);
			RUN_COUNT--;
		}
		// The back piece turns one degree per frame without stopping.
		objBack.setRotY(objBack.getRotY()+1);
	}
	/**
	 * Called when a touch event occurs. A press picks the object under the
	 * finger; a release starts moving a pressed button back up.
	 */
	public boolean onTouch(MotionEvent event) {
		switch (event.getAction()) { 
		   case MotionEvent.ACTION_DOWN: 
		    getObjectAt(event.getX(), event.getY());
		     break; 
		   case MotionEvent.ACTION_UP: 
			   if (selectedObj != null) {
				   // The button is raised only if the press actually picked it. The count depends
				   // on FLAG_ON at release time: true gives 4 frames, false gives 10.
				   RUN_COUNT = FLAG_ON ? 4 : 10;
			   }
			   selectedObj = null;
		     break; 
		} 
		// Returning true consumes the press, so the matching ACTION_UP is also delivered here.
		return true;
	}
}
