package com.ralrotro.graphicaldrawing;

import com.ralrotro.util.TSProperty;

/**
 * The base of the UIs that draw graph objects.
 */
public abstract class TSEObjectUI {

    private TSEObject owner;

    /**
     * @return the object that this UI draws, or null.
     */
    public TSEObject getOwner() {
        return owner;
    }

    /**
     * Leaves this UI without an owner.
     */
    protected void nullifyOwner() {
        owner = null;
    }

    /**
     * Sets a property of this UI; a property it does not know is ignored.
     *
     * @param property  the property.
     */
    public abstract void setProperty(TSProperty property);

    /**
     * Gives a new UI to an object: the old UI loses its owner, and the object
     * becomes the owner of the new one.
     *
     * @return the new UI.
     */
    static TSEObjectUI replace(TSEObject object, TSEObjectUI oldUI, TSEObjectUI newUI) {
        if (oldUI != null) {
            oldUI.nullifyOwner();
        }
        if (newUI != null) {
            newUI.owner = object;
        }
        return newUI;
    }
}
