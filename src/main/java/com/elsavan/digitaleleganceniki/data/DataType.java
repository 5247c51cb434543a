package com.elsavan.digitaleleganceniki.data;

/**
 * The watch data a widget can ask for, each tied to the framework's data type.
 */
public enum DataType {
    /** Framework type 1: Integer steps and Integer target, handed on as a Steps. */
    STEPS(1) {
        @Override
        public Object toData(Object... values) {
            return new Steps((Integer) values[0], (Integer) values[1]);
        }
    };

    private final int type;

    DataType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The framework's values of this type as the object widgets receive.
     */
    public abstract Object toData(Object... values);
}
