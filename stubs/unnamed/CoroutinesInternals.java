package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/*
 * Stand-ins for the kotlinx.coroutines internals that the unnamed/ coroutine pieces extend or call:
 * the real ones are internal, name-mangled or private, so none can be imported for them.
 */

/** A job's state, as a completion handler sees it. */
interface JobState {
    Object getState();
}

/** kotlinx.coroutines' JobNode: a handler run when its job completes. */
abstract class JobNode {
    JobState job;

    JobState getJob() {
        return job;
    }

    public Object invoke(Object cause) {
        handleException((Throwable) cause);
        return Unit.INSTANCE;
    }

    public abstract void handleException(Throwable cause);
}

/** kotlin.Result as the pieces call it: a result is its value, or the failure made for it. */
final class Result {
    static final class Companion {
    }

    static final Companion Companion = new Companion();

    static Object create(Object value) {
        return value;
    }
}

/** kotlinx.coroutines' LockFreeLinkedListNode, without the lock-free part. */
class LinkedListNode {
    Object next = this;
    LinkedListNode previous = this;
    boolean removed;

    public boolean isRemoved() {
        return removed;
    }

    public LinkedListNode getPrevious() {
        return previous;
    }

    public Object getNext() {
        return next;
    }

    public LinkedListNode nextNode() {
        return (LinkedListNode) next;
    }

    void addLast(LinkedListNode node) {
        node.previous = previous;
        node.next = this;
        previous.next = node;
        previous = node;
    }

    /** Checks that the node sits between these two. */
    public void validateNode(LinkedListNode prev, LinkedListNode next) {
        if (previous != prev || this.next != next) {
            throw new IllegalStateException("Inconsistent links at " + this);
        }
    }

    public boolean remove() {
        if (removed) {
            return false;
        }
        previous.next = next;
        nextNode().previous = previous;
        removed = true;
        return true;
    }
}

@Target(ElementType.FIELD)
@interface ExperimentalApi {
}

@Target(ElementType.METHOD)
@interface InternalApi {
}

final class CoroutinesProperties {
    static boolean getBoolean(String name, boolean defaultValue) {
        String value = System.getProperty(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}

/** kotlinx.coroutines' FastServiceLoader: the Main dispatcher factories on the class path. */
final class ServiceLoaderCache {
    static final ServiceLoaderCache INSTANCE = new ServiceLoaderCache();

    List<MainDispatcherFactory> loadAll() {
        // Always goes through ServiceLoader, while kotlinx.coroutines on Android first creates its
        // Android factory by class name and otherwise reads the service files itself.
        return CollectionUtils.toList(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()));
    }
}

final class CollectionUtils {
    static <T> List<T> toList(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}

final class IteratorUtils {
    static <T> Iterable<T> toIterable(Iterator<T> iterator) {
        return () -> iterator;
    }
}

/** kotlinx.coroutines' MainDispatchers: the factory's dispatcher, or one that reports why there is none. */
final class MainDispatcherFallback {
    static CoroutineDispatcher createDispatcher(MainDispatcherFactory factory, List<MainDispatcherFactory> factories) {
        try {
            return factory.createDispatcher(factories);
        } catch (Throwable cause) {
            // Passes no hint, where kotlinx.coroutines passes the factory's hintOnError().
            return createFallback(cause, null);
        }
    }

    static CoroutineDispatcher createFallback$default(Throwable cause, String errorHint, int defaultsMask, Object marker) {
        return createFallback((defaultsMask & 1) != 0 ? null : cause, (defaultsMask & 2) != 0 ? null : errorHint);
    }

    static CoroutineDispatcher createFallback(Throwable cause, String errorHint) {
        return new CoroutineDispatcher() {
            // Only dispatch throws here, while the missing-Main dispatcher of kotlinx.coroutines
            // already throws from isDispatchNeeded.
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                String message = "Module with the Main dispatcher is missing" + (errorHint == null ? "" : ". " + errorHint);
                throw new IllegalStateException(message, cause);
            }
        };
    }
}
