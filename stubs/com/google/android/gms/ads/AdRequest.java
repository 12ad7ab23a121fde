package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads request: asks no server, so its test devices are not kept.
 */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
