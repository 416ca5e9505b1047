/*
 * Checked exception for a failed decoder setup that carries the decoder name, codec info and a
 * diagnostic string next to the message and cause.
 */
package unnamed;

public final class DecoderInitException extends Exception {
   public final CodecInfo codecInfo;
   public final String diagnosticInfo;
   public final String decoderName;

   public DecoderInitException(String message, Throwable cause, String decoderName, CodecInfo codecInfo, String diagnosticInfo) {
      super(message, cause);
      this.decoderName = decoderName;
      this.codecInfo = codecInfo;
      this.diagnosticInfo = diagnosticInfo;
   }

    public DecoderInitException(TrackFormat format, DecoderError error, int errorCode) {
        // Puts the error code and format into the message and uses the format's mime type as
        // decoderName. It leaves codecInfo null and builds diagnosticInfo from the absolute code,
        // a fixed prefix and a StringBuilder sized for the digits plus 60.
        this("Decoder init failed: [" + errorCode + "], " + format.toString(), error, format.mimeType, null, StringHelpers.buildPrefixed(Math.abs(errorCode), "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_neg_", new StringBuilder(String.valueOf(Math.abs(errorCode)).length() + 60)));
    }
}
