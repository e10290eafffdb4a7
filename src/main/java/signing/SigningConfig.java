/*
 * Pairs a float array with a SigningProfile; toArray boxes each float, in order, into a new
 * ValueArray, whose toFloatArray returns the values.
 */
package signing;

import model.ValueArray;

public class SigningConfig {
    private final float[] values;
    private final SigningProfile profile;

    public SigningConfig(float[] values, SigningProfile profile) {
        this.values = values;
        this.profile = profile;
    }

    public ValueArray toArray() {
        ValueArray array = new ValueArray();
        for (float value : values) {
            array.add(value);
        }
        return array;
    }
}
