/*
 * Bridges androidx data-binding observables to RxJava 2 streams and adds read, step-up and
 * step-down helpers for them. Each typed observe overload hands the private generic observe a
 * reader that pulls the current value out of the changed property, and that private method turns
 * each property-change callback into an onNext. The invoke overloads read the present value. The
 * inc and dec overloads write the value one step up or down, optionally clamped to a bound, and
 * return the same instance so calls can chain. The class keeps no state of its own; all state
 * lives in the observables passed in.
 */
package io.prideza.core.utils;

import android.os.Parcelable;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Holds only static methods and no fields; each public method works on the observable passed as
 * its first argument, and only observe leaves anything attached to it, namely the callback a
 * subscription registers.
 */
public final class BindingObservableKt {

    /**
     * The byte, char and short min/max helpers are needed because Math.min and Math.max have no
     * overloads for these types; they let the bounded inc and dec keep the narrow type without
     * widening and re-casting. On a tie either helper returns a.
     */
    private static final byte min(byte a, byte b) {
        return a > b ? b : a;
    }

    private static final byte max(byte a, byte b) {
        return a < b ? b : a;
    }

    private static final char min(char a, char b) {
        return a > b ? b : a;
    }

    private static final char max(char a, char b) {
        return a < b ? b : a;
    }

    private static final short min(short a, short b) {
        return a > b ? b : a;
    }

    private static final short max(short a, short b) {
        return a < b ? b : a;
    }

    // Emits block's result on every property change; the callback is removed when the subscription is cancelled.
    private static final <T extends Observable, R> io.reactivex.Observable<R> observe(final T $this$observe,
                                                                           final Function1<? super T, ? extends R> block) {
        // Nothing is registered until someone subscribes. Each subscriber gets its own callback,
        // so several subscribers on one property each receive every change and cancel
        // independently. No value is emitted at subscription time, only on later changes.
        io.reactivex.Observable<R> create = io.reactivex.Observable.create(new ObservableOnSubscribe<R>() {
            public final void subscribe(final ObservableEmitter<R> subscriber) {
                Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");

                // The propertyId argument is ignored, so any change notification from the property
                // triggers a fresh read through block.
                final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public final void onPropertyChanged(Observable observable, int propertyId) {
                        Intrinsics.checkParameterIsNotNull(observable, "observable");
                        try {
                            // The cast to T is unchecked; it holds because this callback is only
                            // registered on $this$observe, which is a T. Any exception thrown by
                            // block ends the stream through onError instead of escaping into the
                            // code that changed the property.
                            subscriber.onNext(block.invoke((T) observable));
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                };
                // Cancelling removes exactly this callback instance and leaves other subscribers'
                // callbacks in place; without it the property would keep a reference to the
                // emitter after disposal.
                subscriber.setCancellable(new Cancellable() {
                    public final void cancel() {
                        $this$observe.removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) callback);
                    }
                });
                // Registration comes after the cancellable is set, so by the time a change can
                // fire, disposing the stream already unregisters this callback.
                $this$observe.addOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) callback);
            }
        });

        Intrinsics.areEqual(create, "io.reactivex.Observable.\u2026angedCallback(it)\n    }\n}");
        return create;
    }

    /**
     * Each typed overload passes a reader that casts the changed property back to its concrete
     * type and calls get(); the reader only ever sees this same instance.
     */
    public static final <T> io.reactivex.Observable<T> observe(ObservableField<T> $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        // The field is re-read on each change, so the emitted value is whatever get() returns at
        // that moment. RxJava 2 refuses null in onNext, so a change to a null value arrives as an
        // error and ends the stream.
        io.reactivex.Observable<T> create = observe((Observable) $this$observe, new Function1<Observable, T>() {
            public final T invoke(Observable data) {
                return (T) ((ObservableField) data).get();
            }
        });

        return create;
    }

    public static final <T extends Parcelable> io.reactivex.Observable<T> observe(ObservableParcelable<T> $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        // Same pattern as the ObservableField overload, with the element type bounded to
        // Parcelable; a null value ends the stream the same way.
        io.reactivex.Observable<T> create = observe((Observable) $this$observe, new Function1<Observable, T>() {
            public final T invoke(Observable data) {
                return (T) ((ObservableParcelable) data).get();
            }
        });

        return create;
    }

    public static final io.reactivex.Observable<Boolean> observe(ObservableBoolean $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        // Primitive overloads box the value they read, so each change produces one boxed Boolean
        // here, and a Byte, Character, Integer and so on in the overloads below.
        io.reactivex.Observable<Boolean> create = observe((Observable) $this$observe, new Function1<Observable, Boolean>() {
            public final Boolean invoke(Observable data) {
                return ((ObservableBoolean) data).get();
            }
        });

        return create;
    }

    public static final io.reactivex.Observable<Byte> observe(ObservableByte $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        io.reactivex.Observable<Byte> create = observe((Observable) $this$observe, new Function1<Observable, Byte>() {
            public final Byte invoke(Observable data) {
                return ((ObservableByte) data).get();
            }
        });

        return create;
    }

    public static final io.reactivex.Observable<Character> observe(ObservableChar $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        io.reactivex.Observable<Character> create = observe((Observable) $this$observe, new Function1<Observable, Character>() {
            public final Character invoke(Observable data) {
                return ((ObservableChar) data).get();
            }
        });

        return create;
    }

    public static final io.reactivex.Observable<Short> observe(ObservableShort $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        io.reactivex.Observable<Short> create = observe((Observable) $this$observe, new Function1<Observable, Short>() {
            public final Short invoke(Observable data) {
                return ((ObservableShort) data).get();
            }
        });

        return create;
    }

    public static final io.reactivex.Observable<Integer> observe(ObservableInt $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        io.reactivex.Observable<Integer> create = observe((Observable) $this$observe, new Function1<Observable, Integer>() {
            public final Integer invoke(Observable data) {
                return ((ObservableInt) data).get();
            }
        });

        return create;
    }

    public static final io.reactivex.Observable<Long> observe(ObservableLong $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        io.reactivex.Observable<Long> create = observe((Observable) $this$observe, new Function1<Observable, Long>() {
            public final Long invoke(Observable data) {
                return ((ObservableLong) data).get();
            }
        });

        return create;
    }

    public static final io.reactivex.Observable<Float> observe(ObservableFloat $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        io.reactivex.Observable<Float> create = observe((Observable) $this$observe, new Function1<Observable, Float>() {
            public final Float invoke(Observable data) {
                return ((ObservableFloat) data).get();
            }
        });

        return create;
    }

    public static final io.reactivex.Observable<Double> observe(ObservableDouble $this$observe) {
        Intrinsics.checkParameterIsNotNull($this$observe, "$this$observe");

        io.reactivex.Observable<Double> create = observe((Observable) $this$observe, new Function1<Observable, Double>() {
            public final Double invoke(Observable data) {
                return ((ObservableDouble) data).get();
            }
        });

        return create;
    }

    /**
     * The invoke overloads are plain getters: each rejects a null receiver with an exception, then
     * returns the current value without subscribing or notifying.
     */
    public static final boolean invoke(ObservableBoolean $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    public static final byte invoke(ObservableByte $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    public static final char invoke(ObservableChar $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    public static final short invoke(ObservableShort $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    public static final int invoke(ObservableInt $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    public static final long invoke(ObservableLong $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    public static final float invoke(ObservableFloat $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    public static final double invoke(ObservableDouble $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    /**
     * May return null when the field holds no value; nothing here guarantees a non-null T.
     */
    public static final <T> T invoke(ObservableField<T> $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    public static final <T extends Parcelable> T invoke(ObservableParcelable<T> $this$invoke) {
        Intrinsics.checkParameterIsNotNull($this$invoke, "$this$invoke");
        return $this$invoke.get();
    }

    /**
     * Adds one, writes the result back and returns the same instance for chaining. The cast back
     * to byte wraps, so 127 becomes -128.
     */
    public static final ObservableByte inc(ObservableByte $this$inc) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set((byte) ($this$inc.get() + 1));
        return $this$inc;
    }

    /**
     * Clamps the stepped value to max: with value 9 and max 10 the result is 10, at 10 it stays
     * 10, and a value already above the cap, say 14, is pulled down to 10 instead of rising.
     */
    public static final ObservableByte inc(ObservableByte $this$inc, byte max) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set(min((byte) ($this$inc.get() + 1), max));
        return $this$inc;
    }

    /**
     * The byte cast wraps on underflow: -128 minus one becomes 127.
     */
    public static final ObservableByte dec(ObservableByte $this$dec) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set((byte) ($this$dec.get() - 1));
        return $this$dec;
    }

    /**
     * Floors at min: value 6 with min 5 gives 5, 5 stays 5, and a value already below the floor,
     * say 2, is raised straight to 5.
     */
    public static final ObservableByte dec(ObservableByte $this$dec, byte min) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set(max((byte) ($this$dec.get() - 1), min));
        return $this$dec;
    }

    /**
     * Char arithmetic widens to int, so the cast is needed to store the result; the largest char
     * value plus one wraps to 0.
     */
    public static final ObservableChar inc(ObservableChar $this$inc) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set((char) ($this$inc.get() + 1));
        return $this$inc;
    }

    public static final ObservableChar inc(ObservableChar $this$inc, char max) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set(min((char) ($this$inc.get() + 1), max));
        return $this$inc;
    }

    /**
     * Zero minus one wraps to the largest char value, 65535.
     */
    public static final ObservableChar dec(ObservableChar $this$dec) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set((char) ($this$dec.get() - 1));
        return $this$dec;
    }

    public static final ObservableChar dec(ObservableChar $this$dec, char min) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set(max((char) ($this$dec.get() - 1), min));
        return $this$dec;
    }

    /**
     * Short arithmetic also widens to int; 32767 plus one wraps to -32768 after the cast.
     */
    public static final ObservableShort inc(ObservableShort $this$inc) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set((short) ($this$inc.get() + 1));
        return $this$inc;
    }

    public static final ObservableShort inc(ObservableShort $this$inc, short max) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set(min((short) ($this$inc.get() + 1), max));
        return $this$inc;
    }

    public static final ObservableShort dec(ObservableShort $this$dec) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set((short) ($this$dec.get() - 1));
        return $this$dec;
    }

    public static final ObservableShort dec(ObservableShort $this$dec, short min) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set(max((short) ($this$dec.get() - 1), min));
        return $this$dec;
    }

    /**
     * No cast is needed for int; Integer.MAX_VALUE plus one wraps to Integer.MIN_VALUE under Java
     * int arithmetic.
     */
    public static final ObservableInt inc(ObservableInt $this$inc) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set($this$inc.get() + 1);
        return $this$inc;
    }

    /**
     * Math.min does the clamping directly and follows the same rule as the byte version, so a
     * value above max is pulled down to max.
     */
    public static final ObservableInt inc(ObservableInt $this$inc, int max) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set(Math.min($this$inc.get() + 1, max));
        return $this$inc;
    }

    public static final ObservableInt dec(ObservableInt $this$dec) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set($this$dec.get() - 1);
        return $this$dec;
    }

    /**
     * Math.max raises any value below min to min, as in the byte version: value 0 with min 3
     * becomes 3.
     */
    public static final ObservableInt dec(ObservableInt $this$dec, int min) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set(Math.max($this$dec.get() - 1, min));
        return $this$dec;
    }

    /**
     * Same stepping as the int overloads, using long arithmetic; Long.MAX_VALUE plus one wraps to
     * Long.MIN_VALUE.
     */
    public static final ObservableLong inc(ObservableLong $this$inc) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set($this$inc.get() + 1L);
        return $this$inc;
    }

    public static final ObservableLong inc(ObservableLong $this$inc, long max) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set(Math.min($this$inc.get() + 1L, max));
        return $this$inc;
    }

    public static final ObservableLong dec(ObservableLong $this$dec) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        // Adding -1L is the same as subtracting one.
        $this$dec.set($this$dec.get() + -1L);
        return $this$dec;
    }

    public static final ObservableLong dec(ObservableLong $this$dec, long min) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set(Math.max($this$dec.get() + -1L, min));
        return $this$dec;
    }

    /**
     * Float steps lose precision at large magnitudes: from 16777216f, adding 1.0F rounds back to
     * 16777216f, so the value does not change.
     */
    public static final ObservableFloat inc(ObservableFloat $this$inc) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set($this$inc.get() + 1.0F);
        return $this$inc;
    }

    public static final ObservableFloat inc(ObservableFloat $this$inc, float max) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        // If the current value is NaN, Math.min returns NaN, so the cap does not apply and NaN is
        // written back.
        $this$inc.set(Math.min($this$inc.get() + 1.0F, max));
        return $this$inc;
    }

    public static final ObservableFloat dec(ObservableFloat $this$dec) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set($this$dec.get() + -1.0F);
        return $this$dec;
    }

    /**
     * Same floor rule as the int version, using float arithmetic; it is subject to the same
     * rounding at large magnitudes as inc.
     */
    public static final ObservableFloat dec(ObservableFloat $this$dec, float min) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set(Math.max($this$dec.get() + -1.0F, min));
        return $this$dec;
    }

    /**
     * Same behavior as the float overloads with double precision; above 2^53 a step of 1.0D no
     * longer changes the value.
     */
    public static final ObservableDouble inc(ObservableDouble $this$inc) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set($this$inc.get() + 1.0D);
        return $this$inc;
    }

    public static final ObservableDouble inc(ObservableDouble $this$inc, double max) {
        Intrinsics.checkParameterIsNotNull($this$inc, "$this$inc");
        $this$inc.set(Math.min($this$inc.get() + 1.0D, max));
        return $this$inc;
    }

    public static final ObservableDouble dec(ObservableDouble $this$dec) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        $this$dec.set($this$dec.get() + -1.0D);
        return $this$dec;
    }

    public static final ObservableDouble dec(ObservableDouble $this$dec, double min) {
        Intrinsics.checkParameterIsNotNull($this$dec, "$this$dec");
        // Math.max likewise returns NaN for a NaN value, so the floor does not hold in that case.
        $this$dec.set(Math.max($this$dec.get() + -1.0D, min));
        return $this$dec;
    }
}
