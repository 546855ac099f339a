// Stand-in for lzy ImagePicker: com.lzy.imagepicker.ImagePicker (settings shared by its screens).
package com.lzy.imagepicker;

/**
 * Shared picker settings plus the result codes and extra keys of ImageGridActivity and
 * ImagePreviewDelActivity.
 */
public class ImagePicker {

    /** Result code of ImageGridActivity; the picked list is under EXTRA_RESULT_ITEMS. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Result code of ImagePreviewDelActivity; the remaining list is under EXTRA_IMAGE_ITEMS. */
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /** Boolean extra of ImageGridActivity: take one photo with the camera instead of the grid. */
    public static final String EXTRA_TAKE = "TAKE";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }
}
