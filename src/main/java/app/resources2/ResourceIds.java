/*
 * Holds int identifiers as compile-time constants, with one nested class per kind, plus
 * StyleableIds with attribute arrays and the positions into them. Each class's values sit in one
 * numeric band that no other class's band overlaps, and the bands rise in the order the classes
 * are declared. Code compiled against these fields copies the values in, so a changed value
 * reaches a caller only once that caller is recompiled.
 */
package app.resources2;

public final class ResourceIds {
    /**
     * Several values here also appear inside StyleableIds arrays: a in ARR_A, c through h in
     * ARR_G, b, i, j, k and m in ARR_O, and l in ARR_P, so changing one here changes what that
     * array entry no longer matches.
     */
    public static final class AttrIds {
        public static final int a = 2130968634;
        public static final int b = 2130969231;
        public static final int c = 2130969233;
        public static final int d = 2130969234;
        public static final int e = 2130969235;
        public static final int f = 2130969236;
        public static final int g = 2130969237;
        public static final int h = 2130969238;
        /**
         * The value between h and i, 2130969239, has no constant here but does sit at the end of
         * ARR_G.
         */
        public static final int i = 2130969240;
        public static final int j = 2130969241;
        public static final int k = 2130969242;
        public static final int l = 2130969942;
        public static final int m = 2130970127;
    }
    public static final class ColorIds {
        public static final int a = 2131100502;
        public static final int b = 2131100503;
        public static final int c = 2131100544;
        public static final int d = 2131100555;
    }
    /**
     * Two consecutive runs: a through g cover 2131165331 to 2131165337, and h through v cover
     * 2131166120 to 2131166134.
     */
    public static final class DimenIds {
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
     * Values rise with the letters: a is 2131231590, then b through l run without gaps from
     * 2131231592 to 2131231602.
     */
    public static final class DrawableIds {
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
     * Name order is not value order: lower-case a through z run from 2131427389 to 2131427414,
     * upper-case A through G continue that run to 2131427421, and H through Z, then a0 through o0,
     * climb with gaps up to 2131430274.
     */
    public static final class LayoutIds {
        public static final int A = 2131427415;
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
        public static final int R = 2131428572;
        public static final int S = 2131428582;
        public static final int T = 2131428689;
        public static final int U = 2131428760;
        public static final int V = 2131428838;
        public static final int W = 2131428839;
        public static final int X = 2131429195;
        public static final int Y = 2131429203;
        public static final int Z = 2131429204;
        public static final int a = 2131427389;
        public static final int a0 = 2131429205;
        public static final int b = 2131427390;
        public static final int b0 = 2131429771;
        public static final int c = 2131427391;
        public static final int c0 = 2131429772;
        public static final int d = 2131427392;
        public static final int d0 = 2131430196;
        public static final int e = 2131427393;
        public static final int e0 = 2131430197;
        public static final int f = 2131427394;
        public static final int f0 = 2131430198;
        public static final int g = 2131427395;
        public static final int g0 = 2131430199;
        public static final int h = 2131427396;
        public static final int h0 = 2131430203;
        public static final int i = 2131427397;
        public static final int i0 = 2131430205;
        public static final int j = 2131427398;
        public static final int j0 = 2131430206;
        public static final int k = 2131427399;
        public static final int k0 = 2131430207;
        public static final int l = 2131427400;
        public static final int l0 = 2131430217;
        public static final int m = 2131427401;
        public static final int m0 = 2131430218;
        public static final int n = 2131427402;
        public static final int n0 = 2131430263;
        public static final int o = 2131427403;
        public static final int o0 = 2131430274;
        public static final int p = 2131427404;
        public static final int q = 2131427405;
        public static final int r = 2131427406;
        public static final int s = 2131427407;
        public static final int t = 2131427408;
        public static final int u = 2131427409;
        public static final int v = 2131427410;
        public static final int w = 2131427411;
        public static final int x = 2131427412;
        public static final int y = 2131427413;
        public static final int z = 2131427414;
    }
    public static final class XmlIds {
        public static final int a = 2131492949;
    }
    /**
     * Values rise with the letters, and b with c, d with e, and f with g are adjacent pairs.
     */
    public static final class StringIds {
        public static final int a = 2131624094;
        public static final int b = 2131624578;
        public static final int c = 2131624579;
        public static final int d = 2131624588;
        public static final int e = 2131624589;
        public static final int f = 2131624593;
        public static final int g = 2131624594;
    }
    public static final class StyleIds {
        public static final int a = 2132021336;
    }
    /**
     * a through e lie close together, from 2132083267 to 2132083275, and f and g form a separate
     * adjacent pair starting at 2132083872.
     */
    public static final class ThemeIds {
        public static final int a = 2132083267;
        public static final int b = 2132083268;
        public static final int c = 2132083270;
        public static final int d = 2132083273;
        public static final int e = 2132083275;
        public static final int f = 2132083872;
        public static final int g = 2132083873;
    }
    // Attribute arrays and the indexes of their entries.
    public static final class StyleableIds {
        /**
         * N and O are positions 0 and 1, the only valid indexes into the two-entry ARR_M.
         */
        public static final int N = 0;
        public static final int O = 1;
        /**
         * b through f give positions 0 to 4, one for each of the five entries of ARR_A.
         */
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        /**
         * h through n give positions 0 to 6, one for each of the seven entries of ARR_G.
         */
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        /**
         * Like every array here, declared blank and assigned exactly once in the static block
         * below, before the class finishes initializing.
         */
        public static final int[] ARR_O;
        public static final int[] ARR_P;
        /**
         * p through y give positions 0 to 9, one per entry of the ten-entry ARR_O; y, declared
         * further down, continues the same run.
         */
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int[] ARR_A;
        public static final int[] ARR_Z;
        public static final int y = 9;
        /**
         * Set to 0 in the static block rather than here, so unlike its neighbours Q is not a
         * compile-time constant: callers read it at run time and cannot use it as a switch case
         * label. Its value 0 is the only valid index into the one-entry ARR_P.
         */
        public static final int Q;
        public static final int[] ARR_G;
        /**
         * A through L give positions 0 to 11, one per entry of the twelve-entry ARR_Z; the run
         * continues at F after the ARR_M declaration.
         */
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int[] ARR_M;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        public static final int K = 10;
        public static final int L = 11;

        static {

            Q = 0;
            // Each array is in ascending order and the position constants name offsets into it, so
            // inserting an entry shifts every later position and the matching constants must be
            // renumbered too.
            ARR_A = new int[]{
                    16843173,
                    16843551,
                    16844359,
                    2130968634,
                    2130969375
            };
            // The seven entries run without gaps from 2130969233 to 2130969239, and the first six
            // equal AttrIds c through h, so ARR_G[h] with h at 0 is 2130969233, AttrIds.c.
            ARR_G = new int[]{
                    2130969233,
                    2130969234,
                    2130969235,
                    2130969236,
                    2130969237,
                    2130969238,
                    2130969239
            };
            // The last five entries equal AttrIds b, i, j, k and m, so ARR_O[u] with u at 5 is
            // 2130969231, the value of AttrIds.b.
            ARR_O = new int[]{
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
            // All twelve entries are smaller than every AttrIds value, so none of them has a
            // constant in AttrIds.
            ARR_Z = new int[]{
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
            // Its first entry, 16843173, is also the first entry of ARR_A.
            ARR_M = new int[]{
                    16843173,
                    16844052
            };
            // Its single entry equals AttrIds.l.
            ARR_P = new int[]{
                    2130969942
            };
        }
    }
}
