/*
 * Static helpers that connect a CompoundButton to RxJava 1. checkedChanges wraps the button in an
 * Observable built from CompoundButtonOnSubscribe, and the two actions write to the button from a
 * stream.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import rx.Observable;
import rx.functions.Action1;

public final class RxCompoundButton {
    @CheckResult
    @NonNull
    public static Observable<Boolean> checkedChanges(@NonNull CompoundButton view) {
        return Observable.create(new CompoundButtonOnSubscribe(view));
    }

    @CheckResult
    @NonNull
    public static Action1<? super Boolean> setCheckedAction(@NonNull final CompoundButton view) {
        return new Action1<Boolean>() {
            @Override public void call(Boolean checked) {
                // Unboxes the Boolean, so a null value throws NullPointerException.
                view.setChecked(checked);
            }
        };
    }

    @CheckResult
    @NonNull
    public static Action1<? super Object> toggleAction(@NonNull final CompoundButton view) {
        return new Action1<Object>() {
            @Override public void call(Object o) {
                // The emitted value is ignored; each call flips the checked state.
                view.toggle();
            }
        };
    }

    public RxCompoundButton() {
        // The constructor is public but always throws, so the class is usable only through its
        // static methods.
        throw new AssertionError("No instances.");
    }
}
