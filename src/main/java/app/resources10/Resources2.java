/*
 * Fixed integer resource ids, grouped by kind into nested classes: strings, view or layout ids,
 * dimensions and one style, each referenced by name.
 */
package app.resources10;

public final class Resources2 {
	public static final class StringIds {
		/**
		 * Like every constant here, this is a literal static final int, so the Java compiler
		 * inlines the value into each class that reads it; callers must be recompiled to pick up a
		 * changed value.
		 */
		public static final int stringA = 2132017680;
		public static final int stringB = 2132017681;
		public static final int stringC = 2132017967;
		public static final int stringD = 2132017968;
		public static final int stringE = 2132018062;
		public static final int stringF = 2132018399;
		public static final int stringG = 2132018497;
		public static final int stringH = 2132020428;
		public static final int stringI = 2132020486;
		public static final int stringJ = 2132020527;
		public static final int stringK = 2132020536;
		public static final int stringL = 2132021222;
		public static final int stringM = 2132021385;
		public static final int stringN = 2132021389;
	}
	public static final class LayoutIds {
		/**
		 * idLowerA through idLowerZ, followed by idUpperA through idUpperF, form one unbroken run
		 * of values rising by one; for example, idLowerZ plus one equals idUpperA. The run breaks
		 * at idUpperG.
		 */
		public static final int idUpperA = 2131427416;
		public static final int idUpperB = 2131427417;
		public static final int idUpperC = 2131427418;
		public static final int idUpperD = 2131427419;
		public static final int idUpperE = 2131427420;
		public static final int idUpperF = 2131427421;
		public static final int idUpperG = 2131427537;
		public static final int idUpperH = 2131427883;
		public static final int idUpperI = 2131428524;
		public static final int idUpperJ = 2131428698;
		public static final int idUpperK = 2131430566;
		public static final int idLowerA = 2131427390;
		public static final int idLowerB = 2131427391;
		public static final int idLowerC = 2131427392;
		public static final int idLowerD = 2131427393;
		public static final int idLowerE = 2131427394;
		public static final int idLowerF = 2131427395;
		public static final int idLowerG = 2131427396;
		public static final int idLowerH = 2131427397;
		public static final int idLowerI = 2131427398;
		public static final int idLowerJ = 2131427399;
		public static final int idLowerK = 2131427400;
		public static final int idLowerL = 2131427401;
		public static final int idLowerM = 2131427402;
		public static final int idLowerN = 2131427403;
		public static final int idLowerO = 2131427404;
		public static final int idLowerP = 2131427405;
		public static final int idLowerQ = 2131427406;
		public static final int idLowerR = 2131427407;
		public static final int idLowerS = 2131427408;
		public static final int idLowerT = 2131427409;
		public static final int idLowerU = 2131427410;
		public static final int idLowerV = 2131427411;
		public static final int idLowerW = 2131427412;
		public static final int idLowerX = 2131427413;
		public static final int idLowerY = 2131427414;
		public static final int idLowerZ = 2131427415;
	}
	public static final class DimenIds {
		/**
		 * dimenA and dimenB are one apart, but nothing in this class depends on that, since each
		 * is used through its own name.
		 */
		public static final int dimenA = 2131100597;
		public static final int dimenB = 2131100598;
	}
	public static final class StyleIds {
		public static final int styleA = 2132083035;
	}
}
