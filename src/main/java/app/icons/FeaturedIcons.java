package app.icons;

import H0.f_2;

import L0.c_2;

import app.featuredicons.FeaturedIconHolder;

import java.util.List;

/**
 * The featured list is built once, during class initialisation, from the single featured holder's
 * value.
 */
public abstract class FeaturedIcons {
    public static final List featuredIcons = c_2.c0((f_2) FeaturedIconHolder.icon.getValue());
}
