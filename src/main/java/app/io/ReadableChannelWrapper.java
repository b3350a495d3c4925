/*
 * Delegates close, isOpen and read to one wrapped channel, so closing this wrapper closes it too.
 * Only the value read returns is altered.
 */
package app.io;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

/**
 * Wraps a ReadableByteChannel so that any read yielding no data bytes
 * is reported as 0.
 */
public class ReadableChannelWrapper implements ReadableByteChannel {
    public ReadableByteChannel wrapped;

    public ReadableChannelWrapper(ReadableByteChannel wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public boolean isOpen() {
        return wrapped.isOpen();
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        int read;
        read = wrapped.read(dst);
        // A count of 3 passes through unchanged; an end-of-stream -1 becomes 0, so callers never
        // see -1.
        if (read > 0)
            return read;

        return 0;
    }
}
