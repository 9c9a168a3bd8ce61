package io.prideza.core.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily supplies the shared preferences editor used by Cache
final class EditorProvider extends Lambda implements Function0 {
    public static final EditorProvider INSTANCE = new EditorProvider();

    EditorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Runs once, on first access, so Cache.context must already have set sharePref.
        return Cache.sharePref.edit();
    }
}
