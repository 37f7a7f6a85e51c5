// Test-only stand-in for android.app.wallpaper.WallpaperDescription (API 36). Robolectric 4.18.1's
// ShadowWallpaperManager names it in a method signature, but the SDK 35 android-all lacks it, so without this
// class WallpaperManager fails to load in the tests (NoClassDefFoundError). The app never uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
