package lornezo.dongvat.congchua.be.tap.tomau;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
