package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines from an input stream.
 */

public class LineReader implements Closeable {

    public final InputStream input;

    public final Charset charset;

    /**
     * Set to null by close. readLine and close use null to mean closed.
     */
    public byte[] buffer;

    /**
     * The unread bytes are buffer[bufferPos, bufferLimit). When the two are equal, the buffer is
     * empty.
     */
    public int bufferPos;

    public int bufferLimit;

    /**
     * Creates a new LineReader.
     *
     * @param in the input stream to wrap.
     * @param charset the charset used to decode the input stream;
     *            only {@code Charsets.ASCII} is supported.
     * @throws IllegalArgumentException for unsupported charset.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null)
            throw new NullPointerException();
        // Only ASCII is accepted, so each byte is one character and a '\n' byte always ends a
        // line.
        if (!charset.equals(java.nio.charset.StandardCharsets.US_ASCII))
            throw new IllegalArgumentException("Unsupported encoding");

        input = in;
        this.charset = charset;
        // Lines longer than this 8 KiB buffer are assembled across several refills.
        this.buffer = new byte[8 * 1024];
        // buffer is empty
    }

    /**
     * Reads new input data from the underlying input stream into the buffer.
     */
    public final void fillBuffer() throws IOException {
        // At end of stream this throws EOFException instead of returning. Bytes of an unterminated
        // last line are not returned.
        int read = input.read(buffer, 0, buffer.length);
        if (read == -1) {
            // end of stream
            throw new EOFException();
        }
        bufferPos = 0;
        bufferLimit = read;
    }


    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying I/O problems.
     */
    public String readLine() throws IOException {
        // Locking on input makes readLine and close exclusive, so buffer cannot become null during
        // a read.
        synchronized (input) {
            // already closed?
            if (buffer == null)
                throw new IOException("LineReader is closed");
            // přečíst nová data (pokud jsme předchozím voláním vyčerpali buffer)
            if (bufferPos >= bufferLimit)
                fillBuffer();
            // najít EOL pro řádek, co je celý v bufferu
            int bufferPosEol;
            for (bufferPosEol = bufferPos;; bufferPosEol++) {
                // nenalezen řádek v bufferu
                if (bufferPosEol == bufferLimit)
                    break;
                if (buffer[bufferPosEol] == '\n') {
                    // vytvořit a vrátit řádek bez EOL markeru
                    int lineEnd = (bufferPosEol != bufferPos && buffer[bufferPosEol - 1] == '\r' ? bufferPosEol - 1 : bufferPosEol);
                    String res = new String(buffer, bufferPos, lineEnd - bufferPos, charset.name());
                    bufferPos = bufferPosEol + 1;
                    return res;
                }
            }
            // nenalezen řádek celý v bufferu, buffer se vyčerpal
            ByteArrayOutputStream out = new ByteArrayOutputStream(80 + bufferLimit - bufferPos) {
                @Override
                public String toString() {
                    // A "\r\n" split across refills leaves the '\r' as the last collected byte, so
                    // it is trimmed here.
                    int length = (count > 0 && buf[count - 1] == '\r' ? count - 1 : count);
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // The name comes from an existing Charset, so this case is treated as
                        // impossible.
                        throw new AssertionError(e);
                    }
                }
            };
            for (;;) {
                // to, co jsme nabufferovali, čti do výstupu a zahazuj buffer
                out.write(buffer, bufferPos, bufferLimit - bufferPos);
                // mark as empty, used in exception handling
                bufferLimit = -1;
                // přečíst nová data z underlying streamu

                fillBuffer();

                // Only the newly read bytes are scanned. If no '\n' is found, the whole chunk is
                // appended on the next pass.
                for (bufferPosEol = bufferPos; bufferPosEol != bufferLimit; bufferPosEol++) {
                    if (buffer[bufferPosEol] == '\n') {
                        // nalezen EOL
                        if (bufferPosEol != bufferPos)
                            out.write(buffer, bufferPos, bufferPosEol - bufferPos);
                        bufferPos = bufferPosEol + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes the reader by closing the {@code input} and setting {@code buffer} to {@code null}.
     *
     * @throws IOException for underlying I/O problems.
     */
    @Override
    public void close() throws IOException {
        synchronized (input) {
            // A second close does nothing, and input is closed only once.
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }

}
