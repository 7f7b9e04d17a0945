/*
 * Asks an ordered list of ImageHeaderParser instances for an image's orientation or type, and
 * returns the first answer that is not the "no result" value: -1 for orientation,
 * ImageType.UNKNOWN for type. The public methods differ only in how each parser gets the data. It
 * is either a new stream over the rewinder's file descriptor for every parser, one shared stream
 * that is marked once and reset after every parser, or the same ByteBuffer. Each wraps that
 * per-parser step in an f_2 or g_2 callback and hands it to c or g, which walk the list in order.
 * An IOException from any parser ends the walk and propagates to the caller.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import s3.b_2;

import y3.d0_2;

public abstract class ImageHeaderParserUtils {
    /**
     * Per-parser orientation step that c runs against each list entry.
     */
    private interface f_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Per-parser type step that g runs against each list entry.
     */
    private interface g_2 {
        ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final b_2 options) throws IOException {
        return c(list, new f_2() {
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    // A new stream is opened for every parser over the descriptor returned by
                    // rewinder.a(), and is wrapped in d0_2 with the options.
                    inputStream = new d0_2(new FileInputStream(rewinder.a().getFileDescriptor()), options);
                    orientation = imageHeaderParser.c(inputStream, options);
                } catch (Throwable th) {
                    // inputStream is still null if opening failed, so there is nothing to close;
                    // close errors are swallowed so that the original throwable is the one
                    // rethrown.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                        }
                    }
                    // rewinder.a() is called again after the stream is closed, on this failure
                    // path as well as on the success path below.
                    rewinder.a();
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                rewinder.a();
                return orientation;
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream inputStream, final b_2 options) throws IOException {
        if (inputStream == null) {
            // A null stream gives -1 without asking any parser.
            return -1;
        }
        InputStream markedStream = inputStream;
        // Streams without mark support are wrapped in d0_2 before marking. mark(5242880) lets
        // reset return here as long as fewer than that many bytes are read past the mark.
        if (!inputStream.markSupported()) {
            markedStream = new d0_2(inputStream, options);
        }
        markedStream.mark(5242880);
        final InputStream stream = markedStream;
        return c(parsers, new f_2() {
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.c(stream, options);
                } finally {
                    // The reset runs in finally, so the next parser starts from the mark, and the
                    // shared stream is back at the mark when this method returns or throws.
                    stream.reset();
                }
            }
        });
    }

    private static int c(List<ImageHeaderParser> list, f_2 orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationParser.a(list.get(i));
            // c returns the first result that is not -1. For example, if parsers p1, p2 and p3
            // answer -1, 6 and anything, c returns 6 and p3 is never asked. An empty list gives
            // -1.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }


    public static ImageType getType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder rewinder, final b_2 options) throws IOException {
        return g(list, new g_2() {
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageType type;
                try {
                    inputStream = new d0_2(new FileInputStream(rewinder.a().getFileDescriptor()), options);
                    type = imageHeaderParser.b(inputStream);
                } catch (Throwable th) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                        }
                    }
                    rewinder.a();
                    throw th;
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                rewinder.a();
                return type;
            }
        });
    }

    public static ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, b_2 options) throws IOException {
        // A null stream gives UNKNOWN without asking any parser.
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        InputStream markedStream = inputStream;
        if (!inputStream.markSupported()) {
            markedStream = new d0_2(inputStream, options);
        }
        markedStream.mark(5242880);
        final InputStream stream = markedStream;
        return g(list, new g_2() {
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.b(stream);
                } finally {
                    // As with orientation, each parser starts from the mark because the reset sits
                    // in finally.
                    stream.reset();
                }
            }
        });
    }
    public static ImageType getType(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        return g(list, new g_2() {
            public ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                // The same buffer object is handed to every parser in turn, and nothing here
                // rewinds it between parsers.
                return imageHeaderParser.a(byteBuffer);
            }
        });
    }

    private static ImageType g(List<ImageHeaderParser> list, g_2 typeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageType parseType = typeParser.a(list.get(i));
            // g stops at the first type other than UNKNOWN and returns UNKNOWN for an empty list
            // or when every parser answers UNKNOWN.
            if (parseType != ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageType.UNKNOWN;
    }
}
