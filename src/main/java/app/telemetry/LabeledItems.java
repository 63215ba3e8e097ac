/*
 * Pairs a label with an array of DynamicVariable items. The one-argument constructor gives an
 * empty array, not null.
 */
package app.telemetry;

import variables.DynamicVariable;

public final class LabeledItems {
    @androidx.annotation.NonNull
    public final DynamicVariable[] items;

    @androidx.annotation.NonNull
    public final String label;

    public LabeledItems(@androidx.annotation.NonNull String variableName) {
        this.label = variableName;
        this.items = new DynamicVariable[0];
    }

    /**
     * The array is stored as passed, without a copy, so later changes by the caller show through
     * items.
     */
    public LabeledItems(@androidx.annotation.NonNull String variableName, @androidx.annotation.NonNull DynamicVariable[] variableItems) {
        this.label = variableName;
        this.items = variableItems;
    }
}
