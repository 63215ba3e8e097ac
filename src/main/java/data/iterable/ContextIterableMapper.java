/*
 * Supplies an event's children by casting the object to EventModel and asking LogContext for that
 * event's children within the stored SourceModel.
 */
package data.iterable;

import data.model.EventModel;
import data.model.SourceModel;

import data.converter.ConverterContracts;

public class ContextIterableMapper implements ConverterContracts.ChildrenProvider {

	public final SourceModel model;

	public ContextIterableMapper(SourceModel model) {
		this.model = model;
	}

	@Override
	public Iterable toIterable(Object event) {
		// An argument that is not an EventModel throws ClassCastException.
		return LogContext.eventChildrenOf(model, (EventModel) event);
	}
}
