/*
 * Holds resource ids as int compile-time constants, split into nested holder classes by kind, plus
 * attribute arrays paired with position constants. Each id constant is named res_ followed by its
 * own value in hex: 2131231590 is 0x7f080366, hence res_7f080366. Within one holder class every
 * value shares the same upper 16 bits, so a constant placed in the wrong class has a name prefix
 * that doesn't match its neighbours. Styleable keeps, for each array, one constant per element
 * giving that element's position in the array.
 */
package app.config;

/**
 * Resource ids, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Twelve ids sharing the prefix 0x7f08; the values run from 2131231590 to 2131231602 with
     * 0x7f080367 absent, so they are not a gap-free range and can't be derived by adding an offset
     * to the first one.
     */
    public static final class Drawable2 {
        public static final int res_7f080366 = 2131231590;
        public static final int res_7f080368 = 2131231592;
        public static final int res_7f080369 = 2131231593;
        public static final int res_7f08036a = 2131231594;
        public static final int res_7f08036b = 2131231595;
        public static final int res_7f08036c = 2131231596;
        public static final int res_7f08036d = 2131231597;
        public static final int res_7f08036e = 2131231598;
        public static final int res_7f08036f = 2131231599;
        public static final int res_7f080370 = 2131231600;
        public static final int res_7f080371 = 2131231601;
        public static final int res_7f080372 = 2131231602;
    }

    /**
     * The first 33 constants form an unbroken run from 0x7f0b003d to 0x7f0b005d (2131427389 to
     * 2131427421); after that the values are sparse. As static final ints with constant
     * initialisers, these values are inlined into every class that reads them, so a changed value
     * only reaches callers that are recompiled.
     */
    public static final class Id {
        public static final int res_7f0b003d = 2131427389;
        public static final int res_7f0b003e = 2131427390;
        public static final int res_7f0b003f = 2131427391;
        public static final int res_7f0b0040 = 2131427392;
        public static final int res_7f0b0041 = 2131427393;
        public static final int res_7f0b0042 = 2131427394;
        public static final int res_7f0b0043 = 2131427395;
        public static final int res_7f0b0044 = 2131427396;
        public static final int res_7f0b0045 = 2131427397;
        public static final int res_7f0b0046 = 2131427398;
        public static final int res_7f0b0047 = 2131427399;
        public static final int res_7f0b0048 = 2131427400;
        public static final int res_7f0b0049 = 2131427401;
        public static final int res_7f0b004a = 2131427402;
        public static final int res_7f0b004b = 2131427403;
        public static final int res_7f0b004c = 2131427404;
        public static final int res_7f0b004d = 2131427405;
        public static final int res_7f0b004e = 2131427406;
        public static final int res_7f0b004f = 2131427407;
        public static final int res_7f0b0050 = 2131427408;
        public static final int res_7f0b0051 = 2131427409;
        public static final int res_7f0b0052 = 2131427410;
        public static final int res_7f0b0053 = 2131427411;
        public static final int res_7f0b0054 = 2131427412;
        public static final int res_7f0b0055 = 2131427413;
        public static final int res_7f0b0056 = 2131427414;
        public static final int res_7f0b0057 = 2131427415;
        public static final int res_7f0b0058 = 2131427416;
        public static final int res_7f0b0059 = 2131427417;
        public static final int res_7f0b005a = 2131427418;
        public static final int res_7f0b005b = 2131427419;
        public static final int res_7f0b005c = 2131427420;
        public static final int res_7f0b005d = 2131427421;
        public static final int res_7f0b006b = 2131427435;
        public static final int res_7f0b006d = 2131427437;
        public static final int res_7f0b006f = 2131427439;
        public static final int res_7f0b0077 = 2131427447;
        public static final int res_7f0b0079 = 2131427449;
        public static final int res_7f0b00e7 = 2131427559;
        public static final int res_7f0b015b = 2131427675;
        public static final int res_7f0b016c = 2131427692;
        public static final int res_7f0b0203 = 2131427843;
        public static final int res_7f0b02ea = 2131428074;
        public static final int res_7f0b0369 = 2131428201;
        public static final int res_7f0b043b = 2131428411;
        public static final int res_7f0b04dc = 2131428572;
        public static final int res_7f0b04e6 = 2131428582;
        public static final int res_7f0b0551 = 2131428689;
        public static final int res_7f0b0598 = 2131428760;
        public static final int res_7f0b05cd = 2131428813;
        public static final int res_7f0b05e6 = 2131428838;
        public static final int res_7f0b05e7 = 2131428839;
        public static final int res_7f0b074a = 2131429194;
        public static final int res_7f0b074b = 2131429195;
        public static final int res_7f0b0753 = 2131429203;
        public static final int res_7f0b0754 = 2131429204;
        public static final int res_7f0b0755 = 2131429205;
        public static final int res_7f0b0989 = 2131429769;
        public static final int res_7f0b098b = 2131429771;
        public static final int res_7f0b098c = 2131429772;
        public static final int res_7f0b0ac4 = 2131430084;
        public static final int res_7f0b0b34 = 2131430196;
        public static final int res_7f0b0b35 = 2131430197;
        public static final int res_7f0b0b36 = 2131430198;
        public static final int res_7f0b0b37 = 2131430199;
        public static final int res_7f0b0b3b = 2131430203;
        public static final int res_7f0b0b3d = 2131430205;
        public static final int res_7f0b0b3e = 2131430206;
        public static final int res_7f0b0b3f = 2131430207;
        public static final int res_7f0b0b49 = 2131430217;
        public static final int res_7f0b0b4a = 2131430218;
        public static final int res_7f0b0b77 = 2131430263;
        public static final int res_7f0b0b82 = 2131430274;
        public static final int res_7f0b0ba1 = 2131430305;
    }

    /**
     * Several of these values reappear as elements of the Styleable arrays below; for example
     * res_7f04003a, 2130968634, is element 3 of attrs_7f04031f, so changing a value here without
     * changing the array leaves the two out of step.
     */
    public static final class Attr {
        public static final int res_7f04003a = 2130968634;
        public static final int res_7f04017d = 2130968957;
        public static final int res_7f04028f = 2130969231;
        public static final int res_7f040291 = 2130969233;
        public static final int res_7f040292 = 2130969234;
        public static final int res_7f040293 = 2130969235;
        public static final int res_7f040294 = 2130969236;
        public static final int res_7f040295 = 2130969237;
        public static final int res_7f040296 = 2130969238;
        public static final int res_7f040298 = 2130969240;
        public static final int res_7f040299 = 2130969241;
        public static final int res_7f04029a = 2130969242;
        public static final int res_7f04031e = 2130969374;
        public static final int res_7f04032b = 2130969387;
        public static final int res_7f04032c = 2130969388;
        public static final int res_7f04032e = 2130969390;
        public static final int res_7f040362 = 2130969442;
        public static final int res_7f040371 = 2130969457;
        public static final int res_7f040372 = 2130969458;
        public static final int res_7f04053d = 2130969917;
        public static final int res_7f04060f = 2130970127;
    }

    /**
     * Seven ids under the prefix 0x7f0e; 0x7f0e009e stands apart from the six values that start at
     * 0x7f0e0282.
     */
    public static final class Color2 {
        public static final int res_7f0e009e = 2131624094;
        public static final int res_7f0e0282 = 2131624578;
        public static final int res_7f0e0283 = 2131624579;
        public static final int res_7f0e028c = 2131624588;
        public static final int res_7f0e028d = 2131624589;
        public static final int res_7f0e0291 = 2131624593;
        public static final int res_7f0e0292 = 2131624594;
    }

    /**
     * Two runs: seven consecutive values from 0x7f070093 to 0x7f070099, and fifteen consecutive
     * values from 0x7f0703a8 to 0x7f0703b6 (2131166120 to 2131166134).
     */
    public static final class Dimen {
        public static final int res_7f070093 = 2131165331;
        public static final int res_7f070094 = 2131165332;
        public static final int res_7f070095 = 2131165333;
        public static final int res_7f070096 = 2131165334;
        public static final int res_7f070097 = 2131165335;
        public static final int res_7f070098 = 2131165336;
        public static final int res_7f070099 = 2131165337;
        public static final int res_7f0703a8 = 2131166120;
        public static final int res_7f0703a9 = 2131166121;
        public static final int res_7f0703aa = 2131166122;
        public static final int res_7f0703ab = 2131166123;
        public static final int res_7f0703ac = 2131166124;
        public static final int res_7f0703ad = 2131166125;
        public static final int res_7f0703ae = 2131166126;
        public static final int res_7f0703af = 2131166127;
        public static final int res_7f0703b0 = 2131166128;
        public static final int res_7f0703b1 = 2131166129;
        public static final int res_7f0703b2 = 2131166130;
        public static final int res_7f0703b3 = 2131166131;
        public static final int res_7f0703b4 = 2131166132;
        public static final int res_7f0703b5 = 2131166133;
        public static final int res_7f0703b6 = 2131166134;
    }

    public static final class Bool {
        public static final int res_7f060356 = 2131100502;
        public static final int res_7f060357 = 2131100503;
        public static final int res_7f060380 = 2131100544;
        public static final int res_7f06038b = 2131100555;
    }

    /**
     * Inside ResourceIds this nested class hides java.lang.Integer, so code in this file that
     * needs the boxed type must write java.lang.Integer in full; from outside, it is reached as
     * ResourceIds.Integer.
     */
    public static final class Integer {
        public static final int res_7f0c0011 = 2131492881;
        public static final int res_7f0c0055 = 2131492949;
    }

    public static final class Text {
        public static final int res_7f140243 = 2132017731;
        public static final int res_7f141058 = 2132021336;
    }

    /**
     * Style and Style2 use different prefixes, 0x7f13 and 0x7f15, so their values cannot coincide
     * even though the class names differ only by a digit.
     */
    public static final class Style {
        public static final int res_7f13000c = 2131951628;
    }

    /**
     * Eight ids under the prefix 0x7f15; the first five lie between 0x7f150243 and 0x7f15024b, and
     * the last three are spread above them.
     */
    public static final class Style2 {
        public static final int res_7f150243 = 2132083267;
        public static final int res_7f150244 = 2132083268;
        public static final int res_7f150246 = 2132083270;
        public static final int res_7f150249 = 2132083273;
        public static final int res_7f15024b = 2132083275;
        public static final int res_7f1504a0 = 2132083872;
        public static final int res_7f1504a1 = 2132083873;
        public static final int res_7f1505d1 = 2132084177;
    }

	/**
	 * Attribute arrays, each followed by the index of every attribute within it.
	 */
    public static final class Styleable {
		/**
		 * Five values in ascending order: three with the 0x0101 prefix (0x010101a5, 0x0101031f,
		 * 0x01010647), followed by 0x7f04003a and 0x7f04031f. Every array in this class is sorted
		 * ascending and is named after its largest element.
		 */
		public static final int [] attrs_7f04031f = 
		{
			16843173,
			16843551,
			16844359,
			2130968634,
			2130969375
		};
		/**
		 * Each constant is the array name, an underscore and the hex of one element, with that
		 * element's position as its value. For example, 16843173 is 0x010101a5 at position 0, so
		 * attrs_7f04031f_010101a5 = 0. These positions must be renumbered whenever an element is
		 * inserted or removed before them.
		 */
		public static final int
			attrs_7f04031f_010101a5 = 0,
			attrs_7f04031f_0101031f = 1,
			attrs_7f04031f_01010647 = 2,
			attrs_7f04031f_7f04003a = 3,
			attrs_7f04031f_7f04031f = 4;
		/**
		 * Both elements are values from the Attr class above: res_7f04031e and res_7f04053d.
		 */
		public static final int [] attrs_7f04053d = 
		{
			2130969374,
			2130969917
		};
		public static final int
			attrs_7f04053d_7f04031e = 0,
			attrs_7f04053d_7f04053d = 1;
		/**
		 * One 0x0101 value, 16842931 (0x010100b3), comes ahead of six values that are all defined
		 * in Attr, from res_7f04032b to res_7f040372.
		 */
		public static final int [] attrs_7f040372 = 
		{
			16842931,
			2130969387,
			2130969388,
			2130969390,
			2130969442,
			2130969457,
			2130969458
		};
		/**
		 * Positions are array slots, not hex differences: 0x7f04032e gets 3 rather than 4 because
		 * no 0x7f04032d element sits between it and 0x7f04032c.
		 */
		public static final int
			attrs_7f040372_010100b3 = 0,
			attrs_7f040372_7f04032b = 1,
			attrs_7f040372_7f04032c = 2,
			attrs_7f040372_7f04032e = 3,
			attrs_7f040372_7f040362 = 4,
			attrs_7f040372_7f040371 = 5,
			attrs_7f040372_7f040372 = 6;
		/**
		 * Seven consecutive values, 2130969233 to 2130969239, which are 0x7f040291 to 0x7f040297.
		 */
		public static final int [] attrs_7f040297 = 
		{
			2130969233,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239
		};
		/**
		 * Because the elements are consecutive, each position equals the low hex digits minus
		 * 0x291; for example, 0x295 - 0x291 gives attrs_7f040297_7f040295 = 4.
		 */
		public static final int
			attrs_7f040297_7f040291 = 0,
			attrs_7f040297_7f040292 = 1,
			attrs_7f040297_7f040293 = 2,
			attrs_7f040297_7f040294 = 3,
			attrs_7f040297_7f040295 = 4,
			attrs_7f040297_7f040296 = 5,
			attrs_7f040297_7f040297 = 6;
		/**
		 * Ten values: five with the 0x0101 prefix, then 2130969231, 2130969240, 2130969241,
		 * 2130969242 and 2130970127, which equal Attr's res_7f04028f, res_7f040298, res_7f040299,
		 * res_7f04029a and res_7f04060f.
		 */
		public static final int [] attrs_7f04060f = 
		{
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			2130969231,
			2130969240,
			2130969241,
			2130969242,
			2130970127
		};
		/**
		 * The 0x0101 elements fill positions 0 to 4, so the first 0x7f04 element, 0x7f04028f,
		 * starts at 5.
		 */
		public static final int
			attrs_7f04060f_01010532 = 0,
			attrs_7f04060f_01010533 = 1,
			attrs_7f04060f_0101053f = 2,
			attrs_7f04060f_0101056f = 3,
			attrs_7f04060f_01010570 = 4,
			attrs_7f04060f_7f04028f = 5,
			attrs_7f04060f_7f040298 = 6,
			attrs_7f04060f_7f040299 = 7,
			attrs_7f04060f_7f04029a = 8,
			attrs_7f04060f_7f04060f = 9;
		/**
		 * Twelve values, all with the 0x0101 prefix; none of them is defined as a constant
		 * elsewhere in this file.
		 */
		public static final int [] attrs_01010513 = 
		{
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051
		};
		/**
		 * Positions run from 0 to 11 in ascending element order; 16843165 is 0x0101019d, the
		 * smallest, so attrs_01010513_0101019d = 0.
		 */
		public static final int
			attrs_01010513_0101019d = 0,
			attrs_01010513_0101019e = 1,
			attrs_01010513_010101a1 = 2,
			attrs_01010513_010101a2 = 3,
			attrs_01010513_010101a3 = 4,
			attrs_01010513_010101a4 = 5,
			attrs_01010513_01010201 = 6,
			attrs_01010513_0101020b = 7,
			attrs_01010513_01010510 = 8,
			attrs_01010513_01010511 = 9,
			attrs_01010513_01010512 = 10,
			attrs_01010513_01010513 = 11;
		/**
		 * Two values; 16843173 (0x010101a5) also appears in attrs_7f04031f.
		 */
		public static final int [] attrs_01010514 = 
		{
			16843173,
			16844052
		};
		/**
		 * Positions belong to one array. 0x010101a5 happens to be 0 both here and in
		 * attrs_7f04031f, but 0x7f04031f sits at 4 there and has no slot here, so use only the
		 * constants named after the array the values were read with.
		 */
		public static final int
			attrs_01010514_010101a5 = 0,
			attrs_01010514_01010514 = 1;
	}
}
