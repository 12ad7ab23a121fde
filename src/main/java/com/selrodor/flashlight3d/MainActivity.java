/*
 * Shows a 3D torch button scene and drives the phone's camera flash as a torch, with an
 * interstitial ad that ends the process when closed. Touches on the surface go to MyGLRenderer,
 * which calls back into flashLightOn or flashLightOff on the UI thread when the button is hit. The
 * activity owns the single Camera handle. Every path that opens the camera first goes through
 * releaseCameraAndPreview, which turns the flash off and frees the handle. onStop always frees the
 * camera, and onStart reopens it only when the renderer's FLAG_ON is true.
 */
package com.selrodor.flashlight3d;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import rajawali.RajawaliActivity;

public class MainActivity extends RajawaliActivity implements View.OnTouchListener{
	InterstitialAd mInterstitialAd;

	private Camera.Parameters p;
	private Camera cam = null;
	public MyGLRenderer mRenderer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The renderer must be tied to the surface view before super.setRenderer, and touches on
		// that view are handed to it for object picking.
		mRenderer = new MyGLRenderer(this);
        mRenderer.setSurfaceView(mSurfaceView);
        mSurfaceView.setOnTouchListener(this);
        mSurfaceView.setEGLConfigChooser(true);
        super.setRenderer(mRenderer);
        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        // Create ad request.
        requestNewInterstitial();
        
        // Exit the app once the interstitial is closed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            	// Closing the ad kills the whole process rather than just finishing the activity.
            	System.exit(0);
            }
        });
	}
	// Request new interstitial ad
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice(getString(R.string.test_device_id))
        .build();

        mInterstitialAd.loadAd(adRequest);
    }
	@Override
	protected void onStart() {
		super.onStart();
		// Leaves the torch off if the button turned it off before the app was left.
		if(mRenderer.FLAG_ON) {
			// FLAG_ON starts true, so the torch comes on at first launch and again after each
			// return to the foreground.
			flashLightOn();
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return mRenderer.onTouch(event);
	}
	/*
	* Turn ON flash light mode. 
	*/
	public void flashLightOn() {
	    try {
	    	// Any handle still held is freed first, so Camera.open is not called while this
	    	// activity already owns the camera.
	    	releaseCameraAndPreview();
	        if (getPackageManager().hasSystemFeature(
	                PackageManager.FEATURE_CAMERA_FLASH)) {
	            cam = Camera.open();
	            p = cam.getParameters();
	            // A null flash mode means the camera reports no flash modes, so the torch mode is
	            // only requested when it is available.
	            if(p.getFlashMode() != null){
	            	p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	            }
	            cam.setParameters(p);
	            cam.startPreview();
	        }
	    } catch (Exception e) {
	        // On failure the half-opened camera is freed so that later calls start from a null
	        // handle.
	        releaseCameraAndPreview();
	    	e.printStackTrace();
	    }
	}
	/*
	* Turn OFF flash light mode. 
	*/
	public void flashLightOff() {
	    try {
	        if (getPackageManager().hasSystemFeature(
	                PackageManager.FEATURE_CAMERA_FLASH)) {
	        	releaseCameraAndPreview();
	        }
	    } catch (Exception e) {
	        releaseCameraAndPreview();
	        e.printStackTrace();
	    }
	}
	private void releaseCameraAndPreview() {
		if (cam != null) {
			// Switching the flash off before release stops the torch from staying lit after the
			// handle is dropped.
			p = cam.getParameters();
			if(p.getFlashMode() != null){
				p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
			cam.setParameters(p);
			cam.stopPreview();
			cam.release();
            // Nulling the field makes later release calls do nothing, so this method can be called
            // repeatedly.
            cam = null;
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		flashLightOff();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The ad is shown only if it has finished loading; otherwise the back press simply leaves
		// the activity.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
}
