// Stand-in for the MoXie SDK: com.moxie.client.model.TitleParams (title bar look of the import page).
package com.moxie.client.model;

/**
 * Kept only to be handed over in MxParam; the stand-in shows no import page.
 */
public class TitleParams {

    private TitleParams() {
    }

    public static class Builder {

        public Builder leftNormalImgResId(int resId) {
            return this;
        }

        public Builder leftPressedImgResId(int resId) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder rightNormalImgResId(int resId) {
            return this;
        }

        public Builder rightPressedImgResId(int resId) {
            return this;
        }

        public Builder immersedEnable(boolean enable) {
            return this;
        }

        public TitleParams build() {
            return new TitleParams();
        }
    }
}
