/*
 * Holds integer resource ids as constants, grouped into nested classes by resource type, so other
 * code can refer to each resource by a fixed int. Outside styleable, every id in a nested class
 * shares its upper four hex digits with the others in that class: for example, all animator ids
 * begin 0x7f02, and only the lower digits differ per entry. The styleable class ties the others
 * together. Its int arrays list attribute ids, several of them equal to constants in attr, and its
 * plain int constants are zero-based positions into those arrays.
 */
package app.resources;

/**
 * Resource ids, grouped by resource type.
 */
public final class ResourceIds {
    /**
     * Holds a single id. Like every int constant in this file, it is a static final primitive with
     * a literal initializer, so the compiler inlines its value at each use site, and code using it
     * must be recompiled if the value changes. The styleable arrays are not inlined this way.
     */
    public static final class anim {
        public static final int a = 0x7f01003d;
    }

    /**
     * Six consecutive values, 0x7f020007 through 0x7f02000c, in the same order as the names a to
     * f.
     */
    public static final class animator {
        public static final int a = 0x7f020007;
        public static final int b = 0x7f020008;
        public static final int c = 0x7f020009;
        public static final int d = 0x7f02000a;
        public static final int e = 0x7f02000b;
        public static final int f = 0x7f02000c;
    }

    /**
     * Attribute ids that reappear in the styleable arrays below. o and p appear in styleable.a, a
     * and m in styleable.d, c through i in styleable.j, and b, j, k, l and q in styleable.r. n
     * appears in none of them.
     */
    public static final class attr {
        public static final int a = 0x7f04003a;
        public static final int b = 0x7f04028f;
        public static final int c = 0x7f040291;
        public static final int d = 0x7f040292;
        public static final int e = 0x7f040293;
        public static final int f = 0x7f040294;
        public static final int g = 0x7f040295;
        public static final int h = 0x7f040296;
        public static final int i = 0x7f040297;
        public static final int j = 0x7f040298;
        public static final int k = 0x7f040299;
        public static final int l = 0x7f04029a;
        public static final int m = 0x7f04031f;
        public static final int n = 0x7f04045b;
        public static final int o = 0x7f0404b6;
        public static final int p = 0x7f0404fa;
        public static final int q = 0x7f04060f;
    }

    /**
     * a and b are adjacent values, and c and d are adjacent too, but the class as a whole is not
     * one contiguous range.
     */
    public static final class color {
        public static final int a = 0x7f06001b;
        public static final int b = 0x7f06001c;
        public static final int c = 0x7f060356;
        public static final int d = 0x7f060357;
        public static final int e = 0x7f060380;
        public static final int f = 0x7f06038b;
    }

    /**
     * Two consecutive runs: a to g cover 0x7f070093 to 0x7f070099, and h to v cover 0x7f0703a8 to
     * 0x7f0703b6, fifteen values with no gaps.
     */
    public static final class dimen {
        public static final int a = 0x7f070093;
        public static final int b = 0x7f070094;
        public static final int c = 0x7f070095;
        public static final int d = 0x7f070096;
        public static final int e = 0x7f070097;
        public static final int f = 0x7f070098;
        public static final int g = 0x7f070099;
        public static final int h = 0x7f0703a8;
        public static final int i = 0x7f0703a9;
        public static final int j = 0x7f0703aa;
        public static final int k = 0x7f0703ab;
        public static final int l = 0x7f0703ac;
        public static final int m = 0x7f0703ad;
        public static final int n = 0x7f0703ae;
        public static final int o = 0x7f0703af;
        public static final int p = 0x7f0703b0;
        public static final int q = 0x7f0703b1;
        public static final int r = 0x7f0703b2;
        public static final int s = 0x7f0703b3;
        public static final int t = 0x7f0703b4;
        public static final int u = 0x7f0703b5;
        public static final int v = 0x7f0703b6;
    }

    /**
     * a is 0x7f080366, then b to l run consecutively from 0x7f080368 to 0x7f080372, so 0x7f080367
     * is not named here.
     */
    public static final class drawable {
        public static final int a = 0x7f080366;
        public static final int b = 0x7f080368;
        public static final int c = 0x7f080369;
        public static final int d = 0x7f08036a;
        public static final int e = 0x7f08036b;
        public static final int f = 0x7f08036c;
        public static final int g = 0x7f08036d;
        public static final int h = 0x7f08036e;
        public static final int i = 0x7f08036f;
        public static final int j = 0x7f080370;
        public static final int k = 0x7f080371;
        public static final int l = 0x7f080372;
    }

    /**
     * Names are declared in alphabetical order, which is not value order. a to z hold consecutive
     * values 0x7f0b003d to 0x7f0b0056, and A to G continue from 0x7f0b0057 to 0x7f0b005d. H onward
     * and the digit-suffixed names jump to scattered higher values, up to A0 at 0x7f0b0c81.
     */
    public static final class id {
        public static final int A = 0x7f0b0057;
        public static final int A0 = 0x7f0b0c81;
        public static final int B = 0x7f0b0058;
        public static final int C = 0x7f0b0059;
        public static final int D = 0x7f0b005a;
        public static final int E = 0x7f0b005b;
        public static final int F = 0x7f0b005c;
        public static final int G = 0x7f0b005d;
        public static final int H = 0x7f0b006b;
        public static final int I = 0x7f0b006d;
        public static final int J = 0x7f0b006f;
        public static final int K = 0x7f0b0077;
        public static final int L = 0x7f0b0079;
        public static final int M = 0x7f0b00e7;
        public static final int N = 0x7f0b015b;
        public static final int O = 0x7f0b0203;
        public static final int P = 0x7f0b02ea;
        public static final int Q = 0x7f0b043b;
        public static final int R = 0x7f0b043f;
        public static final int S = 0x7f0b04dc;
        public static final int T = 0x7f0b04e6;
        public static final int U = 0x7f0b0551;
        public static final int V = 0x7f0b0598;
        public static final int W = 0x7f0b05e6;
        public static final int X = 0x7f0b05e7;
        public static final int Y = 0x7f0b074b;
        public static final int Z = 0x7f0b0753;
        public static final int a = 0x7f0b003d;
        public static final int a0 = 0x7f0b0754;
        public static final int b = 0x7f0b003e;
        public static final int b0 = 0x7f0b0755;
        public static final int c = 0x7f0b003f;
        public static final int c0 = 0x7f0b098b;
        public static final int d = 0x7f0b0040;
        public static final int d0 = 0x7f0b098c;
        public static final int e = 0x7f0b0041;
        public static final int e0 = 0x7f0b0aa1;
        public static final int f = 0x7f0b0042;
        public static final int f0 = 0x7f0b0b34;
        public static final int g = 0x7f0b0043;
        public static final int g0 = 0x7f0b0b35;
        public static final int h = 0x7f0b0044;
        public static final int h0 = 0x7f0b0b36;
        public static final int i = 0x7f0b0045;
        public static final int i0 = 0x7f0b0b37;
        public static final int j = 0x7f0b0046;
        public static final int j0 = 0x7f0b0b38;
        public static final int k = 0x7f0b0047;
        public static final int k0 = 0x7f0b0b39;
        public static final int l = 0x7f0b0048;
        public static final int l0 = 0x7f0b0b3a;
        public static final int m = 0x7f0b0049;
        public static final int m0 = 0x7f0b0b3b;
        public static final int n = 0x7f0b004a;
        public static final int n0 = 0x7f0b0b3c;
        public static final int o = 0x7f0b004b;
        public static final int o0 = 0x7f0b0b3d;
        public static final int p = 0x7f0b004c;
        public static final int p0 = 0x7f0b0b3e;
        public static final int q = 0x7f0b004d;
        public static final int q0 = 0x7f0b0b3f;
        public static final int r = 0x7f0b004e;
        public static final int r0 = 0x7f0b0b40;
        public static final int s = 0x7f0b004f;
        public static final int s0 = 0x7f0b0b49;
        public static final int t = 0x7f0b0050;
        public static final int t0 = 0x7f0b0b4a;
        public static final int u = 0x7f0b0051;
        public static final int u0 = 0x7f0b0b77;
        public static final int v = 0x7f0b0052;
        public static final int v0 = 0x7f0b0b82;
        public static final int w = 0x7f0b0053;
        public static final int w0 = 0x7f0b0c7c;
        public static final int x = 0x7f0b0054;
        public static final int x0 = 0x7f0b0c7d;
        public static final int y = 0x7f0b0055;
        public static final int y0 = 0x7f0b0c7e;
        public static final int z = 0x7f0b0056;
        public static final int z0 = 0x7f0b0c7f;
    }

    public static final class integer {
        public static final int a = 0x7f0c0055;
    }

    /**
     * b and c are adjacent values, as are d and e, and f and g; a stands apart from all of them.
     */
    public static final class layout {
        public static final int a = 0x7f0e009e;
        public static final int b = 0x7f0e0282;
        public static final int c = 0x7f0e0283;
        public static final int d = 0x7f0e028c;
        public static final int e = 0x7f0e028d;
        public static final int f = 0x7f0e0291;
        public static final int g = 0x7f0e0292;
    }

    public static final class string {
        public static final int a = 0x7f141058;
    }

    public static final class style {
        public static final int a = 0x7f150243;
        public static final int b = 0x7f150244;
        public static final int c = 0x7f150246;
        public static final int d = 0x7f150249;
        public static final int e = 0x7f15024b;
        public static final int f = 0x7f1504a0;
        public static final int g = 0x7f1504a1;
    }

    /**
     * Every int array here lists its ids in ascending numeric order. Every plain int is a
     * zero-based index into one of the arrays, and the largest index for each array is one less
     * than that array's length.
     */
    public static final class styleable {
        /**
         * Indexed by b (0) and c (1). Both entries equal attr constants: attr.o and attr.p.
         */
        public static final int[] a = {0x7f0404b6, 0x7f0404fa};
        /**
         * A and B (8 and 9) carry on from s to z (0 to 7) as indices into the ten-entry array r,
         * covering its last two entries.
         */
        public static final int A = 8;
        public static final int B = 9;
        /**
         * D, E and F (0 to 2) index the three-entry array C.
         */
        public static final int D = 0;
        public static final int E = 1;
        public static final int F = 2;
        /**
         * H and I (0 and 1) index the two-entry array G. Both of G's values also appear in C, at
         * positions 0 and 2.
         */
        public static final int H = 0;
        public static final int I = 1;
        /**
         * K through V (0 to 11) index the twelve-entry array J, one constant per entry in order.
         */
        public static final int K = 0;
        public static final int L = 1;
        public static final int M = 2;
        public static final int N = 3;
        public static final int O = 4;
        public static final int P = 5;
        public static final int Q = 6;
        public static final int R = 7;
        public static final int S = 8;
        public static final int T = 9;
        public static final int U = 10;
        public static final int V = 11;
        /**
         * X and Y (0 and 1) index the two-entry array W, whose first value is also the first entry
         * of array d.
         */
        public static final int X = 0;
        public static final int Y = 1;
        public static final int b = 0;
        public static final int c = 1;
        /**
         * Five entries, indexed by e to i (0 to 4). The first three values are not defined in this
         * file; attr.a and attr.m follow at positions 3 and 4.
         */
        public static final int[] d = {0x10101a5, 0x101031f, 0x1010647, 0x7f04003a, 0x7f04031f};
        public static final int e = 0;
        public static final int f = 1;
        public static final int g = 2;
        public static final int h = 3;
        public static final int i = 4;
        /**
         * Seven entries, attr.c through attr.i, indexed by k to q (0 to 6).
         */
        public static final int[] j = {0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297};
        public static final int k = 0;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int p = 5;
        public static final int q = 6;
        /**
         * Ten entries: five values not defined in this file, then attr.b, attr.j, attr.k, attr.l
         * and attr.q. They are indexed by s to z and then A and B, so attr.q sits at position B
         * (9).
         */
        public static final int[] r = {0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f04028f, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04060f};
        public static final int s = 0;
        public static final int t = 1;
        public static final int u = 2;
        public static final int v = 3;
        public static final int w = 4;
        public static final int x = 5;
        public static final int y = 6;
        public static final int z = 7;
        public static final int[] C = {0x1010003, 0x10100d0, 0x10100d1};
        public static final int[] G = {0x1010003, 0x10100d1};
        public static final int[] J = {0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513};
        public static final int[] W = {0x10101a5, 0x1010514};
    }
}
