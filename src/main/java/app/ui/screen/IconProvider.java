/*
 * Returns one value per call to invoke, chosen by an integer index fixed when the instance is
 * built. Depending on the index, the value is one of these: a board-list size, the result of
 * i0.b_2.u called with a string or a boolean, a drawing built from hard-coded coordinates, a
 * static icon field, an array-based result, a shared defaults instance, null, or a fresh r1.j.
 * Each drawing case creates a new H0.e builder and adds one or more paths with a fill object
 * through H0.e.a. It then returns builder.b(), so every call repeats all of that work. The class
 * keeps nothing but the index, and no call changes it.
 */
package app.ui.screen;

import B0.L_2;
import B0.T_2;
import B0.u_2;

import H0.A_2;
import H0.B_2;

import icons.ArchiveIconSet;
import icons.CalendarIconSet;
import icons.DefaultIconSet;
import icons.DownloadIconSet;
import icons.OutlineIconSet;

import app.evmevik.BoardSettings;
import app.core.Logger2;
import app.viewmodel.Defaults;

import i0.V0;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances never change after construction: the only field is final and assigned once, and invoke
 * chooses its branch from that field alone.
 */
public final class IconProvider implements Vb.a_2 {

    /**
     * Indexes 0 through 28 have dedicated cases in invoke. Any other value, including a negative
     * one, reaches the default branch.
     */
    public final int iconIndex;

    public IconProvider(int index) {
        // No range check is made here, so an out-of-range index is accepted silently and only
        // shows when invoke returns the default r1.j.
        this.iconIndex = index;
    }

    // Outlined star icon on a 15x15 viewport.
    private final Object buildStarIcon() {
        // Passes 15 and 15.0f where most cases in invoke pass 24 and 960.0f, and every coordinate
        // below lies between 0 and 15. The trailing 0L, 0, false, 224 arguments are the same in
        // every builder call in this file.
        H0.e builder = new H0.e("Star", 15, 15, 15.0f, 15.0f, 0L, 0, false, 224);
        // The same 4278190080L constant goes to L_2.e here and in cases 5, 8, 14 and 16. The cases
        // whose builder takes 960.0f use u_2.b for their fill instead.
        T_2 fill = new T_2(L_2.e(4278190080L));
        // Constructed directly with (0, (byte) 0). Cases 9, 11, 14 and 16 obtain their H0.g from
        // b0.a_2.f with two coordinates instead and do not open with an l call.
        H0.g path = new H0.g(0, (byte) 0);
        // This first run ends on its own starting point: the last j call before e repeats 6.97942,
        // 1.25171.
        path.l(6.97942f, 1.25171f);
        path.j(6.9585f, 1.30199f);
        path.j(5.58662f, 4.60039f);
        path.f(5.5434f, 4.7043f, 5.4457f, 4.7752f, 5.3336f, 4.7842f);
        path.j(1.7727f, 5.0697f);
        path.j(1.71841f, 5.07405f);
        path.j(1.38687f, 5.10063f);
        path.j(1.08608f, 5.12475f);
        path.f(0.8201f, 5.1461f, 0.7122f, 5.478f, 0.9149f, 5.6516f);
        path.j(1.14406f, 5.84793f);
        path.j(1.39666f, 6.06431f);
        path.j(1.43802f, 6.09974f);
        path.j(4.15105f, 8.42374f);
        path.f(4.2365f, 8.4969f, 4.2738f, 8.6118f, 4.2477f, 8.7212f);
        path.j(3.41882f, 12.196f);
        path.j(3.40618f, 12.249f);
        path.j(3.32901f, 12.5725f);
        path.j(3.25899f, 12.866f);
        path.f(3.1971f, 13.1256f, 3.4794f, 13.3308f, 3.7072f, 13.1917f);
        path.j(3.9647f, 13.0344f);
        path.j(4.24854f, 12.861f);
        path.j(4.29502f, 12.8326f);
        path.j(7.34365f, 10.9705f);
        path.f(7.4397f, 10.9119f, 7.5604f, 10.9119f, 7.6564f, 10.9705f);
        path.j(10.705f, 12.8326f);
        path.j(10.7515f, 12.861f);
        path.j(11.0354f, 13.0344f);
        path.j(11.2929f, 13.1917f);
        path.f(11.5206f, 13.3308f, 11.803f, 13.1256f, 11.7411f, 12.866f);
        path.j(11.671f, 12.5725f);
        path.j(11.5939f, 12.249f);
        path.j(11.5812f, 12.196f);
        path.j(10.7524f, 8.72118f);
        path.f(10.7263f, 8.6118f, 10.7636f, 8.4969f, 10.849f, 8.4237f);
        path.j(13.562f, 6.09974f);
        path.j(13.6034f, 6.06431f);
        path.j(13.856f, 5.84793f);
        path.j(14.0852f, 5.65162f);
        path.f(14.2878f, 5.478f, 14.18f, 5.1461f, 13.914f, 5.1247f);
        path.j(13.6132f, 5.10063f);
        path.j(13.2816f, 5.07405f);
        path.j(13.2274f, 5.0697f);
        path.j(9.66645f, 4.78422f);
        path.f(9.5543f, 4.7752f, 9.4566f, 4.7043f, 9.4134f, 4.6004f);
        path.j(8.04155f, 1.30199f);
        path.j(8.02064f, 1.25171f);
        path.j(7.89291f, 0.944609f);
        path.j(7.77702f, 0.665992f);
        path.f(7.6745f, 0.4196f, 7.3255f, 0.4196f, 7.223f, 0.666f);
        path.j(7.10715f, 0.944609f);
        path.j(6.97942f, 1.25171f);
        path.e();
        // The second run also ends on the point it starts from, 7.50003, 2.60397. Its x values
        // span about 2.84 to 12.16, which lies inside the first run's span of about 0.71 to 14.29.
        path.l(7.50003f, 2.60397f);
        path.j(6.50994f, 4.98442f);
        path.f(6.3227f, 5.4345f, 5.8994f, 5.7421f, 5.4135f, 5.781f);
        path.j(2.84361f, 5.98705f);
        path.j(4.8016f, 7.66428f);
        path.f(5.1718f, 7.9814f, 5.3335f, 8.479f, 5.2204f, 8.9532f);
        path.j(4.62221f, 11.461f);
        path.j(6.8224f, 10.1171f);
        path.f(7.2384f, 9.863f, 7.7616f, 9.863f, 8.1777f, 10.1171f);
        path.j(10.3778f, 11.461f);
        path.j(9.77965f, 8.95321f);
        path.f(9.6665f, 8.479f, 9.8282f, 7.9814f, 10.1984f, 7.6643f);
        path.j(12.1564f, 5.98705f);
        path.j(9.58654f, 5.78103f);
        path.f(9.1006f, 5.7421f, 8.6773f, 5.4345f, 8.4901f, 4.9844f);
        path.j(7.50003f, 2.60397f);
        path.e();
        // The third argument is 1 here and in case 14, while cases 6, 7, 9 to 13, 15, 16, 18 and
        // 19 pass 0. Cases 5 and 8 swap the fourth and fifth arguments, passing null then fill,
        // and follow them with 2.0f, 1, 1.
        H0.e.a(builder, path.b, 1, fill, null, 1.0f, 0, 0, 1.0f);
        // Every drawing case ends this way. Nothing is added to the builder after its last H0.e.a
        // call.
        return builder.b();
    }

    // Each index yields one lazily created value: a state holder, a vector icon or a shared instance.
    @Override
    public final Object invoke() {
        // No case falls through: each one returns, including case 28, which returns null after
        // reading a field.
        switch (this.iconIndex) {
            case 0: {
                // Calling getClass dereferences the field, so a null BoardSettingsKey throws
                // NullPointerException before boards is read. The Class result is discarded.
                BoardSettings.BoardSettingsKey.getClass();
                // The raw List cast throws ClassCastException for a non-list value, and size()
                // throws NullPointerException for null. The int is autoboxed, so three boards
                // yield Integer 3 and an empty list yields 0.
                return ((List) BoardSettings.boards.getValue()).size();
            }
            // Cases 1, 2 and 3 run identical code with the same empty-string argument and differ
            // only in the index that selects them.
            case 1:
                return i0.b_2.u("");
            case 2:
                return i0.b_2.u("");
            case 3:
                return i0.b_2.u("");
            case 4:
                // Same call as cases 1 to 3, but with the string "1". Case 25 calls the same
                // method with Boolean.FALSE.
                return i0.b_2.u("1");
            case 5: {
                // Builds two paths from node lists rather than an H0.g. Each ArrayList is sized
                // 32, well above the four or five nodes it receives, so it never grows.
                H0.e builder = new H0.e("Clock4", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(L_2.e(4278190080L));
                List nodes = new ArrayList(32);
                nodes.add(new H0.o_2(22.0f, 12.0f));
                // The three H0.j nodes end at 12,22, then 2,12, then 22,12. Each of these points
                // lies 10 from 12,12, matching the 10.0f values, and the last one repeats the
                // 22,12 of the first node.
                nodes.add(new H0.j(10.0f, 10.0f, 0.0f, false, true, 12.0f, 22.0f));
                nodes.add(new H0.j(10.0f, 10.0f, 0.0f, false, true, 2.0f, 12.0f));
                nodes.add(new H0.j(10.0f, 10.0f, 0.0f, false, true, 22.0f, 12.0f));
                nodes.add(H0.k.c);
                H0.e.a(builder, nodes, 0, null, fill, 2.0f, 1, 1, 1.0f);
                T_2 fill2 = new T_2(L_2.e(4278190080L));
                List nodes2 = new ArrayList(32);
                // The second list holds 12,6, then 12,12, then 16,14, bending at 12,12, the same
                // centre shared by the first list's end points.
                nodes2.add(new H0.o_2(12.0f, 6.0f));
                nodes2.add(new H0.n_2(12.0f, 12.0f));
                nodes2.add(new H0.n_2(16.0f, 14.0f));
                H0.e.a(builder, nodes2, 0, null, fill2, 2.0f, 1, 1, 1.0f);
                return builder.b();
            }
            case 6: {
                // The coordinates below reach values up to 857, in line with the 960.0f arguments
                // here rather than the 24.0f of case 5.
                H0.e builder = new H0.e("addDiamond", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                H0.g path = new H0.g(0, (byte) 0);
                // The first run uses only single-number h, i and u calls with values of plus or
                // minus 80 and 120, plus h to 520 and 320. The run is closed by e before m(40,
                // 240) starts the second run.
                path.l(440.0f, 640.0f);
                path.i(80.0f);
                path.u(-120.0f);
                path.i(120.0f);
                path.u(-80.0f);
                path.h(520.0f);
                path.u(-120.0f);
                path.i(-80.0f);
                path.u(120.0f);
                path.h(320.0f);
                path.u(80.0f);
                path.i(120.0f);
                path.e();
                path.m(40.0f, 240.0f);
                path.n(-16.0f, 0.0f, -30.5f, -5.5f);
                path.q(424.0f, 857.0f);
                path.j(105.0f, 537.0f);
                path.n(-11.0f, -12.0f, -18.0f, -26.5f);
                path.q(80.0f, 480.0f);
                path.r(7.0f, -30.5f);
                path.r(18.0f, -25.5f);
                path.k(319.0f, -320.0f);
                path.n(12.0f, -12.0f, 26.0f, -18.0f);
                path.r(30.0f, -6.0f);
                path.r(31.0f, 6.0f);
                path.r(26.0f, 18.0f);
                path.k(318.0f, 320.0f);
                path.n(11.0f, 12.0f, 18.0f, 26.0f);
                path.r(7.0f, 30.0f);
                path.r(-6.5f, 30.5f);
                path.q(855.0f, 537.0f);
                path.j(537.0f, 857.0f);
                path.n(-11.0f, 11.0f, -26.0f, 17.0f);
                path.r(-31.0f, 6.0f);
                path.m(0.0f, -80.0f);
                path.k(319.0f, -320.0f);
                // b0.a_2.s takes the path plus four numbers. The same helper appears in case 12,
                // twice in case 15 and in case 18, each time with different numbers.
                b0.a_2.s(path, -319.0f, -320.0f, -319.0f, 320.0f);
                path.m(0.0f, -320.0f);
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 7: {
                // A single run from l(440, 520) to e with eleven calls between them. Each of those
                // calls takes one number, and no curve call appears.
                H0.e builder = new H0.e("add", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                H0.g path = new H0.g(0, (byte) 0);
                path.l(440.0f, 520.0f);
                path.h(200.0f);
                path.u(-80.0f);
                path.i(240.0f);
                path.u(-240.0f);
                path.i(80.0f);
                path.u(240.0f);
                path.i(240.0f);
                path.u(80.0f);
                path.h(520.0f);
                path.u(240.0f);
                path.i(-80.0f);
                path.e();
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 8: {
                // Three separate node lists go into the same builder, each with the
                // fill-after-null layout and 2.0f that case 5 uses.
                H0.e builder = new H0.e("Archive", 24, 24, 24.0f, 24.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(L_2.e(4278190080L));
                List nodes = new ArrayList(32);
                // The final H0.j ends at 3,3, the same point as this first node. All four H0.j
                // nodes use 1.0f, 1.0f, 0.0f, false, true before their end points.
                nodes.add(new H0.o_2(3.0f, 3.0f));
                nodes.add(new H0.m_2(21.0f));
                nodes.add(new H0.j(1.0f, 1.0f, 0.0f, false, true, 22.0f, 4.0f));
                nodes.add(new B_2(7.0f));
                nodes.add(new H0.j(1.0f, 1.0f, 0.0f, false, true, 21.0f, 8.0f));
                nodes.add(new H0.m_2(3.0f));
                nodes.add(new H0.j(1.0f, 1.0f, 0.0f, false, true, 2.0f, 7.0f));
                nodes.add(new B_2(4.0f));
                nodes.add(new H0.j(1.0f, 1.0f, 0.0f, false, true, 3.0f, 3.0f));
                nodes.add(H0.k.c);
                H0.e.a(builder, nodes, 0, null, fill, 2.0f, 1, 1, 1.0f);
                T_2 fill2 = new T_2(L_2.e(4278190080L));
                List nodes2 = new ArrayList(32);
                nodes2.add(new H0.o_2(4.0f, 8.0f));
                // The two H0.s_2 nodes end with 2.0f, 2.0f and 2.0f, -2.0f, which differ only in
                // the sign of their last value.
                nodes2.add(new A_2(11.0f));
                nodes2.add(new H0.s_2(2.0f, 2.0f, 0.0f, false, false, 2.0f, 2.0f));
                nodes2.add(new H0.u_2(12.0f));
                nodes2.add(new H0.s_2(2.0f, 2.0f, 0.0f, false, false, 2.0f, -2.0f));
                nodes2.add(new B_2(8.0f));
                H0.e.a(builder, nodes2, 0, null, fill2, 2.0f, 1, 1, 1.0f);
                T_2 fill3 = new T_2(L_2.e(4278190080L));
                List nodes3 = new ArrayList(32);
                // The third list has just two nodes, starting at 10,12 and followed by an H0.u_2
                // of 4.0f.
                nodes3.add(new H0.o_2(10.0f, 12.0f));
                nodes3.add(new H0.u_2(4.0f));
                H0.e.a(builder, nodes3, 0, null, fill3, 2.0f, 1, 1, 1.0f);
                return builder.b();
            }
            case 9: {
                H0.e builder = new H0.e("calendarToday", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                // Starts from b0.a_2.f(200, 880). Each of the later runs opens with an m call
                // (0,-80, then 0,-480, then 0,0) and is closed by e.
                H0.g path = b0.a_2.f(200.0f, 880.0f);
                path.n(-33.0f, 0.0f, -56.5f, -23.5f);
                path.q(120.0f, 800.0f);
                path.u(-560.0f);
                path.n(0.0f, -33.0f, 23.5f, -56.5f);
                path.q(200.0f, 160.0f);
                path.i(40.0f);
                path.u(-80.0f);
                path.i(80.0f);
                path.u(80.0f);
                path.i(320.0f);
                path.u(-80.0f);
                path.i(80.0f);
                path.u(80.0f);
                path.i(40.0f);
                path.n(33.0f, 0.0f, 56.5f, 23.5f);
                path.q(840.0f, 240.0f);
                path.u(560.0f);
                path.n(0.0f, 33.0f, -23.5f, 56.5f);
                path.q(760.0f, 880.0f);
                path.e();
                path.m(0.0f, -80.0f);
                path.i(560.0f);
                path.u(-400.0f);
                path.h(200.0f);
                path.e();
                path.m(0.0f, -480.0f);
                path.i(560.0f);
                path.u(-80.0f);
                path.h(200.0f);
                path.e();
                // This last run has a single u(-80) between its m and e calls.
                path.m(0.0f, 0.0f);
                path.u(-80.0f);
                path.e();
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 10: {
                H0.e builder = new H0.e("colors", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                H0.g path = new H0.g(0, (byte) 0);
                // Built as one H0.g whose later runs open with m(47, -506) and m(399, 526). The
                // first run begins at 346, 820 and later passes through j(440, 820) on the same
                // second coordinate.
                path.l(346.0f, 820.0f);
                path.j(100.0f, 574.0f);
                path.n(-10.0f, -10.0f, -15.0f, -22.0f);
                path.r(-5.0f, -25.0f);
                path.r(5.0f, -25.0f);
                path.r(15.0f, -22.0f);
                path.k(230.0f, -229.0f);
                path.k(-106.0f, -106.0f);
                path.k(62.0f, -65.0f);
                path.k(400.0f, 400.0f);
                path.n(10.0f, 10.0f, 14.5f, 22.0f);
                path.r(4.5f, 25.0f);
                path.r(-4.5f, 25.0f);
                path.r(-14.5f, 22.0f);
                path.j(440.0f, 820.0f);
                path.n(-10.0f, 10.0f, -22.0f, 15.0f);
                path.r(-25.0f, 5.0f);
                path.r(-25.0f, -5.0f);
                path.r(-22.0f, -15.0f);
                path.m(47.0f, -506.0f);
                path.j(179.0f, 528.0f);
                path.i(428.0f);
                path.e();
                path.m(399.0f, 526.0f);
                path.n(-36.0f, 0.0f, -61.0f, -25.5f);
                path.q(706.0f, 752.0f);
                path.n(0.0f, -27.0f, 13.5f, -51.0f);
                path.r(30.5f, -47.0f);
                path.k(42.0f, -54.0f);
                path.k(44.0f, 54.0f);
                path.n(16.0f, 23.0f, 30.0f, 47.0f);
                path.r(14.0f, 51.0f);
                path.n(0.0f, 37.0f, -26.0f, 62.5f);
                path.q(792.0f, 840.0f);
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 11: {
                H0.e builder = new H0.e("colorMode", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                // The two k calls share a first value and have opposite second values (226, -222
                // then 226, 222). The first run ends with q(480, 840), the same point b0.a_2.f
                // started it on.
                H0.g path = b0.a_2.f(480.0f, 840.0f);
                path.n(-133.0f, 0.0f, -226.5f, -92.5f);
                path.q(160.0f, 524.0f);
                path.n(0.0f, -66.0f, 25.0f, -122.0f);
                path.r(69.0f, -100.0f);
                path.k(226.0f, -222.0f);
                path.k(226.0f, 222.0f);
                path.n(44.0f, 44.0f, 69.0f, 100.0f);
                path.r(25.0f, 122.0f);
                path.n(0.0f, 131.0f, -93.5f, 223.5f);
                path.q(480.0f, 840.0f);
                // The second run opens 80 below in its second value and ends at q(480, 760), which
                // is 80 less than the first run's end.
                path.m(0.0f, -80.0f);
                path.u(-568.0f);
                path.j(310.0f, 360.0f);
                path.n(-35.0f, 33.0f, -52.5f, 74.5f);
                path.q(240.0f, 524.0f);
                path.n(0.0f, 97.0f, 70.0f, 166.5f);
                path.q(480.0f, 760.0f);
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 12: {
                H0.e builder = new H0.e("download", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                H0.g path = new H0.g(0, (byte) 0);
                // The u(-326), i(80), u(326) sequence moves out and back by equal amounts. The
                // same 326, 104, 56 and 58 values recur in case 19 with different signs.
                path.l(480.0f, 640.0f);
                path.j(280.0f, 440.0f);
                path.k(56.0f, -58.0f);
                path.k(104.0f, 104.0f);
                path.u(-326.0f);
                path.i(80.0f);
                path.u(326.0f);
                b0.a_2.s(path, 104.0f, -104.0f, 56.0f, 58.0f);
                // This second run, from l(240, 800) to e, is identical call for call to the second
                // run of case 19. A change made to one is not carried to the other.
                path.l(240.0f, 800.0f);
                path.n(-33.0f, 0.0f, -56.5f, -23.5f);
                path.q(160.0f, 720.0f);
                path.u(-120.0f);
                path.i(80.0f);
                path.u(120.0f);
                path.i(480.0f);
                path.u(-120.0f);
                path.i(80.0f);
                path.u(120.0f);
                path.n(0.0f, 33.0f, -23.5f, 56.5f);
                path.q(720.0f, 800.0f);
                path.e();
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 13: {
                // Built from a node list but with the fill fourth and null fifth, the same layout
                // the H0.g cases use, not the 2.0f layout of cases 5 and 8. The two A_2 values,
                // -80 and 80, cancel on either side of the H0.u_2 of 560.
                H0.e builder = new H0.e("minus", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                List nodes = new ArrayList(32);
                nodes.add(new H0.o_2(200.0f, 520.0f));
                nodes.add(new A_2(-80.0f));
                nodes.add(new H0.u_2(560.0f));
                nodes.add(new A_2(80.0f));
                nodes.add(H0.k.c);
                H0.e.a(builder, nodes, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 14: {
                // Uses the 15-scale builder and a third H0.e.a argument of 1, like buildStarIcon.
                // The path has two runs, each closed by e.
                H0.e builder = new H0.e("ExternalLink", 15, 15, 15.0f, 15.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(L_2.e(4278190080L));
                H0.g path = b0.a_2.f(3.0f, 2.0f);
                path.f(2.4477f, 2.0f, 2.0f, 2.4477f, 2.0f, 3.0f);
                path.t(12.0f);
                path.f(2.0f, 12.5523f, 2.4477f, 13.0f, 3.0f, 13.0f);
                path.h(12.0f);
                path.f(12.5523f, 13.0f, 13.0f, 12.5523f, 13.0f, 12.0f);
                path.t(8.5f);
                path.f(13.0f, 8.2239f, 12.7761f, 8.0f, 12.5f, 8.0f);
                path.f(12.2239f, 8.0f, 12.0f, 8.2239f, 12.0f, 8.5f);
                path.t(12.0f);
                path.h(3.0f);
                path.t(3.0f);
                path.j(6.5f, 3.0f);
                path.f(6.7761f, 3.0f, 7.0f, 2.7761f, 7.0f, 2.5f);
                path.f(7.0f, 2.2239f, 6.7761f, 2.0f, 6.5f, 2.0f);
                path.h(3.0f);
                path.e();
                // The second run starts at 12.8536, 2.14645, and its last f call ends at 12.8536,
                // 2.1465, which is that start point rounded.
                path.l(12.8536f, 2.14645f);
                path.f(12.9015f, 2.1944f, 12.9377f, 2.2496f, 12.9621f, 2.3086f);
                path.f(12.9861f, 2.3667f, 12.9996f, 2.4303f, 13.0f, 2.497f);
                path.j(13.0f, 2.5f);
                path.t(2.50049f);
                path.t(5.5f);
                path.f(13.0f, 5.7761f, 12.7761f, 6.0f, 12.5f, 6.0f);
                path.f(12.2239f, 6.0f, 12.0f, 5.7761f, 12.0f, 5.5f);
                path.t(3.70711f);
                path.j(6.85355f, 8.85355f);
                path.f(6.6583f, 9.0488f, 6.3417f, 9.0488f, 6.1464f, 8.8536f);
                path.f(5.9512f, 8.6583f, 5.9512f, 8.3417f, 6.1464f, 8.1464f);
                path.j(11.2929f, 3.0f);
                path.h(9.5f);
                path.f(9.2239f, 3.0f, 9.0f, 2.7761f, 9.0f, 2.5f);
                path.f(9.0f, 2.2239f, 9.2239f, 2.0f, 9.5f, 2.0f);
                path.h(12.4999f);
                path.h(12.5f);
                path.f(12.5678f, 2.0f, 12.6324f, 2.0135f, 12.6914f, 2.0379f);
                path.f(12.7504f, 2.0623f, 12.8056f, 2.0985f, 12.8536f, 2.1465f);
                path.e();
                H0.e.a(builder, path.b, 1, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 15: {
                // Calls b0.a_2.s twice on this path, first with 56, -56, 160, 160 and later with
                // 198, 142, 204, -142.
                H0.e builder = new H0.e("outgoingMail", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                H0.g path = new H0.g(0, (byte) 0);
                path.l(720.0f, 800.0f);
                path.k(-56.0f, -56.0f);
                path.k(63.0f, -64.0f);
                path.h(560.0f);
                path.u(-80.0f);
                path.i(167.0f);
                path.k(-63.0f, -64.0f);
                b0.a_2.s(path, 56.0f, -56.0f, 160.0f, 160.0f);
                // The second run opens with l(160, 680) rather than m, right after the b0.a_2.s
                // call that ends the first run.
                path.l(160.0f, 680.0f);
                path.n(-33.0f, 0.0f, -56.5f, -23.5f);
                path.q(80.0f, 600.0f);
                path.u(-400.0f);
                path.n(0.0f, -33.0f, 23.5f, -56.5f);
                path.q(160.0f, 120.0f);
                path.i(520.0f);
                path.n(33.0f, 0.0f, 56.5f, 23.5f);
                path.q(760.0f, 200.0f);
                path.u(204.0f);
                path.n(-10.0f, -2.0f, -20.0f, -3.0f);
                path.r(-20.0f, -1.0f);
                path.r(-20.0f, 0.5f);
                path.r(-20.0f, 2.5f);
                path.u(-147.0f);
                path.j(416.0f, 440.0f);
                path.j(160.0f, 257.0f);
                path.u(343.0f);
                path.i(323.0f);
                path.n(-2.0f, 10.0f, -2.5f, 20.0f);
                path.r(-0.5f, 20.0f);
                path.r(1.0f, 20.0f);
                path.r(3.0f, 20.0f);
                path.e();
                // Both remaining runs begin with an m call. The last run is u(-400) followed by e.
                path.m(58.0f, -480.0f);
                b0.a_2.s(path, 198.0f, 142.0f, 204.0f, -142.0f);
                path.m(-58.0f, 400.0f);
                path.u(-400.0f);
                path.e();
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 16: {
                // Uses the same corner points as the outer run of buildStarIcon, listed in reverse
                // order, with one f per corner and one j per edge. It has no inner run and passes
                // 0 rather than 1 as the third H0.e.a argument. A change to one star's shape does
                // not reach the other.
                H0.e builder = new H0.e("StarFilled", 15, 15, 15.0f, 15.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(L_2.e(4278190080L));
                H0.g path = b0.a_2.f(7.22303f, 0.665992f);
                path.f(7.3255f, 0.4196f, 7.6745f, 0.4196f, 7.777f, 0.666f);
                path.j(9.41343f, 4.60039f);
                path.f(9.4566f, 4.7043f, 9.5543f, 4.7752f, 9.6664f, 4.7842f);
                path.j(13.914f, 5.12475f);
                path.f(14.18f, 5.1461f, 14.2878f, 5.478f, 14.0852f, 5.6516f);
                path.j(10.849f, 8.42374f);
                path.f(10.7636f, 8.4969f, 10.7263f, 8.6118f, 10.7524f, 8.7212f);
                path.j(11.7411f, 12.866f);
                path.f(11.803f, 13.1256f, 11.5206f, 13.3308f, 11.2929f, 13.1917f);
                path.j(7.6564f, 10.9705f);
                path.f(7.5604f, 10.9119f, 7.4397f, 10.9119f, 7.3437f, 10.9705f);
                path.j(3.70718f, 13.1917f);
                path.f(3.4794f, 13.3308f, 3.1971f, 13.1256f, 3.259f, 12.866f);
                path.j(4.24769f, 8.72118f);
                path.f(4.2738f, 8.6118f, 4.2365f, 8.4969f, 4.151f, 8.4237f);
                path.j(0.914889f, 5.65162f);
                path.f(0.7122f, 5.478f, 0.8201f, 5.1461f, 1.0861f, 5.1247f);
                path.j(5.3336f, 4.78422f);
                path.f(5.4457f, 4.7752f, 5.5434f, 4.7043f, 5.5866f, 4.6004f);
                path.j(7.22303f, 0.665992f);
                path.e();
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 17:
                // The only case whose drawing is built in a separate method. A new drawing is
                // still built on every call.
                return buildStarIcon();
            case 18: {
                // After the b0.a_2.s call, each later run opens with m. The first three of those
                // runs close with e, and the last ends on m(264, 300).
                H0.e builder = new H0.e("Unarchive", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                H0.g path = new H0.g(0, (byte) 0);
                path.l(480.0f, 400.0f);
                path.j(320.0f, 560.0f);
                path.k(56.0f, 56.0f);
                path.k(64.0f, -64.0f);
                path.u(168.0f);
                path.i(80.0f);
                path.u(-168.0f);
                b0.a_2.s(path, 64.0f, 64.0f, 56.0f, -56.0f);
                path.m(-280.0f, -80.0f);
                path.u(440.0f);
                path.i(560.0f);
                path.u(-440.0f);
                path.e();
                path.m(0.0f, 520.0f);
                path.n(-33.0f, 0.0f, -56.5f, -23.5f);
                path.q(120.0f, 760.0f);
                path.u(-499.0f);
                path.n(0.0f, -14.0f, 4.5f, -27.0f);
                path.r(13.5f, -24.0f);
                path.k(50.0f, -61.0f);
                path.n(11.0f, -14.0f, 27.5f, -21.5f);
                path.q(250.0f, 120.0f);
                path.i(460.0f);
                path.n(18.0f, 0.0f, 34.5f, 7.5f);
                path.q(772.0f, 149.0f);
                path.k(50.0f, 61.0f);
                path.n(9.0f, 11.0f, 13.5f, 24.0f);
                path.r(4.5f, 27.0f);
                path.u(499.0f);
                path.n(0.0f, 33.0f, -23.5f, 56.5f);
                path.q(760.0f, 840.0f);
                path.e();
                path.m(16.0f, -600.0f);
                path.i(528.0f);
                path.k(-34.0f, -40.0f);
                path.h(250.0f);
                path.e();
                path.m(264.0f, 300.0f);
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 19: {
                // Its first run goes out with u(-326) and back with u(326), reusing 56, 58 and 104
                // as case 12 does. The second run duplicates case 12's second run exactly.
                H0.e builder = new H0.e("upload", 24, 24, 960.0f, 960.0f, 0L, 0, false, 224);
                T_2 fill = new T_2(u_2.b);
                H0.g path = new H0.g(0, (byte) 0);
                path.l(440.0f, 640.0f);
                path.u(-326.0f);
                path.j(336.0f, 418.0f);
                path.k(-56.0f, -58.0f);
                path.k(200.0f, -200.0f);
                path.k(200.0f, 200.0f);
                path.k(-56.0f, 58.0f);
                path.k(-104.0f, -104.0f);
                path.u(326.0f);
                path.e();
                path.l(240.0f, 800.0f);
                path.n(-33.0f, 0.0f, -56.5f, -23.5f);
                path.q(160.0f, 720.0f);
                path.u(-120.0f);
                path.i(80.0f);
                path.u(120.0f);
                path.i(480.0f);
                path.u(-120.0f);
                path.i(80.0f);
                path.u(120.0f);
                path.n(0.0f, 33.0f, -23.5f, 56.5f);
                path.q(720.0f, 800.0f);
                path.e();
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 0, 1.0f);
                return builder.b();
            }
            case 20:
                // Cases 20 to 24 build nothing. Each returns whatever a static icon field in five
                // different classes holds when invoke runs.
                return DefaultIconSet.icon;
            case 21:
                return OutlineIconSet.icon;
            case 22:
                return ArchiveIconSet.icon;
            case 23:
                return CalendarIconSet.icon;
            case 24:
                return DownloadIconSet.icon;
            case 25:
                // Same helper as cases 1 to 4, called with Boolean.FALSE instead of a string.
                return i0.b_2.u(Boolean.FALSE);
            case 26:
                // Passes a four-element BoardSettings array in a fixed order, BOARD_NAME,
                // BOARD_COLOR, BOARD_UNIT, DEFAULT_LOG_AMOUNT, and returns L0.c_2.d0's result
                // unchanged.
                return L0.c_2.d0(new BoardSettings[]{BoardSettings.BOARD_NAME, BoardSettings.BOARD_COLOR,
                        BoardSettings.BOARD_UNIT, BoardSettings.DEFAULT_LOG_AMOUNT});
            case 27:
                // Returns the static Defaults.instance rather than creating anything, so every
                // call yields whatever that field currently holds.
                return Defaults.instance;
            case 28: {
                // Reads Logger2.instance into a local of type V0 and uses it no further. This
                // index then returns null, so callers of invoke must handle a null result here.
                V0 insightsConnector = Logger2.instance;
                return null;
            }
            default:
                // Any index outside 0 to 28, for example -1 or 29, lands here and gets a new r1.j
                // built from 0L on every call.
                return new r1.j(0L);
        }
    }
}
