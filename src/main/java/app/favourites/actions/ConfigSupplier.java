package app.favourites.actions;

/**
 * A single shared supplier whose value comes from A3.a_2.a().
 */
public final class ConfigSupplier extends e6.j implements d6.a_2 {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier(0);

    public ConfigSupplier(int i) {
        super(i);
    }

    @Override
    public final Object a() {
        return A3.a_2.a();
    }
}
