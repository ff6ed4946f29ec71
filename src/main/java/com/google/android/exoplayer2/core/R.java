package com.google.android.exoplayer2.core;

public final class R {

    public static final class attr {
        public static final int a = 2130968632;
        public static final int b = 2130969047;
        public static final int c = 2130969049;
        public static final int d = 2130969050;
        public static final int e = 2130969051;
        public static final int f = 2130969052;
        public static final int g = 2130969053;
        public static final int h = 2130969054;
        public static final int i = 2130969055;
        public static final int j = 2130969056;
        public static final int k = 2130969057;
        public static final int l = 2130969058;
        public static final int m = 2130969257;
        public static final int n = 2130969505;
        public static final int o = 2130969605;
        public static final int p = 2130969672;
        public static final int q = 2130970004;
    }

    public static final class color {
        public static final int a = 2131099702;
        public static final int b = 2131099703;
        public static final int c = 2131099937;
        public static final int d = 2131099938;
    }

    public static final class dimen {
        public static final int a = 2131165272;
        public static final int b = 2131165273;
        public static final int c = 2131165274;
        public static final int d = 2131165275;
        public static final int e = 2131165276;
        public static final int f = 2131165277;
        public static final int g = 2131165278;
        public static final int h = 2131166232;
        public static final int i = 2131166233;
        public static final int j = 2131166234;
        public static final int k = 2131166235;
        public static final int l = 2131166236;
        public static final int m = 2131166237;
        public static final int n = 2131166238;
        public static final int o = 2131166239;
        public static final int p = 2131166240;
        public static final int q = 2131166241;
        public static final int r = 2131166242;
        public static final int s = 2131166243;
        public static final int t = 2131166244;
        public static final int u = 2131166245;
        public static final int v = 2131166246;
    }

    public static final class drawable {
        public static final int a = 2131231288;
        public static final int b = 2131231289;
        public static final int c = 2131231290;
        public static final int d = 2131231291;
        public static final int e = 2131231292;
        public static final int f = 2131231293;
        public static final int g = 2131231294;
        public static final int h = 2131231295;
        public static final int i = 2131231296;
        public static final int j = 2131231297;
        public static final int k = 2131231298;
        public static final int l = 2131231299;
    }

    public static final class id {
        public static final int A = 2131361866;
        public static final int B = 2131361867;
        public static final int C = 2131361868;
        public static final int D = 2131361869;
        public static final int E = 2131361870;
        public static final int F = 2131361871;
        public static final int G = 2131361872;
        public static final int H = 2131361885;
        public static final int I = 2131361887;
        public static final int J = 2131361888;
        public static final int K = 2131361895;
        public static final int L = 2131361896;
        public static final int M = 2131361921;
        public static final int N = 2131361977;
        public static final int O = 2131362041;
        public static final int P = 2131362127;
        public static final int Q = 2131362249;
        public static final int R = 2131362284;
        public static final int S = 2131362285;
        public static final int T = 2131362376;
        public static final int U = 2131362379;
        public static final int V = 2131362380;
        public static final int W = 2131362381;
        public static final int X = 2131362382;
        public static final int Y = 2131362383;
        public static final int Z = 2131363086;
        public static final int a = 2131361840;
        public static final int a0 = 2131363087;
        public static final int b = 2131361841;
        public static final int b0 = 2131363287;
        public static final int c = 2131361842;
        public static final int c0 = 2131363289;
        public static final int d = 2131361843;
        public static final int d0 = 2131363291;
        public static final int e = 2131361844;
        public static final int e0 = 2131363292;
        public static final int f = 2131361845;
        public static final int f0 = 2131363371;
        public static final int g = 2131361846;
        public static final int g0 = 2131363372;
        public static final int h = 2131361847;
        public static final int h0 = 2131363519;
        public static final int i = 2131361848;
        public static final int i0 = 2131363520;
        public static final int j = 2131361849;
        public static final int j0 = 2131363521;
        public static final int k = 2131361850;
        public static final int k0 = 2131363522;
        public static final int l = 2131361851;
        public static final int l0 = 2131363523;
        public static final int m = 2131361852;
        public static final int m0 = 2131363524;
        public static final int n = 2131361853;
        public static final int n0 = 2131363525;
        public static final int o = 2131361854;
        public static final int o0 = 2131363526;
        public static final int p = 2131361855;
        public static final int p0 = 2131363527;
        public static final int q = 2131361856;
        public static final int q0 = 2131363528;
        public static final int r = 2131361857;
        public static final int r0 = 2131363529;
        public static final int s = 2131361858;
        public static final int s0 = 2131363530;
        public static final int t = 2131361859;
        public static final int t0 = 2131363531;
        public static final int u = 2131361860;
        public static final int u0 = 2131363762;
        public static final int v = 2131361861;
        public static final int v0 = 2131363764;
        public static final int w = 2131361862;
        public static final int w0 = 2131363787;
        public static final int x = 2131361863;
        public static final int x0 = 2131363788;
        public static final int y = 2131361864;
        public static final int y0 = 2131363967;
        public static final int z = 2131361865;
    }

    public static final class integer {
        public static final int a = 2131427359;
    }

    public static final class layout {
        public static final int a = 2131558504;
        public static final int b = 2131558836;
        public static final int c = 2131558837;
        public static final int d = 2131558844;
        public static final int e = 2131558845;
        public static final int f = 2131558849;
        public static final int g = 2131558850;
    }

    public static final class menu {
        public static final int a = 2131623936;
        public static final int b = 2131623937;
    }

    public static final class string {
        public static final int a;
        public static final int b = 2131886195;
        public static final int c;
        public static final int d;
        public static final int e = 2131886198;
        public static final int f;
        public static final int g;
        public static final int h;
        public static final int i;
        public static final int j = 2131886502;

        static {
            a = 2131886194;
            c = 2131886196;
            d = 2131886197;
            f = 2131886199;
            g = 2131886200;
            h = 2131886201;
            i = 2131886202;
        }
    }

    public static final class style {
        public static final int a = 2131952058;
        public static final int b = 2131952059;
        public static final int c = 2131952061;
        public static final int d = 2131952064;
        public static final int e = 2131952066;
        public static final int f = 2131952310;
        public static final int g = 2131952311;
    }

    public static final class styleable {
        public static final int A = 8;
        public static final int B = 9;
        public static final int D = 0;
        public static final int E = 1;
        public static final int F = 2;
        public static final int G = 3;
        public static final int H = 4;
        public static final int I = 5;
        public static final int J = 6;
        public static final int K = 7;
        public static final int L = 8;
        public static final int M = 9;
        public static final int N = 10;
        public static final int O = 11;
        public static final int Q = 0;
        public static final int R = 1;
        public static final int b = 0;
        public static final int c = 1;
        public static final int e = 0;
        public static final int f = 1;
        public static final int g = 2;
        public static final int h = 3;
        public static final int i = 4;
        public static final int k = 0;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int p = 5;
        public static final int q = 6;
        public static final int s = 0;
        public static final int t = 1;
        public static final int u = 2;
        public static final int v = 3;
        public static final int w = 4;
        public static final int x = 5;
        public static final int y = 6;
        public static final int z = 7;
        public static final int[] a = new int[]{2130969605, 2130969672};
        public static final int[] C = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] r = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969047, 2130969056, 2130969057, 2130969058, 2130970004};
        public static final int[] P = new int[]{16843173, 16844052};
        public static final int[] j = new int[]{2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055};
        public static final int[] d = new int[]{16843173, 16843551, 16844359, 2130968632, 2130969257};
    }

}
