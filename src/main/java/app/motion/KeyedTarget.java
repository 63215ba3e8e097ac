/*
 * Declares a target with an apply step, an Owner state, a widget, a key and a tag.
 */
package app.motion;

import widgets.Widget;

import specs.Owner;

public interface KeyedTarget {

    void apply();
    
    Owner getState();

    Widget getWidget();

    void setState(Owner owner);

    Object getKey();
    
    void setTag(Object tag);
}
