/*
 * Holds the registration form fields in a mutable object. The strings are non-null and fingerPrint
 * may be null. The full constructor and the string setters throw on null. The mask constructor
 * swaps in defaults bit by bit before delegating, and the no-arg constructor passes mask 63 to
 * take every default.
 */
package io.prideza.core.network.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RegisterRequest {
	private String codeArea;
	private String email;
	/**
	 * A Boolean object rather than a primitive, so this field may be null, unlike the strings.
	 */
	private Boolean fingerPrint;
	private String fullName;
	private String phone;
	private String pin;

	public RegisterRequest() {
		// 63 is binary 111111: email, phone, fullName and pin become "", fingerPrint becomes FALSE
		// and codeArea becomes "+62".
		this(null, null, null, null, null, null, 63, null);
	}

	public RegisterRequest(String email, String phone, String fullName, String pin,
			Boolean fingerPrint, String codeArea) {
		// Each string argument throws on null. Callers that want to omit a value use the mask
		// constructor instead of passing null.
		Intrinsics.checkParameterIsNotNull(email, "email");
		Intrinsics.checkParameterIsNotNull(phone, "phone");
		Intrinsics.checkParameterIsNotNull(fullName, "fullName");
		Intrinsics.checkParameterIsNotNull(pin, "pin");
		Intrinsics.checkParameterIsNotNull(codeArea, "codeArea");
		this.email = email;
		this.phone = phone;
		this.fullName = fullName;
		this.pin = pin;
		this.fingerPrint = fingerPrint;
		this.codeArea = codeArea;
	}

	// each set bit of mask replaces the matching argument with its default
	public RegisterRequest(String email, String phone, String fullName, String pin, Boolean fingerPrint, String codeArea,
			int mask, DefaultConstructorMarker marker) {
		// For example, mask 40 (8 + 32) gives pin "" and codeArea "+62" and keeps the other four
		// arguments. Arguments whose bit is set are ignored, even if they are non-null.
		this((mask & 1) != 0 ? "" : email, (mask & 2) != 0 ? "" : phone, (mask & 4) != 0 ? "" : fullName,
				(mask & 8) == 0 ? pin : "", (mask & 16) != 0 ? Boolean.FALSE : fingerPrint,
				(mask & 32) != 0 ? "+62" : codeArea);
	}

	public final String getCodeArea() {
		return codeArea;
	}

	public final String getEmail() {
		return email;
	}

	public final Boolean getFingerPrint() {
		return fingerPrint;
	}

	public final String getFullName() {
		return fullName;
	}

	public final String getPhone() {
		return phone;
	}

	public final String getPin() {
		return pin;
	}

	public final void setCodeArea(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		this.codeArea = value;
	}

	public final void setEmail(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		this.email = value;
	}

	/**
	 * This setter has no null check, so fingerPrint can be set back to null.
	 */
	public final void setFingerPrint(Boolean value) {
		fingerPrint = value;
	}

	public final void setFullName(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		fullName = value;
	}

	public final void setPhone(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		phone = value;
	}

	public final void setPin(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		pin = value;
	}
}
