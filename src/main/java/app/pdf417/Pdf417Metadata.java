/*
 * Mutable holder for a PDF417 segment's index, file id, last-segment flag and optional integer
 * data, filled only through setters. The optional array is kept as the same reference that was
 * passed in.
 */
package app.pdf417;

public final class Pdf417Metadata {

    private int segmentIndex;
    private String fileId;
    private boolean lastSegment;
    private int[] optionalData;


    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }


    public void setFileId(String fileId) {
        this.fileId = fileId;
    }


    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }


    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }
}
