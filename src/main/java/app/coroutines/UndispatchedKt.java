/*
 * Runs a suspend block at once on the caller's thread instead of dispatching it. startUndispatched
 * sets up the completion's thread context around the call and passes any immediate result or
 * throwable to the completion. If the block suspends, completion is left to a later resume.
 * invokeUndispatched runs the block against a scope coroutine, and if the block finishes without
 * suspending, it turns the outcome into the coroutine's completion state. It then returns the
 * value, throws the cause, or returns the suspension marker while children are still pending.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class UndispatchedKt {
   public static final void startUndispatched(Function2 block, Object receiver, Continuation completion) {
      // The probe-wrapped completion is both passed to the block and resumed, so debug probes
      // track this coroutine.
      Continuation probeCompletion = DebugProbesKt.probeCoroutineCreated(completion);

      Object result;
      try {
         CoroutineContext context = completion.getContext();
         // The finally block restores the previous thread context even when the block throws,
         // before the outer catch handles the error.
         Object oldState = ThreadContextKt.updateThreadContext(context, null);

         try {
            result = block.invoke(receiver, probeCompletion);
         } finally {
            ThreadContextKt.restoreThreadContext(context, oldState);
         }
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
         probeCompletion.resumeWith(result);
         return;
      }

      // A suspended block resumes probeCompletion itself later, so resuming it here would complete
      // it twice.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return;
      } else {
         probeCompletion.resumeWith(result);
      }
   }

   public static final Object invokeUndispatched(ScopeCoroutine coroutine, Object receiver, Function2 block) {
      try {
         Object result;
         try {
            result = block.invoke(receiver, coroutine);
         } catch (Throwable e) {
            // The exception is wrapped as a completion state instead of being thrown, so
            // makeCompletingOnce records it like any other result.
            result = new CompletedExceptionally(e, false);
         }

         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            // COMPLETING_WAITING_CHILDREN means the result is held until the children finish, so
            // the caller gets the suspension marker instead.
            if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
               if (state instanceof CompletedExceptionally) {
                  throw ((CompletedExceptionally)state).cause;
               }

               return JobSupportKt.unboxState(state);
            }
         }

         return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
