/*
 * Backs an amount keypad that converts an entered amount into points using server-provided rules.
 * The amount is kept as formatted text, and getAmount reads it back by dropping every non-digit. A
 * 750 ms debounce on that text runs roundAmount and then updatePoints. Minimum, maximum and
 * multiple come from the last KeyboardConversion in conversion. The points preview uses the
 * pointConversion and pointLoyalty rates that ConversionResponse writes. loadKeyboardConversion
 * fetches the rules for sourceCode and destinationCode, so both codes must be set before calling
 * it.
 */
package io.prideza.features.convert.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import io.prideza.core.ext.NumericExtKt;
import io.prideza.core.network.api.LoyaltyService;
import io.prideza.core.platform.BaseViewModel;
import io.prideza.core.utils.BindingObservableKt;
import io.prideza.core.utils.SingleLiveEvent;
import io.prideza.features.convert.model.KeyboardCheckResult;
import io.prideza.features.convert.model.KeyboardConversion;
import io.prideza.features.convert.model.Loyalty;
import io.prideza.features.newcard.model.SuccessAddLoyaltyCard;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.text.Regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class KeyboardConversionViewModel extends BaseViewModel {

    public long lastAmount;
    /**
     * Both rates start at 0. Until a conversion has loaded, updatePoints divides by zero, catches
     * the exception and posts 0.
     */
    int pointConversion;
    int pointLoyalty;
    /**
     * Set by every rounding branch and cleared when roundAmount reaches its no-change branch. As a
     * result, the DEFAULT post is skipped once after each rounding.
     */
    private boolean roundingApplied;

    public final LoyaltyService loyaltyService;

    public Map<String, Object> params;

    public final MutableLiveData<SuccessAddLoyaltyCard> addCardResult;
    /**
     * Reports which rule last changed the amount; it starts as DEFAULT.
     */
    public final MutableLiveData<RoundingResult> roundingResult;

    public final LoyaltyService conversionService;

    public final ObservableField<String> amount;
    /**
     * Only ever reset to "0" here, when roundAmount sees a zero amount.
     */
    public final ObservableField<String> secondaryAmount;
    /**
     * Holds the converted points preview; it is 0 whenever the amount or the rates give no
     * positive result.
     */
    public final MutableLiveData<Long> points;

    public int sourceId;
    public int destinationId;
    public String sourceCode;
    public String destinationCode;

    /**
     * Receives the amount as plain digits when setAmount is given anything other than the maximum;
     * the amount text itself is left unchanged in that case.
     */
    public final MutableLiveData<String> pendingInput;
    public final SingleLiveEvent<Unit> clearEvent;

    public final MutableLiveData<KeyboardConversion> conversion;

    public final MutableLiveData<KeyboardCheckResult> checkResult;

    public final MutableLiveData<Loyalty> loyaltyResult;
    public final MutableLiveData<String> statusText;

    final SingleLiveEvent<Unit> errorEvent;

    /**
     * Fires whenever addAmount or a rounding branch rewrites the amount. The plain reformat in
     * roundAmount's last branch does not fire it.
     */
    public final SingleLiveEvent<Unit> amountChangedEvent;

    /**
     * Indicates loading modal.
     */
    public final MutableLiveData<Boolean> loadingState;

    public KeyboardConversionViewModel() {
        loyaltyService = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();
        params = new LinkedHashMap<>();
        addCardResult = new MutableLiveData<>();
        roundingResult = new MutableLiveData<>();
        // This is posted rather than set, so the value is delivered on the main thread later, not
        // readable at once.
        roundingResult.postValue(RoundingResult.DEFAULT);
        conversionService = LoyaltyService.LoyaltyServiceHolder.getLoyaltyService();
        amount = new ObservableField<>("0");
        secondaryAmount = new ObservableField<>("0");
        points = new MutableLiveData<>();
        // The amount is rounded and re-priced once typing pauses for 750 ms, also after a change
        // roundAmount itself makes.
        getCompositeDisposable().add(BindingObservableKt.observe(amount)
                .debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    applyRounding(this);
                    updatePoints();
                }));
        // These are -1 and empty until a caller sets them; loadKeyboardConversion sends the codes
        // exactly as stored.
        sourceId = -1;
        destinationId = -1;
        sourceCode = "";
        destinationCode = "";
        pendingInput = new MutableLiveData<>();
        clearEvent = new SingleLiveEvent<>();
        conversion = new MutableLiveData<>();
        // Until this posted value is delivered, getValue() is null and the limit getters use their
        // fallbacks: minimum 0, maximum 0 and multiple 50.
        conversion.postValue(new KeyboardConversion());
        checkResult = new MutableLiveData<>();
        loyaltyResult = new MutableLiveData<>();
        statusText = new MutableLiveData<>();
        errorEvent = new SingleLiveEvent<>();
        amountChangedEvent = new SingleLiveEvent<>();
        loadingState = new MutableLiveData<>();
    }

    /**
     * Loads the conversion rules for the current source and destination codes.
     */
    public static void loadKeyboardConversion(KeyboardConversionViewModel viewModel) {
        // doAfterNext runs after ConversionResponse has stored pointConversion and
        // pointLoyalty, so updatePoints already uses the new rates.
        viewModel.conversionService.fetchKeyboardConversion(viewModel.sourceCode, viewModel.destinationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new StartLoadingConsumer<>(viewModel))
                .doFinally(new StopLoadingAction(viewModel))
                .doAfterNext(new UpdatePointsConsumer<>(viewModel))
                .subscribe(new ConversionResponse(viewModel, viewModel.getCompositeDisposable()));
    }

    /**
     * These static entry points let StartLoadingConsumer and StopLoadingAction reach the base
     * class request hooks.
     */
    public static final void startRequest(KeyboardConversionViewModel viewModel) {
        viewModel.onRequestStart();
    }

    public static final void finishRequest(KeyboardConversionViewModel viewModel) {
        viewModel.onRequestFinish();
    }

    /**
     * Static entry point used by the debounce subscription in the constructor.
     */
    public static final void applyRounding(KeyboardConversionViewModel viewModel) {
        viewModel.roundAmount();
    }

    /**
     * Falls back to 0 when no conversion or minimum is loaded. Because getAmount is never
     * negative, a minimum of 0 turns the minimum rule off.
     */
    private long getMinimumAmount() {
        KeyboardConversion value = conversion.getValue();
        if (value != null) {
            Long minimum = value.getMinimum();
            if (minimum != null) {
                return minimum;
            }
        }
        return 0L;
    }

    /**
     * Example: "1,250" becomes "1250" and returns 1250. A minus sign is dropped, so the result is
     * never negative. Empty text, or digits beyond the range of long, throw NumberFormatException
     * and give 0.
     */
    public final long getAmount() {
        try {
            Regex regex = new Regex("[^0-9]");
            String value = amount.get();
            return Long.parseLong(regex.replace(value == null ? "0" : value, ""));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Only a value equal to getMaximum is written straight into amount and priced at once. Any
     * other value is posted as plain digits to pendingInput for an observer to handle.
     */
    public final void setAmount(long newAmount) {
        if (newAmount == getMaximum()) {
            amount.set(NumericExtKt.formatDecimal(getMaximum()));
            updatePoints();
        } else {
            pendingInput.postValue(String.valueOf(newAmount));
        }
    }

    /**
     * Falls back to 50 when no conversion or multiple is loaded.
     */
    public final long getMultiple() {
        KeyboardConversion value = conversion.getValue();
        if (value != null) {
            Long multiple = value.getMultiple();
            if (multiple != null) {
                return multiple;
            }
        }
        return 50L;
    }

    /**
     * Adds a signed step to the current amount, and any result below 1 becomes 0; for example, 30
     * + (-50) = -20 is stored as 0. Points are recomputed at once rather than after the debounce.
     */
    public final void addAmount(long value) {
        long amount = getAmount() + value;
        long clamped = amount < 1L ? 0L : amount;

        this.amount.set(NumericExtKt.formatDecimal(clamped));

        amountChangedEvent.call();

        updatePoints();
    }

    /**
     * Falls back to 0 when nothing is loaded. With a maximum of 0 and a minimum of 0, every amount
     * reaches the maximum branch of roundAmount and is set to 0.
     */
    public final long getMaximum() {
        KeyboardConversion value = conversion.getValue();
        if (value != null) {
            Long max = value.getMax();
            if (max != null) {
                return max;
            }
        }
        return 0L;
    }

    /**
     * Rounds the entered amount up to the minimum, down to the maximum or up to the next
     * multiple, and posts which rounding was applied.
     * A rounding marks itself as applied so that the change it causes does not reset the
     * result to {@link RoundingResult#DEFAULT}.
     */
    public final void roundAmount() {
        // A zero amount is never raised to the minimum. Example: with minimum 100, an amount of 30
        // gains a difference of 70 and becomes 100.
        if (getAmount() < getMinimumAmount() && (int) getAmount() != ZERO) {
            roundingApplied = true;
            long remainingDifference = getMinimumAmount() - getAmount();
            long newAmount = getAmount() + remainingDifference;

            amount.set(NumericExtKt.formatDecimal(newAmount));
            amountChangedEvent.call();
            roundingResult.postValue(RoundingResult.ROUNDED_TO_MINIMUM);
        } else if (getAmount() >= getMaximum()) {
            roundingApplied = true;
            amount.set(NumericExtKt.formatDecimal(getMaximum()));
            amountChangedEvent.call();
            roundingResult.postValue(RoundingResult.ROUNDED_TO_MAXIMUM);
        } else if ((int) (getAmount() % getMultiple()) != ZERO) {
            roundingApplied = true;
            long remainingDifference = getMultiple() - getAmount() % getMultiple();
            long newAmount = getAmount() + remainingDifference;

            amount.set(NumericExtKt.formatDecimal(newAmount));
            amountChangedEvent.call();
            // getAmount() now reads the rounded text. Example: with maximum 5000, an amount of
            // 4980 rounds up to 5000 and reports ROUNDED_UP_TO_MAXIMUM.
            roundingResult.postValue(
                    getAmount() != getMaximum()
                            ? RoundingResult.ROUNDED_TO_MULTIPLE
                            : RoundingResult.ROUNDED_UP_TO_MAXIMUM
            );
        } else {
            if (!roundingApplied) {
                roundingResult.postValue(RoundingResult.DEFAULT);
            }
            if ((int) getAmount() == ZERO) {
                secondaryAmount.set("0");
            }
            // A positive amount is rewritten through formatDecimal, so typed digits take the same
            // format the rounding branches produce.
            if ((int) getAmount() > ZERO) {
                amount.set(NumericExtKt.formatDecimal(getAmount()));
            }
            roundingApplied = false;
        }
    }

    /**
     * Updates the corresponding point according to the computed result from the entered value.
     */
    public final void updatePoints() {
        // Example: amount 1000 with pointConversion 3 and pointLoyalty 10 gives 1000 * 3 / 10 =
        // 300, using truncating long arithmetic. A pointLoyalty of 0 throws ArithmeticException,
        // which the catch turns into 0. Any non-positive result is also posted as 0.
        try {
            if (getAmount() > 0L) {
                long pointsValue = getAmount() * pointConversion / pointLoyalty;
                if (pointsValue > 0L) {
                    points.postValue(pointsValue);
                } else {
                    points.postValue(0L);
                }
            } else {
                points.postValue(0L);
            }
        } catch (Exception e) {
            points.postValue(0L);
        }
    }

    private static final int ZERO = 0;

    /**
     * ROUNDED_TO_MAXIMUM means the amount was at or above the maximum. ROUNDED_UP_TO_MAXIMUM means
     * rounding to a multiple landed exactly on it. DEFAULT is posted at start and when no rule
     * applied.
     */
    public enum RoundingResult {
        ROUNDED_TO_MINIMUM,
        ROUNDED_TO_MULTIPLE,
        ROUNDED_TO_MAXIMUM,
        ROUNDED_UP_TO_MAXIMUM,
        DEFAULT
    }
}
