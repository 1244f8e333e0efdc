/*
 * Starts coroutines through their interceptor, so the first step runs as a cancellable dispatched
 * resume with Unit. Both entry points wrap creation and the first resume in a try block. Any
 * throwable is handed to the completion as a failure result and then rethrown to the caller
 * without a checked declaration.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStartersKt {
   /**
    * Finishes the completion with the failure first and then rethrows the same throwable, so both
    * the completion and the caller see the error.
    */
   private static final void resumeWithException(Continuation completion, Throwable exception) {
      completion.resumeWith(ResultKt.createFailure(exception));
      throw sneakyThrow(exception);
   }

   public static final void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
      try {
         Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE, onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   /**
    * When mask has the bit value 4 set, onCancellation is replaced by null before delegating.
    */
   public static void startCoroutineCancellable$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutineCancellable(block, receiver, completion, onCancellation);
   }

   /**
    * The continuation here already exists, so it is only intercepted and resumed, with no
    * cancellation handler.
    */
   public static final void startCoroutine(Continuation $this$startCoroutine, Continuation completion) {
      try {
         Continuation continuation = IntrinsicsKt.intercepted($this$startCoroutine);
         DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
