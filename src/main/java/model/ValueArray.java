/*
 * Collects boxed values and returns them as floats in insertion order: 1 and 2.5 give 1.0f and
 * 2.5f, while a non-Number throws ClassCastException.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class ValueArray {
    private final List<Object> values = new ArrayList<>();

    public void add(Object value) {
        values.add(value);
    }

    public float[] toFloatArray() {
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Number) values.get(i)).floatValue();
        }
        return result;
    }
}
