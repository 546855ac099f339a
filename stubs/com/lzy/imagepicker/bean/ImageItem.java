// Stand-in for lzy ImagePicker: com.lzy.imagepicker.bean.ImageItem.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image, by its file path.
 */
public class ImageItem implements Serializable {

    public String path;
}
