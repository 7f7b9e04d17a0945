package app.pdf417;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.DecoderResult;
import pdf417decoder.PDF417ScanningDecoder;
import pdf417detector.Detector;
import pdf417detector.PDF417DetectorResult;
import zxing.BarcodeFormat;
import zxing.BinaryBitmap;
import zxing.ChecksumException;
import zxing.FormatException;
import zxing.NotFoundException;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

/**
 * PDF417 reader. decode returns only the first barcode found.
 */
public final class Pdf417Reader implements Reader {

  private static Result[] decodeAll(BinaryBitmap image, Map hints, boolean multiple)
      throws ChecksumException, FormatException, NotFoundException {

    List<Result> results = new ArrayList<>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    // Each point array has at least eight entries. Entries 4 to 7 go to the decoder together with
    // the width bounds.
    for (ResultPoint[] points : (List<ResultPoint[]>) detectorResult.b()) {
      DecoderResult decoderResult =
          PDF417ScanningDecoder.decode(
            detectorResult.a(),
            points[4],
            points[5],
            points[6],
            points[7],
              computeMinWidth(points),
              computeMaxWidth(points));

      Result result
          = new Result(
              decoderResult.h(), decoderResult.e(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.b());

      Pdf417Metadata metadata = (Pdf417Metadata) decoderResult.d();
      // Extra metadata is attached only when the decoder produced it.
      if (metadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
      }
      results.add(result);
    }

    return results.toArray(new Result[results.size()]);
  }

  /**
   * Largest of four point-pair distances along c(). A missing point counts as 0. Pairs 6–2 and 7–3
   * are scaled by 17/18 in integer math, e.g. 180 * 17 / 18 = 170.
   */
  private static int computeMaxWidth(ResultPoint[] image) {
    return Math.max(
        Math.max(distance(image[0], image[4]), distance(image[6], image[2]) * 17 / 18),
        Math.max(distance(image[1], image[5]), distance(image[7], image[3]) * 17 / 18));
  }

  private static int distance(ResultPoint p1, ResultPoint p2) {
    return p1 == null || p2 == null ? 0 : (int) Math.abs(p1.c() - p2.c());
  }

  /**
   * Smallest of the same four distances with the same 17/18 scaling. A missing point gives
   * Integer.MAX_VALUE rather than 0.
   */
  private static int computeMinWidth(ResultPoint[] image) {
    return Math.min(
        Math.min(safeDistance(image[0], image[4]), safeDistance(image[6], image[2]) * 17 / 18),
        Math.min(safeDistance(image[1], image[5]), safeDistance(image[7], image[3]) * 17 / 18));
  }

  private static int safeDistance(ResultPoint p1, ResultPoint p2) {
    return p1 == null || p2 == null ? Integer.MAX_VALUE : (int) Math.abs(p1.c() - p2.c());
  }

  @Override
  public Result decode(BinaryBitmap image, Map hints)
      throws ChecksumException, FormatException, NotFoundException {

    // With multiple false, detection looks for a single barcode. An empty result throws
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
