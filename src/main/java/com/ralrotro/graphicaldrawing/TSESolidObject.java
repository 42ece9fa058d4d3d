package com.ralrotro.graphicaldrawing;

/**
 * An object with a resizability: a set of flags stored with it.
 */
public interface TSESolidObject extends TSEObject {

    /**
     * @return the resizability flags.
     */
    int getResizability();

    /**
     * @param resizability  the new resizability flags.
     */
    void setResizability(int resizability);

    /**
     * @return the resizability of a new object of this kind.
     */
    int getDefaultResizability();
}
