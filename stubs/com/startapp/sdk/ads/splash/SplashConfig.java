// Stand-in for the StartApp ad SDK's splash settings: it keeps the theme and shows no splash.
package com.startapp.sdk.ads.splash;

public class SplashConfig {

    public enum Theme { DEEP_BLUE, SKY }

    private Theme theme;

    public SplashConfig setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }
}
