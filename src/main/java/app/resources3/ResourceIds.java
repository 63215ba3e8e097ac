/*
 * Groups int constants into nested classes by kind, with one or two character names. Styleable
 * pairs each int array with index constants that follow it, and several arrays reuse values
 * declared in Attr. Every plain int field here is a compile-time constant, so Java copies its
 * value into each class that reads it; changing one requires recompiling those readers.
 */
package app.resources3;

public final class ResourceIds {
    public static final class Animator {
        public static final int a = 2130772029;
    }

    /**
     * Values a through f are consecutive, 2130837511 to 2130837516.
     */
    public static final class Drawable {
        public static final int a = 2130837511;
        public static final int b = 2130837512;
        public static final int c = 2130837513;
        public static final int d = 2130837514;
        public static final int e = 2130837515;
        public static final int f = 2130837516;
    }

    /**
     * Styleable arrays repeat these values as literals rather than referring to these fields, so
     * changing an Attr value here leaves the matching array element unchanged.
     */
    public static final class Attr {
        /**
         * Attr.a is element 3 of Styleable.d, read there through index Styleable.h.
         */
        public static final int a = 2130968634;
        /**
         * Attr.b is element 5 of Styleable.r, read through index Styleable.x.
         */
        public static final int b = 2130969231;
        /**
         * Attr c through i, 2130969233 to 2130969239, make up Styleable.j in the same order,
         * indexed by Styleable.k through Styleable.q.
         */
        public static final int c = 2130969233;
        public static final int d = 2130969234;
        public static final int e = 2130969235;
        public static final int f = 2130969236;
        public static final int g = 2130969237;
        public static final int h = 2130969238;
        public static final int i = 2130969239;
        /**
         * Attr j, k and l are elements 6, 7 and 8 of Styleable.r, indexed by Styleable.y,
         * Styleable.z and Styleable.A.
         */
        public static final int j = 2130969240;
        public static final int k = 2130969241;
        public static final int l = 2130969242;
        /**
         * Attr.m is element 4 of Styleable.d, read through index Styleable.i.
         */
        public static final int m = 2130969375;
        public static final int n = 2130969691;
        /**
         * Attr o and p make up Styleable.a, indexed by Styleable.b and Styleable.c.
         */
        public static final int o = 2130969782;
        public static final int p = 2130969850;
        /**
         * Attr.q is the last element of Styleable.r, index Styleable.B, which is 9.
         */
        public static final int q = 2130970127;
    }

    /**
     * Values come in two consecutive pairs, a with b and c with d, while e and f stand apart.
     */
    public static final class Color {
        public static final int a = 2131099675;
        public static final int b = 2131099676;
        public static final int c = 2131100502;
        public static final int d = 2131100503;
        public static final int e = 2131100544;
        public static final int f = 2131100555;
    }

    /**
     * Two consecutive runs: a through g is 2131165331 to 2131165337, and h through v is 2131166120
     * to 2131166134.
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
     * Values run from 2131231590 to 2131231602, with 2131231591 absent between a and b, so every
     * later field is one above its plain letter position.
     */
    public static final class Mipmap {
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
     * Names use upper and lower case letters with an optional 0 suffix, so a, a0, A and A0 are
     * four distinct fields with unrelated values.
     */
    public static final class Id {
        public static final int A = 2131427415;
        public static final int A0 = 2131430529;
        public static final int B = 2131427416;
        public static final int C = 2131427417;
        public static final int D = 2131427418;
        public static final int E = 2131427419;
        public static final int F = 2131427420;
        public static final int G = 2131427421;
        public static final int H = 2131427435;
        public static final int I = 2131427437;
        public static final int J = 2131427439;
        public static final int K = 2131427447;
        public static final int L = 2131427449;
        public static final int M = 2131427559;
        public static final int N = 2131427675;
        public static final int O = 2131427843;
        public static final int P = 2131428074;
        public static final int Q = 2131428411;
        public static final int R = 2131428415;
        public static final int S = 2131428572;
        public static final int T = 2131428582;
        public static final int U = 2131428689;
        public static final int V = 2131428760;
        public static final int W = 2131428838;
        public static final int X = 2131428839;
        public static final int Y = 2131429195;
        public static final int Z = 2131429203;
        /**
         * Lower case a through z followed by upper case A through G form one consecutive run,
         * 2131427389 to 2131427421; H and later upper case names do not continue it.
         */
        public static final int a = 2131427389;
        public static final int a0 = 2131429204;
        public static final int b = 2131427390;
        public static final int b0 = 2131429205;
        public static final int c = 2131427391;
        public static final int c0 = 2131429771;
        public static final int d = 2131427392;
        public static final int d0 = 2131429772;
        public static final int e = 2131427393;
        public static final int e0 = 2131430049;
        public static final int f = 2131427394;
        /**
         * f0 through r0 are consecutive, 2131430196 to 2131430208.
         */
        public static final int f0 = 2131430196;
        public static final int g = 2131427395;
        public static final int g0 = 2131430197;
        public static final int h = 2131427396;
        public static final int h0 = 2131430198;
        public static final int i = 2131427397;
        public static final int i0 = 2131430199;
        public static final int j = 2131427398;
        public static final int j0 = 2131430200;
        public static final int k = 2131427399;
        public static final int k0 = 2131430201;
        public static final int l = 2131427400;
        public static final int l0 = 2131430202;
        public static final int m = 2131427401;
        public static final int m0 = 2131430203;
        public static final int n = 2131427402;
        public static final int n0 = 2131430204;
        public static final int o = 2131427403;
        public static final int o0 = 2131430205;
        public static final int p = 2131427404;
        public static final int p0 = 2131430206;
        public static final int q = 2131427405;
        public static final int q0 = 2131430207;
        public static final int r = 2131427406;
        public static final int r0 = 2131430208;
        public static final int s = 2131427407;
        public static final int s0 = 2131430217;
        public static final int t = 2131427408;
        public static final int t0 = 2131430218;
        public static final int u = 2131427409;
        public static final int u0 = 2131430263;
        public static final int v = 2131427410;
        public static final int v0 = 2131430274;
        public static final int w = 2131427411;
        /**
         * w0 through z0 run 2131430524 to 2131430527, and A0 at 2131430529 skips one value.
         */
        public static final int w0 = 2131430524;
        public static final int x = 2131427412;
        public static final int x0 = 2131430525;
        public static final int y = 2131427413;
        public static final int y0 = 2131430526;
        public static final int z = 2131427414;
        public static final int z0 = 2131430527;
    }

    public static final class Layout {
        public static final int a = 2131492949;
    }

    public static final class Menu {
        public static final int a = 2131624094;
        public static final int b = 2131624578;
        public static final int c = 2131624579;
        public static final int d = 2131624588;
        public static final int e = 2131624589;
        public static final int f = 2131624593;
        public static final int g = 2131624594;
    }

    public static final class Raw {
        public static final int a = 2132021336;
    }

    public static final class Style {
        public static final int a = 2132083267;
        public static final int b = 2132083268;
        public static final int c = 2132083270;
        public static final int d = 2132083273;
        public static final int e = 2132083275;
        public static final int f = 2132083872;
        public static final int g = 2132083873;
    }

    /**
     * Each int array is followed by index constants counting from 0, one per element in array
     * order. For example, Styleable.i is 4, which picks 2130969375, the value of Attr.m, from
     * array d.
     */
    public static final class Styleable {
        public static final int[] a = {2130969782, 2130969850};
        public static final int b = 0;
        public static final int c = 1;
        /**
         * Three values not declared elsewhere here come first, then Attr.a and Attr.m at positions
         * 3 and 4.
         */
        public static final int[] d = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int e = 0;
        public static final int f = 1;
        public static final int g = 2;
        public static final int h = 3;
        public static final int i = 4;
        public static final int[] j = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239};
        public static final int k = 0;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int p = 5;
        public static final int q = 6;
        /**
         * Five values not declared elsewhere here come first, then Attr b, j, k, l and q at
         * positions 5 to 9, so Styleable.x is 5 and Styleable.B is 9.
         */
        public static final int[] r = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127};
        public static final int s = 0;
        public static final int t = 1;
        public static final int u = 2;
        public static final int v = 3;
        public static final int w = 4;
        public static final int x = 5;
        public static final int y = 6;
        public static final int z = 7;
        public static final int A = 8;
        public static final int B = 9;
        /**
         * C and G share 16842755 and 16842961, but 16842961 sits at index 2 in C (Styleable.F) and
         * at index 1 in G (Styleable.I), so an index constant is valid only for its own array.
         */
        public static final int[] C = {16842755, 16842960, 16842961};
        public static final int D = 0;
        public static final int E = 1;
        public static final int F = 2;
        public static final int[] G = {16842755, 16842961};
        public static final int H = 0;
        public static final int I = 1;
        /**
         * Twelve elements, indexed 0 to 11 by Styleable.K through Styleable.V; none of them repeat
         * an Attr value.
         */
        public static final int[] J = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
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
         * The first element of W, 16843173, is also the first element of d.
         */
        public static final int[] W = {16843173, 16844052};
        public static final int X = 0;
        public static final int Y = 1;
    }
}
