package com.alipay.sdk;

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
        public static final int i = 2130969056;
        public static final int j = 2130969057;
        public static final int k = 2130969058;
        public static final int l = 2130970004;
    }

    public static final class color {
        public static final int a = 2131099937;
        public static final int b = 2131099938;
        public static final int c = 2131100010;
        public static final int d = 2131100012;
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
        public static final int a = 2131361885;
        public static final int b = 2131361887;
        public static final int c = 2131361888;
        public static final int d = 2131361895;
        public static final int e = 2131361896;
        public static final int f = 2131361921;
        public static final int g = 2131361977;
        public static final int h = 2131362041;
        public static final int i = 2131362249;
        public static final int j = 2131362284;
        public static final int k = 2131362285;
        public static final int l = 2131362376;
        public static final int m = 2131362379;
        public static final int n = 2131363086;
        public static final int o = 2131363087;
        public static final int p = 2131363287;
        public static final int q = 2131363289;
        public static final int r = 2131363291;
        public static final int s = 2131363292;
        public static final int t = 2131363371;
        public static final int u = 2131363372;
        public static final int v = 2131363528;
        public static final int w = 2131363529;
        public static final int x = 2131363530;
        public static final int y = 2131363762;
        public static final int z = 2131363764;
        public static final int A = 2131363787;
        public static final int B = 2131363788;
    }

    public static final class integer {
        public static final int a = 2131427359;
    }

    public static final class layout {
        public static final int a = 2131558836;
        public static final int b = 2131558837;
        public static final int c = 2131558844;
        public static final int d = 2131558845;
        public static final int e = 2131558849;
        public static final int f = 2131558850;
    }

    public static final class string {
        public static final int a = 2131886502;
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
        public static final int K = 10;
        public static final int L = 11;
        public static final int N = 0;
        public static final int O = 1;
        public static final int[] a = {16843173, 16843551, 16844359, 2130968632, 2130969257};
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        public static final int[] g = {2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055};
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        public static final int[] o = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969047, 2130969056, 2130969057, 2130969058, 2130970004};
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int y = 9;
        public static final int[] z = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] M = {16843173, 16844052};
    }
}
