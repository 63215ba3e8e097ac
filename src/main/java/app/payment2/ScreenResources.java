/*
 * Fixed integer resource ids, grouped by kind into nested classes so that callers refer to each
 * one by name.
 */
package app.payment2;

public final class ScreenResources {
	public static final class MenuIds {
		/**
		 * Each value is a static final int set from a literal, so Java copies it into every class
		 * that reads it; a changed value reaches those classes only after they are recompiled.
		 */
		public static final int menuA = 2132213766;
	}

	public static final class DimenIds {
		public static final int dimenA = 2131951637;
	}

	public static final class StyleIds {
		public static final int styleA = 2132082717;
	}

	public static final class StringIds {
		/**
		 * Constants inside a group are not in numeric order, so their position in the source says
		 * nothing about their values.
		 */
		public static final int stringI = 2132018117;
		public static final int stringA = 2132017517;
		public static final int stringB = 2132017518;
		public static final int stringC = 2132017519;
		public static final int stringH = 2132018113;
		public static final int stringD = 2132017520;
		public static final int stringE = 2132017521;
		public static final int stringF = 2132017522;
		public static final int stringG = 2132017523;
		public static final int stringJ = 2132020535;
	}

	public static final class ScreenLayouts {
		public static final int attrC = 2131624003;
		public static final int attrA = 2131624001;
		public static final int attrB = 2131624002;
	}

	public static final class RawIds {
		public static final int rawA = 2131231189;
	}

	public static final class ScreenIds {
		public static final int layoutD = 2131430293;
		public static final int layoutA = 2131427936;
		public static final int layoutE = 2131430554;
		public static final int layoutC = 2131428870;
		public static final int layoutB = 2131427937;
	}

	public static final class DrawableIds {
		public static final int drawableA = 2130837505;
	}

	public static final class ColorIds {
		public static final int colorB = 2131099697;
		public static final int colorA = 2131099695;
		public static final int colorD = 2131100594;
		public static final int colorC = 2131100516;
		public static final int colorE = 2131100626;
	}
}
