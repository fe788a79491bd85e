package unnamed;

import android.widget.CompoundButton;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.functions.Action1;

/*
 * Stand-ins for the RxJava 1 and RxBinding 1 names that RxCompoundButton calls as it writes them:
 * wf0 is rx.Observable (its create under an obfuscated name), ng0 is rx.functions.Action1, and
 * CompoundButtonOnSubscribe is RxBinding's package-private CompoundButtonCheckedChangeOnSubscribe.
 */

class wf0<T> extends Observable<T> {
    wf0(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    static <T> wf0<T> ጂሱፓሱጂሱላ(OnSubscribe<T> onSubscribe) {
        return new wf0<>(onSubscribe);
    }
}

interface ng0<T> extends Action1<T> {
}

/** Emits the button's checked state now and on each change, until unsubscribed. */
final class CompoundButtonOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final CompoundButton view;

    CompoundButtonOnSubscribe(CompoundButton view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        MainThreadSubscription.verifyMainThread();
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(isChecked);
            }
        });
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnCheckedChangeListener(null);
            }
        });
        subscriber.onNext(view.isChecked());
    }
}
