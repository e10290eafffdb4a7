package chain;

import model.ValueArray;

public class ChainConfig {
    private final ValueArray values;
    private final int index;

    public ChainConfig(ValueArray values, int index) {
        this.values = values;
        this.index = index;
    }
}
