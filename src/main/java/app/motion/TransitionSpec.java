/*
 * Extends AbstractTransition and also keeps the parent it passes to super, along with the parent
 * state, a mutable Spec and a list of extras. The owner is whatever Spec is currently set, so
 * getOwner returns null until setSpec is called. apply does nothing.
 */
package app.motion;

import java.util.ArrayList;
import java.util.Collections;

import widgets.Widget;

import specs.Owner;
import specs.Spec;

public class TransitionSpec extends AbstractTransition implements Widget {
    public ArrayList<Object> extras = new ArrayList<>();
    public final AppComponents parent;
    public final AppComponents.ParentState parentState;
    public Spec spec;

    public TransitionSpec(AppComponents parent, AppComponents.ParentState parentState) {
        super(parent);
        this.parent = parent;
        this.parentState = parentState;
    }

    /**
     * Appends the values in order, keeping duplicates, and returns this for chaining.
     */
    public TransitionSpec addExtras(Object... values) {
        Collections.addAll(extras, values);
        return this;
    }

    public Spec getSpec() {
        return spec;
    }

    @Override
    public void apply() {
    }

    public AppComponents.ParentState getParentState() {
        return parentState;
    }

    public void setSpec(Spec spec) {
        this.spec = spec;
    }

    @Override
    public Owner getOwner() {
        return getSpec();
    }
}
