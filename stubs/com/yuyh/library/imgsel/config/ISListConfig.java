/*
 * Stand-in for ImageSelector's ISListConfig. Only multiSelect is used by the stand-in ISNav; the
 * other options (colours, title, crop, camera) belong to the real selector's UI and are accepted
 * without effect.
 */
package com.yuyh.library.imgsel.config;

public class ISListConfig {

    public final boolean multiSelect;

    private ISListConfig(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public static class Builder {

        private boolean multiSelect = true;

        public Builder multiSelect(boolean value) {
            multiSelect = value;
            return this;
        }

        public Builder rememberSelected(boolean value) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder title(String value) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCrop(boolean value) {
            return this;
        }

        public Builder needCamera(boolean value) {
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(multiSelect);
        }
    }
}
