/*
 * Translates the three outcomes of a ResultCallback into states pushed to one consumer: success
 * and error both yield Completed, while cancel yields Dismissed.
 */
package core.events;

import app.callback3.ResultCallback;
import androidx.core.util.Consumer;
import logging.Logger;

public class EventSinkAdapter implements ResultCallback {

  public final Consumer<IncognitoPromotionState> consumer;

  public EventSinkAdapter(Consumer<IncognitoPromotionState> consumer) {
    this.consumer = consumer;
  }

  @Override
  public void onError(Throwable error) {
    consumer.accept(IncognitoPromotionState.Completed.INSTANCE);
    // This runs after accept, so an exception thrown by the consumer skips this log.
    Logger.instance.error(error);
  }

  @Override
  public void onSuccess() {
    consumer.accept(IncognitoPromotionState.Completed.INSTANCE);
  }

  @Override
  public void onCancel() {
    consumer.accept(IncognitoPromotionState.Dismissed.INSTANCE);
  }

}
