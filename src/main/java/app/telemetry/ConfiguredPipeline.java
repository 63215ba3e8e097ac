/*
 * A ScreenTracker that also carries a screen-view tracker and an events-builders factory; view
 * provider, logger and screen-view state go to the superclass, the other two stay as fields.
 */
package app.telemetry;

import logging.Logger;

public final class ConfiguredPipeline extends ScreenTracker {
  public final ScreenViewTracker settings;
  public final EventsBuildersFactory transport;

  public ConfiguredPipeline(
      ScreenViewTracker settings,
      FragmentViewProvider fragmentViewProvider,
      Logger logger,
      ScreenViewState states,
      EventsBuildersFactory eventsBuildersProducerImpl) {
    super(fragmentViewProvider, logger, states);
    this.settings = settings;
    this.transport = eventsBuildersProducerImpl;
  }
}
