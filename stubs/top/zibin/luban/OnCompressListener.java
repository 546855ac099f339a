// Stand-in for Luban (image compression): top.zibin.luban.OnCompressListener.
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread around an asynchronous compression (Luban.Builder.launch).
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
