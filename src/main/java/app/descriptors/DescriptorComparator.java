/*
 * Orders qu.m_2 descriptors for sorting. KindComparator first compares a kind rank and the names,
 * and only when those tie does compare look inside the pair. It then compares strings made by the
 * shared printer from types, parameters and bounds, then enum ordinals and flags, then the whole
 * printed descriptor, and last the names returned through e_2.g. The first nonzero result ends the
 * comparison.
 */
package app.descriptors;

import types.h0_2;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

import qu.e1_2;
import qu.f1_2;
import qu.i1_2;
import qu.j1_2;
import qu.u0_2;
import qu.z_2;

import app.descriptors.e_2;

/**
 * Used for various comparisons of descriptors.
 */
public class DescriptorComparator implements Comparator<qu.m_2> {

	public static final DescriptorComparator INSTANCE = new DescriptorComparator();

	@Override
	public int compare(qu.m_2 d0, qu.m_2 d1) {
		// A non-null result means rank or name differ, or both pass e_2.B and count as equal; null
		// means the pair tied and needs a closer look.
		Integer r0 = KindComparator.tryCompare(d0, d1);
		if (r0 != null)
			return r0;

		if (d0 instanceof e1_2 && d1 instanceof e1_2) {
			e1_2 c0 = (e1_2) d0;
			e1_2 c1 = (e1_2) d1;
			String s0 = printer.y(c0.B0());
			String s1 = printer.y(c1.B0());
			int z = s0.compareTo(s1);
			if (z != 0)
				return z;
		} else if (d0 instanceof qu.a_2 && d1 instanceof qu.a_2) {
			qu.a_2 f0 = (qu.a_2) d0;
			qu.a_2 f1 = (qu.a_2) d1;

			i1_2 rec0 = f0.X();
			i1_2 rec1 = f1.X();
			// Receiver types are compared only when the first descriptor has one.
			if (rec0 != null) {
				String t0 = printer.y(rec0.getType());
				String t1 = printer.y(rec1.getType());
				int z = t0.compareTo(t1);
				if (z != 0)
					return z;
			}

			List<j1_2> p0 = f0.l();
			List<j1_2> p1 = f1.l();
			for (int i = 0; i < Math.min(p0.size(), p1.size()); i++) {
				String t0 = printer.y(p0.get(i).getType());
				String t1 = printer.y(p1.get(i).getType());
				int z = t0.compareTo(t1);
				if (z != 0)
					return z;
			}
			// After equal shared positions, the shorter parameter list sorts first: two parameters
			// against three gives 2 - 3 = -1.
			int z = p0.size() - p1.size();
			if (z != 0)
				return z;

			List<f1_2> ut0 = f0.getTypeParameters();
			List<f1_2> ut1 = f1.getTypeParameters();

			for (int i = 0; i < Math.min(ut0.size(), ut1.size()); i++) {
				List<h0_2> ub0 = ut0.get(i).getUpperBounds();
				List<h0_2> ub1 = ut1.get(i).getUpperBounds();
				// Bound counts are compared before the bound strings, so a parameter with fewer
				// bounds sorts first, whatever its bounds print as.
				z = ub0.size() - ub1.size();
				if (z != 0)
					return z;
				for (int j = 0; j < ub0.size(); j++) {
					String t0 = printer.y(ub0.get(j));
					String t1 = printer.y(ub1.get(j));
					int k = t0.compareTo(t1);
					if (k != 0)
						return k;
				}
			}
			z = ut0.size() - ut1.size();
			if (z != 0)
				return z;

			if (f0 instanceof qu.b_2 && f1 instanceof qu.b_2) {
				qu.b_2.a_2 k0 = ((qu.b_2) f0).D();
				qu.b_2.a_2 k1 = ((qu.b_2) f1).D();
				z = k0.ordinal() - k1.ordinal();
				if (z != 0)
					return z;
			}
		} else if (d0 instanceof qu.e_2 && d1 instanceof qu.e_2) {
			qu.e_2 v0 = (qu.e_2) d0;
			qu.e_2 v1 = (qu.e_2) d1;
			if (v0.D().ordinal() != v1.D().ordinal()) {
				return v0.D().ordinal() - v1.D().ordinal();
			} else if (v0.h0() != v1.h0()) {
				// With equal ordinals, h0() decides: false sorts before true.
				return !v0.h0() ? -1 : 1;
			}
		} else {
			throw new AssertionError(
					String.format("Unsupported pair of descriptors:\n'%s' Class: %s\n%s' Class: %s",
							d0,
							d0.getClass(),
							d1,
							d1.getClass()));
		}

		// Reached only when every check above tied.
		String r = printer.s(d0);
		String t = printer.s(d1);
		int z = r.compareTo(t);
		if (z != 0)
			return z;

		return e_2.g(d0).getName().compareTo(e_2.g(d1).getName());
	}

	/**
	 * Every comparison uses this printer, so changing its options changes the resulting order.
	 */
	public static final rv.c_2 printer = rv.c_2.a_6.b(options -> {
		options.b(false);
		options.l(true);
		options.f(rv.a_2.UNLESS_EMPTY);
		options.k(rv.e_2.d);
		return Unit.INSTANCE;
	});

	public static class KindComparator implements Comparator<qu.m_2> {

		public static final KindComparator instance = new KindComparator();

		public static Integer tryCompare(qu.m_2 d0, qu.m_2 d1) {
			return compareOrNull(d0, d1);
		}

		@androidx.annotation.Nullable
		public static Integer compareOrNull(qu.m_2 d0, qu.m_2 d1) {
			// Subtracting d0's rank from d1's puts higher ranks first: rank 8 against rank 1 gives
			// 1 - 8 = -7.
			int r = kindRank(d1) - kindRank(d0);
			if (r != 0)
				return r;

			boolean special = e_2.B(d0) && e_2.B(d1);
			if (special)
				return 0;

			int z = d0.getName().compareTo(d1.getName());
			if (z != 0)
				return z;

			return null;
		}

		/**
		 * For u0_2 and z_2 the rank depends on X(): null ranks one above non-null, 6 over 5 and 4
		 * over 3.
		 */
		public static int kindRank(qu.m_2 d) {
			if (e_2.B(d))
				return 8;
			else if (d instanceof qu.l_2)
				return 7;
			else if (d instanceof u0_2)
				return ((u0_2) d).X() == null ? 6 : 5;
			else if (d instanceof z_2)
				return ((z_2) d).X() == null ? 4 : 3;
			else if (d instanceof qu.e_2)
				return 2;
			else if (d instanceof e1_2)
				return 1;
			else return 0;
		}

		@Override
		public int compare(qu.m_2 o1, qu.m_2 o2) {
			Integer result = compareOrNull(o1, o2);
			// A tie that compareOrNull leaves open counts as equal here, with no deeper
			// comparison.
			return result != null ? result : 0;
		}

	}

}
