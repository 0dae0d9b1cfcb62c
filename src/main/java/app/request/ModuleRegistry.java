package app.request;

import java.util.Set;

import app.module.BaseModule;

public abstract class ModuleRegistry extends BaseModule {

    /**
     * Each subclass supplies the set of classes it registers.
     */
    public abstract Set<Class<?>> registeredTypes();

}
