/*
 * Supplies a state's children by casting the object to StateModel and delegating to LogContext; a
 * single shared instance holds no state.
 */
package data.iterable;

import data.model.StateModel;

import data.converter.ConverterContracts;

public class SimpleIterableMapper implements ConverterContracts.ChildrenProvider {

	public static final SimpleIterableMapper instance =
			new SimpleIterableMapper();

	@Override
	public Iterable toIterable(Object model) {
		return LogContext.childrenOf((StateModel) model);
	}
}
