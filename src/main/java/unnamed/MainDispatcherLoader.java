/*
 * Builds the main dispatcher once, during class initialization, from the MainDispatcherFactory
 * services it can load. The factories come from the cache loader, or from the plain ServiceLoader
 * when the fast-loader flag is false. The factory with the highest priority is given the whole
 * list to build the dispatcher. If there are no factories, or if anything throws, a fallback
 * dispatcher is built instead.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    @NotNull
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

    public static final boolean FAST_SERVICE_LOADER_ENABLED = CoroutinesProperties.getBoolean("kotlinx.coroutines.fast.service.loader", true);
    @ExperimentalApi
    @NotNull
    public static final CoroutineDispatcher mainDispatcher = MainDispatcherLoader.INSTANCE.createMainDispatcher();

    private final CoroutineDispatcher createMainDispatcher() {
        CoroutineDispatcher dispatcher;
        try {
            List factories = FAST_SERVICE_LOADER_ENABLED ? ServiceLoaderCache.INSTANCE.loadAll() : CollectionUtils.toList(IteratorUtils.toIterable(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            Iterator it = factories.iterator();
            Object bestFactory;
            if (!it.hasNext()) {
                bestFactory = null;
            } else {
                bestFactory = it.next();
                // Pick the factory with the highest load priority
                if (it.hasNext()) {
                    int maxPriority = ((MainDispatcherFactory) bestFactory).getLoadPriority();
                    do {
                        Object e = it.next();
                        int prio = ((MainDispatcherFactory) e).getLoadPriority();
                        // Strict comparison keeps the earliest factory on ties; for example,
                        // priorities 1, 5, 5 select the second.
                        if (maxPriority < prio) {
                            bestFactory = e;
                            maxPriority = prio;
                        }
                    } while (it.hasNext());
                }
            }
            MainDispatcherFactory factory = (MainDispatcherFactory) bestFactory;
            dispatcher = factory == null ? MainDispatcherFallback.createFallback$default(null, null, 3, null) : MainDispatcherFallback.createDispatcher(factory, factories);
        } catch (Throwable cause) {
            // Any failure, including a throw from getLoadPriority, becomes the cause passed to the
            // fallback.
            dispatcher = MainDispatcherFallback.createFallback$default(cause, null, 2, null);
        }
        return dispatcher;
    }
}
