package net.priteren;

/**
 * The check bytes of a Modbus RTU frame: CRC-16 (polynomial 0xA001, start 0xFFFF), low byte first.
 */
public final class ReedSolomonChecksum {
    private ReedSolomonChecksum() {
    }

    public static byte[] compute(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return new byte[]{(byte) (crc & 0xFF), (byte) ((crc >>> 8) & 0xFF)};
    }
}
