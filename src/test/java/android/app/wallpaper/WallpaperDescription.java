// Host shim, no project code: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which
// the SDK 35 runtime lacks; without it WallpaperManager throws NoClassDefFoundError.
package android.app.wallpaper;

public final class WallpaperDescription {
}
