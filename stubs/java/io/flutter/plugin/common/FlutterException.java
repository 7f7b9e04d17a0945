// Stand-in for io.flutter.plugin.common.FlutterException (Flutter embedding, not served to this
// build): an error envelope from the other side of a method channel.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
