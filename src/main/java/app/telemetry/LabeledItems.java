package app.telemetry;

import variables.DynamicVariable;

/**
 * Pairs a label with its dynamic variables; the one-argument constructor gives an empty array
 * rather than null.
 */
public final class LabeledItems {
    @l0.o0_2
    public final DynamicVariable[] items;

    @l0.o0_2
    public final String label;

    public LabeledItems(@l0.o0_2 String variableName) {
        this.label = variableName;
        this.items = new DynamicVariable[0];
    }

    public LabeledItems(@l0.o0_2 String variableName, @l0.o0_2 DynamicVariable[] variableItems) {
        this.label = variableName;
        this.items = variableItems;
    }
}
