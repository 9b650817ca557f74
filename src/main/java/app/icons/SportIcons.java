/*
 * Assembles the static icons list of 18 sport icon values, once, while the class initializes.
 * Fifteen come from holder objects through icon.getValue() and a cast to f_2. The other three are
 * built inline with an e builder and a g instance, and each is built only when its static cache
 * field (IconUtils.esportsIcon, TennisIconCache.icon, VolleyballIconCache.icon) is null, then
 * stored back there. Those fields belong to other classes, so a value already present in one is
 * reused as-is. Holder reads, cache checks and list assembly all run in one static block in a
 * fixed order.
 */
package app.icons;

import B0.T_2;
import B0.u_2;

import H0.e;
import H0.f_2;
import H0.g;

import L0.c_2;

import app.module.VolleyballIconCache;
import app.sporticons.EighthSportIconHolder;
import app.sporticons.EleventhSportIconHolder;
import app.sporticons.EsportsIconHolder;
import app.sporticons.FifteenthSportIconHolder;
import app.sporticons.FourteenthSportIconHolder;
import app.sporticons.FourthSportIconHolder;
import app.sporticons.NinthSportIconHolder;
import app.sporticons.SeventhSportIconHolder;
import app.sporticons.SixteenthSportIconHolder;
import app.sporticons.SixthSportIconHolder;
import app.sporticons.TenthSportIconHolder;
import app.sporticons.TennisIconHolder;
import app.sporticons.ThirteenthSportIconHolder;
import app.sporticons.TwelfthSportIconHolder;
import app.sporticons.VolleyballIconHolder;
import app.tennis.TennisIconCache;
import app.ui.icons.IconUtils;

import java.util.List;

public final class SportIcons {
    /**
     * Raw List assigned only at the end of the static block, holding whatever c_2.d0 returns for
     * the 18-element array built there.
     */
    public static final List icons;

    static {
        // If a holder yields something other than an f_2, the cast throws ClassCastException,
        // which aborts class initialization with ExceptionInInitializerError; later uses of
        // SportIcons then fail with NoClassDefFoundError.
        f_2 group = (f_2) EsportsIconHolder.icon.getValue();
        f_2 group2 = (f_2) TennisIconHolder.icon.getValue();

        // These two fill positions 2 and 3; position 4 goes to the esports icon resolved below,
        // and holder reads resume with SixthSportIconHolder.
        f_2 imageVector = (f_2) VolleyballIconHolder.icon.getValue();
        f_2 imageVector3 = (f_2) FourthSportIconHolder.icon.getValue();

        // Build the esports icon on first use and keep it cached
        f_2 cached = IconUtils.esportsIcon;
        // A non-null IconUtils.esportsIcon skips the build and goes straight to position 4, so the
        // list holds both EsportsIconHolder's value at position 0 and this one.
        if (cached == null) {
            // The tennis and volleyball builders get the same arguments after their name strings:
            // 24, 24, 960, 960, 0L, 0, false and 224.
            e builder = new e("esports", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);

            // b0.a_2.f(182, 760) supplies the g instance and its first pair of numbers; every call
            // below, up to e.a, acts on that same instance in sequence.
            g pathBuilder = b0.a_2.f(182.0F, 760.0F);
            pathBuilder.n(-51.0F, 0.0F, -79.0F, -35.5F);
            pathBuilder.q(82.0F, 638.0F);
            pathBuilder.k(42.0F, -300.0F);
            pathBuilder.n(9.0F, -60.0F, 53.5F, -99.0F);
            pathBuilder.q(282.0F, 200.0F);
            pathBuilder.i(396.0F);
            pathBuilder.n(60.0F, 0.0F, 104.5F, 39.0F);
            pathBuilder.r(53.5F, 99.0F);
            pathBuilder.k(42.0F, 300.0F);
            pathBuilder.n(7.0F, 51.0F, -21.0F, 86.5F);
            pathBuilder.q(778.0F, 760.0F);
            pathBuilder.n(-21.0F, 0.0F, -39.0F, -7.5F);
            pathBuilder.q(706.0F, 730.0F);
            pathBuilder.k(-90.0F, -90.0F);
            pathBuilder.h(344.0F);
            pathBuilder.k(-90.0F, 90.0F);
            pathBuilder.n(-15.0F, 15.0F, -33.0F, 22.5F);
            pathBuilder.r(-39.0F, 7.5F);
            pathBuilder.m(16.0F, -86.0F);
            pathBuilder.k(114.0F, -114.0F);
            pathBuilder.i(336.0F);
            pathBuilder.k(114.0F, 114.0F);
            pathBuilder.n(2.0F, 2.0F, 16.0F, 6.0F);
            pathBuilder.n(11.0F, 0.0F, 17.5F, -6.5F);
            pathBuilder.q(800.0F, 656.0F);
            pathBuilder.k(-44.0F, -308.0F);
            pathBuilder.n(-4.0F, -29.0F, -26.0F, -48.5F);
            pathBuilder.q(678.0F, 280.0F);
            pathBuilder.h(282.0F);
            pathBuilder.n(-30.0F, 0.0F, -52.0F, 19.5F);
            pathBuilder.q(204.0F, 348.0F);
            pathBuilder.k(-44.0F, 308.0F);
            pathBuilder.n(-2.0F, 11.0F, 4.5F, 17.5F);
            pathBuilder.q(182.0F, 680.0F);
            pathBuilder.n(2.0F, 0.0F, 16.0F, -6.0F);
            pathBuilder.m(482.0F, -154.0F);
            pathBuilder.n(17.0F, 0.0F, 28.5F, -11.5F);
            pathBuilder.q(720.0F, 480.0F);
            pathBuilder.r(-11.5F, -28.5F);
            pathBuilder.q(680.0F, 440.0F);
            pathBuilder.r(-28.5F, 11.5F);
            pathBuilder.q(640.0F, 480.0F);
            pathBuilder.r(11.5F, 28.5F);
            pathBuilder.q(680.0F, 520.0F);
            pathBuilder.m(-80.0F, -120.0F);
            pathBuilder.n(17.0F, 0.0F, 28.5F, -11.5F);
            pathBuilder.q(640.0F, 360.0F);
            pathBuilder.r(-11.5F, -28.5F);
            pathBuilder.q(600.0F, 320.0F);
            pathBuilder.r(-28.5F, 11.5F);
            pathBuilder.q(560.0F, 360.0F);
            pathBuilder.r(11.5F, 28.5F);
            pathBuilder.q(600.0F, 400.0F);
            pathBuilder.l(310.0F, 520.0F);
            pathBuilder.i(60.0F);
            pathBuilder.u(-70.0F);
            pathBuilder.i(70.0F);
            pathBuilder.u(-60.0F);
            pathBuilder.i(-70.0F);
            pathBuilder.u(-70.0F);
            pathBuilder.i(-60.0F);
            pathBuilder.u(70.0F);
            pathBuilder.i(-70.0F);
            pathBuilder.u(60.0F);
            pathBuilder.i(70.0F);
            pathBuilder.e();
            pathBuilder.m(170.0F, -40.0F);

            // The fixed arguments 0, a new T_2 around u_2.b, null, 1.0F, 0, 0 and 1.0F are
            // repeated unchanged in the tennis and volleyball blocks, so editing them in one block
            // makes that icon differ from the other two.
            e.a(builder, pathBuilder.b, 0, new T_2(u_2.b), null, 1.0F, 0, 0, 1.0F);

            // builder.b() runs only after e.a has received the path, and its single result is both
            // cached and placed in the list.
            cached = builder.b();
            IconUtils.esportsIcon = cached;
        }

        // The remaining eleven holders are read Sixth through Sixteenth and take positions 5 to
        // 15, with TenthSportIconHolder's value at position 9.
        f_2 m = (f_2) SixthSportIconHolder.icon.getValue();
        f_2 m2 = (f_2) SeventhSportIconHolder.icon.getValue();
        f_2 m3 = (f_2) EighthSportIconHolder.icon.getValue();
        f_2 m4 = (f_2) NinthSportIconHolder.icon.getValue();
        f_2 imageVector2 = (f_2) TenthSportIconHolder.icon.getValue();
        f_2 m5 = (f_2) EleventhSportIconHolder.icon.getValue();
        f_2 m6 = (f_2) TwelfthSportIconHolder.icon.getValue();
        f_2 m7 = (f_2) ThirteenthSportIconHolder.icon.getValue();
        f_2 m8 = (f_2) FourteenthSportIconHolder.icon.getValue();
        f_2 m9 = (f_2) FifteenthSportIconHolder.icon.getValue();
        f_2 c = (f_2) SixteenthSportIconHolder.icon.getValue();

        // Build the tennis icon on first use and keep it cached
        f_2 cachedTennis = TennisIconCache.icon;
        // The same null check and store as the esports block; the result fills position 16,
        // separate from TennisIconHolder's value at position 1.
        if (cachedTennis == null) {

            e builder = new e("Sports_tennis", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);

            // Unlike the other two blocks, the g instance is constructed directly with (0, (byte)
            // 0), and the chain opens with l(137, 800) instead of taking its first pair from
            // b0.a_2.f.
            g pathBuilder = new g(0, (byte) 0);

            pathBuilder.l(137.0F, 800.0F);
            pathBuilder.k(-57.0F, -56.0F);
            pathBuilder.k(164.0F, -164.0F);
            pathBuilder.n(31.0F, -31.0F, 42.5F, -77.5F);
            pathBuilder.q(298.0F, 360.0F);
            pathBuilder.n(0.0F, -58.0F, 26.0F, -114.0F);
            pathBuilder.r(74.0F, -104.0F);
            pathBuilder.n(91.0F, -91.0F, 201.0F, -103.0F);
            pathBuilder.r(181.0F, 61.0F);
            pathBuilder.n(72.0F, 72.0F, 60.0F, 182.0F);
            pathBuilder.q(738.0F, 482.0F);
            pathBuilder.n(-48.0F, 48.0F, -104.0F, 74.0F);
            pathBuilder.r(-114.0F, 26.0F);
            pathBuilder.n(-97.0F, 0.0F, -142.0F, 11.0F);
            pathBuilder.r(-77.0F, 43.0F);
            pathBuilder.e();

            pathBuilder.m(275.0F, -334.0F);
            pathBuilder.n(47.0F, 46.0F, 127.0F, 34.0F);
            pathBuilder.r(143.0F, -75.0F);
            pathBuilder.n(64.0F, -64.0F, 76.5F, -143.5F);
            pathBuilder.q(724.0F, 157.0F);
            pathBuilder.n(-48.0F, -48.0F, -125.5F, -36.0F);
            pathBuilder.q(456.0F, 197.0F);
            pathBuilder.n(-63.0F, 63.0F, -76.5F, 142.5F);
            pathBuilder.q(412.0F, 466.0F);
            pathBuilder.l(720.0F, 920.0F);
            pathBuilder.n(-66.0F, 0.0F, -113.0F, -47.0F);
            pathBuilder.r(-47.0F, -113.0F);
            pathBuilder.r(47.0F, -113.0F);
            pathBuilder.r(113.0F, -47.0F);
            pathBuilder.r(113.0F, 47.0F);
            pathBuilder.r(47.0F, 113.0F);
            pathBuilder.r(-47.0F, 113.0F);
            pathBuilder.r(-113.0F, 47.0F);

            pathBuilder.m(0.0F, -80.0F);
            pathBuilder.n(33.0F, 0.0F, 56.5F, -23.5F);
            pathBuilder.q(800.0F, 760.0F);
            pathBuilder.r(-23.5F, -56.5F);
            pathBuilder.q(720.0F, 680.0F);
            pathBuilder.r(-56.5F, 23.5F);
            pathBuilder.q(640.0F, 760.0F);
            pathBuilder.r(23.5F, 56.5F);
            pathBuilder.q(720.0F, 840.0F);
            pathBuilder.m(0.0F, -80.0F);

            e.a(builder, pathBuilder.b, 0, new T_2(u_2.b), null, 1.0F, 0, 0, 1.0F);

            cachedTennis = builder.b();

            // TennisIconCache is a different class from IconUtils, so each of the three icons is
            // checked and filled through its own cache field.
            TennisIconCache.icon = cachedTennis;
        }

        // Build the volleyball icon on first use and keep it cached
        f_2 cachedVolleyball = VolleyballIconCache.icon;
        // The test reads VolleyballIconCache.icon itself rather than the local copy taken just
        // above; both hold the same value here, so a non-null entry reaches position 17 unchanged.
        if (VolleyballIconCache.icon == null) {

            e imageVectorBuilder = new e("volleyball", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);

            // As in the esports block, b0.a_2.f supplies the g instance with its starting pair,
            // here 782 and 378.
            g path = b0.a_2.f(782.0F, 378.0F);
            path.n(-31.0F, -87.0F, -101.0F, -145.5F);
            path.q(520.0F, 162.0F);
            path.u(64.0F);
            path.e();

            path.l(320.0F, 526.0F);
            path.k(120.0F, -70.0F);

            path.u(-294.0F);
            path.n(-32.0F, 3.0F, -62.0F, 14.5F);
            path.q(320.0F, 204.0F);
            path.e();

            path.m(-134.0F, 78.0F);

            path.k(54.0F, -32.0F);

            path.u(-302.0F);
            path.n(-39.0F, 44.0F, -59.5F, 98.0F);
            path.q(160.0F, 480.0F);
            path.n(0.0F, 32.0F, 6.5F, 63.5F);
            path.q(186.0F, 604.0F);

            path.m(134.0F, 152.0F);
            path.k(280.0F, -160.0F);
            path.k(-120.0F, -70.0F);
            path.k(-254.0F, 148.0F);

            path.n(20.0F, 25.0F, 43.0F, 46.0F);
            path.r(51.0F, 36.0F);

            path.m(160.0F, 44.0F);
            path.n(75.0F, 0.0F, 142.0F, -34.0F);
            path.r(112.0F, -94.0F);

            path.k(-54.0F, -30.0F);
            path.k(-264.0F, 152.0F);
            path.n(16.0F, 3.0F, 32.0F, 4.5F);
            path.r(32.0F, 1.5F);

            path.m(294.0F, -196.0F);
            path.n(13.0F, -29.0F, 19.5F, -60.5F);
            path.q(800.0F, 480.0F);
            path.j(520.0F, 318.0F);
            path.u(138.0F);
            path.e();

            path.l(480.0F, 880.0F);
            path.n(-83.0F, 0.0F, -156.0F, -31.5F);
            path.q(197.0F, 763.0F);
            path.r(-85.5F, -127.0F);

            path.q(80.0F, 480.0F);
            path.r(31.5F, -156.0F);
            path.q(197.0F, 197.0F);
            path.r(127.0F, -85.5F);

            path.q(480.0F, 80.0F);
            path.r(156.0F, 31.5F);
            path.q(763.0F, 197.0F);
            path.r(85.5F, 127.0F);

            path.q(880.0F, 480.0F);
            path.r(-31.5F, 156.0F);
            path.q(763.0F, 763.0F);
            path.r(-127.0F, 85.5F);

            path.q(480.0F, 880.0F);
            e.a(imageVectorBuilder, path.b, 0, new T_2(u_2.b), null, 1.0F, 0, 0, 1.0F);

            cachedVolleyball = imageVectorBuilder.b();
            VolleyballIconCache.icon = cachedVolleyball;
        }

        // The array fixes positions 0 to 17: four holder values, the esports icon, eleven more
        // holder values, then the tennis and volleyball icons; inserting or reordering an entry
        // shifts every later index seen by code that indexes icons.
        icons = c_2.d0(new f_2[]{group, group2, imageVector, imageVector3, cached,
                m, m2, m3, m4, imageVector2, m5,
                m6, m7, m8, m9, c, cachedTennis, cachedVolleyball});
    }
}
