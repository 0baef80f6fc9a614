// Stands in for an I/O library's byte buffer: bytes are appended at the end and read from the front.
package app.io;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class DataBuffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int read;
    public long size;

    public void writeByte(int b) {
        bytes.write(b);
        size++;
    }

    public void writeUtf8(String s) {
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        bytes.write(utf8, 0, utf8.length);
        size += utf8.length;
    }

    public byte[] readByteArray(long count) {
        if (count > size) throw new IllegalArgumentException("only " + size + " bytes buffered");
        byte[] out = Arrays.copyOfRange(bytes.toByteArray(), read, read + (int) count);
        read += (int) count;
        size -= count;
        return out;
    }
}
