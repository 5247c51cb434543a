/*
 * Holds the glyph table: WholeNumber.updateSmallRectInfo indexes FONTS by a digit value and builds
 * one SmallRect from each triple in that row, reading it as {color, shape, position} in the order
 * the SmallRect constructor takes.
 */
package com.normezo.watch.watchface.cubedigital;

public class CubeUtils {
    /**
     * Rows 0–9 hold four to six pieces each. Colour 0 is yellow, 1 blue and any other value red.
     * Shape is a fill 0–10. Position is a cell 0–5 in a two-column, three-row grid.
     */
    public static final int[][][] FONTS = new int[][][]{
            {
                    {2, 5, 0}, {2, 6, 1},
                    {2, 4, 2}, {0, 7, 4},
                    {1, 8, 5}, {1, 4, 3}
            },
            {
                    {0, 3, 0}, {1, 4, 1}, {2, 2, 5}, {1, 4, 3}
            },
            {
                    {2, 5, 0}, {2, 6, 1},
                    {0, 3, 2}, {2, 8, 3},
                    {1, 0, 5}, {1, 4, 4}
            },
            {
                    {2, 1, 0}, {2, 4, 1},
                    {1, 4, 3}, {0, 3, 4},
                    {2, 4, 5}, {1, 4, 2}
            },
            {
                    {1, 3, 0}, {0, 3, 1},
                    {2, 4, 3}, {2, 4, 5},
                    {1, 4, 2}
            },
            {
                    {1, 4, 0}, {0, 2, 1},
                    {2, 6, 3}, {2, 3, 4},
                    {2, 8, 5}, {1, 4, 2}
            },
            {
                    {1, 5, 0}, {0, 2, 1},
                    {2, 6, 3}, {2, 7, 4},
                    {2, 8, 5}, {1, 4, 2}
            },
            {
                    {0, 1, 0}, {2, 3, 2},
                    {1, 2, 3}, {0, 2, 4}, {1, 4, 1}
            },
            {
                    {1, 9, 0}, {1, 10, 1},
                    {2, 5, 2}, {0, 6, 3},
                    {2, 7, 4}, {2, 8, 5}
            },
            {
                    {2, 5, 0}, {2, 6, 1},
                    {2, 7, 2}, {0, 3, 4},
                    {1, 8, 5}, {1, 4, 3}
            }
    };
}
