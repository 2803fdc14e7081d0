// Stand-in for JMessage's ImageContent: an image message content kept as the local file.
package cn.jpush.im.android.api.content;

import java.io.File;

public class ImageContent extends MessageContent {
    private final File file;

    /**
     * Private here, unlike JMessage's public ImageContent(File) constructor, so only
     * createImageContentAsync builds one.
     */
    private ImageContent(File file) {
        this.file = file;
    }

    public String getLocalPath() {
        return file.getAbsolutePath();
    }

    // 本地文件存在时答 0，否则答失败；在调用线程上立即回调
    public static void createImageContentAsync(File imageFile, CreateImageContentCallback callback) {
        if (imageFile == null || !imageFile.isFile()) {
            callback.gotResult(1, "image file not found", null);
            return;
        }
        callback.gotResult(0, "", new ImageContent(imageFile));
    }

    public abstract static class CreateImageContentCallback {

        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }
}
