/*
 * A checked exception whose message is shown as is, thrown by AcrIdentifier and MicRecorder on
 * failure.
 */
package app.music;

/**
 * 识曲失败的原因，消息是给人看的一句话：没配密钥、次数用完、连不上服务等。
 */
public final class RecognitionException extends Exception {

    public RecognitionException(String str) {
        super(str);
    }

    public RecognitionException(String str, int mask) {
        super(str);
    }
}
