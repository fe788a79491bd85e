/*
 * Declares select, which takes a SelectInstance and a block receiving a Q and a continuation; it
 * is marked InternalApi.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectInstance;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

public interface Selector<Q>  {
   @InternalApi
   <R> void select(@NotNull SelectInstance<? super R> instance,
           @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);
}
