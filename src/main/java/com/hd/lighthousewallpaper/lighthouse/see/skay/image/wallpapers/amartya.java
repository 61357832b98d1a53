/*
 * Plain data holder pairing a long value with a tags reference.
 */
package com.hd.lighthousewallpaper.lighthouse.see.skay.image.wallpapers;

public class amartya {

    public long tsunami;

    public tags prefer;

}
