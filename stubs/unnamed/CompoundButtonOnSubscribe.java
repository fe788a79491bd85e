package unnamed;

import android.widget.CompoundButton;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/*
 * Stand-in for RxBinding 1's CompoundButtonCheckedChangeOnSubscribe, which RxCompoundButton calls
 * and RxBinding keeps package-private.
 */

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
