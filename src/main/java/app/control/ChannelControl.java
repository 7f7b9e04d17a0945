/*
 * Declares checks for channel support and for id and mode compatibility, plus setting the mode.
 */
package app.control;

public interface ChannelControl {
    boolean isSupported(int channel);
    void setMode(int mode);
    boolean isCompatible(int id, int mode);
}
