package com.ralrotro.util;

/**
 * A named property value.
 */
public class TSProperty {

    private final String name;
    private final Object value;

    /**
     * Creates a property.
     *
     * @param name   the name of the property.
     * @param value  its value.
     */
    public TSProperty(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /**
     * @return the name of this property.
     */
    public String getName() {
        return name;
    }

    /**
     * @return the value of this property.
     */
    public Object getValue() {
        return value;
    }
}
