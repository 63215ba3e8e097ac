/*
 * Coordinates two requests that share one lock and report to an optional parent coordinator.
 * setRequests must be called first, because begin, clear and pause dereference both requests. A
 * RequestState is kept for each request, changed by begin, pause and clear and by
 * onRequestSucceeded and onRequestFailed; isRunning, isComplete and isCleared reflect only the
 * first request's state. The permission queries favour the first request: once it has succeeded,
 * the second may no longer set an image or report being cleared.
 */
package requests;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public class PairedRequestCoordinator implements RequestCoordinator, Request {
  /** Lock object guarding the states of both requests. */
  public final Object requestLock;

  @Nullable public final RequestCoordinator parentCoordinator;
  public volatile Request firstRequest;
  public volatile Request secondRequest;
  /**
   * True only while begin is running, inside the lock.
   */
  @GuardedBy("requestLock")
  public boolean isUpdating;
  @GuardedBy("requestLock")
  public RequestState firstState;
  @GuardedBy("requestLock")
  public RequestState secondState = firstState = RequestState.CLEARED;

  public PairedRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parentCoordinator) {
    this.requestLock = requestLock;
    this.parentCoordinator = parentCoordinator;
  }

  public void setRequests(Request firstRequest, Request secondRequest) {
    this.firstRequest = firstRequest;
    this.secondRequest = secondRequest;
  }

  @Override
  public void begin() {
    // Example: with firstState FAILED and secondState CLEARED, both become RUNNING and are begun,
    // the second before the first; a request already RUNNING is not begun again.
    synchronized (requestLock) {
      isUpdating = true;
      try {
        if (firstState != RequestState.SUCCESS && secondState != RequestState.RUNNING) {
          secondState = RequestState.RUNNING;
          secondRequest.begin();
        }

        if (isUpdating && firstState != RequestState.RUNNING) {
          firstState = RequestState.RUNNING;
          firstRequest.begin();
        }
      } finally {
        // finally resets the flag even if one of the begin calls throws.
        isUpdating = false;
      }
    }
  }

  @Override
  public void clear() {
    synchronized (requestLock) {
      isUpdating = false;
      // Both states are reset to CLEARED whatever they were, then each request is cleared, the
      // second first.
      firstState = secondState = RequestState.CLEARED;
      secondRequest.clear();
      firstRequest.clear();
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      // Only a request whose state is not settled is paused; a settled state is left as it is.
      if (!secondState.settled) {
        secondState = RequestState.PAUSED;
        secondRequest.pause();
      }
      if (!firstState.settled) {
        firstState = RequestState.PAUSED;
        firstRequest.pause();
      }
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return firstState == RequestState.RUNNING;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      return firstState == RequestState.SUCCESS;
    }
  }

  @Override
  public boolean isEquivalentTo(Request o) {
    // Compares the two pairs one by one without taking the lock; a null request matches only a
    // null one.
    if (o instanceof PairedRequestCoordinator) {
      PairedRequestCoordinator other = (PairedRequestCoordinator) o;
      return (firstRequest == null ? other.firstRequest == null : firstRequest.isEquivalentTo(other.firstRequest))
          && (secondRequest == null
              ? other.secondRequest == null
              : secondRequest.isEquivalentTo(other.secondRequest));
    }
    return false;
  }

  @Override
  public boolean canSetImage(Request request) {
    synchronized (requestLock) {
      // The first request may set an image; the second only while the first has not succeeded.
      return parentCanSetImage() && (request.equals(firstRequest) || firstState != RequestState.SUCCESS);
    }
  }

  @Override
  public void onRequestSucceeded(Request request) {
    synchronized (requestLock) {
      // A success from the second request is only recorded; the parent is not told.
      if (request.equals(secondRequest)) {
        secondState = RequestState.SUCCESS;
        return;
      }

      // Any other request is treated as the first: its success is recorded and forwarded to the
      // parent as this coordinator's success, and an unsettled second request is cleared, since
      // canSetImage now refuses it.
      firstState = RequestState.SUCCESS;
      if (parentCoordinator != null) {
        parentCoordinator.onRequestSucceeded(this);
      }

      if (!secondState.settled) {
        secondRequest.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (requestLock) {
      // A failure from anything other than the first request marks only the second state; only a
      // failure of the first reaches the parent.
      if (!request.equals(firstRequest)) {
        secondState = RequestState.FAILED;
        return;
      }

      firstState = RequestState.FAILED;
      if (parentCoordinator != null) {
        parentCoordinator.onRequestFailed(this);
      }
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (requestLock) {
      // Only the first request may report status changes, and not while it is paused.
      return parentCanNotifyStatusChanged() && request.equals(firstRequest) && firstState != RequestState.PAUSED;
    }
  }

  @Override
  public boolean isAnyResourceSet() {
    synchronized (requestLock) {
      // hasSuccessfulRequest takes requestLock again, which Java permits because monitors are
      // reentrant.
      return parentIsAnyResourceSet() || hasSuccessfulRequest();
    }
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    synchronized (requestLock) {
      // Example: with firstState SUCCESS the second request gets false and the first gets true,
      // provided the parent agrees.
      return parentCanNotifyCleared() && (request.equals(firstRequest) || firstState != RequestState.SUCCESS);
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return firstState == RequestState.CLEARED;
    }
  }

  public final boolean hasSuccessfulRequest() {
    synchronized (requestLock) {
      return firstState == RequestState.SUCCESS || secondState == RequestState.SUCCESS;
    }
  }

  /**
   * A null parent imposes no restriction, so these helpers return true, except
   * parentIsAnyResourceSet, which returns false.
   */
  @GuardedBy("requestLock")
  public final boolean parentCanNotifyStatusChanged() {
    return parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanSetImage() {
    return parentCoordinator == null || parentCoordinator.canSetImage(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyCleared() {
    return parentCoordinator == null || parentCoordinator.canNotifyCleared(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentIsAnyResourceSet() {
    return parentCoordinator != null && parentCoordinator.isAnyResourceSet();
  }
}
