/*
 * Maps each loyalty request kind to a fixed integer code, and Companion.fromInt goes back from a
 * code to its constant by scanning values() in declaration order.
 */
package io.prideza.features.newcard.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.NoSuchElementException;

public enum LoyaltyType {
    GET_PROFILE(1),
    POINT_PLUS(2),
    POINT_MINUS(3),
    POINT_BALANCE(4);

    public static final Companion Companion = new Companion(null);
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * For example, fromInt(3) returns POINT_MINUS, while any code outside 1 to 4, such as 0,
         * throws NoSuchElementException.
         */
        public final LoyaltyType fromInt(int value) {
            for (LoyaltyType v : LoyaltyType.values()) {

                if (v.getValue() == value) {
                    return v;
                }

            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }


    private LoyaltyType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}
