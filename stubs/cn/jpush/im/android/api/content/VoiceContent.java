// Stand-in for JMessage's VoiceContent: a voice message content kept as the recorded local file.
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

public class VoiceContent extends MessageContent {
    private final File file;
    private final int duration;

    public VoiceContent(File voiceFile, int duration) throws FileNotFoundException {
        if (voiceFile == null || !voiceFile.isFile()) {
            throw new FileNotFoundException(String.valueOf(voiceFile));
        }
        this.file = voiceFile;
        this.duration = duration;
    }

    // 时长（秒）
    public int getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return file.getAbsolutePath();
    }
}
