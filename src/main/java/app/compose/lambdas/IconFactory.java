/*
 * Produces one value on demand, chosen by an integer fixed when the object is constructed: invoke
 * switches on index and either constructs a small object, reads the static Gb.C_2.a, or runs a
 * builder. Most builders follow one sequence: create an H0.e with a name and sizes, make a
 * fillColor, feed a run of calls to an H0.g named pathBuilder, pass pathBuilder.b to H0.e.a, then
 * return builder.b(). The file-style builders instead fill ArrayLists of node objects and hand
 * each list with its own strokeColor to H0.e.a. No result is cached: each builder case creates a
 * new builder and new lists or paths on every invoke call.
 */
package app.compose.lambdas;

import app.ui.indicators.IndicatorComponents;

import A4.CollectionHashing;

import B.C_2;

import B0.L_2;
import B0.T_2;
import B0.u_2;

import G.x_2;

import H0.A_2;
import H0.B_2;
import H0.m_2;
import H0.n_2;
import H0.o_2;
import H0.s_2;
import H0.v_2;

import I2.PathHelper;

import b0.PathKt;

import i0.f0_2;

import java.util.ArrayList;

// Each index selects one lambda body: an icon builder or an initial value.
public final class IconFactory implements Vb.a_2 {
    /**
     * Read only by invoke, and final, so a given instance always takes the same branch. Values 0
     * to 28 have cases; any other value, negative ones included, falls into the default branch
     * shared with 0.
     */
    public final int index;

    /**
     * Stores the selector without a range check, so an out-of-range index is not rejected here;
     * invoke later treats it like index 0.
     */
    public IconFactory(final int index) {
        this.index = index;
    }

    /**
     * Reached from invoke at index 14. It follows the shared fillColor sequence: one H0.e, one
     * pathBuilder that collects every call, then a single H0.e.a call with pathBuilder.b,
     * fillColor in the fourth position and null in the fifth.
     */
    private final Object buildRollerSkating() {
        float size = 24;
        // The two 24s come from size. The two 960s match the range of the numbers given to
        // pathBuilder below, which reach 920 in l(200, 920). The trailing 0L, 0, false and 224 are
        // the same in every builder in this file.
        final H0.e builder = new H0.e("rollerSkating", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        // fillColor wraps u_2.b, which is the simple name imported from B0. Every 960-scale
        // builder makes its fillColor this way, while the 24-scale builders wrap
        // L_2.e(4278190080L) instead.
        final T_2 fillColor = new T_2(u_2.b);
        // This builder starts from new H0.g(0, (byte) 0) and then an l call, where others start
        // through PathKt.startPath. Either way, the same H0.g receives the remaining calls and its
        // b field is handed on at the end.
        final H0.g pathBuilder = new H0.g(0, (byte) 0);
        pathBuilder.l(160.0f, 640.0f);
        pathBuilder.u(-600.0f);
        pathBuilder.i(360.0f);
        pathBuilder.u(180.0f);
        pathBuilder.n(0.0f, 27.0f, 16.5f, 49.0f);
        pathBuilder.r(42.5f, 29.0f);
        pathBuilder.k(105.0f, 29.0f);
        pathBuilder.n(51.0f, 14.0f, 83.5f, 56.5f);
        pathBuilder.q(800.0f, 480.0f);
        pathBuilder.u(160.0f);
        pathBuilder.e();
        pathBuilder.m(80.0f, -80.0f);
        pathBuilder.i(480.0f);
        pathBuilder.u(-80.0f);
        pathBuilder.n(0.0f, -27.0f, -16.5f, -47.5f);
        pathBuilder.q(661.0f, 404.0f);
        pathBuilder.k(-105.0f, -30.0f);
        pathBuilder.n(-36.0f, -11.0f, -63.0f, -35.5f);
        pathBuilder.q(452.0f, 280.0f);
        pathBuilder.i(-72.0f);
        pathBuilder.n(-8.0f, 0.0f, -14.0f, -6.0f);
        pathBuilder.r(-6.0f, -14.0f);
        pathBuilder.r(6.0f, -14.0f);
        pathBuilder.r(14.0f, -6.0f);
        pathBuilder.i(64.0f);
        pathBuilder.n(-2.0f, -12.0f, -2.5f, -20.0f);
        pathBuilder.r(-1.5f, -20.0f);
        pathBuilder.i(-60.0f);
        pathBuilder.n(-8.0f, 0.0f, -14.0f, -6.0f);
        pathBuilder.r(-6.0f, -14.0f);
        pathBuilder.r(6.0f, -14.0f);
        pathBuilder.r(14.0f, -6.0f);
        pathBuilder.i(60.0f);
        pathBuilder.u(-40.0f);
        pathBuilder.h(240.0f);
        pathBuilder.e();
        pathBuilder.l(200.0f, 920.0f);
        // This n call followed by seven r calls recurs with identical numbers twice below, once
        // after m(560, 80) and once after l(480, 920). The copies are independent, so changing one
        // alone makes the three groups differ. The sign pattern (-50, -85, -35 rotating through
        // the pairs) reappears in the cricket case with 58, 99 and 41, and in buildSkateboarding
        // with 12, 21 and 9.
        pathBuilder.n(-50.0f, 0.0f, -85.0f, -35.0f);
        pathBuilder.r(-35.0f, -85.0f);
        pathBuilder.r(35.0f, -85.0f);
        pathBuilder.r(85.0f, -35.0f);
        pathBuilder.r(85.0f, 35.0f);
        pathBuilder.r(35.0f, 85.0f);
        pathBuilder.r(-35.0f, 85.0f);
        pathBuilder.r(-85.0f, 35.0f);
        pathBuilder.m(0.0f, -80.0f);
        // This n/q/r group recurs twice with only the q x values shifted. Here they are 240, 200,
        // 160 and 200. In the second copy they are 800, 760, 720 and 760, which is 560 higher. In
        // the third copy they are 520, 480, 440 and 480, which is 280 higher. The y values 800,
        // 760, 800 and 840 stay the same in all three copies.
        pathBuilder.n(17.0f, 0.0f, 28.5f, -11.5f);
        pathBuilder.q(240.0f, 800.0f);
        pathBuilder.r(-11.5f, -28.5f);
        pathBuilder.q(200.0f, 760.0f);
        pathBuilder.r(-28.5f, 11.5f);
        pathBuilder.q(160.0f, 800.0f);
        pathBuilder.r(11.5f, 28.5f);
        pathBuilder.q(200.0f, 840.0f);
        pathBuilder.m(560.0f, 80.0f);
        pathBuilder.n(-50.0f, 0.0f, -85.0f, -35.0f);
        pathBuilder.r(-35.0f, -85.0f);
        pathBuilder.r(35.0f, -85.0f);
        pathBuilder.r(85.0f, -35.0f);
        pathBuilder.r(85.0f, 35.0f);
        pathBuilder.r(35.0f, 85.0f);
        pathBuilder.r(-35.0f, 85.0f);
        pathBuilder.r(-85.0f, 35.0f);
        pathBuilder.m(0.0f, -80.0f);
        pathBuilder.n(17.0f, 0.0f, 28.5f, -11.5f);
        pathBuilder.q(800.0f, 800.0f);
        pathBuilder.r(-11.5f, -28.5f);
        pathBuilder.q(760.0f, 760.0f);
        pathBuilder.r(-28.5f, 11.5f);
        pathBuilder.q(720.0f, 800.0f);
        pathBuilder.r(11.5f, 28.5f);
        pathBuilder.q(760.0f, 840.0f);
        pathBuilder.l(480.0f, 920.0f);
        pathBuilder.n(-50.0f, 0.0f, -85.0f, -35.0f);
        pathBuilder.r(-35.0f, -85.0f);
        pathBuilder.r(35.0f, -85.0f);
        pathBuilder.r(85.0f, -35.0f);
        pathBuilder.r(85.0f, 35.0f);
        pathBuilder.r(35.0f, 85.0f);
        pathBuilder.r(-35.0f, 85.0f);
        pathBuilder.r(-85.0f, 35.0f);
        pathBuilder.m(0.0f, -80.0f);
        pathBuilder.n(17.0f, 0.0f, 28.5f, -11.5f);
        pathBuilder.q(520.0f, 800.0f);
        pathBuilder.r(-11.5f, -28.5f);
        pathBuilder.q(480.0f, 760.0f);
        pathBuilder.r(-28.5f, 11.5f);
        pathBuilder.q(440.0f, 800.0f);
        pathBuilder.r(11.5f, 28.5f);
        pathBuilder.q(480.0f, 840.0f);
        pathBuilder.m(280.0f, -40.0f);
        // Hands pathBuilder.b to builder in one call after every pathBuilder call has run. The 0
        // third argument, the 1.0f values and the 0, 0 pair are the same in every fillColor
        // builder. The strokeColor builders pass null and strokeColor in the fourth and fifth
        // positions instead, and 2.0f with 1, 1 in place of 1.0f with 0, 0.
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        // The value from builder.b() goes back unchanged through invoke to the caller, typed only
        // as Object.
        return builder.b();
    }

    /**
     * Reached from invoke at index 15, with the name "school" and the same 24 and 960 sizes. One
     * pathBuilder is filled with u_2.b. Besides the calls on pathBuilder itself, it uses
     * PathKt.arcTo once.
     */
    private final Object buildSchool() {
        float size = 24;
        final H0.e builder = new H0.e("school", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        final T_2 fillColor = new T_2(u_2.b);
        final H0.g pathBuilder = new H0.g(0, (byte) 0);
        pathBuilder.l(480.0f, 840.0f);
        pathBuilder.j(200.0f, 688.0f);
        pathBuilder.u(-240.0f);
        pathBuilder.j(40.0f, 360.0f);
        pathBuilder.k(440.0f, -240.0f);
        pathBuilder.k(440.0f, 240.0f);
        pathBuilder.u(320.0f);
        pathBuilder.i(-80.0f);
        pathBuilder.u(-276.0f);
        pathBuilder.k(-80.0f, 44.0f);
        pathBuilder.u(240.0f);
        pathBuilder.e();
        pathBuilder.m(0.0f, -332.0f);
        pathBuilder.k(274.0f, -148.0f);
        // PathKt.arcTo receives pathBuilder as its first argument rather than being called on it,
        // so it works on the same H0.g whose b field is passed on later. The four numbers are
        // -274, -148, -274 and 148, the last mirroring the second.
        PathKt.arcTo(pathBuilder, -274.0f, -148.0f, -274.0f, 148.0f);
        pathBuilder.m(0.0f, 241.0f);
        pathBuilder.k(200.0f, -108.0f);
        pathBuilder.u(-151.0f);
        pathBuilder.j(480.0f, 600.0f);
        pathBuilder.j(280.0f, 490.0f);
        pathBuilder.u(151.0f);
        pathBuilder.e();
        pathBuilder.m(0.0f, -151.0f);
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 16 under the name "science". PathKt.startPath(200, 840) returns
     * the H0.g that receives every later call.
     */
    private final Object buildScience() {
        float size = 24;
        final H0.e builder = new H0.e("science", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        final T_2 fillColor = new T_2(u_2.b);
        final H0.g pathBuilder = PathKt.startPath(200.0f, 840.0f);
        pathBuilder.n(-51.0f, 0.0f, -72.5f, -45.5f);
        pathBuilder.q(138.0f, 710.0f);
        pathBuilder.k(222.0f, -270.0f);
        pathBuilder.u(-240.0f);
        pathBuilder.i(-40.0f);
        pathBuilder.n(-17.0f, 0.0f, -28.5f, -11.5f);
        pathBuilder.q(280.0f, 160.0f);
        pathBuilder.r(11.5f, -28.5f);
        pathBuilder.q(320.0f, 120.0f);
        pathBuilder.i(320.0f);
        pathBuilder.n(17.0f, 0.0f, 28.5f, 11.5f);
        pathBuilder.q(680.0f, 160.0f);
        pathBuilder.r(-11.5f, 28.5f);
        pathBuilder.q(640.0f, 200.0f);
        pathBuilder.i(-40.0f);
        pathBuilder.u(240.0f);
        pathBuilder.k(222.0f, 270.0f);
        pathBuilder.n(32.0f, 39.0f, 10.5f, 84.5f);
        pathBuilder.q(760.0f, 840.0f);
        pathBuilder.e();
        pathBuilder.m(0.0f, -80.0f);
        pathBuilder.i(560.0f);
        pathBuilder.j(520.0f, 468.0f);
        pathBuilder.u(-268.0f);
        pathBuilder.i(-80.0f);
        pathBuilder.u(268.0f);
        pathBuilder.e();
        pathBuilder.m(280.0f, -280.0f);
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 17. Much of its call sequence is shared with buildSnowboarding,
     * with small numeric differences noted below. The two builders are separate copies, so
     * changing one does not change the other.
     */
    private final Object buildSkateboarding() {
        float size = 24;
        final H0.e builder = new H0.e("skateboarding", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        final T_2 fillColor = new T_2(u_2.b);
        // The two opening n/r groups are the same eight calls with the same numbers, separated
        // only by m(340, 0); editing one without the other makes them unequal. They use the same
        // sign pattern as the 50/85/35 groups in buildRollerSkating, scaled to 12, 21 and 9.
        final H0.g pathBuilder = PathKt.startPath(290.0f, 960.0f);
        pathBuilder.n(-12.0f, 0.0f, -21.0f, -9.0f);
        pathBuilder.r(-9.0f, -21.0f);
        pathBuilder.r(9.0f, -21.0f);
        pathBuilder.r(21.0f, -9.0f);
        pathBuilder.r(21.0f, 9.0f);
        pathBuilder.r(9.0f, 21.0f);
        pathBuilder.r(-9.0f, 21.0f);
        pathBuilder.r(-21.0f, 9.0f);
        pathBuilder.m(340.0f, 0.0f);
        pathBuilder.n(-12.0f, 0.0f, -21.0f, -9.0f);
        pathBuilder.r(-9.0f, -21.0f);
        pathBuilder.r(9.0f, -21.0f);
        pathBuilder.r(21.0f, -9.0f);
        pathBuilder.r(21.0f, 9.0f);
        pathBuilder.r(9.0f, 21.0f);
        pathBuilder.r(-9.0f, 21.0f);
        pathBuilder.r(-21.0f, 9.0f);
        pathBuilder.l(270.0f, 880.0f);
        pathBuilder.n(-45.0f, 0.0f, -83.0f, -19.5f);
        pathBuilder.q(124.0f, 808.0f);
        pathBuilder.n(-3.0f, -5.0f, -4.5f, -9.0f);
        pathBuilder.r(-1.5f, -9.0f);
        pathBuilder.n(0.0f, -12.0f, 8.0f, -21.0f);
        pathBuilder.r(22.0f, -9.0f);
        pathBuilder.n(8.0f, 0.0f, 13.5f, 3.0f);
        pathBuilder.r(10.5f, 9.0f);
        pathBuilder.n(12.0f, 17.0f, 30.5f, 28.5f);
        pathBuilder.q(242.0f, 817.0f);
        pathBuilder.k(125.0f, -151.0f);
        pathBuilder.k(-53.0f, -166.0f);
        pathBuilder.n(-5.0f, -17.0f, -3.0f, -34.0f);
        pathBuilder.r(11.0f, -32.0f);
        pathBuilder.k(96.0f, -154.0f);
        // From this i(-94) through n(-70, 0, -128, -33.5), the calls match buildSnowboarding one
        // for one. The only differences are that each q here has its first number 40 lower: q(760,
        // 400) against q(800, 400), and q(539, 358) against q(579, 358). The k call just before
        // also differs: k(96, -154) here, k(100, -160) there.
        pathBuilder.i(-94.0f);
        pathBuilder.k(-76.0f, 122.0f);
        pathBuilder.k(-68.0f, -42.0f);
        pathBuilder.k(100.0f, -160.0f);
        pathBuilder.i(228.0f);
        pathBuilder.n(27.0f, 0.0f, 43.5f, 15.0f);
        pathBuilder.r(22.5f, 28.0f);
        pathBuilder.k(21.0f, 48.0f);
        pathBuilder.n(20.0f, 48.0f, 64.5f, 78.5f);
        pathBuilder.q(760.0f, 400.0f);
        pathBuilder.u(80.0f);
        pathBuilder.n(-70.0f, 0.0f, -128.0f, -33.5f);
        pathBuilder.q(539.0f, 358.0f);
        pathBuilder.k(-72.0f, 115.0f);
        // The builders part ways here: k(173, 107) in this method against k(133, 107) in
        // buildSnowboarding. After this, each takes its own calls.
        pathBuilder.k(173.0f, 107.0f);
        pathBuilder.u(240.0f);
        pathBuilder.i(12.0f);
        pathBuilder.n(29.0f, 0.0f, 54.0f, -13.0f);
        pathBuilder.r(42.0f, -35.0f);
        pathBuilder.n(5.0f, -6.0f, 10.5f, -9.0f);
        pathBuilder.r(13.5f, -3.0f);
        pathBuilder.n(13.0f, 0.0f, 21.5f, 9.0f);
        pathBuilder.r(8.5f, 21.0f);
        pathBuilder.n(0.0f, 5.0f, -1.5f, 9.0f);
        pathBuilder.r(-4.5f, 9.0f);
        pathBuilder.n(-25.0f, 33.0f, -62.0f, 52.5f);
        pathBuilder.q(652.0f, 880.0f);
        pathBuilder.e();
        pathBuilder.m(74.0f, -60.0f);
        pathBuilder.i(216.0f);
        pathBuilder.u(-184.0f);
        pathBuilder.k(-140.0f, -88.0f);
        pathBuilder.k(40.0f, 132.0f);
        pathBuilder.e();
        pathBuilder.m(256.0f, -620.0f);
        // This closing n/q/r group matches the one at the end of buildSnowboarding, apart from the
        // q x values. Here they are 520, 600, 680 and 600; there they are 560, 640, 720 and 640,
        // again 40 apart. It also has the same shape as the group in the gymnastics case, offset
        // by 360 in x and -120 in y: q(160, 240) there becomes q(520, 120) here.
        pathBuilder.n(-33.0f, 0.0f, -56.5f, -23.5f);
        pathBuilder.q(520.0f, 120.0f);
        pathBuilder.r(23.5f, -56.5f);
        pathBuilder.q(600.0f, 40.0f);
        pathBuilder.r(56.5f, 23.5f);
        pathBuilder.q(680.0f, 120.0f);
        pathBuilder.r(-23.5f, 56.5f);
        pathBuilder.q(600.0f, 200.0f);
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 18 under the name "snowboarding". It starts from
     * PathKt.startPath(751, 900) and shares most of its middle and its final group with
     * buildSkateboarding.
     */
    private final Object buildSnowboarding() {
        float size = 24;
        final H0.e builder = new H0.e("snowboarding", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        final T_2 fillColor = new T_2(u_2.b);
        final H0.g pathBuilder = PathKt.startPath(751.0f, 900.0f);
        pathBuilder.n(-9.0f, 0.0f, -18.5f, -1.0f);
        pathBuilder.q(714.0f, 896.0f);
        pathBuilder.j(209.0f, 788.0f);
        pathBuilder.n(-44.0f, -9.0f, -76.5f, -35.5f);
        pathBuilder.q(83.0f, 688.0f);
        pathBuilder.n(-2.0f, -4.0f, -2.0f, -18.0f);
        pathBuilder.n(3.0f, -12.0f, 13.0f, -19.0f);
        pathBuilder.r(23.0f, -5.0f);
        pathBuilder.n(7.0f, 2.0f, 12.0f, 6.5f);
        pathBuilder.r(8.0f, 10.5f);
        pathBuilder.n(12.0f, 25.0f, 33.5f, 43.0f);
        pathBuilder.r(50.5f, 24.0f);
        pathBuilder.k(19.0f, 4.0f);
        pathBuilder.k(140.0f, -94.0f);
        pathBuilder.k(-32.0f, -140.0f);
        pathBuilder.n(-4.0f, -15.0f, -1.0f, -30.5f);
        pathBuilder.r(11.0f, -29.5f);
        pathBuilder.k(100.0f, -160.0f);
        pathBuilder.i(-94.0f);
        pathBuilder.k(-76.0f, 122.0f);
        pathBuilder.k(-68.0f, -42.0f);
        pathBuilder.k(100.0f, -160.0f);
        pathBuilder.i(228.0f);
        pathBuilder.n(27.0f, 0.0f, 43.5f, 15.0f);
        pathBuilder.r(22.5f, 28.0f);
        pathBuilder.k(21.0f, 48.0f);
        pathBuilder.n(20.0f, 48.0f, 64.5f, 78.5f);
        pathBuilder.q(800.0f, 400.0f);
        pathBuilder.u(80.0f);
        pathBuilder.n(-70.0f, 0.0f, -128.0f, -33.5f);
        pathBuilder.q(579.0f, 358.0f);
        pathBuilder.k(-72.0f, 115.0f);
        pathBuilder.k(133.0f, 107.0f);
        pathBuilder.k(40.0f, 248.0f);
        pathBuilder.k(46.0f, 9.0f);
        pathBuilder.n(6.0f, 2.0f, 12.5f, 2.5f);
        pathBuilder.r(12.5f, 0.5f);
        pathBuilder.n(24.0f, 0.0f, 43.0f, -8.0f);
        pathBuilder.r(36.0f, -22.0f);
        pathBuilder.n(5.0f, -5.0f, 26.0f, -6.0f);
        pathBuilder.n(13.0f, 2.0f, 19.5f, 13.0f);
        pathBuilder.r(4.5f, 22.0f);
        pathBuilder.n(-1.0f, 5.0f, -3.5f, 9.0f);
        pathBuilder.r(-6.5f, 8.0f);
        pathBuilder.n(-25.0f, 22.0f, -56.0f, 33.0f);
        pathBuilder.r(-63.0f, 11.0f);
        // This m and the two k calls after it lead into the one PathKt.arcTo in this builder,
        // given 18, 133, -121 and 81.
        pathBuilder.m(-155.0f, -90.0f);
        pathBuilder.k(-30.0f, -186.0f);
        pathBuilder.k(-114.0f, -81.0f);
        PathKt.arcTo(pathBuilder, 18.0f, 133.0f, -121.0f, 81.0f);
        // The following n/q/r group has the same shape as the one ending buildSkateboarding, with
        // every q x value 40 higher: 560, 640, 720 and 640.
        pathBuilder.m(44.0f, -610.0f);
        pathBuilder.n(-33.0f, 0.0f, -56.5f, -23.5f);
        pathBuilder.q(560.0f, 120.0f);
        pathBuilder.r(23.5f, -56.5f);
        pathBuilder.q(640.0f, 40.0f);
        pathBuilder.r(56.5f, 23.5f);
        pathBuilder.q(720.0f, 120.0f);
        pathBuilder.r(-23.5f, 56.5f);
        pathBuilder.q(640.0f, 200.0f);
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 20. The name passed is "Widgets". It uses PathKt.arcTo twice,
     * with (226, -226, 226, 226) and then (-113, -113, -113, 113).
     */
    private final Object buildWidgets() {
        float size = 24;
        final H0.e builder = new H0.e("Widgets", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        final T_2 fillColor = new T_2(u_2.b);
        final H0.g pathBuilder = new H0.g(0, (byte) 0);
        pathBuilder.l(666.0f, 520.0f);
        pathBuilder.j(440.0f, 294.0f);
        PathKt.arcTo(pathBuilder, 226.0f, -226.0f, 226.0f, 226.0f);
        // The u(-320), i(320), u(320), e() run appears three times in a row, opened by m(-546,
        // -80), m(400, 400) and m(-400, 0). The m arguments are what set the three groups apart.
        pathBuilder.m(-546.0f, -80.0f);
        pathBuilder.u(-320.0f);
        pathBuilder.i(320.0f);
        pathBuilder.u(320.0f);
        pathBuilder.e();
        pathBuilder.m(400.0f, 400.0f);
        pathBuilder.u(-320.0f);
        pathBuilder.i(320.0f);
        pathBuilder.u(320.0f);
        pathBuilder.e();
        pathBuilder.m(-400.0f, 0.0f);
        pathBuilder.u(-320.0f);
        pathBuilder.i(320.0f);
        pathBuilder.u(320.0f);
        pathBuilder.e();
        // Two more i/u/h/e() groups follow with 160 values. They end in h(200) and h(600)
        // respectively, and the second also ends its first group with h(200).
        pathBuilder.m(80.0f, -480.0f);
        pathBuilder.i(160.0f);
        pathBuilder.u(-160.0f);
        pathBuilder.h(200.0f);
        pathBuilder.e();
        pathBuilder.m(467.0f, 48.0f);
        pathBuilder.k(113.0f, -113.0f);
        PathKt.arcTo(pathBuilder, -113.0f, -113.0f, -113.0f, 113.0f);
        pathBuilder.m(-67.0f, 352.0f);
        pathBuilder.i(160.0f);
        pathBuilder.u(-160.0f);
        pathBuilder.h(600.0f);
        pathBuilder.e();
        pathBuilder.m(-400.0f, 0.0f);
        pathBuilder.i(160.0f);
        pathBuilder.u(-160.0f);
        pathBuilder.h(200.0f);
        pathBuilder.e();
        pathBuilder.m(400.0f, -160.0f);
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 21. Both the size values and the fourth and fifth H0.e
     * arguments are 24, matching o_2 start values that stay between 2 and 22 in this method.
     * Instead of one pathBuilder, it builds four node lists, each sent to H0.e.a with its own
     * strokeColor.
     */
    private final Object buildFileInput() {
        float size = 24;
        final H0.e builder = new H0.e("fileInput", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
        // Each of the four groups builds its own T_2 from the same L_2.e literal and its own list,
        // then passes both to H0.e.a. Groups reach builder in the order they are written, so
        // moving a block changes that order.
        final T_2 strokeColor = new T_2(L_2.e(4278190080L));
        // 32 is only the initial ArrayList capacity. The nodes added directly in this file never
        // exceed eight per list, so a list only has to grow if a helper call appends more.
        final ArrayList nodes = new ArrayList<>(32);
        nodes.add(new o_2(4.0f, 22.0f));
        // H0.u_2 is written fully qualified because the import of B0.u_2 already takes the simple
        // name u_2. Elsewhere in this file, a bare u_2 means the B0 class.
        nodes.add(new H0.u_2(14.0f));
        nodes.add(new s_2(2.0f, 2.0f, 0.0f, false, false, 2.0f, -2.0f));
        nodes.add(new B_2(7.0f));
        nodes.add(new v_2(-5.0f, -5.0f));
        nodes.add(new m_2(6.0f));
        nodes.add(new s_2(2.0f, 2.0f, 0.0f, false, false, -2.0f, 2.0f));
        nodes.add(new A_2(4.0f));
        // The fourth argument is null and the fifth is strokeColor, the reverse of the 960-scale
        // builders. The 2.0f with 1, 1 replaces their 1.0f with 0, 0.
        H0.e.a(builder, nodes, 0, null, strokeColor, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor2 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes2 = new ArrayList<>(32);
        // The list o_2(14, 2), A_2(4), s_2(2, 2, 0, false, false, 2, 2), H0.u_2(4) is repeated
        // exactly in buildFileOutput and buildFileUp. The three copies are independent, so a
        // change must be made in each.
        nodes2.add(new o_2(14.0f, 2.0f));
        nodes2.add(new A_2(4.0f));
        nodes2.add(new s_2(2.0f, 2.0f, 0.0f, false, false, 2.0f, 2.0f));
        nodes2.add(new H0.u_2(4.0f));
        H0.e.a(builder, nodes2, 0, null, strokeColor2, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor3 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes3 = new ArrayList<>(32);
        nodes3.add(new o_2(2.0f, 15.0f));
        nodes3.add(new H0.u_2(10.0f));
        H0.e.a(builder, nodes3, 0, null, strokeColor3, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor4 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes4 = new ArrayList<>(32);
        nodes4.add(new o_2(9.0f, 18.0f));
        nodes4.add(new v_2(3.0f, -3.0f));
        // PathHelper.appendHead gets -3, -3 and nodes4, and nodes4 is then passed on as the same
        // list object. Whatever the helper appends is therefore part of this group. buildFileUp
        // calls it with -3, 3 instead.
        PathHelper.appendHead(-3.0f, -3.0f, nodes4);
        H0.e.a(builder, nodes4, 0, null, strokeColor4, 2.0f, 1, 1, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 22, with the same 24 values as buildFileInput. It sends five
     * node lists to H0.e.a in order. Two of them take some or all of their nodes from
     * CollectionHashing helpers.
     */
    private final Object buildFileOutput() {
        float size = 24;
        final H0.e builder = new H0.e("fileOutput", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
        final T_2 strokeColor = new T_2(L_2.e(4278190080L));
        final ArrayList nodes = new ArrayList<>(32);
        nodes.add(new o_2(14.0f, 2.0f));
        nodes.add(new A_2(4.0f));
        nodes.add(new s_2(2.0f, 2.0f, 0.0f, false, false, 2.0f, 2.0f));
        nodes.add(new H0.u_2(4.0f));
        H0.e.a(builder, nodes, 0, null, strokeColor, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor2 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes2 = new ArrayList<>(32);
        nodes2.add(new o_2(4.0f, 7.0f));
        nodes2.add(new B_2(4.0f));
        // The two s_2 nodes differ in their fifth argument (true, then false) and in the signs of
        // their final pair: (2, -2), then (-2, 2).
        nodes2.add(new s_2(2.0f, 2.0f, 0.0f, false, true, 2.0f, -2.0f));
        nodes2.add(new s_2(2.0f, 2.0f, 0.0f, false, false, -2.0f, 2.0f));
        H0.e.a(builder, nodes2, 0, null, strokeColor2, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor3 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes3 = new ArrayList<>(32);
        // This is the only o_2 in the file with fractional values, 4.063 and 20.999. The s_2 after
        // it is the only one whose final pair is (2, 1).
        nodes3.add(new o_2(4.063f, 20.999f));
        nodes3.add(new s_2(2.0f, 2.0f, 0.0f, false, false, 2.0f, 1.0f));
        nodes3.add(new n_2(18.0f, 22.0f));
        nodes3.add(new s_2(2.0f, 2.0f, 0.0f, false, false, 2.0f, -2.0f));
        // B_2(7) and v_2(-5, -5) repeat the middle of the first group in buildFileInput.
        // CollectionHashing.appendCurve(6, nodes3) then adds to this same list before it is passed
        // on.
        nodes3.add(new B_2(7.0f));
        nodes3.add(new v_2(-5.0f, -5.0f));
        CollectionHashing.appendCurve(6.0f, nodes3);
        H0.e.a(builder, nodes3, 0, null, strokeColor3, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor4 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes4 = new ArrayList<>(32);
        // nodes4 is still empty when CollectionHashing.appendDiagonal receives it, so every node
        // in this group comes from that call, given 5, 11, the list, and then -3, 3.
        CollectionHashing.appendDiagonal(5.0f, 11.0f, nodes4, -3.0f, 3.0f);
        H0.e.a(builder, nodes4, 0, null, strokeColor4, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor5 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes5 = new ArrayList<>(32);
        nodes5.add(new o_2(5.0f, 17.0f));
        nodes5.add(new v_2(-3.0f, -3.0f));
        nodes5.add(new H0.u_2(10.0f));
        H0.e.a(builder, nodes5, 0, null, strokeColor5, 2.0f, 1, 1, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 23. It mixes both building styles: the first group is built on
     * an H0.g with d and t calls, and the remaining three are node lists. Every group goes to
     * H0.e.a with null, a strokeColor, 2.0f and 1, 1.
     */
    private final Object buildFileUp() {
        float size = 24;
        final H0.e builder = new H0.e("fileUp", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
        final T_2 strokeColor = new T_2(L_2.e(4278190080L));
        // At the 24 scale, pathBuilder.b is passed exactly as the node lists are, so both ways of
        // building reach builder through the same call shape.
        final H0.g pathBuilder = new H0.g(0, (byte) 0);
        pathBuilder.l(15.0f, 2.0f);
        pathBuilder.h(6.0f);
        // Each d call gets 2, 2, two false flags and a final pair. The three pairs are (-2, 2),
        // (2, 2) and (2, -2), the same end pairs that s_2 nodes in this file carry after 2, 2, 0
        // and false, false.
        pathBuilder.d(2.0f, 2.0f, false, false, -2.0f, 2.0f);
        pathBuilder.u(16.0f);
        pathBuilder.d(2.0f, 2.0f, false, false, 2.0f, 2.0f);
        pathBuilder.i(12.0f);
        pathBuilder.d(2.0f, 2.0f, false, false, 2.0f, -2.0f);
        pathBuilder.t(7.0f);
        pathBuilder.e();
        H0.e.a(builder, pathBuilder.b, 0, null, strokeColor, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor2 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes = new ArrayList<>(32);
        nodes.add(new o_2(14.0f, 2.0f));
        nodes.add(new A_2(4.0f));
        nodes.add(new s_2(2.0f, 2.0f, 0.0f, false, false, 2.0f, 2.0f));
        nodes.add(new H0.u_2(4.0f));
        H0.e.a(builder, nodes, 0, null, strokeColor2, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor3 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes2 = new ArrayList<>(32);
        // A two-node group: o_2(12, 12) followed by A_2(6).
        nodes2.add(new o_2(12.0f, 12.0f));
        nodes2.add(new A_2(6.0f));
        H0.e.a(builder, nodes2, 0, null, strokeColor3, 2.0f, 1, 1, 1.0f);
        final T_2 strokeColor4 = new T_2(L_2.e(4278190080L));
        final ArrayList nodes3 = new ArrayList<>(32);
        nodes3.add(new o_2(15.0f, 15.0f));
        nodes3.add(new v_2(-3.0f, -3.0f));
        // This is the same helper as in buildFileInput, but the second number is 3 rather than -3.
        // The list it appends to already holds o_2(15, 15) and v_2(-3, -3).
        PathHelper.appendHead(-3.0f, 3.0f, nodes3);
        H0.e.a(builder, nodes3, 0, null, strokeColor4, 2.0f, 1, 1, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 24, back at the 960 scale with a u_2.b fillColor. The opening
     * n/q corner calls use 33 and 56.5, the same pattern the piano case uses 40 units further in.
     */
    private final Object buildFolder() {
        float size = 24;
        final H0.e builder = new H0.e("folder", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        final T_2 fillColor = new T_2(u_2.b);
        final H0.g pathBuilder = PathKt.startPath(160.0f, 800.0f);
        pathBuilder.n(-33.0f, 0.0f, -56.5f, -23.5f);
        pathBuilder.q(80.0f, 720.0f);
        pathBuilder.u(-480.0f);
        pathBuilder.n(0.0f, -33.0f, 23.5f, -56.5f);
        pathBuilder.q(160.0f, 160.0f);
        pathBuilder.i(240.0f);
        pathBuilder.k(80.0f, 80.0f);
        pathBuilder.i(320.0f);
        pathBuilder.n(33.0f, 0.0f, 56.5f, 23.5f);
        pathBuilder.q(880.0f, 320.0f);
        pathBuilder.u(400.0f);
        pathBuilder.n(0.0f, 33.0f, -23.5f, 56.5f);
        pathBuilder.q(800.0f, 800.0f);
        pathBuilder.e();
        pathBuilder.m(0.0f, -80.0f);
        pathBuilder.i(640.0f);
        pathBuilder.u(-400.0f);
        pathBuilder.h(447.0f);
        pathBuilder.k(-80.0f, -80.0f);
        pathBuilder.h(160.0f);
        pathBuilder.e();
        pathBuilder.m(0.0f, 0.0f);
        pathBuilder.u(-480.0f);
        pathBuilder.e();
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 26. Its opening n/q/r/q run, with -83, -156, q(197, 763),
     * r(-85.5, -127) and q(80, 480), matches the first four calls of the outer groups in the
     * baseball and basketball cases. After that it diverges.
     */
    private final Object buildCookie() {
        float size = 24;
        final H0.e builder = new H0.e("cookie", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        final T_2 fillColor = new T_2(u_2.b);
        final H0.g pathBuilder = PathKt.startPath(480.0f, 880.0f);
        pathBuilder.n(-83.0f, 0.0f, -156.0f, -31.5f);
        pathBuilder.q(197.0f, 763.0f);
        pathBuilder.r(-85.5f, -127.0f);
        pathBuilder.q(80.0f, 480.0f);
        pathBuilder.n(0.0f, -75.0f, 29.0f, -147.0f);
        pathBuilder.r(81.0f, -128.5f);
        pathBuilder.r(125.0f, -91.0f);
        pathBuilder.q(475.0f, 79.0f);
        pathBuilder.n(21.0f, 0.0f, 43.0f, 2.0f);
        pathBuilder.r(45.0f, 7.0f);
        pathBuilder.n(-9.0f, 45.0f, 6.0f, 85.0f);
        pathBuilder.r(45.0f, 66.5f);
        pathBuilder.r(71.5f, 36.5f);
        pathBuilder.r(85.5f, -5.0f);
        pathBuilder.n(-26.0f, 59.0f, 7.5f, 113.0f);
        pathBuilder.r(99.5f, 56.0f);
        pathBuilder.n(1.0f, 11.0f, 1.5f, 20.5f);
        pathBuilder.r(0.5f, 20.5f);
        pathBuilder.n(0.0f, 82.0f, -31.5f, 154.5f);
        pathBuilder.r(-85.5f, 127.0f);
        pathBuilder.r(-127.0f, 86.0f);
        pathBuilder.q(480.0f, 880.0f);
        // Three n/q/r groups follow, each opened by an m call. The first two use 25 and 42.5, the
        // third 17 and 28.5, so their q targets sit 60 and 40 away from the centres 420/340,
        // 340/540 and 600/600.
        pathBuilder.m(-60.0f, -480.0f);
        pathBuilder.n(25.0f, 0.0f, 42.5f, -17.5f);
        pathBuilder.q(480.0f, 340.0f);
        pathBuilder.r(-17.5f, -42.5f);
        pathBuilder.q(420.0f, 280.0f);
        pathBuilder.r(-42.5f, 17.5f);
        pathBuilder.q(360.0f, 340.0f);
        pathBuilder.r(17.5f, 42.5f);
        pathBuilder.q(420.0f, 400.0f);
        pathBuilder.m(-80.0f, 200.0f);
        pathBuilder.n(25.0f, 0.0f, 42.5f, -17.5f);
        pathBuilder.q(400.0f, 540.0f);
        pathBuilder.r(-17.5f, -42.5f);
        pathBuilder.q(340.0f, 480.0f);
        pathBuilder.r(-42.5f, 17.5f);
        pathBuilder.q(280.0f, 540.0f);
        pathBuilder.r(17.5f, 42.5f);
        pathBuilder.q(340.0f, 600.0f);
        pathBuilder.m(260.0f, 40.0f);
        pathBuilder.n(17.0f, 0.0f, 28.5f, -11.5f);
        pathBuilder.q(640.0f, 600.0f);
        pathBuilder.r(-11.5f, -28.5f);
        pathBuilder.q(600.0f, 560.0f);
        pathBuilder.r(-28.5f, 11.5f);
        pathBuilder.q(560.0f, 600.0f);
        pathBuilder.r(11.5f, 28.5f);
        pathBuilder.q(600.0f, 640.0f);
        // The l(480, 800) group ends on q(480, 800) again. The m(0, -324) after it is the last
        // call before pathBuilder.b is handed on.
        pathBuilder.l(480.0f, 800.0f);
        pathBuilder.n(122.0f, 0.0f, 216.5f, -84.0f);
        pathBuilder.q(800.0f, 502.0f);
        pathBuilder.n(-50.0f, -22.0f, -78.5f, -60.0f);
        pathBuilder.q(683.0f, 357.0f);
        pathBuilder.n(-77.0f, -11.0f, -132.0f, -66.0f);
        pathBuilder.r(-68.0f, -132.0f);
        pathBuilder.n(-80.0f, -2.0f, -140.5f, 29.0f);
        pathBuilder.r(-101.0f, 79.5f);
        pathBuilder.r(-61.0f, 105.5f);
        pathBuilder.q(160.0f, 480.0f);
        pathBuilder.n(0.0f, 133.0f, 93.5f, 226.5f);
        pathBuilder.q(480.0f, 800.0f);
        pathBuilder.m(0.0f, -324.0f);
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        return builder.b();
    }

    /**
     * Reached from invoke at index 27 under the name "water". It starts from PathKt.startPath(444,
     * 360) and is filled with u_2.b like the other 960-scale builders.
     */
    private final Object buildWater() {
        float size = 24;
        final H0.e builder = new H0.e("water", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
        final T_2 fillColor = new T_2(u_2.b);
        final H0.g pathBuilder = PathKt.startPath(444.0f, 360.0f);
        pathBuilder.n(-55.0f, 0.0f, -108.0f, 15.5f);
        pathBuilder.q(238.0f, 422.0f);
        pathBuilder.k(42.0f, 378.0f);
        pathBuilder.i(400.0f);
        pathBuilder.k(44.0f, -400.0f);
        pathBuilder.i(-28.0f);
        pathBuilder.n(-38.0f, 0.0f, -69.0f, -5.5f);
        pathBuilder.q(542.0f, 373.0f);
        pathBuilder.n(-23.0f, -7.0f, -48.0f, -10.0f);
        pathBuilder.r(-50.0f, -3.0f);
        pathBuilder.m(-216.0f, -25.0f);
        pathBuilder.n(51.0f, -27.0f, 105.5f, -41.0f);
        pathBuilder.q(445.0f, 280.0f);
        pathBuilder.n(30.0f, 0.0f, 59.5f, 4.0f);
        pathBuilder.r(58.5f, 12.0f);
        pathBuilder.n(50.0f, 14.0f, 76.5f, 19.0f);
        pathBuilder.r(56.5f, 5.0f);
        pathBuilder.i(37.0f);
        pathBuilder.k(17.0f, -160.0f);
        pathBuilder.h(210.0f);
        pathBuilder.e();
        // m(51, 545) opens the group that contains k(-80, -729) and later k(-80, 729), the same
        // pair of numbers with opposite signs.
        pathBuilder.m(51.0f, 545.0f);
        pathBuilder.n(-31.0f, 0.0f, -53.5f, -20.0f);
        pathBuilder.q(200.0f, 809.0f);
        pathBuilder.k(-80.0f, -729.0f);
        pathBuilder.i(720.0f);
        pathBuilder.k(-80.0f, 729.0f);
        pathBuilder.n(-3.0f, 31.0f, -25.5f, 51.0f);
        pathBuilder.q(681.0f, 880.0f);
        pathBuilder.e();
        pathBuilder.m(165.0f, -80.0f);
        pathBuilder.i(236.0f);
        pathBuilder.i(-400.0f);
        pathBuilder.e();
        H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
        return builder.b();
    }

    /**
     * Dispatches on index. Case 0 shares its body with default, so every unlisted index returns
     * what 0 returns. Cases 4 to 13 build their icons inline. From 14 onward, most cases call the
     * private builders, while 19, 25 and 28 return small values instead.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
            default:
                // i0.b_2.u receives the empty string literal and its result is returned directly.
                // This is also what any index without its own case gets.
                return i0.b_2.u("");
            case 1:
                // Builds a new C_2 with 0 on every call.
                return new C_2(0);
            case 2:
                // Indexes 2 and 28 both construct f0_2; the only difference is the argument, 0
                // here and -1 there.
                return new f0_2(0);
            case 3:
                // Reads the static field Gb.C_2.a instead of constructing anything. Index 19
                // returns the same field.
                return Gb.C_2.a;
            case 4: {
                float size = 24;
                // Index 4 builds inline with the same sequence as the private builders: the name
                // "baseball", sizes 24 and 960, and one pathBuilder from PathKt.startPath(224,
                // 672) with a u_2.b fillColor.
                H0.e builder = new H0.e("baseball", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = PathKt.startPath(224.0f, 672.0f);
                pathBuilder.n(45.0f, -35.0f, 70.5f, -85.0f);
                pathBuilder.q(320.0f, 480.0f);
                pathBuilder.r(-25.5f, -107.0f);
                pathBuilder.r(-70.5f, -85.0f);
                pathBuilder.n(-31.0f, 42.0f, -47.5f, 91.0f);
                pathBuilder.q(160.0f, 480.0f);
                pathBuilder.r(16.5f, 101.0f);
                pathBuilder.r(47.5f, 91.0f);
                // m(256, 128) opens the middle group. The group after m(256, -128) repeats the
                // first group's numbers with their two halves swapped and signs flipped. For
                // example, q(320, 480) and q(160, 480) become q(640, 480) and q(800, 480), the
                // same distances of 160 and 320 from 480 on the other side.
                pathBuilder.m(256.0f, 128.0f);
                pathBuilder.n(55.0f, 0.0f, 106.5f, -17.5f);
                pathBuilder.q(680.0f, 730.0f);
                pathBuilder.n(-57.0f, -46.0f, -88.5f, -111.5f);
                pathBuilder.q(560.0f, 480.0f);
                pathBuilder.r(31.5f, -138.5f);
                pathBuilder.q(680.0f, 230.0f);
                pathBuilder.n(-42.0f, -35.0f, -93.5f, -52.5f);
                pathBuilder.q(480.0f, 160.0f);
                pathBuilder.r(-106.5f, 17.5f);
                pathBuilder.q(280.0f, 230.0f);
                pathBuilder.n(57.0f, 46.0f, 88.5f, 111.5f);
                pathBuilder.q(400.0f, 480.0f);
                pathBuilder.r(-31.5f, 138.5f);
                pathBuilder.q(280.0f, 730.0f);
                pathBuilder.n(42.0f, 35.0f, 93.5f, 52.5f);
                pathBuilder.q(480.0f, 800.0f);
                pathBuilder.m(256.0f, -128.0f);
                pathBuilder.n(31.0f, -42.0f, 47.5f, -91.0f);
                pathBuilder.q(800.0f, 480.0f);
                pathBuilder.r(-16.5f, -101.0f);
                pathBuilder.r(-47.5f, -91.0f);
                pathBuilder.n(-45.0f, 35.0f, -70.5f, 85.0f);
                pathBuilder.q(640.0f, 480.0f);
                pathBuilder.r(25.5f, 107.0f);
                pathBuilder.r(70.5f, 85.0f);
                // From l(480, 880) to the final q(480, 880), this alternating q/r run is repeated
                // exactly in the basketball case after its m(-40, 82). The q targets 197 and 763,
                // and 80 and 880, sit in pairs equally far from 480.
                pathBuilder.l(480.0f, 880.0f);
                pathBuilder.n(-83.0f, 0.0f, -156.0f, -31.5f);
                pathBuilder.q(197.0f, 763.0f);
                pathBuilder.r(-85.5f, -127.0f);
                pathBuilder.q(80.0f, 480.0f);
                pathBuilder.r(31.5f, -156.0f);
                pathBuilder.q(197.0f, 197.0f);
                pathBuilder.r(127.0f, -85.5f);
                pathBuilder.q(480.0f, 80.0f);
                pathBuilder.r(156.0f, 31.5f);
                pathBuilder.q(763.0f, 197.0f);
                pathBuilder.r(85.5f, 127.0f);
                pathBuilder.q(880.0f, 480.0f);
                pathBuilder.r(-31.5f, 156.0f);
                pathBuilder.q(763.0f, 763.0f);
                pathBuilder.r(-127.0f, 85.5f);
                pathBuilder.q(480.0f, 880.0f);
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 5: {
                float size = 24;
                H0.e builder = new H0.e("basketball", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = new H0.g(0, (byte) 0);
                // Index 5 starts from new H0.g(0, (byte) 0) and an l call rather than
                // PathKt.startPath. Otherwise it keeps the same H0.e arguments, fillColor and
                // final H0.e.a call as the other 960-scale cases.
                pathBuilder.l(162.0f, 440.0f);
                pathBuilder.i(114.0f);
                pathBuilder.n(-6.0f, -38.0f, -23.0f, -71.0f);
                pathBuilder.r(-43.0f, -59.0f);
                pathBuilder.n(-18.0f, 29.0f, -30.5f, 61.5f);
                pathBuilder.q(162.0f, 440.0f);
                pathBuilder.m(522.0f, 0.0f);
                pathBuilder.i(114.0f);
                pathBuilder.n(-5.0f, -36.0f, -17.5f, -68.5f);
                pathBuilder.q(750.0f, 310.0f);
                pathBuilder.n(-26.0f, 26.0f, -43.0f, 59.0f);
                pathBuilder.r(-23.0f, 71.0f);
                pathBuilder.l(210.0f, 650.0f);
                pathBuilder.n(26.0f, -26.0f, 43.0f, -59.0f);
                pathBuilder.r(23.0f, -71.0f);
                pathBuilder.h(162.0f);
                pathBuilder.n(5.0f, 36.0f, 17.5f, 68.5f);
                pathBuilder.q(210.0f, 650.0f);
                pathBuilder.m(540.0f, 0.0f);
                pathBuilder.n(18.0f, -29.0f, 30.5f, -61.5f);
                pathBuilder.q(798.0f, 520.0f);
                pathBuilder.h(684.0f);
                pathBuilder.n(6.0f, 38.0f, 23.0f, 71.0f);
                pathBuilder.r(43.0f, 59.0f);
                // The groups opened by l(358, 440) and m(162, 0) pair with the two after m(-80,
                // 358). The 278 and 82 values recur with flipped signs, and the q targets (260,
                // 248) and (700, 248) become (260, 712) and (700, 712). Both y values are 232 from
                // 480.
                pathBuilder.l(358.0f, 440.0f);
                pathBuilder.i(82.0f);
                pathBuilder.u(-278.0f);
                pathBuilder.n(-53.0f, 8.0f, -98.5f, 29.5f);
                pathBuilder.q(260.0f, 248.0f);
                pathBuilder.n(39.0f, 38.0f, 64.5f, 86.5f);
                pathBuilder.q(358.0f, 440.0f);
                pathBuilder.m(162.0f, 0.0f);
                pathBuilder.i(82.0f);
                pathBuilder.n(8.0f, -57.0f, 33.5f, -105.5f);
                pathBuilder.q(700.0f, 248.0f);
                pathBuilder.n(-36.0f, -35.0f, -81.5f, -56.5f);
                pathBuilder.q(520.0f, 162.0f);
                pathBuilder.e();
                pathBuilder.m(-80.0f, 358.0f);
                pathBuilder.u(-278.0f);
                pathBuilder.i(-82.0f);
                pathBuilder.n(-8.0f, 57.0f, -33.5f, 105.5f);
                pathBuilder.q(260.0f, 712.0f);
                pathBuilder.n(36.0f, 35.0f, 81.5f, 56.5f);
                pathBuilder.q(440.0f, 798.0f);
                pathBuilder.m(80.0f, 0.0f);
                pathBuilder.n(53.0f, -8.0f, 98.5f, -29.5f);
                pathBuilder.q(700.0f, 712.0f);
                pathBuilder.n(-39.0f, -38.0f, -64.5f, -86.5f);
                pathBuilder.q(602.0f, 520.0f);
                pathBuilder.i(-82.0f);
                pathBuilder.e();
                pathBuilder.m(-40.0f, 82.0f);
                pathBuilder.n(-83.0f, 0.0f, -156.0f, -31.5f);
                pathBuilder.q(197.0f, 763.0f);
                pathBuilder.r(-85.5f, -127.0f);
                pathBuilder.q(80.0f, 480.0f);
                pathBuilder.r(31.5f, -156.0f);
                pathBuilder.q(197.0f, 197.0f);
                pathBuilder.r(127.0f, -85.5f);
                pathBuilder.q(480.0f, 80.0f);
                pathBuilder.r(156.0f, 31.5f);
                pathBuilder.q(763.0f, 197.0f);
                pathBuilder.r(85.5f, 127.0f);
                pathBuilder.q(880.0f, 480.0f);
                pathBuilder.r(-31.5f, 156.0f);
                pathBuilder.q(763.0f, 763.0f);
                pathBuilder.r(-127.0f, 85.5f);
                pathBuilder.q(480.0f, 880.0f);
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 6: {
                float size = 24;
                // Index 6 under the name "chess". It has two e()-closed groups opened by l(200,
                // 800) and m(132, -160), then a larger group from l(120, 880) that ends in
                // PathKt.arcTo and m(209, 400).
                H0.e builder = new H0.e("chess", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = new H0.g(0, (byte) 0);
                pathBuilder.l(200.0f, 800.0f);
                pathBuilder.i(560.0f);
                pathBuilder.u(-80.0f);
                pathBuilder.h(200.0f);
                pathBuilder.e();
                pathBuilder.m(132.0f, -160.0f);
                pathBuilder.i(296.0f);
                pathBuilder.k(-23.0f, -160.0f);
                pathBuilder.h(355.0f);
                pathBuilder.e();
                pathBuilder.l(120.0f, 880.0f);
                pathBuilder.u(-160.0f);
                pathBuilder.n(0.0f, -33.0f, 23.5f, -56.5f);
                pathBuilder.q(200.0f, 640.0f);
                pathBuilder.i(52.0f);
                pathBuilder.k(22.0f, -160.0f);
                pathBuilder.h(160.0f);
                pathBuilder.u(-80.0f);
                pathBuilder.i(640.0f);
                pathBuilder.u(80.0f);
                pathBuilder.h(686.0f);
                pathBuilder.k(22.0f, 160.0f);
                pathBuilder.i(52.0f);
                pathBuilder.n(33.0f, 0.0f, 56.5f, 23.5f);
                pathBuilder.q(840.0f, 720.0f);
                pathBuilder.u(160.0f);
                pathBuilder.e();
                pathBuilder.m(151.0f, -480.0f);
                pathBuilder.k(-71.0f, -320.0f);
                pathBuilder.n(33.0f, 25.0f, 68.0f, 47.0f);
                pathBuilder.r(77.0f, 22.0f);
                pathBuilder.n(40.0f, 0.0f, 73.5f, -20.5f);
                pathBuilder.q(480.0f, 80.0f);
                pathBuilder.n(28.0f, 28.0f, 61.5f, 48.5f);
                pathBuilder.q(615.0f, 149.0f);
                pathBuilder.n(42.0f, 0.0f, 77.0f, -22.0f);
                pathBuilder.r(68.0f, -47.0f);
                pathBuilder.k(-71.0f, 320.0f);
                pathBuilder.i(-82.0f);
                pathBuilder.k(39.0f, -173.0f);
                pathBuilder.k(-7.5f, 1.0f);
                pathBuilder.n(-7.5f, 1.0f, -23.5f, 1.0f);
                pathBuilder.n(-36.0f, 0.0f, -70.5f, -11.0f);
                pathBuilder.q(480.0f, 187.0f);
                pathBuilder.n(-29.0f, 20.0f, -62.5f, 31.0f);
                pathBuilder.q(349.0f, 229.0f);
                pathBuilder.n(-18.0f, 0.0f, -26.5f, -1.0f);
                // This arcTo gets -8.5, -1, 39 and 173. The last pair matches the k(39, -173) a
                // few calls earlier, apart from the sign of 173.
                PathKt.arcTo(pathBuilder, -8.5f, -1.0f, 39.0f, 173.0f);
                pathBuilder.m(209.0f, 400.0f);
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 7: {
                float size = 24;
                // Index 7 under the name "cricket". It makes two PathKt.arcTo calls, (-284, -284,
                // -56, 56) and (56, -56, 170, 170). Each follows a k or j call, so the order of
                // those pairs matters to the H0.g they act on.
                H0.e builder = new H0.e("cricket", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = new H0.g(0, (byte) 0);
                pathBuilder.l(600.0f, 568.0f);
                pathBuilder.j(488.0f, 680.0f);
                pathBuilder.n(-12.0f, 12.0f, -28.0f, 12.0f);
                pathBuilder.r(-28.0f, -12.0f);
                pathBuilder.j(92.0f, 340.0f);
                pathBuilder.n(-12.0f, -12.0f, -12.0f, -27.0f);
                pathBuilder.r(12.0f, -27.0f);
                pathBuilder.k(112.0f, -112.0f);
                pathBuilder.n(12.0f, -12.0f, 29.0f, -12.0f);
                pathBuilder.r(29.0f, 12.0f);
                pathBuilder.k(338.0f, 338.0f);
                pathBuilder.n(12.0f, 12.0f, 12.0f, 28.0f);
                pathBuilder.r(-12.0f, 28.0f);
                pathBuilder.m(-140.0f, 28.0f);
                pathBuilder.k(56.0f, -56.0f);
                PathKt.arcTo(pathBuilder, -284.0f, -284.0f, -56.0f, 56.0f);
                pathBuilder.l(744.0f, 880.0f);
                pathBuilder.j(574.0f, 710.0f);
                PathKt.arcTo(pathBuilder, 56.0f, -56.0f, 170.0f, 170.0f);
                pathBuilder.m(-4.0f, -520.0f);
                // This n followed by seven r calls uses 58, 99 and 41 in the same sign pattern as
                // the 50/85/35 groups in buildRollerSkating. The n/q/r group after m(0, -80) uses
                // 25, 42.5 and 17.5, as the first two groups in buildCookie do.
                pathBuilder.n(-58.0f, 0.0f, -99.0f, -41.0f);
                pathBuilder.r(-41.0f, -99.0f);
                pathBuilder.r(41.0f, -99.0f);
                pathBuilder.r(99.0f, -41.0f);
                pathBuilder.r(99.0f, 41.0f);
                pathBuilder.r(41.0f, 99.0f);
                pathBuilder.r(-41.0f, 99.0f);
                pathBuilder.r(-99.0f, 41.0f);
                pathBuilder.m(0.0f, -80.0f);
                pathBuilder.n(25.0f, 0.0f, 42.5f, -17.5f);
                pathBuilder.q(800.0f, 220.0f);
                pathBuilder.r(-17.5f, -42.5f);
                pathBuilder.q(740.0f, 160.0f);
                pathBuilder.r(-42.5f, 17.5f);
                pathBuilder.q(680.0f, 220.0f);
                pathBuilder.r(17.5f, 42.5f);
                pathBuilder.q(740.0f, 280.0f);
                pathBuilder.l(346.0f, 426.0f);
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 8: {
                float size = 24;
                // Index 8 under the name "exercise". It has three PathKt.arcTo calls, each placed
                // right after a k call on the same pathBuilder.
                H0.e builder = new H0.e("exercise", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = new H0.g(0, (byte) 0);
                pathBuilder.l(826.0f, 375.0f);
                pathBuilder.k(-56.0f, -56.0f);
                pathBuilder.k(30.0f, -31.0f);
                pathBuilder.k(-128.0f, -128.0f);
                pathBuilder.k(-31.0f, 30.0f);
                pathBuilder.k(-57.0f, -57.0f);
                pathBuilder.k(30.0f, -31.0f);
                pathBuilder.n(23.0f, -23.0f, 57.0f, -22.5f);
                pathBuilder.r(57.0f, 23.5f);
                pathBuilder.k(129.0f, 129.0f);
                pathBuilder.n(23.0f, 23.0f, 23.0f, 56.5f);
                pathBuilder.q(857.0f, 345.0f);
                pathBuilder.e();
                pathBuilder.l(346.0f, 856.0f);
                pathBuilder.n(-23.0f, 23.0f, -56.5f, 23.0f);
                pathBuilder.q(233.0f, 856.0f);
                pathBuilder.j(104.0f, 727.0f);
                pathBuilder.n(-23.0f, -23.0f, -23.0f, -56.5f);
                pathBuilder.r(23.0f, -56.5f);
                pathBuilder.k(30.0f, -30.0f);
                pathBuilder.k(57.0f, 57.0f);
                pathBuilder.k(-31.0f, 30.0f);
                pathBuilder.k(129.0f, 129.0f);
                PathKt.arcTo(pathBuilder, 30.0f, -31.0f, 57.0f, 57.0f);
                pathBuilder.m(397.0f, -336.0f);
                pathBuilder.k(57.0f, -57.0f);
                // Two near-identical k/arcTo pairs follow: k(57, -57) with arcTo(-303, -303, -57,
                // 57), then k(57, -58) with arcTo(-302, -302, -58, 57). They differ by one in
                // three places, so neither pair can be copied over the other without changing its
                // numbers.
                PathKt.arcTo(pathBuilder, -303.0f, -303.0f, -57.0f, 57.0f);
                pathBuilder.l(463.0f, 800.0f);
                pathBuilder.k(57.0f, -58.0f);
                PathKt.arcTo(pathBuilder, -302.0f, -302.0f, -58.0f, 57.0f);
                pathBuilder.m(-6.0f, -234.0f);
                pathBuilder.k(110.0f, -109.0f);
                PathKt.arcTo(pathBuilder, -64.0f, -64.0f, -109.0f, 110.0f);
                pathBuilder.m(63.0f, 290.0f);
                pathBuilder.n(-23.0f, 23.0f, -57.0f, 23.0f);
                pathBuilder.r(-57.0f, -23.0f);
                pathBuilder.j(104.0f, 554.0f);
                pathBuilder.n(-23.0f, -23.0f, -23.0f, -57.0f);
                pathBuilder.r(23.0f, -57.0f);
                pathBuilder.k(57.0f, -57.0f);
                pathBuilder.n(23.0f, -23.0f, 56.5f, -23.0f);
                pathBuilder.r(56.5f, 23.0f);
                pathBuilder.k(63.0f, 63.0f);
                pathBuilder.k(110.0f, -110.0f);
                pathBuilder.k(-63.0f, -62.0f);
                pathBuilder.n(-23.0f, -23.0f, -23.0f, -57.0f);
                pathBuilder.r(23.0f, -57.0f);
                pathBuilder.k(57.0f, -57.0f);
                pathBuilder.n(23.0f, -23.0f, 56.5f, -23.0f);
                pathBuilder.r(56.5f, 23.0f);
                pathBuilder.k(303.0f, 303.0f);
                pathBuilder.n(23.0f, 23.0f, 23.0f, 56.5f);
                pathBuilder.q(857.0f, 519.0f);
                pathBuilder.k(-57.0f, 57.0f);
                pathBuilder.n(-23.0f, 23.0f, -57.0f, 23.0f);
                pathBuilder.r(-57.0f, -23.0f);
                pathBuilder.k(-62.0f, -63.0f);
                pathBuilder.k(-110.0f, 110.0f);
                pathBuilder.k(63.0f, 63.0f);
                pathBuilder.n(23.0f, 23.0f, 23.0f, 56.5f);
                pathBuilder.q(577.0f, 799.0f);
                pathBuilder.e();
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 9: {
                float size = 24;
                // Index 9 under the name "football". It has a single PathKt.arcTo with (224, -224,
                // 56, 56), placed after k(-56, -56).
                H0.e builder = new H0.e("football", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = new H0.g(0, (byte) 0);
                pathBuilder.l(362.0f, 758.0f);
                pathBuilder.j(202.0f, 598.0f);
                pathBuilder.n(-3.0f, 38.0f, -1.5f, 79.0f);
                pathBuilder.r(7.5f, 73.0f);
                pathBuilder.n(23.0f, 7.0f, 69.5f, 9.0f);
                pathBuilder.r(84.5f, -1.0f);
                pathBuilder.m(96.0f, -16.0f);
                pathBuilder.n(59.0f, -13.0f, 106.0f, -37.0f);
                pathBuilder.r(82.0f, -59.0f);
                pathBuilder.n(34.0f, -34.0f, 58.0f, -80.5f);
                pathBuilder.q(742.0f, 460.0f);
                pathBuilder.j(500.0f, 218.0f);
                pathBuilder.n(-57.0f, 14.0f, -103.0f, 38.5f);
                pathBuilder.q(316.0f, 316.0f);
                pathBuilder.r(-59.5f, 81.5f);
                pathBuilder.q(218.0f, 502.0f);
                pathBuilder.e();
                pathBuilder.m(-62.0f, -122.0f);
                pathBuilder.k(-56.0f, -56.0f);
                PathKt.arcTo(pathBuilder, 224.0f, -224.0f, 56.0f, 56.0f);
                pathBuilder.m(362.0f, -256.0f);
                pathBuilder.n(4.0f, -39.0f, 2.5f, -81.0f);
                pathBuilder.r(-8.5f, -73.0f);
                pathBuilder.n(-23.0f, -8.0f, -69.5f, -10.0f);
                pathBuilder.r(-84.5f, 2.0f);
                pathBuilder.e();
                // The outer group from l(310, 840) ends on q(310, 840) again. Along the way it
                // passes q(148, 812) and q(812, 148), which swap the same two numbers.
                pathBuilder.l(310.0f, 840.0f);
                pathBuilder.n(-57.0f, 0.0f, -104.0f, -8.5f);
                pathBuilder.q(148.0f, 812.0f);
                pathBuilder.n(-11.0f, -12.0f, -19.5f, -60.0f);
                pathBuilder.q(120.0f, 646.0f);
                pathBuilder.n(0.0f, -119.0f, 36.0f, -220.5f);
                pathBuilder.q(258.0f, 258.0f);
                pathBuilder.r(169.0f, -102.0f);
                pathBuilder.r(223.0f, -36.0f);
                pathBuilder.n(58.0f, 0.0f, 104.5f, 8.5f);
                pathBuilder.q(812.0f, 148.0f);
                pathBuilder.n(11.0f, 12.0f, 19.5f, 60.0f);
                pathBuilder.r(8.5f, 108.0f);
                pathBuilder.n(0.0f, 117.0f, -36.0f, 218.5f);
                pathBuilder.q(702.0f, 702.0f);
                pathBuilder.n(-65.0f, 65.0f, -168.0f, 101.5f);
                pathBuilder.q(310.0f, 840.0f);
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 10: {
                float size = 24;
                // Index 10 under the name "gymnastics". A single PathKt.arcTo with (-340, 264,
                // -20, 400) ends the first group. Then l(240, 320) opens the closing group.
                H0.e builder = new H0.e("gymnastics", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = new H0.g(0, (byte) 0);
                pathBuilder.l(480.0f, 880.0f);
                pathBuilder.k(-20.0f, -400.0f);
                pathBuilder.k(-140.0f, -40.0f);
                pathBuilder.h(40.0f);
                pathBuilder.u(-80.0f);
                pathBuilder.i(240.0f);
                pathBuilder.k(280.0f, -200.0f);
                pathBuilder.k(52.0f, 61.0f);
                pathBuilder.k(-166.0f, 119.0f);
                pathBuilder.i(114.0f);
                pathBuilder.k(312.0f, -180.0f);
                pathBuilder.k(48.0f, 56.0f);
                PathKt.arcTo(pathBuilder, -340.0f, 264.0f, -20.0f, 400.0f);
                pathBuilder.l(240.0f, 320.0f);
                // This n/q/r group has the same numbers as the head group in the handball case,
                // shifted by 400 in x and 40 in y: q(160, 240) here corresponds to q(560, 280)
                // there. The same shape, with a different offset, ends buildSkateboarding.
                pathBuilder.n(-33.0f, 0.0f, -56.5f, -23.5f);
                pathBuilder.q(160.0f, 240.0f);
                pathBuilder.r(23.5f, -56.5f);
                pathBuilder.q(240.0f, 160.0f);
                pathBuilder.r(56.5f, 23.5f);
                pathBuilder.q(320.0f, 240.0f);
                pathBuilder.r(-23.5f, 56.5f);
                pathBuilder.q(240.0f, 320.0f);
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 11: {
                float size = 24;
                // Index 11 under the name "handball". Its first group runs from l(368, 956) and is
                // closed by e(). Two further groups follow, opened by m(272, -596) and l(540,
                // 160).
                H0.e builder = new H0.e("handball", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = new H0.g(0, (byte) 0);
                pathBuilder.l(368.0f, 956.0f);
                pathBuilder.k(-70.0f, -40.0f);
                pathBuilder.k(120.0f, -208.0f);
                pathBuilder.k(-68.0f, -40.0f);
                pathBuilder.k(-60.0f, 104.0f);
                pathBuilder.k(-70.0f, -40.0f);
                pathBuilder.k(206.0f, -356.0f);
                pathBuilder.n(-38.0f, -39.0f, -57.0f, -89.0f);
                pathBuilder.r(-19.0f, -103.0f);
                pathBuilder.n(0.0f, -36.0f, 9.0f, -71.5f);
                pathBuilder.r(29.0f, -68.5f);
                pathBuilder.k(68.0f, 40.0f);
                pathBuilder.n(-14.0f, 23.0f, -20.0f, 47.5f);
                pathBuilder.r(-6.0f, 50.5f);
                pathBuilder.n(0.0f, 53.0f, 26.0f, 99.5f);
                pathBuilder.r(74.0f, 74.5f);
                pathBuilder.k(90.0f, 52.0f);
                pathBuilder.n(62.0f, 36.0f, 91.0f, 103.5f);
                pathBuilder.q(740.0f, 638.0f);
                pathBuilder.n(0.0f, 38.0f, -10.0f, 74.0f);
                pathBuilder.r(-28.0f, 68.0f);
                pathBuilder.k(-70.0f, -40.0f);
                pathBuilder.n(14.0f, -24.0f, 20.0f, -49.0f);
                pathBuilder.r(6.0f, -51.0f);
                pathBuilder.n(0.0f, -32.0f, -9.0f, -62.0f);
                pathBuilder.r(-29.0f, -56.0f);
                pathBuilder.e();
                pathBuilder.m(272.0f, -596.0f);
                pathBuilder.n(-33.0f, 0.0f, -56.5f, -23.5f);
                pathBuilder.q(560.0f, 280.0f);
                pathBuilder.r(23.5f, -56.5f);
                pathBuilder.q(640.0f, 200.0f);
                pathBuilder.r(56.5f, 23.5f);
                pathBuilder.q(720.0f, 280.0f);
                pathBuilder.r(-23.5f, 56.5f);
                pathBuilder.q(640.0f, 360.0f);
                pathBuilder.l(540.0f, 160.0f);
                // Four n/r pairs with 26, 43, 17, 18 and 42 follow the sign pattern of the 8-call
                // groups elsewhere, but they use four n calls instead of one n and seven r calls.
                pathBuilder.n(-26.0f, 0.0f, -43.0f, -18.0f);
                pathBuilder.r(-17.0f, -42.0f);
                pathBuilder.n(0.0f, -26.0f, 18.0f, -43.0f);
                pathBuilder.r(42.0f, -17.0f);
                pathBuilder.n(26.0f, 0.0f, 43.0f, 18.0f);
                pathBuilder.r(17.0f, 42.0f);
                pathBuilder.n(0.0f, 26.0f, -18.0f, 43.0f);
                pathBuilder.r(-42.0f, 17.0f);
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 12: {
                float size = 24;
                // Index 12 under the name "hockey". It has four e()-closed groups, opened by l(80,
                // 800), m(120, 0), m(600, 0) and m(-40, 0).
                H0.e builder = new H0.e("hockey", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = new H0.g(0, (byte) 0);
                pathBuilder.l(80.0f, 800.0f);
                pathBuilder.u(-120.0f);
                pathBuilder.n(0.0f, -17.0f, 11.5f, -28.5f);
                pathBuilder.q(120.0f, 640.0f);
                pathBuilder.i(40.0f);
                pathBuilder.u(160.0f);
                pathBuilder.e();
                pathBuilder.m(120.0f, 0.0f);
                pathBuilder.u(-160.0f);
                pathBuilder.i(160.0f);
                pathBuilder.k(34.0f, -78.0f);
                pathBuilder.k(64.0f, 140.0f);
                pathBuilder.k(-34.0f, 76.0f);
                pathBuilder.n(-5.0f, 11.0f, -15.0f, 16.5f);
                pathBuilder.r(-21.0f, 5.5f);
                pathBuilder.e();
                // This group mirrors the first one. Here it is u(-160), i(40), n(17, 0, 28.5,
                // 11.5), q(880, 680), u(120). The first had u(-120), n(0, -17, 11.5, -28.5),
                // q(120, 640), i(40). The x values 880 and 80 are each 400 from 480.
                pathBuilder.m(600.0f, 0.0f);
                pathBuilder.u(-160.0f);
                pathBuilder.i(40.0f);
                pathBuilder.n(17.0f, 0.0f, 28.5f, 11.5f);
                pathBuilder.q(880.0f, 680.0f);
                pathBuilder.u(120.0f);
                pathBuilder.e();
                pathBuilder.m(-40.0f, 0.0f);
                pathBuilder.h(572.0f);
                pathBuilder.n(-11.0f, 0.0f, -21.0f, -5.5f);
                pathBuilder.q(536.0f, 778.0f);
                pathBuilder.j(254.0f, 160.0f);
                pathBuilder.i(134.0f);
                pathBuilder.k(92.0f, 208.0f);
                pathBuilder.k(92.0f, -208.0f);
                pathBuilder.i(134.0f);
                pathBuilder.j(544.0f, 514.0f);
                pathBuilder.k(56.0f, 126.0f);
                pathBuilder.i(160.0f);
                pathBuilder.e();
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 13: {
                float size = 24;
                // Index 13 under the name "piano". The opening corners follow buildFolder's n/q
                // pattern with 33 and 56.5, starting at (200, 840) instead of (160, 800). The u
                // values are -560 and 560 rather than -480 and 400.
                H0.e builder = new H0.e("piano", size, size, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fillColor = new T_2(u_2.b);
                H0.g pathBuilder = PathKt.startPath(200.0f, 840.0f);
                pathBuilder.n(-33.0f, 0.0f, -56.5f, -23.5f);
                pathBuilder.q(120.0f, 760.0f);
                pathBuilder.u(-560.0f);
                pathBuilder.n(0.0f, -33.0f, 23.5f, -56.5f);
                pathBuilder.q(200.0f, 120.0f);
                pathBuilder.i(560.0f);
                pathBuilder.n(33.0f, 0.0f, 56.5f, 23.5f);
                pathBuilder.q(840.0f, 200.0f);
                pathBuilder.u(560.0f);
                pathBuilder.n(0.0f, 33.0f, -23.5f, 56.5f);
                pathBuilder.q(760.0f, 840.0f);
                pathBuilder.e();
                pathBuilder.m(0.0f, -80.0f);
                pathBuilder.i(130.0f);
                pathBuilder.u(-180.0f);
                pathBuilder.i(-10.0f);
                pathBuilder.n(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder.q(280.0f, 540.0f);
                pathBuilder.u(-340.0f);
                pathBuilder.i(-80.0f);
                pathBuilder.e();
                pathBuilder.m(430.0f, 0.0f);
                pathBuilder.i(130.0f);
                pathBuilder.u(-560.0f);
                pathBuilder.i(-80.0f);
                pathBuilder.u(340.0f);
                pathBuilder.n(0.0f, 17.0f, -11.5f, 28.5f);
                pathBuilder.q(640.0f, 580.0f);
                pathBuilder.i(-10.0f);
                pathBuilder.e();
                // m(-240, 0) opens the group that combines both side patterns: i(-10) with n(-17,
                // 0, -28.5, -11.5), then u(340) with n(0, 17, -11.5, 28.5). These are the same
                // numbers as the two groups before it.
                pathBuilder.m(-240.0f, 0.0f);
                pathBuilder.i(180.0f);
                pathBuilder.u(-180.0f);
                pathBuilder.i(-10.0f);
                pathBuilder.n(-17.0f, 0.0f, -28.5f, -11.5f);
                pathBuilder.q(520.0f, 540.0f);
                pathBuilder.u(-340.0f);
                pathBuilder.i(-80.0f);
                pathBuilder.u(340.0f);
                pathBuilder.n(0.0f, 17.0f, -11.5f, 28.5f);
                pathBuilder.q(400.0f, 580.0f);
                pathBuilder.i(-10.0f);
                pathBuilder.e();
                H0.e.a(builder, pathBuilder.b, 0, fillColor, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            // Indexes 14 to 18 delegate to the private builders above. Each of them constructs a
            // new H0.e and H0.g on every call.
            case 14:
                return buildRollerSkating();
            case 15:
                return buildSchool();
            case 16:
                return buildScience();
            case 17:
                return buildSkateboarding();
            case 18:
                return buildSnowboarding();
            case 19: {
                // Only reads the field, which loads its class.
                float iconSize = IndicatorComponents.IconSize;
                // After that read, returns the same Gb.C_2.a as index 3.
                return Gb.C_2.a;
            }
            case 20:
                // Indexes 20 to 24 cover buildWidgets, the three 24-scale builders, and then
                // buildFolder back at 960.
                return buildWidgets();
            case 21:
                return buildFileInput();
            case 22:
                return buildFileOutput();
            case 23:
                return buildFileUp();
            case 24:
                return buildFolder();
            case 25:
                // Index 25 builds an x_2 from two one-element int arrays, each holding 0. New
                // arrays are created on every call, so results from separate calls never share
                // these arrays.
                return new x_2(new int[]{0}, new int[]{0});
            case 26:
                // Indexes 26 and 27 call the last two private builders.
                return buildCookie();
            case 27:
                return buildWater();
            case 28:
                // Same type as index 2, with -1 instead of 0. This is the highest index with its
                // own case.
                return new f0_2(-1);
        }
    }
}
