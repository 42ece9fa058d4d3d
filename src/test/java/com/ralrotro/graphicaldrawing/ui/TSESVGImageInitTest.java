/*
 * Checks the order that initBatik imposes: loadImage before it throws IllegalStateException, and
 * so does a second initBatik. Since the name "any.svg" refers to no file, the state check comes
 * before any file lookup.
 */
package com.ralrotro.graphicaldrawing.ui;

import static org.junit.Assert.fail;

import org.junit.Test;

/** Runs in its own JVM, so Batik starts uninitialized. */
public class TSESVGImageInitTest {

    @Test
    public void loadImageNeedsBatikInitializedOnce() {
        try {
            TSESVGImage.loadImage("any.svg");
            fail("loaded before initBatik");
        } catch (IllegalStateException expected) {
        }
        TSESVGImage.initBatik();
        try {
            TSESVGImage.initBatik();
            fail("initialized twice");
        } catch (IllegalStateException expected) {
        }
    }
}
