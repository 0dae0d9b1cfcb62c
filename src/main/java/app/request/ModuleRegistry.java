/*
 * Abstract Glide AppGlideModule whose subclasses report their registered types as a Set.
 */
package app.request;

import java.util.Set;

import com.bumptech.glide.module.AppGlideModule;

public abstract class ModuleRegistry extends AppGlideModule {

    public abstract Set<Class<?>> registeredTypes();

}
