/*
 * Implements Comparator2 by fixing a reversal flag and two Sorter values at construction. compare
 * returns whatever SortHelper.compare gives for those three values followed by the two commands,
 * in that argument order.
 */
package app.descriptors;

import command.Command;
import comparison.Comparisons.Comparator2;
import sorting.Sorter;

// Delegates the comparison to SortHelper with the stored settings.
public class ComparatorPair implements Comparator2
{
	public final boolean reversed;
	public final Sorter first;
	public final Sorter second;
	
	public ComparatorPair(final boolean reversed, final Sorter first, final Sorter second)
	{
		this.reversed = reversed;
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean compare(final Command command1, final Command command2)
	{
		return SortHelper.compare(this.reversed, this.first, this.second, command1, command2);
	}
}
