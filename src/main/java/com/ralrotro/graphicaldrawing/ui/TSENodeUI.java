package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.graphicaldrawing.TSEObjectUI;

/**
 * The base of the UIs that draw nodes.
 */
public abstract class TSENodeUI extends TSEObjectUI {
}
