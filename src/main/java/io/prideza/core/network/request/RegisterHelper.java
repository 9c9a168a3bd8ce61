/*
 * Keeps registration state in static fields, so every caller shares it across screens: the sign-up
 * type, the form request, Google or Facebook request data and the Facebook profile. Callers read
 * and replace these through the getters and setters. clearHelper puts everything back to the
 * starting values: type DEFAULT, a fresh all-default RegisterRequest and null social data.
 */
package io.prideza.core.network.request;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.Profile;

public final class RegisterHelper {
	public static final RegisterHelper INSTANCE = new RegisterHelper();
	private static Type type = Type.DEFAULT;
	/**
	 * Mask 63 sets all six default bits, so the request starts with empty strings, fingerPrint
	 * false and codeArea "+62".
	 */
	private static RegisterRequest registerData = new RegisterRequest(null, null, null, null, null, null, 63, null);
	/**
	 * The Google data, Facebook data and Facebook profile stay null until set, and their getters
	 * return null until then.
	 */
	private static RegisterGoogleRequest googleData;
	private static RegisterFacebookRequest facebookData;
	private static Profile facebookProfile;

	private RegisterHelper() {
	}

	public final void clearHelper() {
		type = Type.DEFAULT;
		registerData = new RegisterRequest(null, null, null, null, null, null, 63, null);
		googleData = null;
		facebookData = null;
		facebookProfile = null;
	}

	public final RegisterFacebookRequest getFacebookData() {
		return facebookData;
	}

	public final Profile getFacebookProfile() {
		return facebookProfile;
	}

	public final RegisterGoogleRequest getGoogleData() {
		return googleData;
	}

	public final RegisterRequest getRegisterData() {
		return registerData;
	}

	public final Type getType() {
		return type;
	}

	public final void setFacebookData(RegisterFacebookRequest facebookData) {
		RegisterHelper.facebookData = facebookData;
	}

	public final void setFacebookProfile(Profile facebookProfile) {
		RegisterHelper.facebookProfile = facebookProfile;
	}

	public final void setGoogleData(RegisterGoogleRequest googleData) {
		RegisterHelper.googleData = googleData;
	}

	public final void setRegisterData(RegisterRequest registerData) {
		RegisterHelper.registerData = registerData;
	}

	public final void setType(Type type) {
		// Only setType rejects null, which makes type never null. The other setters accept null.
		Intrinsics.checkParameterIsNotNull(type, "<set-?>");
		RegisterHelper.type = type;
	}

	/**
	 * DEFAULT is used both at startup and after clearHelper.
	 */
	public enum Type {
		DEFAULT,
		GOOGLE,
		FACEBOOK
	}
}
