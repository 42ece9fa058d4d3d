/*
 * Holds only constants: string keys for grid settings, all sharing the "grid:" prefix, and integer
 * grid type codes, with no methods or state.
 */
package com.ralrotro.graphicaldrawing.grid;

public class GridAttributes {

    public static final String typeKey = "grid:type";
    public static final String spacingXKey = "grid:spacingX";
    public static final String spacingYKey = "grid:spacingY";
    public static final String cellsPerSubgridKey = "grid:cellsPerSubgrid";
    public static final String dropoutThresholdKey =
            "grid:dropoutThreshold";
    public static final String subgridCountKey = "grid:subgridCount";
    public static final String colorsKey = "grid:colors";

    /**
     * The grid type codes are the consecutive integers 0, 1 and 2.
     */
    public static final int gridTypeZero    = 0;
    public static final int gridTypeOne     = 1;
    public static final int gridTypeTwo     = 2;


}
