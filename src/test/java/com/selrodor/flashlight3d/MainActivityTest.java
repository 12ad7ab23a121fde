/*
 * Robolectric tests that drive the activity through its lifecycle and through touches, calling the
 * renderer's surface and frame callbacks by hand. They check the flash mode and preview of the
 * camera held in the activity's private field, the height and turn of the scene's "Back" and
 * "Button" objects, and whether the interstitial is loaded. Each test calls start first, because
 * every other helper reads state that start sets up.
 */
package com.selrodor.flashlight3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import rajawali.Object3D;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	private void start(boolean hasFlash) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, hasFlash);
		// setup() runs create, start and resume, so the camera is already held when this returns.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Plays the GL thread, which Robolectric never starts
		activity.mRenderer.onSurfaceCreated(null, null);
		activity.mRenderer.onSurfaceChanged(null, 480, 800);
	}

	private Camera camera() {
		return ReflectionHelpers.getField(activity, "cam");
	}

	private void assertTorchOn() {
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());
		assertTrue(shadowOf(camera()).isPreviewing());
	}

	/**
	 * The field is null after release, so the caller passes in the camera it read earlier; that
	 * object is the only way left to check the final flash mode.
	 */
	private void assertTorchOff(Camera released) {
		assertNull(camera());
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, released.getParameters().getFlashMode());
		assertTrue(shadowOf(released).isReleased());
	}

	/**
	 * Sends the event to the content view's first child, the surface view, at point (10, 10).
	 */
	private void touch(int action) {
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			activity.mRenderer.onDrawFrame(null);
		}
	}

	/**
	 * The scene's first child holds the loaded model; this returns null when none of its children
	 * has the given name.
	 */
	private Object3D object(String name) {
		return activity.mRenderer.getCurrentScene().getChildAt(0).getChildByName(name);
	}

	@Test
	public void startTurnsTorchOnBuildsSceneAndLoadsAd() {
		start(true);
		assertTorchOn();
		assertNotNull(object("Back"));
		assertNotNull(object("Button"));
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void buttonTogglesTorchDropsAndRises() {
		start(true);
		Camera first = camera();
		Object3D button = object("Button");
		touch(MotionEvent.ACTION_DOWN);
		assertTorchOff(first);
		assertEquals(-1, button.getY(), 0);
		touch(MotionEvent.ACTION_UP);
		frames(11);
		assertEquals(4, button.getY(), 0);
		assertEquals(11, object("Back").getRotY(), 0);

		touch(MotionEvent.ACTION_DOWN);
		assertTorchOn();
		touch(MotionEvent.ACTION_UP);
		frames(5);
		assertEquals(1, button.getY(), 0);
	}

	@Test
	public void stopReleasesCameraAndRestartTurnsTorchOn() {
		start(true);
		Camera first = camera();
		controller.stop();
		assertTorchOff(first);
		controller.restart();
		assertTorchOn();
		// A press turns the torch off, and the restart then opens no camera, so the off state
		// lasts through stop and restart.
		touch(MotionEvent.ACTION_DOWN);
		controller.stop();
		controller.restart();
		assertNull(camera());
	}

	@Test
	public void backFinishesAndShowsAd() {
		start(true);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Showing the ad clears its loaded flag, so false here means it was shown.
		assertFalse(activity.mInterstitialAd.isLoaded());
		// The main looper is not run, so the ad's close, which exits the process, never comes.
	}

	@Test
	public void noFlashAndReleaseWithoutPressAreHarmless() {
		start(false);
		assertNull(camera());
		// A release with no press before it, followed by a frame, must leave the button at its
		// starting height of 0.
		touch(MotionEvent.ACTION_UP);
		frames(1);
		assertEquals(0, object("Button").getY(), 0);
		touch(MotionEvent.ACTION_DOWN);
		assertNull(camera());
	}
}
