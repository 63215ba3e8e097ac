/*
 * Holds integer resource identifiers as compile-time constants, grouped by kind into nested
 * classes and named by single letters. Styleable pairs int arrays of identifiers with index
 * constants whose values run from 0 to each array's length minus one. No method reads or writes
 * any state. Every field is static final with a constant value, so the Java compiler copies each
 * value into any class that references it, and a changed value reaches that class only after it is
 * recompiled.
 */
package app.resids;

/**
 * Letters are reused independently in each nested class, so Attr.a and Id.a are unrelated values.
 */
public final class R2 {

	/**
	 * Values rise with declaration order, and several of them reappear inside Styleable arrays.
	 * For example, m (2130969374) and t (2130969917) are the two entries of Styleable.g.
	 */
	public static final class Attr {
		public static final int a = 2130968634;
		public static final int b = 2130968957;
		public static final int c = 2130969231;
		public static final int d = 2130969233;
		public static final int e = 2130969234;
		public static final int f = 2130969235;
		public static final int g = 2130969236;
		public static final int h = 2130969237;
		public static final int i = 2130969238;
		public static final int j = 2130969240;
		public static final int k = 2130969241;
		public static final int l = 2130969242;
		public static final int m = 2130969374;
		public static final int n = 2130969387;
		public static final int o = 2130969388;
		public static final int p = 2130969390;
		public static final int q = 2130969442;
		public static final int r = 2130969457;
		public static final int s = 2130969458;
		public static final int t = 2130969917;
		public static final int u = 2130970127;
	}

	public static final class Bool {
		public static final int a = 2131100502;
		public static final int b = 2131100503;
		public static final int c = 2131100504;
		public static final int d = 2131100527;
		public static final int e = 2131100544;
		public static final int f = 2131100554;
		public static final int g = 2131100555;
	}

	/**
	 * There are two runs of consecutive values: a to g from 2131165331, and h to v from
	 * 2131166120. widget.resids.R2.Dimen has the same letters with the same values.
	 */
	public static final class Dimen {
		public static final int a = 2131165331;
		public static final int b = 2131165332;
		public static final int c = 2131165333;
		public static final int d = 2131165334;
		public static final int e = 2131165335;
		public static final int f = 2131165336;
		public static final int g = 2131165337;
		public static final int h = 2131166120;
		public static final int i = 2131166121;
		public static final int j = 2131166122;
		public static final int k = 2131166123;
		public static final int l = 2131166124;
		public static final int m = 2131166125;
		public static final int n = 2131166126;
		public static final int o = 2131166127;
		public static final int p = 2131166128;
		public static final int q = 2131166129;
		public static final int r = 2131166130;
		public static final int s = 2131166131;
		public static final int t = 2131166132;
		public static final int u = 2131166133;
		public static final int v = 2131166134;
	}

	/**
	 * Values are consecutive except for a gap between a (2131231590) and b (2131231592).
	 * widget.resids.R2.Drawable2 holds the same twelve letters and values.
	 */
	public static final class Drawable2 {
		public static final int a = 2131231590;
		public static final int b = 2131231592;
		public static final int c = 2131231593;
		public static final int d = 2131231594;
		public static final int e = 2131231595;
		public static final int f = 2131231596;
		public static final int g = 2131231597;
		public static final int h = 2131231598;
		public static final int i = 2131231599;
		public static final int j = 2131231600;
		public static final int k = 2131231601;
		public static final int l = 2131231602;
	}

	/**
	 * There are forty constants, lettered a to z and then A to N, and their values rise strictly
	 * in declaration order.
	 */
	public static final class Id {
		public static final int a = 2131427422;
		public static final int b = 2131427435;
		public static final int c = 2131427437;
		public static final int d = 2131427439;
		public static final int e = 2131427447;
		public static final int f = 2131427449;
		public static final int g = 2131427559;
		public static final int h = 2131427675;
		public static final int i = 2131427692;
		public static final int j = 2131427787;
		public static final int k = 2131427843;
		public static final int l = 2131428201;
		public static final int m = 2131428212;
		public static final int n = 2131428411;
		public static final int o = 2131428572;
		public static final int p = 2131428582;
		public static final int q = 2131428689;
		public static final int r = 2131428760;
		public static final int s = 2131428813;
		public static final int t = 2131428838;
		public static final int u = 2131428839;
		public static final int v = 2131429006;
		public static final int w = 2131429194;
		public static final int x = 2131429195;
		public static final int y = 2131429203;
		public static final int z = 2131429204;
		public static final int A = 2131429205;
		public static final int B = 2131429769;
		public static final int C = 2131429771;
		public static final int D = 2131429772;
		public static final int E = 2131430084;
		public static final int F = 2131430099;
		public static final int G = 2131430205;
		public static final int H = 2131430206;
		public static final int I = 2131430207;
		public static final int J = 2131430217;
		public static final int K = 2131430218;
		public static final int L = 2131430263;
		public static final int M = 2131430274;
		public static final int N = 2131430305;
	}

	public static final class IntegerRes {
		public static final int a = 2131492869;
		public static final int b = 2131492949;
	}

	public static final class Layout2 {
		public static final int a = 2131624578;
		public static final int b = 2131624579;
		public static final int c = 2131624582;
		public static final int d = 2131624583;
		public static final int e = 2131624584;
		public static final int f = 2131624585;
		public static final int g = 2131624586;
		public static final int h = 2131624587;
		public static final int i = 2131624588;
		public static final int j = 2131624589;
		public static final int k = 2131624590;
		public static final int l = 2131624591;
		public static final int m = 2131624592;
		public static final int n = 2131624593;
		public static final int o = 2131624594;
	}

	public static final class StringRes {

		/**
		 * Same value as widget.resids.R2.StringRes.a.
		 */
		public static final int a = 2132021336;
	}

	/**
	 * a to j are consecutive from 2132083267, k and l form a second consecutive pair, and m stands
	 * alone. widget.resids.R2.Style uses different letters for some of these values; its c is
	 * 2132083270, which is d here.
	 */
	public static final class Style {
		public static final int a = 2132083267;
		public static final int b = 2132083268;
		public static final int c = 2132083269;
		public static final int d = 2132083270;
		public static final int e = 2132083271;
		public static final int f = 2132083272;
		public static final int g = 2132083273;
		public static final int h = 2132083274;
		public static final int i = 2132083275;
		public static final int j = 2132083276;
		public static final int k = 2132083872;
		public static final int l = 2132083873;
		public static final int m = 2132084177;
	}

	/**
	 * Each array is in ascending order and is followed by its index constants, which are valid
	 * only for that array: b to f for a, h and i for g, k to q for j, s to y for r, A to J for z,
	 * L to W for K, and Y and Z for X. Reordering an array without renumbering its indexes makes
	 * every reader pick the wrong element.
	 */
	public static final class Styleable {

		/**
		 * Element 3 (index e) is Attr.a, 2130968634. Index f = 4 selects the last element,
		 * 2130969375, which no Attr field in this class holds.
		 */
		public static final int[] a = {
			16843173, 16843551, 16844359, 2130968634, 2130969375
		};
		public static final int b = 0;
		public static final int c = 1;
		public static final int d = 2;
		public static final int e = 3;
		public static final int f = 4;

		public static final int[] g = {
			2130969374, 2130969917
		};
		public static final int h = 0;
		public static final int i = 1;

		/**
		 * Elements 1 to 6 (indexes l to q) equal Attr.n, o, p, q, r and s in that order. Element 0
		 * (index k) matches no Attr field.
		 */
		public static final int[] j = {
			16842931, 2130969387, 2130969388, 2130969390, 2130969442, 2130969457, 2130969458
		};
		public static final int k = 0;
		public static final int l = 1;
		public static final int m = 2;
		public static final int n = 3;
		public static final int o = 4;
		public static final int p = 5;
		public static final int q = 6;

		/**
		 * Elements 0 to 5 equal Attr.d to Attr.i (2130969233 to 2130969238). The seventh,
		 * 2130969239 at index y = 6, falls between Attr.i and Attr.j.
		 */
		public static final int[] r = {
			2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239
		};
		public static final int s = 0;
		public static final int t = 1;
		public static final int u = 2;
		public static final int v = 3;
		public static final int w = 4;
		public static final int x = 5;
		public static final int y = 6;

		/**
		 * The last five entries, at indexes F to J (5 to 9), are Attr.c, j, k, l and u. The first
		 * five entries match no Attr field.
		 */
		public static final int[] z = {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127
		};
		public static final int A = 0;
		public static final int B = 1;
		public static final int C = 2;
		public static final int D = 3;
		public static final int E = 4;
		public static final int F = 5;
		public static final int G = 6;
		public static final int H = 7;
		public static final int I = 8;
		public static final int J = 9;

		/**
		 * With twelve entries this is the largest array here, and index W = 11 selects the last
		 * one, 16844051. widget.resids.R2.Styleable.J holds the same entries in the same order,
		 * indexed K to V there.
		 */
		public static final int[] K = {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
		};
		public static final int L = 0;
		public static final int M = 1;
		public static final int N = 2;
		public static final int O = 3;
		public static final int P = 4;
		public static final int Q = 5;
		public static final int R = 6;
		public static final int S = 7;
		public static final int T = 8;
		public static final int U = 9;
		public static final int V = 10;
		public static final int W = 11;

		/**
		 * Index Y picks 16843173, which is also element 0 of array a.
		 */
		public static final int[] X = {
			16843173, 16844052
		};
		public static final int Y = 0;
		public static final int Z = 1;
	}
}
