/*
 * Holds a preferences store for a view model and statically checks a digit code against a fixed
 * target. Each digit is XORed with the matching number from a constant list, shifted left one bit
 * and folded into a string with Hashing.combine, and the result must equal a constant string. A
 * nested factory builds this view model with the given store and creates any other requested
 * ViewModel class through its no-argument constructor.
 */
package app.telemetry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.CharsKt;
import kotlin.text.StringNumberConversionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionsKt;

public final class DeveloperActivationViewModel extends androidx.lifecycle.ViewModel {

    public static boolean isValidCode(@androidx.annotation.NonNull String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // Splitting on the slash gives four parts, each parsed into an int. The list size sets the
        // required code length, and each element is paired with the digit at the same index.
        Iterable parts = StringsKt.split((CharSequence) "28/04/20/08", new String[]{"/"}, false, 0);
        Collection digits = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator iterator = parts.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            digits.add(Integer.parseInt((String) item));
        }
        List secretId = (List) digits;
        // A signed input such as "-123" passes this check, so the sign is rejected below.
        Integer parsedCode = StringNumberConversionsKt.toIntOrNull(code);
        // The checks run in order: numeric parse, then length, then first character. Only text
        // that passes all three reaches the loop, which relies on every character being a digit.
        boolean codeComputed;
        if (parsedCode == null) {
            codeComputed = false;
        } else if (code.length() != secretId.size()) {
            codeComputed = false;
        } else if (!Character.isDigit(code.charAt(0))) {
            codeComputed = false;
        } else {
            String computed = "";
            int i = 0;

            for (int length = code.length(); i < length; i++) {
                // For a made-up part of 5 and a digit of 3, 5 ^ 3 = 6 and 6 << 1 = 12. That value
                // is combined with the string built so far, which starts empty.
                computed = app.tcf.Hashing.combine(computed, (((Number) secretId.get(i)).intValue() ^ CharsKt.digitToInt(code.charAt(i))) << 1);
            }

            codeComputed = Intrinsics.areEqual(computed, "62144216");
        }

        return codeComputed;
    }

    @androidx.annotation.NonNull
    public final app.util2.PreferencesStore preferencesStore;

    public DeveloperActivationViewModel(@androidx.annotation.NonNull app.util2.PreferencesStore preferencesStore) {
        super();
        Intrinsics.checkNotNullParameter(preferencesStore, "preferencesStore");
        this.preferencesStore = preferencesStore;
    }

    public static final class DeveloperActivationViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
        @androidx.annotation.NonNull
        public final app.util2.PreferencesStore preferencesStore;

        public DeveloperActivationViewModelFactory(@androidx.annotation.NonNull app.util2.PreferencesStore preferencesStore) {
            Intrinsics.checkNotNullParameter(preferencesStore, "preferencesStore");
            this.preferencesStore = preferencesStore;
        }

        @SuppressWarnings("unchecked")
        @Override
        @androidx.annotation.NonNull
        public final <T extends androidx.lifecycle.ViewModel> T create(@androidx.annotation.NonNull Class<T> modelClass) {
            // Any Throwable is rethrown unchanged through sneakyThrow, including the argument
            // check failure and reflective errors from newInstance.
            try {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                Object model;
                if (Intrinsics.areEqual(modelClass, DeveloperActivationViewModel.class)) {
                    model = new DeveloperActivationViewModel(this.preferencesStore);
                } else {
                    // Other classes are built reflectively, so they need an accessible no-argument
                    // constructor.
                    model = modelClass.newInstance();
                    Intrinsics.checkNotNullExpressionValue(model, "{\n                    mo\u2026tance()\n                }");
                }

                return (T) ((androidx.lifecycle.ViewModel) model);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // rethrows checked exceptions from newInstance without wrapping them
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            // The RuntimeException return type only lets callers write throw sneakyThrow(...). The
            // method never returns normally.
            throw (E) thrown;
        }
    }
}
