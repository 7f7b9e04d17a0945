/*
 * Implements the ZXing Reader interface for PDF417. The detector finds the symbols, and for each
 * set of points found the scanning decoder is given four of those points plus a minimum and
 * maximum width, both worked out from horizontal distances between point pairs. Each decoded
 * symbol becomes a Result carrying its error-correction level and, when present, the extra PDF417
 * metadata. decode asks for single-symbol detection and returns the first result.
 */
package app.pdf417;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

public final class Pdf417Reader implements Reader {

  /**
   * The multiple flag is passed to the detector; each entry in getPoints is one symbol's point
   * array, of which entries 4 to 7 go to the decoder.
   */
  private static Result[] decodeAll(BinaryBitmap image, Map hints, boolean multiple)
      throws ChecksumException, FormatException, NotFoundException {

    List<Result> results = new ArrayList<>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points : (List<ResultPoint[]>) detectorResult.getPoints()) {
      DecoderResult decoderResult =
          PDF417ScanningDecoder.decode(
            detectorResult.getBits(),
            points[4],
            points[5],
            points[6],
            points[7],
              computeMinWidth(points),
              computeMaxWidth(points));

      Result result
          = new Result(
              decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());

      Object metadata = decoderResult.getOther();
      // Extra metadata is attached only when the decoder supplies it, so callers must allow for it
      // being absent.
      if (metadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
      }
      results.add(result);
    }

    return results.toArray(new Result[results.size()]);
  }

  private static int computeMaxWidth(ResultPoint[] image) {
    // Takes the largest of four x-distances, two of them scaled by 17/18 with integer division.
    // For example, a distance of 190 scales to 3230 / 18 = 179. A missing point counts as 0.
    return Math.max(
        Math.max(distance(image[0], image[4]), distance(image[6], image[2]) * 17 / 18),
        Math.max(distance(image[1], image[5]), distance(image[7], image[3]) * 17 / 18));
  }

  private static int distance(ResultPoint p1, ResultPoint p2) {
    // Only the x coordinates are used, and the absolute difference is truncated to an int.
    return p1 == null || p2 == null ? 0 : (int) Math.abs(p1.getX() - p2.getX());
  }

  private static int computeMinWidth(ResultPoint[] image) {
    // Takes the smallest of the same four pairs with the same scaling, but uses safeDistance,
    // which returns Integer.MAX_VALUE for a missing point where distance returns 0.
    return Math.min(
        Math.min(safeDistance(image[0], image[4]), safeDistance(image[6], image[2]) * 17 / 18),
        Math.min(safeDistance(image[1], image[5]), safeDistance(image[7], image[3]) * 17 / 18));
  }

  private static int safeDistance(ResultPoint p1, ResultPoint p2) {
    return p1 == null || p2 == null ? Integer.MAX_VALUE : (int) Math.abs(p1.getX() - p2.getX());
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    // Delegates with null hints.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map hints)
      throws ChecksumException, FormatException, NotFoundException {

    // With multiple false, only the first result is returned, and an empty result set becomes a
    // NotFoundException.
    Result[] result = decodeAll(image, hints, false);

    if (result == null || result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

  @Override
  public void reset() {
    // do nothing
  }
}
