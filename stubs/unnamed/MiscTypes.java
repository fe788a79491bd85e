package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/*
 * Stand-ins for the remaining names the unnamed/ library pieces use and no served package has under
 * that name: SDK types whose origin the pieces do not tell, the app-log SDK's key-value store and
 * uid registry.
 */

/** A registered guide, told of each guide event. */
interface Guide {
    void dispatchEvent(GuideEvent event);
}

class GuideEvent {
}

/** A guide's state and options. */
interface GuideOptions {
    boolean isEnabled();

    boolean isDismissed();

    int getOffset();

    int getIndex();

    void setIndex(int index);

    void setAutoDismiss(boolean autoDismiss);

    Object getTag();

    boolean isCancelable();

    boolean isFinished();

    boolean isShowing();

    boolean isLastStep();

    int getCount();

    boolean isOverlayVisible();

    Object getData();

    JSONObject toJson();

    boolean isValid();

    boolean isWrapContent();

    int getCurrentStep();

    void setCurrentStep(int currentStep);

    void setRestored(boolean restored);
}

/** A handler on the main looper. */
class Handler extends android.os.Handler {
    Handler(Looper looper) {
        super(looper);
    }
}

class DefaultHandler extends Handler {
    DefaultHandler() {
        super(Looper.getMainLooper());
    }
}

class PooledItem {
}

interface ItemSizer {
}

interface ItemVisitor {
    void visit(ItemSizer sizer, PooledItem item, ArrayList<PooledItem> output);
}

class Item {
}

interface Overlay {
}

enum CallbackState { IDLE, LOADING, DONE }

interface ValueStream<T> {
}

interface UidSource {
    Collection<String> getUids();
}

/** The uids gathered from every source. */
final class UidRegistry {
    final List<String> uids;

    UidRegistry(List<String> uids) {
        this.uids = uids;
    }

    static UidBuilder getBuilder() {
        return new UidBuilder();
    }

    static final class UidBuilder {
        final List<String> uids = new ArrayList<>();

        UidBuilder add(String uid) {
            uids.add(uid);
            return this;
        }

        UidRegistry build() {
            return new UidRegistry(uids);
        }
    }
}

/** The app-log SDK's key-value store over SharedPreferences. */
final class KvStoreHelper {
    static IKVStore getSharedStore(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return preferences::getBoolean;
    }
}

/** Timber's Tree. */
class Tree {
}

/**
 * Both classes are empty here, so nothing is logged. Timber's Tree declares the log methods, and
 * its DebugTree writes each message to Logcat.
 */
class DebugTree extends Tree {
}
