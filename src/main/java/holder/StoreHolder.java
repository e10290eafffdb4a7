package holder;

import model.SettingsStore;

public interface StoreHolder {
    SettingsStore getStore();
}
