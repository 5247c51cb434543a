/*
 * Immutable step count and target, built by DataType.STEPS from the framework's two Integer
 * values.
 */
package com.elsavan.digitaleleganceniki.data;

public class Steps {
    private final int steps;
    private final int target;

    public Steps(int steps, int target) {
        this.steps = steps;
        this.target = target;
    }

    public int getSteps() {
        return steps;
    }

    public int getTarget() {
        return target;
    }
}
