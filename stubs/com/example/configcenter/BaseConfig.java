// Stand-in for the host's config-centre library: one config of a business code, with its parser and default.
package com.example.configcenter;

public abstract class BaseConfig<T> {
    protected abstract T defaultValue();

    public abstract String getBssCode();

    public abstract String getName();

    public abstract DataParser<T> dataParser();
}
